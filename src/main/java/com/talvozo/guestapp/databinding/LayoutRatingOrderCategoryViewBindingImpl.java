/*
 * Concrete binding for one rating-category layout. The static table gives four view ids the slots
 * 1 to 4, mapBindings fills a five-slot array with the root at slot 0, and the constructor casts
 * each slot to its view type for the superclass. No variables or observed fields are bound, so
 * invalidation and execution only set and clear bit 0x1.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.components.controls.BaseCheckBox;

public class LayoutRatingOrderCategoryViewBindingImpl extends LayoutRatingOrderCategoryViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so the four ids take slots 1 to 4 and the array needs five
        // slots.
        sViewsWithIds.put(R.id.txt_rating_order_category_header, 1);
        sViewsWithIds.put(R.id.layout_chb_short_feedback, 2);
        sViewsWithIds.put(R.id.chb_hint_text, 3);
        sViewsWithIds.put(R.id.layout_hints_rating, 4);
    }

    public LayoutRatingOrderCategoryViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is one root slot plus the four views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRatingOrderCategoryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the checkbox, 2 the frame, 4 the chip group, 0 the root and 1 the header,
        // matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (BaseCheckBox) bindings[3]
            , (FrameLayout) bindings[2]
            , (ChipGroup) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the mapping tag that was on the root view, and setRootTag then stores this
        // binding on the root.
        this.lltMainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and requestRebind schedules the pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and the value and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no bound expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
