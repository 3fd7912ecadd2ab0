/*
 * Concrete binding for the rating-order detail layout. It finds the root and eight id-bearing
 * views in one pass and hands them to the parent's public fields. This class binds no variables or
 * expressions. The rebind cycle therefore tracks a single dirty bit: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings clears it without touching any
 * view.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talvozo.guestapp.R;

public class LayoutRatingOrderDetailViewBindingImpl extends LayoutRatingOrderDetailViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root. For
        // example, starts_rating_order maps to 3, so bindings[3] becomes startsRatingOrder.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_rating_order_detail_header, 1);
        sViewsWithIds.put(R.id.layout_rating_order_detail_body, 2);
        sViewsWithIds.put(R.id.starts_rating_order, 3);
        sViewsWithIds.put(R.id.viewLineDivider, 4);
        sViewsWithIds.put(R.id.txt_rating_order_category_title, 5);
        sViewsWithIds.put(R.id.rating_order_categories, 6);
        sViewsWithIds.put(R.id.layout_input_text, 7);
        sViewsWithIds.put(R.id.rating_order_products_view, 8);
    }

    public LayoutRatingOrderDetailViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root slot plus the eight mapped ids, and it must exceed every index stored
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutRatingOrderDetailViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are watched. Each cast must match the real view type, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.talvozo.guestapp.screens.order.menudetail.views.InputTextCharCountView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.RatingOrderHeaderView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.ratingordercategory.RatingOrderCategoriesView) bindings[6]
            , (com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.ratingorderproduct.RatingOrderProductsView) bindings[8]
            , (com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.StarsRatingView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Clears the root's lookup tag once mapping has used it.
        this.lltMainView.setTag(null);
        // Stores this binding on the root so a later bind or DataBindingUtil.getBinding call on
        // that view returns it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them, since only one bit exists.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, and the constructor's invalidateAll sets it to 1.
            // Either way this reports true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change notification ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock invalidateAll uses, and no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
