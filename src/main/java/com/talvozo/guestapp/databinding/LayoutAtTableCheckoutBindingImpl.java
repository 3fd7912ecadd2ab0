/*
 * Concrete binding for the at-table checkout layout, which nests seven included sub-layout
 * bindings and has no variables of its own. Construction runs mapBindings once into a 19-slot
 * array: slots 0 to 3 are containers, 4 to 10 are the includes, and 11 to 18 are views with ids.
 * Each child is then linked as a contained binding, and every lifecycle call is fanned out in one
 * fixed order: header, store, schedule, selected items, footer, total header, payment. A change
 * notification from a child sets one bit in mDirtyFlags, and executeBindings clears the bits and
 * runs each child's bindings.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talvozo.guestapp.BR;
import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.OrderLineItemListView;

public class LayoutAtTableCheckoutBindingImpl extends LayoutAtTableCheckoutBinding {

    /**
     * Says which included layouts live inside which container slot, and at which slots their
     * bindings go.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Inside slot 1 (lltMainView), the includes at 7, 8 and 9 become layoutSelectedItems,
        // layoutFooterExpandCollapse and layoutTotalHeader.
        sIncludes.setIncludes(1, 
            new String[] {"layout_option_product_header", "item_row_footer_cart_note", "layout_option_product_header"},
            new int[] {7, 8, 9},
            new int[] {com.talvozo.guestapp.R.layout.layout_option_product_header, com.talvozo.guestapp.R.layout.item_row_footer_cart_note, com.talvozo.guestapp.R.layout.layout_option_product_header});
        // Inside slot 2, a header at 4 and two calculate items at 5 and 6 are cast to
        // layoutHeaderAtTable, layoutAtTableStore and layoutScheduleTime.
        sIncludes.setIncludes(2, 
            new String[] {"layout_option_product_header", "layout_calculate_order_item", "layout_calculate_order_item"},
            new int[] {4, 5, 6},
            new int[] {com.talvozo.guestapp.R.layout.layout_option_product_header, com.talvozo.guestapp.R.layout.layout_calculate_order_item, com.talvozo.guestapp.R.layout.layout_calculate_order_item});
        // Inside slot 3, one calculate item at 10 becomes layoutPayment.
        sIncludes.setIncludes(3, 
            new String[] {"layout_calculate_order_item"},
            new int[] {10},
            new int[] {com.talvozo.guestapp.R.layout.layout_calculate_order_item});
        // Plain views with ids start at 11, after the last include slot, so no two entries share
        // an index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lltTableServiceNote, 11);
        sViewsWithIds.put(R.id.imgTableServiceNote, 12);
        sViewsWithIds.put(R.id.tvwTableServiceNote, 13);
        sViewsWithIds.put(R.id.layoutCheckoutItemList, 14);
        sViewsWithIds.put(R.id.lltOptionTable, 15);
        sViewsWithIds.put(R.id.tvwOptionTableDescription, 16);
        sViewsWithIds.put(R.id.layoutCalculateOrder, 17);
        sViewsWithIds.put(R.id.layoutRecommendProduct, 18);
    }
    /**
     * Containers with no id, kept only so their marker tags can be cleared; slot 0 is the top
     * view.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;

    public LayoutAtTableCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutAtTableCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves one observed field per included binding. The casts must match sIncludes
        // and sViewsWithIds; for example, slot 10 is the calculate item inside slot 3 and so is
        // passed as layoutPayment.
        super(bindingComponent, root, 7
            , (ImageView) bindings[12]
            , (com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) bindings[5]
            , (LinearLayout) bindings[17]
            , (OrderLineItemListView) bindings[14]
            , (com.talvozo.guestapp.databinding.ItemRowFooterCartNoteBinding) bindings[8]
            , (com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) bindings[4]
            , (com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) bindings[10]
            , (LinearLayout) bindings[18]
            , (com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) bindings[6]
            , (com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) bindings[7]
            , (com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) bindings[9]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[15]
            , (CardView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            );
        // Links each child to this binding so the children's rebind requests go through this one.
        setContainedBinding(this.layoutAtTableStore);
        setContainedBinding(this.layoutFooterExpandCollapse);
        setContainedBinding(this.layoutHeaderAtTable);
        setContainedBinding(this.layoutPayment);
        setContainedBinding(this.layoutScheduleTime);
        setContainedBinding(this.layoutSelectedItems);
        setContainedBinding(this.layoutTotalHeader);
        // Clears the marker tags mapBindings used to find these containers.
        this.lltMainView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the bit above the seven per-child bits 0x1 to 0x40. Assigning it rather
                // than or-ing drops any child bits, since a full pass covers them.
                mDirtyFlags = 0x80L;
        }
        // Each child is invalidated too, so the next pass rebinds the whole tree, not only this
        // level.
        layoutHeaderAtTable.invalidateAll();
        layoutAtTableStore.invalidateAll();
        layoutScheduleTime.invalidateAll();
        layoutSelectedItems.invalidateAll();
        layoutFooterExpandCollapse.invalidateAll();
        layoutTotalHeader.invalidateAll();
        layoutPayment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then the children in the fixed order; the first child with
        // work ends the check with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeaderAtTable.hasPendingBindings()) {
            return true;
        }
        if (layoutAtTableStore.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables here: nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every child so they observe with it as this binding does.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeaderAtTable.setLifecycleOwner(lifecycleOwner);
        layoutAtTableStore.setLifecycleOwner(lifecycleOwner);
        layoutScheduleTime.setLifecycleOwner(lifecycleOwner);
        layoutSelectedItems.setLifecycleOwner(lifecycleOwner);
        layoutFooterExpandCollapse.setLifecycleOwner(lifecycleOwner);
        layoutTotalHeader.setLifecycleOwner(lifecycleOwner);
        layoutPayment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 6 each map to one child and one dirty bit; an id outside that range
        // falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTotalHeader((com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFooterExpandCollapse((com.talvozo.guestapp.databinding.ItemRowFooterCartNoteBinding) object, fieldId);
            case 2 :
                return onChangeLayoutPayment((com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) object, fieldId);
            case 3 :
                return onChangeLayoutHeaderAtTable((com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) object, fieldId);
            case 4 :
                return onChangeLayoutSelectedItems((com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding) object, fieldId);
            case 5 :
                return onChangeLayoutScheduleTime((com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) object, fieldId);
            case 6 :
                return onChangeLayoutAtTableStore((com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTotalHeader(com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding LayoutTotalHeader, int fieldId) {
        // Only a whole-object change (BR._all) marks the child. For instance, a BR._all from
        // layoutTotalHeader sets bit 0x1, and hasPendingBindings then stays true until
        // executeBindings runs. Any other fieldId returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFooterExpandCollapse(com.talvozo.guestapp.databinding.ItemRowFooterCartNoteBinding LayoutFooterExpandCollapse, int fieldId) {
        // Same rule for local field 1, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPayment(com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding LayoutPayment, int fieldId) {
        // Local field 2, layoutPayment, sets bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHeaderAtTable(com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding LayoutHeaderAtTable, int fieldId) {
        // Local field 3 sets bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSelectedItems(com.talvozo.guestapp.databinding.LayoutOptionProductHeaderBinding LayoutSelectedItems, int fieldId) {
        // Local field 4 sets bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutScheduleTime(com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding LayoutScheduleTime, int fieldId) {
        // Local field 5 sets bit 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAtTableStore(com.talvozo.guestapp.databinding.LayoutCalculateOrderItemBinding LayoutAtTableStore, int fieldId) {
        // Local field 6 sets bit 0x40, the highest per-child bit, just below the 0x80 used by
        // invalidateAll.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change raised during their pass sets a
        // fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's own pass, in the order invalidateAll uses.
        executeBindingsOn(layoutHeaderAtTable);
        executeBindingsOn(layoutAtTableStore);
        executeBindingsOn(layoutScheduleTime);
        executeBindingsOn(layoutSelectedItems);
        executeBindingsOn(layoutFooterExpandCollapse);
        executeBindingsOn(layoutTotalHeader);
        executeBindingsOn(layoutPayment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
