/*
 * Binds the store-choice dialog layout, which has eight view slots (0–7), and an included
 * no_data_layout whose binding sits in slot 2 inside the container in slot 1. The layout has no
 * variables, so the only observed field is that included binding. The dirty flags, rebind calls
 * and lifecycle calls exist mainly to pass invalidation, pending state and execution on to the
 * child binding. mapBindings fills the slot array, and the private constructor casts each slot to
 * its view type.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvozo.guestapp.R;

public class ChooseStoreUseAtStoreDialogFragmentBindingImpl extends ChooseStoreUseAtStoreDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of 8 matches the slot total. The include entry says the view in slot 1 holds
        // the no_data_layout binding, which goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"no_data_layout"},
            new int[] {2},
            new int[] {R.layout.no_data_layout});
        // Each id's slot must match the cast in the private constructor. For example, edtSearch
        // goes to slot 6 and becomes the EditText argument, and rcvContent goes to slot 7 and
        // becomes the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lltSwipeRefresh, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.lltSearch, 5);
        sViewsWithIds.put(R.id.edtSearch, 6);
        sViewsWithIds.put(R.id.rcvContent, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a change reported by the included binding, and bit 0x2 is set by
     * invalidateAll. The starting value of -1 has every bit set, so the first hasPendingBindings
     * call reports true.
     */
    private long mDirtyFlags = -1;

    public ChooseStoreUseAtStoreDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChooseStoreUseAtStoreDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed-field slot 0 for the included lltNoData
        // binding, which onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (EditText) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (NoDataLayoutBinding) bindings[2]
            , (LinearLayout) bindings[5]
            , (SwipeRefreshLayout) bindings[3]
            , (RecyclerView) bindings[7]
            );
        // Clears the tag the layout used to mark this view for mapBindings, so the view's tag is
        // free once binding is done.
        this.lltMainView.setTag(null);
        // Registers the included binding as a child so that it is tracked as a field of this
        // binding.
        setContainedBinding(this.lltNoData);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks this binding and its child dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 bit with 0x2. The child is invalidated
                // on the next line, so its own changes are still covered.
                mDirtyFlags = 0x2L;
        }
        lltNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, even when this binding's
        // own flags are zero.
        if (lltNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included layout follows the same lifecycle as this one.
        lltNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLltNoData((NoDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Any other field id
     * returns false and leaves the flags as they were.
     */
    private boolean onChangeLltNoData(NoDataLayoutBinding LltNoData, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during execution
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings; this layout has no expressions of its own.
        executeBindingsOn(lltNoData);
    }
    /* flag mapping
        flag 0 (0x1L): lltNoData
        flag 1 (0x2L): null
    flag mapping end*/
}
