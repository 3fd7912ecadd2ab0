/*
 * Holds the handles of the selected topping banner item layout: a main container, a name text view
 * and two price text views, optionBasePriceText and optionPriceText. Static helpers inflate the
 * layout or bind an existing view. Each overload without a component argument supplies
 * DataBindingUtil's default component and delegates to its deprecated twin, which calls the base
 * class with this layout's id.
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

import com.talvozo.guestapp.R;

public abstract class SelectedToppingBannerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final TextView optionBasePriceText;

  @NonNull
  public final TextView optionPriceText;

  @NonNull
  public final TextView tvwName;

  /**
   * The views arrive from the concrete subclass. This class keeps them and hands the local field
   * count to the base class.
   */
  protected SelectedToppingBannerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lltMainView, TextView optionBasePriceText,
      TextView optionPriceText, TextView tvwName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lltMainView = lltMainView;
    this.optionBasePriceText = optionBasePriceText;
    this.optionPriceText = optionPriceText;
    this.tvwName = tvwName;
  }

  @NonNull
  public static SelectedToppingBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the item is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectedToppingBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectedToppingBannerItemLayoutBinding>inflateInternal(inflater, R.layout.selected_topping_banner_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SelectedToppingBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectedToppingBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item comes back detached.
    return ViewDataBinding.<SelectedToppingBannerItemLayoutBinding>inflateInternal(inflater, R.layout.selected_topping_banner_item_layout, null, false, component);
  }

  public static SelectedToppingBannerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectedToppingBannerItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result to this type; the view must come from
    // selected_topping_banner_item_layout.
    return (SelectedToppingBannerItemLayoutBinding)bind(component, view, R.layout.selected_topping_banner_item_layout);
  }
}
