/*
 * Binds the order-tracking info layout to 23 views, holding no data variables and observing no
 * fields. The constructor has the library's mapBindings walk the inflated tree into a 23-slot
 * array using the static id-to-slot table. It then hands those slots to the parent constructor in
 * that constructor's parameter order. Only mDirtyFlags changes, and each method that touches it
 * holds this object's lock: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without updating any view.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutOrderTrackingInfoViewBindingImpl extends LayoutOrderTrackingInfoViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 22, and slot 0 is kept for the root, which gives the 23 passed to
        // mapBindings; with sIncludes null, no nested bindings are made.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_order_info_header, 1);
        sViewsWithIds.put(R.id.txt_reward_bean, 2);
        sViewsWithIds.put(R.id.txt_receiver_name_title, 3);
        sViewsWithIds.put(R.id.txt_receiver_name, 4);
        sViewsWithIds.put(R.id.txt_date_delivery, 5);
        sViewsWithIds.put(R.id.txt_user_phone_number, 6);
        sViewsWithIds.put(R.id.txt_deliver_to_title, 7);
        sViewsWithIds.put(R.id.txt_deliver_to, 8);
        sViewsWithIds.put(R.id.lltTableData, 9);
        sViewsWithIds.put(R.id.txt_table_name_title, 10);
        sViewsWithIds.put(R.id.txt_table_name, 11);
        sViewsWithIds.put(R.id.view3, 12);
        sViewsWithIds.put(R.id.txt_queue_title, 13);
        sViewsWithIds.put(R.id.txt_queue_name, 14);
        sViewsWithIds.put(R.id.view9, 15);
        sViewsWithIds.put(R.id.txt_payment_status_title, 16);
        sViewsWithIds.put(R.id.txt_payment_status, 17);
        sViewsWithIds.put(R.id.txt_payment_ref_title, 18);
        sViewsWithIds.put(R.id.txt_ref, 19);
        sViewsWithIds.put(R.id.boxBillNumber, 20);
        sViewsWithIds.put(R.id.rowBillNumber, 21);
        sViewsWithIds.put(R.id.txtBillNumber, 22);
    }

    public LayoutOrderTrackingInfoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs as an argument of this() so that the slots exist before the parent
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutOrderTrackingInfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching an onFieldChange that handles no field; slot 0,
        // the root, becomes lltMainView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (View) bindings[12]
            , (View) bindings[15]
            );
        // Clears the root's layout tag, then setRootTag stores this binding on the root so that
        // the binding can be found from that view.
        this.lltMainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and any nonzero value makes hasPendingBindings return
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view here takes a bound value.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
