/*
 * Declares nine typed view fields for the reward item layout and static factories that build or
 * wrap it. The inflate overloads create a new tree from R.layout.item_reward_prominent_layout, and
 * bind attaches to a tree that already exists. Each overload without a component fills in
 * DataBindingUtil's default and calls the longer form. As a result, every path reaches
 * inflateInternal or bind with the same layout id.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.TLTextView;

public abstract class ItemRewardProminentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TLTextView btnRedeemItem;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout lltMainItemView;

  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final TextView txtBeanQuantityItem;

  @NonNull
  public final TextView txtBrandNameItem;

  @NonNull
  public final TextView txtDiscountRateItem;

  @NonNull
  public final TextView txtTitleItem;

  /**
   * The parameter order is fixed, and the last four parameters are all TextViews. A subclass that
   * passes array slots in the wrong order still compiles but silently binds the wrong text view.
   */
  protected ItemRewardProminentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TLTextView btnRedeemItem, ImageView imgItem, ImageView imgLogo,
      RelativeLayout lltMainItemView, LinearLayout lltMainView, TextView txtBeanQuantityItem,
      TextView txtBrandNameItem, TextView txtDiscountRateItem, TextView txtTitleItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRedeemItem = btnRedeemItem;
    this.imgItem = imgItem;
    this.imgLogo = imgLogo;
    this.lltMainItemView = lltMainItemView;
    this.lltMainView = lltMainView;
    this.txtBeanQuantityItem = txtBeanQuantityItem;
    this.txtBrandNameItem = txtBrandNameItem;
    this.txtDiscountRateItem = txtDiscountRateItem;
    this.txtTitleItem = txtTitleItem;
  }

  @NonNull
  public static ItemRewardProminentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, for example when inflating inside an adapter with a
    // parent and false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardProminentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the returned view is not
    // yet added to it.
    return ViewDataBinding.<ItemRewardProminentLayoutBinding>inflateInternal(inflater, R.layout.item_reward_prominent_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardProminentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardProminentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent leaves the root's layout_ attributes unresolved, and the view is returned
    // detached.
    return ViewDataBinding.<ItemRewardProminentLayoutBinding>inflateInternal(inflater, R.layout.item_reward_prominent_layout, null, false, component);
  }

  public static ItemRewardProminentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardProminentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ItemRewardProminentLayoutBinding)bind(component, view, R.layout.item_reward_prominent_layout);
  }
}
