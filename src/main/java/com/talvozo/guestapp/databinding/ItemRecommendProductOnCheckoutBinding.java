/*
 * Declares typed view fields for the checkout product item and the static ways to get an instance.
 * inflate builds a new view tree from R.layout.item_recommend_product_on_checkout, and bind wraps
 * a tree that already exists. Each shorter overload supplies DataBindingUtil's default component
 * and calls a longer one, so every path ends in inflateInternal or bind with the same layout id. A
 * subclass supplies the views through the protected constructor.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.screens.order.menudetail.views.DiscountPercentTagTextView;
import com.talvozo.guestapp.screens.order.menudetail.views.PriceProductView;
import com.talvozo.guestapp.views.TLImageView;

public abstract class ItemRecommendProductOnCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final TLImageView imgProduct;

  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final ConstraintLayout lltViewBackground;

  @NonNull
  public final PriceProductView priceProduct;

  @NonNull
  public final TextView tvwDummyProductName;

  @NonNull
  public final DiscountPercentTagTextView txtDiscountTag;

  @NonNull
  public final TextView txtProductName;

  /**
   * Takes the already-located views in a fixed parameter order, and a subclass passes its mapped
   * array entries in that order. Swapping two arguments of the same type, such as the two
   * TextViews, would compile and bind the wrong view with no error.
   */
  protected ItemRecommendProductOnCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgPlus, TLImageView imgProduct, LinearLayout lltMainView,
      ConstraintLayout lltViewBackground, PriceProductView priceProduct,
      TextView tvwDummyProductName, DiscountPercentTagTextView txtDiscountTag,
      TextView txtProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlus = imgPlus;
    this.imgProduct = imgProduct;
    this.lltMainView = lltMainView;
    this.lltViewBackground = lltViewBackground;
    this.priceProduct = priceProduct;
    this.tvwDummyProductName = tvwDummyProductName;
    this.txtDiscountTag = txtDiscountTag;
    this.txtProductName = txtProductName;
  }

  @NonNull
  public static ItemRecommendProductOnCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendProductOnCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is still used to build the root's layout params, but the
    // view is not added to it.
    return ViewDataBinding.<ItemRecommendProductOnCheckoutBinding>inflateInternal(inflater, R.layout.item_recommend_product_on_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendProductOnCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendProductOnCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against, and the
    // view comes back detached.
    return ViewDataBinding.<ItemRecommendProductOnCheckoutBinding>inflateInternal(inflater, R.layout.item_recommend_product_on_checkout, null, false, component);
  }

  public static ItemRecommendProductOnCheckoutBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendProductOnCheckoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ItemRecommendProductOnCheckoutBinding)bind(component, view, R.layout.item_recommend_product_on_checkout);
  }
}
