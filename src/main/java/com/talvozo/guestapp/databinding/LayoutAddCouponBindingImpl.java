/*
 * Connects the add-coupon layout's views to typed fields and runs a binding cycle with nothing to
 * update, since the layout has no data variables or observed fields. The public constructor has
 * mapBindings walk the inflated tree once into a five-slot array. The private constructor then
 * casts the slots and passes them to the superclass. After that, invalidateAll sets the dirty flag
 * and schedules a rebind, hasPendingBindings reports whether the flag is set, and executeBindings
 * only clears it.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutAddCouponBindingImpl extends LayoutAddCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings: slots 1 to 4 are used and slot 0 is the tagged top view,
     * which is why the array size is 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_add_coupon, 1);
        sViewsWithIds.put(R.id.img_scan_barcode, 2);
        sViewsWithIds.put(R.id.edt_barcode, 3);
        sViewsWithIds.put(R.id.txt_apply, 4);
    }

    public LayoutAddCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutAddCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table; for example, edt_barcode sits at slot 3 and so arrives as
        // the EditText. The 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            );
        // Clears the marker tag by which mapBindings located this view.
        this.lltMainView.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
