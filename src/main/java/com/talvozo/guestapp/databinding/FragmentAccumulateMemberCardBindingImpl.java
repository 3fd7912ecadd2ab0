/*
 * Concrete binding for fragment_accumulate_member_card. mapBindings walks the root and fills a
 * twelve-slot array: slot 0 holds the root LinearLayout and slots 1 to 11 hold the views listed in
 * sViewsWithIds. The private constructor then hands them to the base class. No variables or
 * observable fields are bound, so invalidateAll, hasPendingBindings and executeBindings only set,
 * read and clear a dirty flag.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvozo.guestapp.R;

public class FragmentAccumulateMemberCardBindingImpl extends FragmentAccumulateMemberCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here decide which array entry the constructor casts for each field. For
        // example, R.id.background_card maps to 2 and becomes backgroundCard, while R.id.box_card
        // maps to 1 and becomes boxCard.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.box_card, 1);
        sViewsWithIds.put(R.id.background_card, 2);
        sViewsWithIds.put(R.id.imgDecor, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.currentNameRank, 5);
        sViewsWithIds.put(R.id.beanNum, 6);
        sViewsWithIds.put(R.id.voucherBt, 7);
        sViewsWithIds.put(R.id.imgBarCodeLayout, 8);
        sViewsWithIds.put(R.id.img_barcode, 9);
        sViewsWithIds.put(R.id.txt_barcode, 10);
        sViewsWithIds.put(R.id.txt_bean_expired, 11);
    }
    private long mDirtyFlags = -1L;

    public FragmentAccumulateMemberCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the root plus the eleven ids above, and it must grow with every id added
        // to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAccumulateMemberCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        // Clears the plain tag on the root. setRootTag then records this binding on the root, so a
        // later lookup of the root returns this instance.
        this.lltMainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
