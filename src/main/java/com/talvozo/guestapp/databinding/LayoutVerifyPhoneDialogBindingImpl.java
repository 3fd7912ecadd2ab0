/*
 * Builds the concrete binding for the verify-phone dialog by walking the inflated view tree once
 * into a twelve-slot array and handing the slots to the parent constructor. The static tables
 * assign each id and the one include to a slot. The constructor registers the toolbar as a child
 * binding and schedules a first rebind. Afterwards mDirtyFlags holds pending work: onFieldChange
 * raises it when the toolbar changes, and executeBindings clears it and forwards the rebind to the
 * toolbar, since the layout has no variables of its own.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutVerifyPhoneDialogBindingImpl extends LayoutVerifyPhoneDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 1, the inner LinearLayout, contains the layout_sub_header include, whose binding
        // goes into slot 2; mapBindings creates a child binding there instead of a plain view.
        sIncludes.setIncludes(1, 
            new String[] {"layout_sub_header"},
            new int[] {2},
            new int[] {R.layout.layout_sub_header});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 11 are filled by id; for example, btn_update lands in slot 11, which the
        // private constructor casts to TLButton for btnUpdate.
        sViewsWithIds.put(R.id.layout_root_sign_up, 3);
        sViewsWithIds.put(R.id.layout_root_verify_otp, 4);
        sViewsWithIds.put(R.id.textView47, 5);
        sViewsWithIds.put(R.id.txt_confirmation_code_hint, 6);
        sViewsWithIds.put(R.id.layout_input_phone_number, 7);
        sViewsWithIds.put(R.id.textView48, 8);
        sViewsWithIds.put(R.id.view10, 9);
        sViewsWithIds.put(R.id.edt_phone_number, 10);
        sViewsWithIds.put(R.id.btn_update, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public LayoutVerifyPhoneDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutVerifyPhoneDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single toolbar case (local field id 0) in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.talvozo.guestapp.views.TLButton) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.talvozo.guestapp.databinding.LayoutSubHeaderBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The LinearLayouts at slots 0 and 1 have no entry in sViewsWithIds; their tags are
        // cleared once they are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) has no variable behind it and only marks a pending full rebind;
                // invalidating also forces the toolbar to rebind.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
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
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since executeBindings applies no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talvozo.guestapp.databinding.LayoutSubHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talvozo.guestapp.databinding.LayoutSubHeaderBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only field id 0, a change to the toolbar binding as a whole, sets bit 0; any
                    // other id returns false and leaves the flags as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
