/*
 * Exposes handles for the layout_view_stub_fragment layout: a swipe-to-refresh container, a main
 * frame, an empty-state layout, an included loading overlay, and a ViewStub wrapped in a
 * ViewStubProxy. The static inflate and bind overloads all hand this layout id to ViewDataBinding,
 * using the default component unless one is given. The concrete subclass passes the resolved views
 * into the protected constructor, which keeps them in final fields.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvozo.guestapp.R;

public abstract class LayoutViewStubFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * This holds the included loading overlay's binding rather than a view, and it is the only
     * field marked nullable.
     */
    @Nullable
    public final LoadingOverlayLayoutBinding layoutLoading;

    @NonNull
    public final FrameLayout lltMainView;

    @NonNull
    public final FrameLayout rootViewStub;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The field wraps the stub rather than its content, so the real content exists only after the
     * stub is inflated; until then the proxy's binding is null.
     */
    @NonNull
    public final ViewStubProxy viewStubFragment;

    protected LayoutViewStubFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout emptyLayout, LoadingOverlayLayoutBinding layoutLoading,
                                            FrameLayout lltMainView, FrameLayout rootViewStub, SwipeRefreshLayout swipeRefreshLayout,
                                            ViewStubProxy viewStubFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.layoutLoading = layoutLoading;
        this.lltMainView = lltMainView;
        this.rootViewStub = rootViewStub;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewStubFragment = viewStubFragment;
    }

    @NonNull
    public static LayoutViewStubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Delegates with the default component; the view is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewStubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutViewStubFragmentBinding>inflateInternal(inflater, R.layout.layout_view_stub_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutViewStubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewStubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root element's layout parameters
        // are not applied until the caller places the view in a container.
        return ViewDataBinding.<LayoutViewStubFragmentBinding>inflateInternal(inflater, R.layout.layout_view_stub_fragment, null, false, component);
    }

    public static LayoutViewStubFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewStubFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutViewStubFragmentBinding) bind(component, view, R.layout.layout_view_stub_fragment);
    }
}
