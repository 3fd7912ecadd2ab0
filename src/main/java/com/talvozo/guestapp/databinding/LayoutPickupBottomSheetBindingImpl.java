/*
 * Binds the pickup bottom sheet layout, whose inner container includes the same action-row layout
 * four times, and keeps the four nested row bindings in step with this one. The constructor maps
 * 15 slots, marks each row binding as contained, and requests the first pass. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's own flags
 * first. They then forward to the rows in the order pick-up address, favourite, share, call us.
 * onFieldChange turns a whole-binding change of a row into one bit of mDirtyFlags, the only state,
 * and every method touching it holds this object's lock.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.BR;
import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.TLImageView;

public class LayoutPickupBottomSheetBindingImpl extends LayoutPickupBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 1, the inner container, holds four includes whose bindings fill slots 2 to 5; with
        // the root at slot 0 and the id slots 6 to 14, that makes 15 slots.
        sIncludes.setIncludes(1, 
            new String[] {"layout_row_bottom_sheet_action", "layout_row_bottom_sheet_action", "layout_row_bottom_sheet_action", "layout_row_bottom_sheet_action"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.layout_row_bottom_sheet_action,
                R.layout.layout_row_bottom_sheet_action,
                R.layout.layout_row_bottom_sheet_action,
                R.layout.layout_row_bottom_sheet_action});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phv_store_images, 6);
        sViewsWithIds.put(R.id.tvwBranchName, 7);
        sViewsWithIds.put(R.id.txt_signature_store, 8);
        sViewsWithIds.put(R.id.txt_open_hour, 9);
        sViewsWithIds.put(R.id.img_store_location, 10);
        sViewsWithIds.put(R.id.txt_pick_up, 11);
        sViewsWithIds.put(R.id.middleSpace, 12);
        sViewsWithIds.put(R.id.btnOrderAtTable, 13);
        sViewsWithIds.put(R.id.img_close, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public LayoutPickupBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutPickupBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local field ids 0 to 3 for the rows; the slots map to the rows as 2
        // pick-up address, 3 favourite, 4 share and 5 call us.
        super(bindingComponent, root, 4
            , (TextView) bindings[13]
            , (ImageView) bindings[14]
            , (TLImageView) bindings[10]
            , (LayoutRowBottomSheetActionBinding) bindings[3]
            , (LayoutRowBottomSheetActionBinding) bindings[5]
            , (LayoutRowBottomSheetActionBinding) bindings[2]
            , (LayoutRowBottomSheetActionBinding) bindings[4]
            , (View) bindings[12]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            );
        // Each row is marked as contained by this binding, so its rebind requests are passed up
        // here.
        setContainedBinding(this.layoutAddFavourite);
        setContainedBinding(this.layoutCallUs);
        setContainedBinding(this.layoutPickUpAddress);
        setContainedBinding(this.layoutShareWithFriend);
        // The root and the inner container are kept in private fields because no public field is
        // declared for them, and their layout tags are cleared like the rest.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = ( LinearLayout ) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The set discards pending row bits, so 0x5 becomes 0x10, which is still nonzero
                // and therefore still pending.
                mDirtyFlags = 0x10L;
        }
        layoutPickUpAddress.invalidateAll();
        layoutAddFavourite.invalidateAll();
        layoutShareWithFriend.invalidateAll();
        layoutCallUs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Rows are asked only when the outer flags are zero, and the first pending row ends the
        // check.
        if (layoutPickUpAddress.hasPendingBindings()) {
            return true;
        }
        if (layoutAddFavourite.hasPendingBindings()) {
            return true;
        }
        if (layoutShareWithFriend.hasPendingBindings()) {
            return true;
        }
        if (layoutCallUs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that each row observes lifecycle-aware data with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutPickUpAddress.setLifecycleOwner(lifecycleOwner);
        layoutAddFavourite.setLifecycleOwner(lifecycleOwner);
        layoutShareWithFriend.setLifecycleOwner(lifecycleOwner);
        layoutCallUs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow a different order from the slots: 0 call us, 1 pick-up address, 2
        // share, 3 favourite.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCallUs((LayoutRowBottomSheetActionBinding) object, fieldId);
            case 1 :
                return onChangeLayoutPickUpAddress((LayoutRowBottomSheetActionBinding) object, fieldId);
            case 2 :
                return onChangeLayoutShareWithFriend((LayoutRowBottomSheetActionBinding) object, fieldId);
            case 3 :
                return onChangeLayoutAddFavourite((LayoutRowBottomSheetActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCallUs(LayoutRowBottomSheetActionBinding LayoutCallUs, int fieldId) {
        // Only a whole-binding change (BR._all) counts; any other field id returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPickUpAddress(LayoutRowBottomSheetActionBinding LayoutPickUpAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutShareWithFriend(LayoutRowBottomSheetActionBinding LayoutShareWithFriend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // With 0x2 pending from the pick-up row, a share change ORs in 0x4 to give
                    // 0x6.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutAddFavourite(LayoutRowBottomSheetActionBinding LayoutAddFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            // Flags are cleared before the rows run, so a change reported while they execute sets
            // a fresh bit instead of being wiped.
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(layoutPickUpAddress);
        executeBindingsOn(layoutAddFavourite);
        executeBindingsOn(layoutShareWithFriend);
        executeBindingsOn(layoutCallUs);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it, because this binding has no variable fields.
        return true;
    }

    // bits 0-3: included rows (call us, pick-up address, share, favourite) changed, bit 4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
