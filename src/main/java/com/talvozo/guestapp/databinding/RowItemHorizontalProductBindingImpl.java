/*
 * Builds the horizontal product row's binding by mapping six ids, plus the root, into a seven-slot
 * array and casting each slot into the parent's fields. Dirty state lives in one long.
 * invalidateAll sets the flag and requests a rebind, and executeBindings only clears it. As a
 * result, no view is written by the binding itself.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvozo.guestapp.R;

public class RowItemHorizontalProductBindingImpl extends RowItemHorizontalProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // For example, R.id.btn_select maps to slot 6, which the constructor casts to
        // RectSecondaryButton for btnSelect.
        sViewsWithIds.put(R.id.lltViewBackground, 1);
        sViewsWithIds.put(R.id.img_product, 2);
        sViewsWithIds.put(R.id.txt_discount_tag, 3);
        sViewsWithIds.put(R.id.txt_product_name, 4);
        sViewsWithIds.put(R.id.price_product, 5);
        sViewsWithIds.put(R.id.btn_select, 6);
    }

    public RowItemHorizontalProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 equals the six id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowItemHorizontalProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 feeds lltMainView and slot 1 feeds lltViewBackground; the rest follow the
        // parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.talvozo.guestapp.views.components.buttons.RectSecondaryButton) bindings[6]
            , (com.talvozo.guestapp.views.TLImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.talvozo.guestapp.screens.order.menudetail.views.PriceProductView) bindings[5]
            , (com.talvozo.guestapp.screens.order.menudetail.views.DiscountPercentTagTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag on the root view once it has been placed in slot 0.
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
            // True until executeBindings resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
