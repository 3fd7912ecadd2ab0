/*
 * Maps the rating row's four ids and its root into a five-slot array and hands the cast views to
 * the parent. One long tracks pending work: invalidateAll in the constructor sets it and requests
 * a rebind, and executeBindings only resets it. Views therefore keep whatever content other code
 * gives them.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvozo.guestapp.R;

public class RowItemRatingOrderProductBindingImpl extends RowItemRatingOrderProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 4 come from these ids; the root LinearLayout occupies slot 0, giving the
        // count 5 below.
        sViewsWithIds.put(R.id.txt_product_name, 1);
        sViewsWithIds.put(R.id.rating_order_products_input_text_char_count, 2);
        sViewsWithIds.put(R.id.like_dislike_view, 3);
        sViewsWithIds.put(R.id.viewLineDividerBottom, 4);
    }

    public RowItemRatingOrderProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowItemRatingOrderProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (like_dislike_view) goes first because the parent constructor takes
        // LikeDislikeView first.
        super(bindingComponent, root, 0
            , (com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.ratingorderproduct.LikeDislikeView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.talvozo.guestapp.screens.order.menudetail.views.InputTextCharCountView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the root view.
        this.lltMainView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to zero makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
