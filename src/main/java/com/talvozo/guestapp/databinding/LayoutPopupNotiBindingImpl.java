/*
 * Binds the popup notification layout, which has no variables, no observed fields and no includes.
 * Its job is to find the views once and keep the dirty state the base class checks. The lookup
 * pass fills a 5-slot array: slot 0 is the root LinearLayout and slots 1 to 4 come from the id
 * table. invalidateAll sets the single dirty bit, and executeBindings just clears it without
 * touching any view.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutPopupNotiBindingImpl extends LayoutPopupNotiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the lookup pass needs no include table.
        sIncludes = null;
        // Maps each id to a slot: anchor 1, icon 2, title 3, body 4. The constructor's casts read
        // the same slots, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvozo.guestapp.R.id.view_anchor, 1);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.img_noti_icon, 2);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.txt_noti_title, 3);
        sViewsWithIds.put(com.talvozo.guestapp.R.id.txt_noti_body, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPopupNotiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is one more than the highest slot in the id table; slot 0 holds the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPopupNotiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed; each cast follows the id table.
        super(bindingComponent, root, 0
            , (com.talvozo.guestapp.views.TLImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the lookup pass used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 and schedules a rebind, although that rebind only resets the mask.
     */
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
        // No variables
        return true;
    }

    /**
     * With no observed fields, no change can require a rebind.
     */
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
