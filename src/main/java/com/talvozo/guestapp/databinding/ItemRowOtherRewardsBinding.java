/*
 * Exposes the views of a reward row as typed public fields: an image, several text views, a
 * divider and two layouts. The static inflate overloads create the row from
 * R.layout.item_row_other_rewards through ViewDataBinding.inflateInternal. The bind overloads wrap
 * a view already inflated from that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. Being abstract with a protected constructor, the class
 * hands out a concrete subclass from these calls with every field filled.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.TLImageView;
import com.talvozo.guestapp.views.TLTextView;

public abstract class ItemRowOtherRewardsBinding extends ViewDataBinding {
  @NonNull
  public final TLImageView imgRewards;

  @NonNull
  public final ConstraintLayout layoutOtherRewardRoot;

  /**
   * Set from slot 0 in the subclass, so this is the row's root view rather than a child.
   */
  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtRewardContent;

  @NonNull
  public final TLTextView txtRewardPoints;

  @NonNull
  public final View viewLineDivider;

  /**
   * Assigns each reference once. The fields are final, so they stay fixed while the binding lives.
   */
  protected ItemRowOtherRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TLImageView imgRewards, ConstraintLayout layoutOtherRewardRoot, LinearLayout lltMainView,
      TextView textView18, TextView txtBranchName, TextView txtRewardContent,
      TLTextView txtRewardPoints, View viewLineDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRewards = imgRewards;
    this.layoutOtherRewardRoot = layoutOtherRewardRoot;
    this.lltMainView = lltMainView;
    this.textView18 = textView18;
    this.txtBranchName = txtBranchName;
    this.txtRewardContent = txtRewardContent;
    this.txtRewardPoints = txtRewardPoints;
    this.viewLineDivider = viewLineDivider;
  }

  @NonNull
  public static ItemRowOtherRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout params, and attachToRoot decides whether
    // the row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent) instead.
   */
  @NonNull
  @Deprecated
  public static ItemRowOtherRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload that takes a parent reaches this call with the reward row layout id.
    return ViewDataBinding.<ItemRowOtherRewardsBinding>inflateInternal(inflater, R.layout.item_row_other_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowOtherRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent) instead.
   */
  @NonNull
  @Deprecated
  public static ItemRowOtherRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root has no container layout params until
    // it is added somewhere.
    return ViewDataBinding.<ItemRowOtherRewardsBinding>inflateInternal(inflater, R.layout.item_row_other_rewards, null, false, component);
  }

  @NonNull
  public static ItemRowOtherRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   * instead.
   */
  @Deprecated
  public static ItemRowOtherRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout on the view and casts it, which requires the view to come
    // from item_row_other_rewards.
    return (ItemRowOtherRewardsBinding)bind(component, view, R.layout.item_row_other_rewards);
  }
}
