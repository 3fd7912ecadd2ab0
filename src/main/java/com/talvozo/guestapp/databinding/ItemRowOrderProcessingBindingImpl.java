/*
 * Builds the in-progress order row binding. mapBindings fills a 6-slot array from sViewsWithIds,
 * the private constructor casts the slots into the base-class fields, and invalidateAll queues a
 * first pass. The layout has no includes, variables or observed fields, so a rebind only clears
 * mDirtyFlags.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.screens.order.trackingorder.TrackingOrderStatusView;
import com.talvozo.guestapp.views.TLTextView;

public class ItemRowOrderProcessingBindingImpl extends ItemRowOrderProcessingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 come from view ids, and slot 0 is the root. For example,
        // R.id.layout_tracking_order_info lands in slot 5 and becomes layoutTrackingOrderInfo.
        sViewsWithIds.put(R.id.layout_row_order_processing_root, 1);
        sViewsWithIds.put(R.id.txt_ref_order, 2);
        sViewsWithIds.put(R.id.txt_order_items, 3);
        sViewsWithIds.put(R.id.txtOptionMustHave, 4);
        sViewsWithIds.put(R.id.layout_tracking_order_info, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemRowOrderProcessingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, cover the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRowOrderProcessingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (TrackingOrderStatusView) bindings[5]
                , (TLTextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag tags it with this binding so a later bind call on
        // this view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1L and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; hasPendingBindings returns false afterwards until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
