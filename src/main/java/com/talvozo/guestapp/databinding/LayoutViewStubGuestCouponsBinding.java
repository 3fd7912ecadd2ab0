/*
 * Declares handles for the layout_view_stub_guest_coupons layout: a main LinearLayout holding a
 * title TextView and a login TextView. Callers obtain an instance through the inflate overloads or
 * by wrapping an existing view with bind. Each path passes this layout id to ViewDataBinding, with
 * the default component unless one is supplied, and the subclass fills the three final fields
 * through the protected constructor.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class LayoutViewStubGuestCouponsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lltMainView;

    @NonNull
    public final TextView txtLogin;

    @NonNull
    public final TextView txtTitle;

    /**
     * Receives the views from the subclass; with no included bindings, the subclass passes a local
     * field count of 0.
     */
    protected LayoutViewStubGuestCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                LinearLayout lltMainView, TextView txtLogin, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lltMainView = lltMainView;
        this.txtLogin = txtLogin;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static LayoutViewStubGuestCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewStubGuestCouponsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates against root, attaching only when attachToRoot is true, and returns the binding
        // built for this layout id.
        return ViewDataBinding.<LayoutViewStubGuestCouponsBinding>inflateInternal(inflater, R.layout.layout_view_stub_guest_coupons, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutViewStubGuestCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewStubGuestCouponsBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Creates a detached view with no parent, leaving the caller to attach it; the
        // three-argument form is the one for inflating against a container.
        return ViewDataBinding.<LayoutViewStubGuestCouponsBinding>inflateInternal(inflater, R.layout.layout_view_stub_guest_coupons, null, false, component);
    }

    public static LayoutViewStubGuestCouponsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewStubGuestCouponsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base method returns a general binding for the given layout id, so the result is cast
        // to this type.
        return (LayoutViewStubGuestCouponsBinding) bind(component, view, R.layout.layout_view_stub_guest_coupons);
    }
}
