/*
 * Builds the reward row binding: mapBindings fills an 8-slot array from sViewsWithIds, and the
 * private constructor casts each slot into a base-class field. The root LinearLayout in slot 0
 * becomes the public lltMainView. invalidateAll then queues a first pass. With no includes,
 * variables or observed fields, a rebind only clears mDirtyFlags.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.TLImageView;
import com.talvozo.guestapp.views.TLTextView;

public class ItemRowOtherRewardsBindingImpl extends ItemRowOtherRewardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from view ids, for example R.id.txtRewardPoints to slot 5, which
        // becomes txtRewardPoints.
        sViewsWithIds.put(R.id.layout_other_reward_root, 1);
        sViewsWithIds.put(R.id.imgRewards, 2);
        sViewsWithIds.put(R.id.txtBranchName, 3);
        sViewsWithIds.put(R.id.txtRewardContent, 4);
        sViewsWithIds.put(R.id.txtRewardPoints, 5);
        sViewsWithIds.put(R.id.textView18, 6);
        sViewsWithIds.put(R.id.viewLineDivider, 7);
    }

    public ItemRowOtherRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, hold the root and the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemRowOtherRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TLImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TLTextView) bindings[5]
                , (View) bindings[7]
        );
        // The root's tag is cleared here through lltMainView, since that field holds slot 0.
        // setRootTag then marks the root with this binding.
        this.lltMainView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1L and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the local field count of 0, so no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flag, after which hasPendingBindings reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
