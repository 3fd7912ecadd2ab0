/*
 * Binds the order-tracking status layout, which embeds the star-rating layout inside its rating
 * container, and keeps that nested binding in step with its own. The constructor maps 13 slots,
 * registers the nested binding as contained, and requests the first pass. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding first and
 * then forward to the nested one. As a result, callers deal only with the outer object.
 * mDirtyFlags is the only state, and no view here receives a bound value.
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

import com.talvozo.guestapp.BR;
import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.TLImageView;

public class LayoutOrderTrackingStatusViewBindingImpl extends LayoutOrderTrackingStatusViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 1, the rating container, holds one include whose binding goes to slot 2; these two
        // slots, the root at slot 0 and the id slots 3 to 12 make up the 13.
        sIncludes.setIncludes(1, 
            new String[] {"layout_stars_rating"},
            new int[] {2},
            new int[] {R.layout.layout_stars_rating});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_root_order_processing, 3);
        sViewsWithIds.put(R.id.txt_header_warning, 4);
        sViewsWithIds.put(R.id.img_order_status, 5);
        sViewsWithIds.put(R.id.txt_title_eta_time, 6);
        sViewsWithIds.put(R.id.txt_eta_deli_time, 7);
        sViewsWithIds.put(R.id.img_arrow_expand_collapse, 8);
        sViewsWithIds.put(R.id.layout_order_logs, 9);
        sViewsWithIds.put(R.id.view13, 10);
        sViewsWithIds.put(R.id.txt_thank_you_for_your_rating, 11);
        sViewsWithIds.put(R.id.img_map, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutOrderTrackingStatusViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutOrderTrackingStatusViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the nested star-rating binding, which
        // onFieldChange routes by that id.
        super(bindingComponent, root, 1
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (TLImageView) bindings[5]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (LayoutStarsRatingBinding) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (View) bindings[10]
            );
        this.layoutRating.setTag(null);
        // Marks the nested binding as contained by this one, so its rebind requests are passed up
        // to this binding.
        setContainedBinding(this.layoutStarsRating);
        this.mboundView0 = ( LinearLayout ) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs, so a pending 0x1 becomes 0x2, which still counts as
                // pending.
                mDirtyFlags = 0x2L;
        }
        layoutStarsRating.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Outer flags at zero are not enough, because a pending pass in the nested binding still
        // counts.
        if (layoutStarsRating.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested binding observes lifecycle-aware data with the same owner.
        layoutStarsRating.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutStarsRating((LayoutStarsRatingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutStarsRating(LayoutStarsRatingBinding layoutStarsRating, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0, so flags at 0x0 become 0x1 and the
        // method returns true; any other field id leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // The nested binding runs after the outer flags are cleared, so its views update in this
        // same pass.
        executeBindingsOn(layoutStarsRating);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // bit 0: included stars rating layout changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
