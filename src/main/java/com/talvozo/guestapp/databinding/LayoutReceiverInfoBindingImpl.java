/*
 * Concrete binding for the receiver-info layout. It collects the root and eight id-bearing views
 * in one mapping pass and passes them to the parent's fields in alphabetical order. No variables
 * or expressions are bound. A single dirty bit goes through the usual cycle: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it without touching any view.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talvozo.guestapp.R;

public class LayoutReceiverInfoBindingImpl extends LayoutReceiverInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the listed ids, starting at 1, with 0 reserved for the root. For example,
        // txt_receiver_phone_number maps to 3 and becomes txtReceiverPhoneNumber.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ltReceiverInfo, 1);
        sViewsWithIds.put(R.id.txt_receiver_name, 2);
        sViewsWithIds.put(R.id.txt_receiver_phone_number, 3);
        sViewsWithIds.put(R.id.view9, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.ltEstimateTimeInfo, 6);
        sViewsWithIds.put(R.id.txt_date_delivery, 7);
        sViewsWithIds.put(R.id.txt_time_delivery, 8);
    }

    public LayoutReceiverInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root slot plus eight ids, so every stored index must be below 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutReceiverInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices line up with the map above, such as bindings[7] as txtDateDelivery. A
        // type mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Removes the root's lookup tag once mapping has consumed it.
        this.lltMainView.setTag(null);
        // Records this binding on the root for later bind or DataBindingUtil.getBinding calls.
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists, so the value is replaced outright.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ignores the variable and returns true whatever the id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock invalidateAll also takes, and updates no views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
