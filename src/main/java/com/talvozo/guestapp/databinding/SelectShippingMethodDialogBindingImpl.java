/*
 * Concrete binding for the shipping method dialog. Its constructor maps a six-slot view tree in
 * which the view at slot 1 holds four includes of the same button layout, turns them into child
 * bindings and links each one to this binding. A dirty mask gives one bit per child plus bit 4 for
 * a full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings act on
 * this binding and then fan out to all four children. There are no variables, so binding work is
 * clearing the mask and running each child's pending bindings.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvozo.guestapp.R;

public class SelectShippingMethodDialogBindingImpl extends SelectShippingMethodDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the inner layout at 1 and the four button includes at 2 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The four identical includes under slot 1 are stored in slots 2 to 5, which the
        // constructor reads as delivery, pick-up, table and use-at-store, in that order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_button_select_shipping_method", "layout_button_select_shipping_method", "layout_button_select_shipping_method", "layout_button_select_shipping_method"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.layout_button_select_shipping_method,
                R.layout.layout_button_select_shipping_method,
                R.layout.layout_button_select_shipping_method,
                R.layout.layout_button_select_shipping_method});
        // No view is looked up by id alone; every slot comes from binding tags or includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public SelectShippingMethodDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SelectShippingMethodDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per child. Field ids follow a different order from the slots:
        // table is field 1 and pick-up is field 2.
        super(bindingComponent, root, 4
            , (com.talvozo.guestapp.databinding.LayoutButtonSelectShippingMethodBinding) bindings[2]
            , (com.talvozo.guestapp.databinding.LayoutButtonSelectShippingMethodBinding) bindings[3]
            , (com.talvozo.guestapp.databinding.LayoutButtonSelectShippingMethodBinding) bindings[4]
            , (com.talvozo.guestapp.databinding.LayoutButtonSelectShippingMethodBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.lltMainView.setTag(null);
        // The inner container keeps a private handle only so its tag can be cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each child binding to this one, so a rebind requested by a child is routed through
        // this binding.
        setContainedBinding(this.btnDelivery);
        setContainedBinding(this.btnPickUp);
        setContainedBinding(this.btnTable);
        setContainedBinding(this.btnUseAtStore);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4 (0x10) and drops any child bits, since every child is
                // invalidated directly right after.
                mDirtyFlags = 0x10L;
        }
        btnDelivery.invalidateAll();
        btnPickUp.invalidateAll();
        btnTable.invalidateAll();
        btnUseAtStore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own mask is checked under the lock, then each child in turn; the first pending child
        // returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnDelivery.hasPendingBindings()) {
            return true;
        }
        if (btnPickUp.hasPendingBindings()) {
            return true;
        }
        if (btnTable.hasPendingBindings()) {
            return true;
        }
        if (btnUseAtStore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to all four children, so their bindings follow the same lifecycle.
        btnDelivery.setLifecycleOwner(lifecycleOwner);
        btnPickUp.setLifecycleOwner(lifecycleOwner);
        btnTable.setLifecycleOwner(lifecycleOwner);
        btnUseAtStore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids to children: 0 delivery, 1 table, 2 pick-up, 3 use-at-store. Other
        // ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBtnDelivery((com.talvozo.guestapp.databinding.LayoutButtonSelectShippingMethodBinding) object, fieldId);
            case 1 :
                return onChangeBtnTable((com.talvozo.guestapp.databinding.LayoutButtonSelectShippingMethodBinding) object, fieldId);
            case 2 :
                return onChangeBtnPickUp((com.talvozo.guestapp.databinding.LayoutButtonSelectShippingMethodBinding) object, fieldId);
            case 3 :
                return onChangeBtnUseAtStore((com.talvozo.guestapp.databinding.LayoutButtonSelectShippingMethodBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnDelivery(com.talvozo.guestapp.databinding.LayoutButtonSelectShippingMethodBinding BtnDelivery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only field id 0 of a child counts. Delivery sets bit 0, so a clean mask
                    // becomes 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnTable(com.talvozo.guestapp.databinding.LayoutButtonSelectShippingMethodBinding BtnTable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Table sets bit 1; with delivery already dirty, the mask goes from 0x1 to
                    // 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnPickUp(com.talvozo.guestapp.databinding.LayoutButtonSelectShippingMethodBinding BtnPickUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Pick-up sets bit 2 (0x4), not bit 1, because the bits follow field id order
                    // rather than slot order.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnUseAtStore(com.talvozo.guestapp.databinding.LayoutButtonSelectShippingMethodBinding BtnUseAtStore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Use-at-store sets bit 3; with all four children dirty the mask is 0xF.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change raised while they bind sets a new bit
            // and is not lost.
            mDirtyFlags = 0;
        }
        // Children run in slot order (delivery, pick-up, table, use-at-store), which differs from
        // the flag order.
        executeBindingsOn(btnDelivery);
        executeBindingsOn(btnPickUp);
        executeBindingsOn(btnTable);
        executeBindingsOn(btnUseAtStore);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every variable id is answered with true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnDelivery
        flag 1 (0x2L): btnTable
        flag 2 (0x4L): btnPickUp
        flag 3 (0x8L): btnUseAtStore
        flag 4 (0x10L): null
    flag mapping end*/
}
