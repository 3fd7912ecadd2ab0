/*
 * Finds the nine views of the reward item, hands them to the parent's fields in constructor order
 * and keeps one dirty bit. No expressions are bound, so a rebind only resets the flags.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class ItemRewardProminentLayoutBindingImpl extends ItemRewardProminentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The eight ids fill slots 1 to 8, and slot 0 is the root, so mapBindings is asked for 9
        // slots. For example, btnRedeemItem goes to slot 7 and txtDiscountRateItem to slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lltMainItemView, 1);
        sViewsWithIds.put(R.id.imgItem, 2);
        sViewsWithIds.put(R.id.imgLogo, 3);
        sViewsWithIds.put(R.id.txtBrandNameItem, 4);
        sViewsWithIds.put(R.id.txtTitleItem, 5);
        sViewsWithIds.put(R.id.txtBeanQuantityItem, 6);
        sViewsWithIds.put(R.id.btnRedeemItem, 7);
        sViewsWithIds.put(R.id.txtDiscountRateItem, 8);
    }

    public ItemRewardProminentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRewardProminentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes lltMainView, and slot 1 becomes lltMainItemView. Each cast
        // must agree with the slot numbers in the table above.
        super(bindingComponent, root, 0
            , (com.talvozo.guestapp.views.TLTextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's mapping tag after mapBindings has placed it at slot 0.
        this.lltMainView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with the single bit 0x1 and requests a rebind. After
        // executeBindings runs, the flags are 0 and hasPendingBindings returns false.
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
            // True whenever any bit is set, including just after construction.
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
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
