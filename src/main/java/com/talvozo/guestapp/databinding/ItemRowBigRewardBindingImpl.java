/*
 * Concrete binding for the big-reward row. It resolves ten id-tagged views plus the root into an
 * eleven-slot array in one tree walk, then hands them to the superclass. Its only state is one
 * dirty bit, set by invalidateAll and cleared by executeBindings. No expressions run, so a rebind
 * leaves the views unchanged.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvozo.guestapp.R;

public class ItemRowBigRewardBindingImpl extends ItemRowBigRewardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 10 and slot 0 is the root, which is why mapBindings is asked for 11
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_feature_reward_root, 1);
        sViewsWithIds.put(R.id.topImageLayout, 2);
        sViewsWithIds.put(R.id.imgRewards, 3);
        sViewsWithIds.put(R.id.ltRewardContent, 4);
        sViewsWithIds.put(R.id.imgLogo, 5);
        sViewsWithIds.put(R.id.txtBrandName, 6);
        sViewsWithIds.put(R.id.txtRewardContent, 7);
        sViewsWithIds.put(R.id.txtRewardPoints, 8);
        sViewsWithIds.put(R.id.textView18, 9);
        sViewsWithIds.put(R.id.txt_discount_rate, 10);
    }

    public ItemRowBigRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings goes straight into the private constructor, so views are
        // found once per binding, not on each access.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRowBigRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass signature; for example, slot 1
        // (layout_feature_reward_root) becomes the third argument, the RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.talvozo.guestapp.views.TLImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.talvozo.guestapp.views.TLTextView) bindings[8]
            );
        // Removes the root's layout tag, then stores this binding on the root so a later bind on
        // the same view can return it.
        this.lltMainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks a full rebind; requestRebind defers executeBindings
                // until the binding is next processed.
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
        // Keeps no variable; true comes back for every id and value.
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
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
