/*
 * Maps the horizontal collection row's views into a three-slot array, hands them to the parent's
 * fields and tracks pending rebinds in one long. The constructor calls invalidateAll, which sets
 * the flag and requests a rebind. executeBindings clears the flag without changing any view, so
 * hasPendingBindings is true from construction until that call.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvozo.guestapp.R;

public class RowItemHorizontalCollectionBindingImpl extends RowItemHorizontalCollectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 is the background image and slot 2 the countdown; slot 0 is the root
        // LinearLayout, so the array size below is 3.
        sViewsWithIds.put(R.id.img_collection_background, 1);
        sViewsWithIds.put(R.id.layout_countdown, 2);
    }

    public RowItemHorizontalCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowItemHorizontalCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes ImageView, countdown, then LinearLayout, so slots are read in the order
        // 1, 2, 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.talvozo.guestapp.screens.order.menudetail.views.LayoutCountDownFlashSale) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.lltMainView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0, the only flag used here, is enough to make hasPendingBindings
                // return true.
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
        // Accepts any id and stores nothing, always returning true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
