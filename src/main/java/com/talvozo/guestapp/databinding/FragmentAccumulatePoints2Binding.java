/*
 * Gives typed access to fragment_accumulate_points2. This includes its plain views, two
 * RecyclerViews, two PillButtonTertiary views and a ViewStubProxy for a stub inflated later. It
 * also includes four nested ItemToolsMoreBinding instances and one nested
 * FragmentAccumulateMemberCardBinding for the layouts it includes. The nested bindings let callers
 * reach views inside the included layouts through this single object, and the implementation
 * forwards invalidation, the lifecycle owner and binding passes to them. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind with
 * R.layout.fragment_accumulate_points2. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.components.buttons.PillButtonTertiary;

public abstract class FragmentAccumulatePoints2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutLoggedInUser;

  /**
   * Each ItemToolsMoreBinding field is the binding of one include of item_tools_more. Views inside
   * that include are reached through this binding rather than directly on this class.
   */
  @NonNull
  public final ItemToolsMoreBinding layoutRedeemReward;

  @NonNull
  public final ItemToolsMoreBinding layoutRewardHistory;

  @NonNull
  public final ItemToolsMoreBinding layoutYourInterest;

  @NonNull
  public final ItemToolsMoreBinding layoutYourViewRank;

  @NonNull
  public final LinearLayout lltCoupon;

  @NonNull
  public final LinearLayout lltMembershipCard;

  /**
   * Binding of the included fragment_accumulate_member_card layout, whose root sits inside
   * lltMembershipCard.
   */
  @Nullable
  public final FragmentAccumulateMemberCardBinding membershipCard;

  @NonNull
  public final RecyclerView phvCoupons;

  @NonNull
  public final RecyclerView phvRewards;

  @NonNull
  public final TextView txtCouponTitle;

  @NonNull
  public final TextView txtRewardTitle;

  @NonNull
  public final PillButtonTertiary txtRewardTotal;

  @NonNull
  public final PillButtonTertiary txtSeeAllCoupons;

  /**
   * Wraps the ViewStub. Its inflated view and binding exist only after the stub has been inflated,
   * and until then getBinding returns null.
   */
  @NonNull
  public final ViewStubProxy viewStubGuestAccumulatePoint;

  /**
   * _localFieldCount counts the nested bindings the subclass observes. The parameters must stay in
   * this order because the subclass passes its mapped slots positionally.
   */
  protected FragmentAccumulatePoints2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutLoggedInUser, ItemToolsMoreBinding layoutRedeemReward,
      ItemToolsMoreBinding layoutRewardHistory, ItemToolsMoreBinding layoutYourInterest,
      ItemToolsMoreBinding layoutYourViewRank, LinearLayout lltCoupon,
      LinearLayout lltMembershipCard, FragmentAccumulateMemberCardBinding membershipCard,
      RecyclerView phvCoupons, RecyclerView phvRewards, TextView txtCouponTitle,
      TextView txtRewardTitle, PillButtonTertiary txtRewardTotal,
      PillButtonTertiary txtSeeAllCoupons, ViewStubProxy viewStubGuestAccumulatePoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLoggedInUser = layoutLoggedInUser;
    this.layoutRedeemReward = layoutRedeemReward;
    this.layoutRewardHistory = layoutRewardHistory;
    this.layoutYourInterest = layoutYourInterest;
    this.layoutYourViewRank = layoutYourViewRank;
    this.lltCoupon = lltCoupon;
    this.lltMembershipCard = lltMembershipCard;
    this.membershipCard = membershipCard;
    this.phvCoupons = phvCoupons;
    this.phvRewards = phvRewards;
    this.txtCouponTitle = txtCouponTitle;
    this.txtRewardTitle = txtRewardTitle;
    this.txtRewardTotal = txtRewardTotal;
    this.txtSeeAllCoupons = txtSeeAllCoupons;
    this.viewStubGuestAccumulatePoint = viewStubGuestAccumulatePoint;
  }

  @NonNull
  public static FragmentAccumulatePoints2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccumulatePoints2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccumulatePoints2Binding>inflateInternal(inflater, R.layout.fragment_accumulate_points2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccumulatePoints2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccumulatePoints2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccumulatePoints2Binding>inflateInternal(inflater, R.layout.fragment_accumulate_points2, null, false, component);
  }

  /**
   * Use this on a view already inflated from fragment_accumulate_points2; the nested include
   * bindings are built by the same call.
   */
  public static FragmentAccumulatePoints2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccumulatePoints2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAccumulatePoints2Binding)bind(component, view, R.layout.fragment_accumulate_points2);
  }
}
