/*
 * Creates the concrete binding for the view-stub fragment layout by mapping a seven-slot array of
 * views from the inflated tree and passing them to the parent constructor. The loading overlay
 * include is registered as a contained binding, and the ViewStub proxy is told which binding owns
 * it, so later rebinds reach both children. mDirtyFlags tracks pending work: onFieldChange sets
 * bit 0 when the overlay changes, and invalidateAll sets bit 1. executeBindings clears the flags
 * and forwards to the overlay and, once the stub is inflated, to the stub's binding.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutViewStubFragmentBindingImpl extends LayoutViewStubFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside slot 1, the lltMainView frame, and its binding lands in slot 2;
        // the id table then fills slots 3 to 6, for example viewStubFragment at 5.
        sIncludes.setIncludes(1, 
            new String[] {"loading_overlay_layout"},
            new int[] {2},
            new int[] {R.layout.loading_overlay_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.rootViewStub, 4);
        sViewsWithIds.put(R.id.viewStubFragment, 5);
        sViewsWithIds.put(R.id.emptyLayout, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutViewStubFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutViewStubFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 covers the loading overlay alone; the raw ViewStub at slot 5 is wrapped
        // in a new ViewStubProxy here rather than passed as is.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (com.talvozo.guestapp.databinding.LoadingOverlayLayoutBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        setContainedBinding(this.layoutLoading);
        this.lltMainView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the proxy tie the binding it creates on inflation to this one, so executeBindings
        // can reach it through getBinding.
        this.viewStubFragment.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a pending full rebind, and the overlay is invalidated too so that
                // both rebind together.
                mDirtyFlags = 0x2L;
        }
        layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLoading((com.talvozo.guestapp.databinding.LoadingOverlayLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLoading(com.talvozo.guestapp.databinding.LoadingOverlayLayoutBinding LayoutLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutLoading);
        // The stub has no binding until it is inflated, so before that only the overlay is
        // rebound.
        if (this.viewStubFragment.getBinding() != null) {
            executeBindingsOn(this.viewStubFragment.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
