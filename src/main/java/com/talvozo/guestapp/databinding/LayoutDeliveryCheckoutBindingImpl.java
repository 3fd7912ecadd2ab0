/*
 * Binds the delivery checkout screen. It finds fifteen views and nested bindings in an inflated
 * hierarchy and passes them to the parent class. It then keeps seven nested layout bindings in
 * step with itself. The constructor maps the views once through the static include and id tables,
 * registers each nested binding, and ends by invalidating everything so a first bind is scheduled.
 * A nested binding's change reaches onFieldChange and sets one bit in mDirtyFlags. executeBindings
 * clears those bits and re-runs each nested binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all fan out to the same seven children.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutDeliveryCheckoutBindingImpl extends LayoutDeliveryCheckoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all 15 binding slots. Each setIncludes call gives the parent slot, then the
        // include tags, the slots their bindings go into, and the layout resources. The three
        // arrays in one call must stay the same length and in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Parent slot 1 holds three copies of the same header layout, stored in slots 4, 8 and 9,
        // and the constructor casts all three to LayoutOptionProductHeaderBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_option_product_header", "layout_option_product_header", "layout_option_product_header"},
            new int[] {4, 8, 9},
            new int[] {R.layout.layout_option_product_header, R.layout.layout_option_product_header, R.layout.layout_option_product_header});
        // Parent slot 2 holds the address, receiver info and toggle includes in slots 5, 6 and 7.
        // The casts in the constructor rely on this exact order.
        sIncludes.setIncludes(2, 
            new String[] {"layout_address_delivery_checkout", "layout_receiver_info", "item_menu_toggle"},
            new int[] {5, 6, 7},
            new int[] {R.layout.layout_address_delivery_checkout, R.layout.layout_receiver_info, R.layout.item_menu_toggle});
        // Parent slot 3 holds a single order calculation include, stored in slot 10.
        sIncludes.setIncludes(3, 
            new String[] {"layout_calculate_order_item"},
            new int[] {10},
            new int[] {R.layout.layout_calculate_order_item});
        // Views found by id rather than by include take the last four slots, 11 to 14, after every
        // included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtShippingNote, 11);
        sViewsWithIds.put(R.id.layoutCheckoutItemList, 12);
        sViewsWithIds.put(R.id.layoutCalculateOrder, 13);
        sViewsWithIds.put(R.id.layoutRecommendProduct, 14);
    }
    /**
     * Slots 0 to 3 are the root and the three containers the includes sit under. They have no id
     * and are held only in these fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks root once and fills an array of 15 entries, which the private constructor
     * below unpacks by slot number.
     */
    public LayoutDeliveryCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutDeliveryCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observed local fields and must match the seven cases in
        // onFieldChange. Arguments follow the parent constructor's order, not slot order: slot 11,
        // the shipping note EditText, comes first, followed by slots 13 and 12.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (com.talvozo.guestapp.views.OrderLineItemListView) bindings[12]
            , (com.talvozo.guestapp.databinding.LayoutAddressDeliveryCheckoutBinding) bindings[5]
            , (com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) bindings[4]
            , (com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.talvozo.guestapp.databinding.ItemMenuToggleBinding) bindings[7]
            , (com.talvozo.guestapp.databinding.LayoutReceiverInfoBinding) bindings[6]
            , (com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) bindings[8]
            , (com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) bindings[9]
            );
        // Registering each nested binding makes it a child of this one, so its changes and pending
        // binds are tracked through this binding.
        setContainedBinding(this.layoutDeliveryAddressInfo);
        setContainedBinding(this.layoutHeaderDelivery);
        setContainedBinding(this.layoutPayment);
        setContainedBinding(this.layoutSaveDeliveryInfo);
        setContainedBinding(this.layoutScheduleTime);
        setContainedBinding(this.layoutSelectedItems);
        setContainedBinding(this.layoutTotalHeader);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Storing this binding on the root lets a later bind on the same view return this
        // instance.
        setRootTag(root);
        // Runs last so every field above is assigned before the first rebind is requested. It also
        // replaces the all-ones initial value of mDirtyFlags with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the bit just above the seven per-child bits 0x1 to 0x40 and marks a full
                // rebind.
                mDirtyFlags = 0x80L;
        }
        // Each nested binding is invalidated as well, so the whole tree rebinds and not just this
        // level.
        layoutHeaderDelivery.invalidateAll();
        layoutDeliveryAddressInfo.invalidateAll();
        layoutScheduleTime.invalidateAll();
        layoutSaveDeliveryInfo.invalidateAll();
        layoutSelectedItems.invalidateAll();
        layoutTotalHeader.invalidateAll();
        layoutPayment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then each nested binding in turn, returning
        // true at the first one with work queued. False means none of the eight has anything
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeaderDelivery.hasPendingBindings()) {
            return true;
        }
        if (layoutDeliveryAddressInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutScheduleTime.hasPendingBindings()) {
            return true;
        }
        if (layoutSaveDeliveryInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutSelectedItems.hasPendingBindings()) {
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
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: any id and value are accepted and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every nested binding so all of them observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeaderDelivery.setLifecycleOwner(lifecycleOwner);
        layoutDeliveryAddressInfo.setLifecycleOwner(lifecycleOwner);
        layoutScheduleTime.setLifecycleOwner(lifecycleOwner);
        layoutSaveDeliveryInfo.setLifecycleOwner(lifecycleOwner);
        layoutSelectedItems.setLifecycleOwner(lifecycleOwner);
        layoutTotalHeader.setLifecycleOwner(lifecycleOwner);
        layoutPayment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids use a different order from invalidateAll: 0 header delivery, 1 address,
        // 2 selected items, 3 total header, 4 save delivery info, 5 schedule time, 6 payment. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeaderDelivery((com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDeliveryAddressInfo((com.talvozo.guestapp.databinding.LayoutAddressDeliveryCheckoutBinding) object, fieldId);
            case 2 :
                return onChangeLayoutSelectedItems((com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) object, fieldId);
            case 3 :
                return onChangeLayoutTotalHeader((com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) object, fieldId);
            case 4 :
                return onChangeLayoutSaveDeliveryInfo((com.talvozo.guestapp.databinding.ItemMenuToggleBinding) object, fieldId);
            case 5 :
                return onChangeLayoutScheduleTime((com.talvozo.guestapp.databinding.LayoutReceiverInfoBinding) object, fieldId);
            case 6 :
                return onChangeLayoutPayment((com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind; any other field id is
     * ignored. The six handlers below repeat this pattern with bits 0x2 through 0x40, one per
     * local field id.
     */
    private boolean onChangeLayoutHeaderDelivery(com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding LayoutHeaderDelivery, int fieldId) {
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
    private boolean onChangeLayoutDeliveryAddressInfo(com.talvozo.guestapp.databinding.LayoutAddressDeliveryCheckoutBinding LayoutDeliveryAddressInfo, int fieldId) {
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
    private boolean onChangeLayoutSelectedItems(com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding LayoutSelectedItems, int fieldId) {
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
    private boolean onChangeLayoutTotalHeader(com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding LayoutTotalHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutSaveDeliveryInfo(com.talvozo.guestapp.databinding.ItemMenuToggleBinding LayoutSaveDeliveryInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutScheduleTime(com.talvozo.guestapp.databinding.LayoutReceiverInfoBinding LayoutScheduleTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutPayment(com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding LayoutPayment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the nested bindings run, so a change reported during this pass
        // sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are not read here, so every nested binding is visited on every pass and runs
        // its own pending work.
        executeBindingsOn(layoutHeaderDelivery);
        executeBindingsOn(layoutDeliveryAddressInfo);
        executeBindingsOn(layoutScheduleTime);
        executeBindingsOn(layoutSaveDeliveryInfo);
        executeBindingsOn(layoutSelectedItems);
        executeBindingsOn(layoutTotalHeader);
        executeBindingsOn(layoutPayment);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll call overwrites it with 0x80
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
