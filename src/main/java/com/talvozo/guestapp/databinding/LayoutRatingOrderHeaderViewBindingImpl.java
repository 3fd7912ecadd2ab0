/*
 * Concrete binding for the header layout. It locates the root and three text views in one mapping
 * pass and keeps the root in a private field, since the parent declares none for it. No variables
 * or expressions are bound. A single dirty bit is set by invalidateAll, which schedules a rebind
 * through requestRebind, and executeBindings just clears it.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talvozo.guestapp.R;

public class LayoutRatingOrderHeaderViewBindingImpl extends LayoutRatingOrderHeaderViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 3, with slot 0 reserved for the root. For example, txt_order_time
        // maps to 2 and becomes txtOrderTime.
        sViewsWithIds.put(R.id.txt_shipping_method_title, 1);
        sViewsWithIds.put(R.id.txt_order_time, 2);
        sViewsWithIds.put(R.id.txt_order_items, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutRatingOrderHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root slot and the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutRatingOrderHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root LinearLayout comes from slot 0, and a ClassCastException follows if the
        // layout's root is another type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the lookup tag the mapping step read from the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so bind and DataBindingUtil.getBinding can find it
        // again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only one flag bit, the whole value is overwritten.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the scheduled executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ignores the variable and reports success for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock matches invalidateAll, so a concurrent invalidate is not lost between the
            // two.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
