/*
 * Concrete collection detail binding. The constructor walks the view tree once into an 11-slot
 * array, hands ten slots to the parent's public fields and keeps the root LinearLayout privately.
 * The layout binds no variables or expressions and observes no fields, so invalidation just sets a
 * flag and requests a rebind, and executing bindings just clears the flag.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCollectionDetailBindingImpl extends LayoutCollectionDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each of the ten ids gets its own slot from 1 to 10; slot 0 is kept for the root, which
        // is found by its tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvozo.guestapp.R.id.scrollview, 1);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.lltLoadingSkeletonDummy, 2);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.img_background, 3);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.txt_title, 4);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.layout_countdown, 5);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.tvwDescription, 6);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.txt_description, 7);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.rcvProducts, 8);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.img_close_dialog, 9);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.floating_cart, 10);
    }
    /**
     * The root is kept privately because the parent declares no field for it; its tag is cleared
     * after mapping.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCollectionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutCollectionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parent's alphabetical arguments: floatingCart
        // takes slot 10, imgBackground slot 3 and txtTitle slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.talvozo.guestapp.screens.order.menudetail.views.LayoutCountDownFlashSale) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.talvozo.guestapp.screens.order.menudetail.views.ExpandCollapseTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag marks the one pending pass; the field starts as all ones, so the
                // constructor's call narrows it to 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes from invalidateAll and executeBindings
        // on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
