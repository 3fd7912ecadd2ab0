/*
 * Locates the eight views of the checkout product item, passes them to the abstract parent's
 * fields and tracks one dirty bit. No expressions are bound, so executeBindings only clears the
 * flags that the constructor and invalidateAll set.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class ItemRecommendProductOnCheckoutBindingImpl extends ItemRecommendProductOnCheckoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 7. Slot 0 is the root, which is also exposed as lltMainView, so
        // 8 slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lltViewBackground, 1);
        sViewsWithIds.put(R.id.img_product, 2);
        sViewsWithIds.put(R.id.txt_discount_tag, 3);
        sViewsWithIds.put(R.id.tvwDummyProductName, 4);
        sViewsWithIds.put(R.id.txt_product_name, 5);
        sViewsWithIds.put(R.id.price_product, 6);
        sViewsWithIds.put(R.id.img_plus, 7);
    }

    public ItemRecommendProductOnCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the type its parent field expects. The slot numbers must match the
     * id table above: img_plus was put at 7, so bindings[7] is passed first as imgPlus.
     */
    private ItemRecommendProductOnCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.talvozo.guestapp.views.TLImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.talvozo.guestapp.screens.order.menudetail.views.PriceProductView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.talvozo.guestapp.screens.order.menudetail.views.DiscountPercentTagTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root is reached through lltMainView here because slot 0 became that field. Its
        // mapping tag is cleared once the view has been placed.
        this.lltMainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value collapses to the single bit
                // 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else happens here because no view depends on a variable or an observable.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
