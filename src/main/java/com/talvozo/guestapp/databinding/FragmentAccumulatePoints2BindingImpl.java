/*
 * Concrete binding for fragment_accumulate_points2, coordinating this layout with the bindings of
 * the layouts it includes. mapBindings fills eighteen slots: 0 to 3 are container LinearLayouts, 4
 * to 8 are nested bindings built from the include table, 9 to 16 are identified views and 17 is
 * the ViewStub. The five nested bindings are handled as local fields 0 to 4, each with its own
 * dirty bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward
 * to them.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvozo.guestapp.R;

public class FragmentAccumulatePoints2BindingImpl extends FragmentAccumulatePoints2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table size 18 equals the count passed to mapBindings. Each setIncludes call names a
        // container slot and the slots its includes fill: slot 1 holds the member card at 4, slot
        // 2 holds item_tools_more at 5 and 6, and slot 3 holds item_tools_more at 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_accumulate_member_card"},
            new int[] {4},
            new int[] {R.layout.fragment_accumulate_member_card});
        sIncludes.setIncludes(2, 
            new String[] {"item_tools_more", "item_tools_more"},
            new int[] {5, 6},
            new int[] {R.layout.item_tools_more, R.layout.item_tools_more});
        sIncludes.setIncludes(3, 
            new String[] {"item_tools_more", "item_tools_more"},
            new int[] {7, 8},
            new int[] {R.layout.item_tools_more, R.layout.item_tools_more});
        // Plain identified views take slots 9 to 17, numbered after every container and include
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_logged_in_user, 9);
        sViewsWithIds.put(R.id.lltCoupon, 10);
        sViewsWithIds.put(R.id.txt_coupon_title, 11);
        sViewsWithIds.put(R.id.txt_see_all_coupons, 12);
        sViewsWithIds.put(R.id.phv_coupons, 13);
        sViewsWithIds.put(R.id.txt_reward_title, 14);
        sViewsWithIds.put(R.id.txt_reward_total, 15);
        sViewsWithIds.put(R.id.phv_rewards, 16);
        sViewsWithIds.put(R.id.view_stub_guest_accumulate_point, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Bits 0x1 to 0x10 mark which nested binding changed, in local field order 0 to 4, and 0x20
     * marks a full invalidation. The initial -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccumulatePoints2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAccumulatePoints2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the local field ids 0 to 4 handled in onFieldChange. The slot each cast
        // reads decides which include a field gets: layoutYourViewRank is 5 and layoutRedeemReward
        // is 6, both inside container 2, while layoutRewardHistory is 7 and layoutYourInterest is
        // 8, both inside container 3.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[9]
            , (com.talvozo.guestapp.databinding.ItemToolsMoreBinding) bindings[6]
            , (com.talvozo.guestapp.databinding.ItemToolsMoreBinding) bindings[7]
            , (com.talvozo.guestapp.databinding.ItemToolsMoreBinding) bindings[8]
            , (com.talvozo.guestapp.databinding.ItemToolsMoreBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (com.talvozo.guestapp.databinding.FragmentAccumulateMemberCardBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.talvozo.guestapp.views.components.buttons.PillButtonTertiary) bindings[15]
            , (com.talvozo.guestapp.views.components.buttons.PillButtonTertiary) bindings[12]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[17])
            );
        // Makes this binding the parent of each nested binding, so a rebind that a nested binding
        // requests is passed up to this one.
        setContainedBinding(this.layoutRedeemReward);
        setContainedBinding(this.layoutRewardHistory);
        setContainedBinding(this.layoutYourInterest);
        setContainedBinding(this.layoutYourViewRank);
        this.lltMembershipCard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.membershipCard);
        // Makes this binding the parent of the stub proxy, so the binding created when the stub
        // inflates is tied to it.
        this.viewStubGuestAccumulatePoint.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x20 and then invalidates each nested binding.
                // Their rebind requests pass up here, and requestRebind schedules a pass.
                mDirtyFlags = 0x20L;
        }
        membershipCard.invalidateAll();
        layoutYourViewRank.invalidateAll();
        layoutRedeemReward.invalidateAll();
        layoutRewardHistory.invalidateAll();
        layoutYourInterest.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending when it is dirty itself or any nested binding is; the checks stop
        // at the first true.
        if (membershipCard.hasPendingBindings()) {
            return true;
        }
        if (layoutYourViewRank.hasPendingBindings()) {
            return true;
        }
        if (layoutRedeemReward.hasPendingBindings()) {
            return true;
        }
        if (layoutRewardHistory.hasPendingBindings()) {
            return true;
        }
        if (layoutYourInterest.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each nested binding gets the same owner as this one.
        membershipCard.setLifecycleOwner(lifecycleOwner);
        layoutYourViewRank.setLifecycleOwner(lifecycleOwner);
        layoutRedeemReward.setLifecycleOwner(lifecycleOwner);
        layoutRewardHistory.setLifecycleOwner(lifecycleOwner);
        layoutYourInterest.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the nested binding that reported a change: 0 is layoutRewardHistory,
        // 1 layoutRedeemReward, 2 membershipCard, 3 layoutYourViewRank and 4 layoutYourInterest.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRewardHistory((com.talvozo.guestapp.databinding.ItemToolsMoreBinding) object, fieldId);
            case 1 :
                return onChangeLayoutRedeemReward((com.talvozo.guestapp.databinding.ItemToolsMoreBinding) object, fieldId);
            case 2 :
                return onChangeMembershipCard((com.talvozo.guestapp.databinding.FragmentAccumulateMemberCardBinding) object, fieldId);
            case 3 :
                return onChangeLayoutYourViewRank((com.talvozo.guestapp.databinding.ItemToolsMoreBinding) object, fieldId);
            case 4 :
                return onChangeLayoutYourInterest((com.talvozo.guestapp.databinding.ItemToolsMoreBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeLayoutRewardHistory(com.talvozo.guestapp.databinding.ItemToolsMoreBinding LayoutRewardHistory, int fieldId) {
        // For example, a change from layoutRewardHistory with fieldId 0 ORs 0x1 into mDirtyFlags
        // and returns true; any other fieldId leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRedeemReward(com.talvozo.guestapp.databinding.ItemToolsMoreBinding LayoutRedeemReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMembershipCard(com.talvozo.guestapp.databinding.FragmentAccumulateMemberCardBinding MembershipCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutYourViewRank(com.talvozo.guestapp.databinding.ItemToolsMoreBinding LayoutYourViewRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutYourInterest(com.talvozo.guestapp.databinding.ItemToolsMoreBinding LayoutYourInterest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the nested passes run, so a change reported
        // during those passes sets fresh bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(membershipCard);
        executeBindingsOn(layoutYourViewRank);
        executeBindingsOn(layoutRedeemReward);
        executeBindingsOn(layoutRewardHistory);
        executeBindingsOn(layoutYourInterest);
        // Runs the stub's binding only once the stub has been inflated; before that, getBinding is
        // null and the stub is skipped.
        if (viewStubGuestAccumulatePoint.getBinding() != null) {
            executeBindingsOn(viewStubGuestAccumulatePoint.getBinding());
        }
    }

}
