/*
 * Binds the edit receiver info screen. Six slots are mapped from the inflated views: a header and
 * two saved address rows become nested bindings, and a done button is found by id. The constructor
 * registers the nested bindings as children. Their change reports set bits 0x1, 0x2 and 0x4 in
 * mDirtyFlags, and executeBindings clears those bits and re-runs each child. invalidateAll,
 * hasPendingBindings and setLifecycleOwner fan out to the same three children.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutEditReceiverInfoBindingImpl extends LayoutEditReceiverInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1 is the container for three includes: the sub header in slot 2, then two copies of
        // the saved address row in slots 3 and 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_sub_header", "layout_row_saved_address", "layout_row_saved_address"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_sub_header, R.layout.layout_row_saved_address, R.layout.layout_row_saved_address});
        // The done button is the only view found by id and takes the last slot, 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_done, 5);
    }
    /**
     * Slot 1 has no id and is held only here; slot 0 is the root, exposed as lltMainView.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LayoutEditReceiverInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutEditReceiverInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three cases in onFieldChange. Arguments follow the parent
        // constructor's order, so slot 3, the first saved address row, becomes rowReceiverName and
        // slot 4 becomes rowReceiverPhoneNumber.
        super(bindingComponent, root, 3
            , (com.talvozo.guestapp.views.TLButton) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.talvozo.guestapp.databinding.LayoutRowSavedAddressBinding) bindings[3]
            , (com.talvozo.guestapp.databinding.LayoutRowSavedAddressBinding) bindings[4]
            , (com.talvozo.guestapp.databinding.LayoutSubHeaderBinding) bindings[2]
            );
        // Tags that mapBindings used to locate the root and the inner container are cleared once
        // the views are resolved.
        this.lltMainView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.rowReceiverName);
        setContainedBinding(this.rowReceiverPhoneNumber);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits just above the three per-child bits and marks a full rebind.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        rowReceiverName.invalidateAll();
        rowReceiverPhoneNumber.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (rowReceiverName.hasPendingBindings()) {
            return true;
        }
        if (rowReceiverPhoneNumber.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted, nothing is kept, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        rowReceiverName.setLifecycleOwner(lifecycleOwner);
        rowReceiverPhoneNumber.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids map to 0 toolbar, 1 phone number row and 2 name row. Each handler sets its own
        // bit (0x1, 0x2, 0x4) and reports true only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talvozo.guestapp.databinding.LayoutSubHeaderBinding) object, fieldId);
            case 1 :
                return onChangeRowReceiverPhoneNumber((com.talvozo.guestapp.databinding.LayoutRowSavedAddressBinding) object, fieldId);
            case 2 :
                return onChangeRowReceiverName((com.talvozo.guestapp.databinding.LayoutRowSavedAddressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talvozo.guestapp.databinding.LayoutSubHeaderBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRowReceiverPhoneNumber(com.talvozo.guestapp.databinding.LayoutRowSavedAddressBinding RowReceiverPhoneNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRowReceiverName(com.talvozo.guestapp.databinding.LayoutRowSavedAddressBinding RowReceiverName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the children run, so a change during this pass sets a new bit instead of
        // being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(rowReceiverName);
        executeBindingsOn(rowReceiverPhoneNumber);
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
