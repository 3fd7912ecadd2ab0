/*
 * Binds the pickup checkout layout by finding its views and seven included sub-layouts in one pass
 * over the view tree, then keeps those child bindings in step with itself. The static tables say
 * where each include and each view with an id lands in a 13-slot array, and the private
 * constructor reads that array by the same slot numbers. A bit mask tracks pending work:
 * invalidateAll sets bit 7, a full change in child field n sets bit n, and executeBindings clears
 * the mask and then runs each child's pending bindings. Lifecycle owner and pending state are
 * passed down to, or gathered from, all seven children.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.BR;

public class LayoutPickupCheckoutBindingImpl extends LayoutPickupCheckoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 and 2 are the unnamed inner LinearLayouts, 3 to 9 hold
        // the included layouts, and 10 to 12 hold the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Includes directly under the root (slot 0) go to slots 6, 7 and 8, which the constructor
        // reads as layoutSelectedItems, layoutFooterExpandCollapse and layoutTotalHeader.
        sIncludes.setIncludes(0, 
            new String[] {"layout_option_product_header", "item_row_footer_cart_note", "layout_option_product_header"},
            new int[] {6, 7, 8},
            new int[] {com.talvozo.guestapp.R.layout.layout_option_product_header,
                com.talvozo.guestapp.R.layout.item_row_footer_cart_note,
                com.talvozo.guestapp.R.layout.layout_option_product_header});
        // Includes under the inner view in slot 1 go to slots 3, 4 and 5, read as
        // layoutHeaderPickup, layoutPickUpStore and layoutScheduleTime.
        sIncludes.setIncludes(1, 
            new String[] {"layout_option_product_header", "layout_calculate_order_item", "layout_calculate_order_item"},
            new int[] {3, 4, 5},
            new int[] {com.talvozo.guestapp.R.layout.layout_option_product_header,
                com.talvozo.guestapp.R.layout.layout_calculate_order_item,
                com.talvozo.guestapp.R.layout.layout_calculate_order_item});
        // The single include under slot 2 lands in slot 9, which the constructor reads as
        // layoutPayment.
        sIncludes.setIncludes(2, 
            new String[] {"layout_calculate_order_item"},
            new int[] {9},
            new int[] {com.talvozo.guestapp.R.layout.layout_calculate_order_item});
        // Views outside any include are placed by id: the item list at 10, the calculate-order
        // container at 11 and the recommend container at 12. Changing these numbers without
        // changing the constructor's casts would put the wrong view in a field or make a cast
        // fail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvozo.guestapp.R.id.layoutCheckoutItemList, 10);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.layoutCalculateOrder, 11);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.layoutRecommendProduct, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slots 1 and 2 are the inner containers that parent the includes; they are kept here only so
     * their tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings fills the 13-slot array from the view tree inside the this(...) call, so the
     * array exists before the private constructor runs.
     */
    public LayoutPickupCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutPickupCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 7 matches the seven cases in onFieldChange and dirty bits 0 to
        // 6. Each cast must match the slot given in the static tables.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[11]
            , (com.talvozo.guestapp.views.OrderLineItemListView) bindings[10]
            , (com.talvozo.guestapp.databinding.ItemRowFooterCartNoteBinding) bindings[7]
            , (com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) bindings[3]
            , (com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) bindings[9]
            , (com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) bindings[5]
            , (com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) bindings[6]
            , (com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each included binding is registered as contained in this one, so a rebind the child
        // requests is routed through this binding.
        setContainedBinding(this.layoutFooterExpandCollapse);
        setContainedBinding(this.layoutHeaderPickup);
        setContainedBinding(this.layoutPayment);
        setContainedBinding(this.layoutPickUpStore);
        setContainedBinding(this.layoutScheduleTime);
        setContainedBinding(this.layoutSelectedItems);
        setContainedBinding(this.layoutTotalHeader);
        // Clears the tags the lookup pass used to locate these views.
        this.lltMainView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so the binding for that view can be found again.
        setRootTag(root);
        // Marks everything dirty, so the first rebind after creation runs all seven children.
        invalidateAll();
    }

    /**
     * Assigns bit 7 (0x80) rather than ORing it, which drops any per-child bits already set. It
     * then invalidates each child before scheduling a single rebind of this binding, so that pass
     * finds the children dirty as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        layoutHeaderPickup.invalidateAll();
        layoutPickUpStore.invalidateAll();
        layoutScheduleTime.invalidateAll();
        layoutSelectedItems.invalidateAll();
        layoutFooterExpandCollapse.invalidateAll();
        layoutTotalHeader.invalidateAll();
        layoutPayment.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this mask is non-zero or any child reports pending work, checking
     * children in a fixed order. The lock covers only the read of the mask, not the child checks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeaderPickup.hasPendingBindings()) {
            return true;
        }
        if (layoutPickUpStore.hasPendingBindings()) {
            return true;
        }
        if (layoutScheduleTime.hasPendingBindings()) {
            return true;
        }
        if (layoutSelectedItems.hasPendingBindings()) {
            return true;
        }
        if (layoutFooterExpandCollapse.hasPendingBindings()) {
            return true;
        }
        if (layoutTotalHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutPayment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables
        return true;
    }

    /**
     * Sets the owner here, then on all seven children, so every included layout observes with the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeaderPickup.setLifecycleOwner(lifecycleOwner);
        layoutPickUpStore.setLifecycleOwner(lifecycleOwner);
        layoutScheduleTime.setLifecycleOwner(lifecycleOwner);
        layoutSelectedItems.setLifecycleOwner(lifecycleOwner);
        layoutFooterExpandCollapse.setLifecycleOwner(lifecycleOwner);
        layoutTotalHeader.setLifecycleOwner(lifecycleOwner);
        layoutPayment.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field index to its child in the same order as the flag map; any index outside 0
     * to 6 returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeaderPickup((com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutPickUpStore((com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) object, fieldId);
            case 2 :
                return onChangeLayoutSelectedItems((com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) object, fieldId);
            case 3 :
                return onChangeLayoutTotalHeader((com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) object, fieldId);
            case 4 :
                return onChangeLayoutScheduleTime((com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) object, fieldId);
            case 5 :
                return onChangeLayoutFooterExpandCollapse((com.talvozo.guestapp.databinding.ItemRowFooterCartNoteBinding) object, fieldId);
            case 6 :
                return onChangeLayoutPayment((com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets bit 0 (0x1) and returns true; a change to any single
     * property id is ignored and returns false. The six handlers below apply the same rule to bits
     * 1 to 6.
     */
    private boolean onChangeLayoutHeaderPickup(com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding LayoutHeaderPickup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPickUpStore(com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding LayoutPickUpStore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSelectedItems(com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding LayoutSelectedItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTotalHeader(com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding LayoutTotalHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Schedule time is local field 4, so its bit is 0x10; this follows the onFieldChange index,
     * not the order used in invalidateAll.
     */
    private boolean onChangeLayoutScheduleTime(com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding LayoutScheduleTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFooterExpandCollapse(com.talvozo.guestapp.databinding.ItemRowFooterCartNoteBinding LayoutFooterExpandCollapse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPayment(com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding LayoutPayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the whole mask first. The bits are never read here, so every child is executed
     * whichever bit was set, and this binding sets no view properties of its own.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeaderPickup);
        executeBindingsOn(layoutPickUpStore);
        executeBindingsOn(layoutScheduleTime);
        executeBindingsOn(layoutSelectedItems);
        executeBindingsOn(layoutFooterExpandCollapse);
        executeBindingsOn(layoutTotalHeader);
        executeBindingsOn(layoutPayment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeaderPickup
        flag 1 (0x2L): layoutPickUpStore
        flag 2 (0x4L): layoutSelectedItems
        flag 3 (0x8L): layoutTotalHeader
        flag 4 (0x10L): layoutScheduleTime
        flag 5 (0x20L): layoutFooterExpandCollapse
        flag 6 (0x40L): layoutPayment
        flag 7 (0x80L): null
    flag mapping end*/
}
