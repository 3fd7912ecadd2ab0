/*
 * Concrete binding for the swipeable cart row. It nests two child bindings, for the swipe-actions
 * and cart-info layouts, inside its own five-slot view set. Its dirty flags hold three bits: one
 * for a full rebind and one for each child's change notice. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to both children, so the row and its included
 * layouts rebind as one unit.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRowCartSwipableBindingImpl extends ItemRowCartSwipableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the SwipeLayout, 2 the RelativeLayout, and 3 and 4 the two
        // included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include inside the view at slot 1 (the SwipeLayout) is bound as layout_swipe_product
        // and stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_swipe_product"},
            new int[] {3},
            new int[] {com.talvozo.guestapp.R.layout.layout_swipe_product});
        // The include inside the RelativeLayout at slot 2 becomes a row_item_cart_info_editable
        // binding in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"row_item_cart_info_editable"},
            new int[] {4},
            new int[] {com.talvozo.guestapp.R.layout.row_item_cart_info_editable});
        // With no id table, every slot is filled from view tags and the include table, not by id
        // lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ItemRowCartSwipableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRowCartSwipableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields match the two nested bindings that onFieldChange handles as local ids
        // 0 and 1.
        super(bindingComponent, root, 2
            , (com.talvozo.guestapp.databinding.LayoutSwipeProductBinding) bindings[3]
            , (com.talvozo.guestapp.databinding.RowItemCartInfoEditableBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.daimajia.swipe.SwipeLayout) bindings[1]
            );
        // Registering both children as contained routes their change reports and rebind requests
        // through this binding.
        setContainedBinding(this.layoutActionItemCart);
        setContainedBinding(this.layoutItemCart);
        this.lltMainView.setTag(null);
        // The RelativeLayout holding the cart-info include has no public field, so it is kept here
        // from slot 2, and its tag is cleared like the others.
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, distinct from the two child bits 0x1 and 0x2; the
                // children are invalidated too so they redraw with the parent.
                mDirtyFlags = 0x4L;
        }
        layoutActionItemCart.invalidateAll();
        layoutItemCart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding has pending work if its own flags are set or either child's are, checked in
        // that order; it returns false only when all three are clean.
        if (layoutActionItemCart.hasPendingBindings()) {
            return true;
        }
        if (layoutItemCart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both nested bindings, so any LifecycleOwner-aware observation
        // inside them runs under this row's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutActionItemCart.setLifecycleOwner(lifecycleOwner);
        layoutItemCart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing; every id and value returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is layoutItemCart and 1 is layoutActionItemCart; any other id returns false
        // and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutItemCart((com.talvozo.guestapp.databinding.RowItemCartInfoEditableBinding) object, fieldId);
            case 1 :
                return onChangeLayoutActionItemCart((com.talvozo.guestapp.databinding.LayoutSwipeProductBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutItemCart(com.talvozo.guestapp.databinding.RowItemCartInfoEditableBinding LayoutItemCart, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notice from the child counts; it sets bit 0x1 and returns true so a
            // rebind follows. Other field ids return false.
            case com.talvozo.guestapp.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutActionItemCart(com.talvozo.guestapp.databinding.LayoutSwipeProductBinding LayoutActionItemCart, int fieldId) {
        switch (fieldId) {
            case com.talvozo.guestapp.BR._all: {
                synchronized(this) {
                        // Same handling for the swipe-actions child, but on bit 0x2, so the two
                        // sources stay apart in mDirtyFlags.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, then both children execute their own pending bindings; this
            // binding has no expressions of its own to apply.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutActionItemCart);
        executeBindingsOn(layoutItemCart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutItemCart
        flag 1 (0x2L): layoutActionItemCart
        flag 2 (0x4L): null
    flag mapping end*/
}
