/*
 * Binds the checkout item list layout: a root LinearLayout, two inner LinearLayouts that each host
 * one included cart-note row (named for a header and a footer), and an order-line RecyclerView. It
 * has no expressions of its own, so its work is bookkeeping for the two child bindings:
 * invalidation, pending checks, lifecycle owner and execution are all passed on to them. A long
 * bit mask records dirtiness. invalidateAll or a change callback for either child sets it,
 * executeBindings clears it, and each read or write holds the instance lock.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCheckoutItemListViewBindingImpl extends LayoutCheckoutItemListViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 to 2 hold the tagged LinearLayouts, 3 and 4 receive the included
        // rows, and 5 holds the RecyclerView found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The footer row is included inside the view at slot 1 and its binding lands in slot 4;
        // the header row below sits inside slot 2 and lands in slot 3, which is why the
        // constructor reads bindings[4] for the footer and bindings[3] for the header.
        sIncludes.setIncludes(1, 
            new String[] {"item_row_footer_cart_note"},
            new int[] {4},
            new int[] {com.talvozo.guestapp.R.layout.item_row_footer_cart_note});
        sIncludes.setIncludes(2, 
            new String[] {"item_row_header_cart_note"},
            new int[] {3},
            new int[] {com.talvozo.guestapp.R.layout.item_row_header_cart_note});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvozo.guestapp.R.id.rcv_orderlines, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public LayoutCheckoutItemListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree once and fills the 6-element array from the tables
        // above; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCheckoutItemListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared: field 0 is the header include and field 1 the footer,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.talvozo.guestapp.databinding.ItemRowFooterCartNoteBinding) bindings[4]
            , (com.talvozo.guestapp.databinding.ItemRowHeaderCartNoteBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Marks both includes as contained in this binding, so a rebind request from either child
        // is routed through this one.
        setContainedBinding(this.layoutFooterExpandCollapse);
        setContainedBinding(this.layoutHeaderCartNote);
        // The tags that mapBindings used to find these views are cleared so they do not linger on
        // the views.
        this.lltMainView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below, the one not tied to either child; it
                // replaces the all-ones start value, and the children are invalidated separately
                // before a rebind is scheduled.
                mDirtyFlags = 0x4L;
        }
        layoutHeaderCartNote.invalidateAll();
        layoutFooterExpandCollapse.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock, and the children are asked outside it, so a
        // pending rebind in either include counts as pending here.
        if (layoutHeaderCartNote.hasPendingBindings()) {
            return true;
        }
        if (layoutFooterExpandCollapse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included rows observe the same lifecycle as this binding.
        layoutHeaderCartNote.setLifecycleOwner(lifecycleOwner);
        layoutFooterExpandCollapse.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeaderCartNote((com.talvozo.guestapp.databinding.ItemRowHeaderCartNoteBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFooterExpandCollapse((com.talvozo.guestapp.databinding.ItemRowFooterCartNoteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeaderCartNote(com.talvozo.guestapp.databinding.ItemRowHeaderCartNoteBinding LayoutHeaderCartNote, int fieldId) {
        // field id 0 means the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a header change with field id 0 turns a mask of 0x0 into 0x1, and
                    // hasPendingBindings returns true until executeBindings resets it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFooterExpandCollapse(com.talvozo.guestapp.databinding.ItemRowFooterCartNoteBinding LayoutFooterExpandCollapse, int fieldId) {
        // field id 0 means the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during their execution
            // sets fresh bits that are not wiped.
            mDirtyFlags = 0;
        }
        // Header first, then footer; each child executes its own pending bindings right away.
        executeBindingsOn(layoutHeaderCartNote);
        executeBindingsOn(layoutFooterExpandCollapse);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeaderCartNote
        flag 1 (0x2L): layoutFooterExpandCollapse
        flag 2 (0x4L): null
    flag mapping end*/
}
