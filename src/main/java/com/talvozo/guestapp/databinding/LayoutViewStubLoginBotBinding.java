/*
 * Declares the handle type for the layout_view_stub_login_bot layout, whose only exposed parts are
 * three included reward layouts, each reached through its own LayoutGuestHomeRewardBinding. The
 * inflate overloads and bind all pass this layout id to ViewDataBinding, with the default
 * component unless one is given. The concrete subclass supplies the three child bindings to the
 * protected constructor.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class LayoutViewStubLoginBotBinding extends ViewDataBinding {

    /**
     * The three reward fields share one binding type, one per include, and all are marked
     * non-null.
     */
    @NonNull
    public final LayoutGuestHomeRewardBinding layoutGuestHomeReward1;

    @NonNull
    public final LayoutGuestHomeRewardBinding layoutGuestHomeReward2;

    @NonNull
    public final LayoutGuestHomeRewardBinding layoutGuestHomeReward3;

    protected LayoutViewStubLoginBotBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LayoutGuestHomeRewardBinding layoutGuestHomeReward1,
                                            LayoutGuestHomeRewardBinding layoutGuestHomeReward2,
                                            LayoutGuestHomeRewardBinding layoutGuestHomeReward3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutGuestHomeReward1 = layoutGuestHomeReward1;
        this.layoutGuestHomeReward2 = layoutGuestHomeReward2;
        this.layoutGuestHomeReward3 = layoutGuestHomeReward3;
    }

    @NonNull
    public static LayoutViewStubLoginBotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, inflating against root
        // and attaching only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewStubLoginBotBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutViewStubLoginBotBinding>inflateInternal(inflater, R.layout.layout_view_stub_login_bot, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutViewStubLoginBotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewStubLoginBotBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // With a null parent and no attach, the returned root view is standalone and its layout
        // parameters from the layout file are not applied.
        return ViewDataBinding.<LayoutViewStubLoginBotBinding>inflateInternal(inflater, R.layout.layout_view_stub_login_bot, null, false, component);
    }

    public static LayoutViewStubLoginBotBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default component, rather than inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewStubLoginBotBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutViewStubLoginBotBinding) bind(component, view, R.layout.layout_view_stub_login_bot);
    }
}
