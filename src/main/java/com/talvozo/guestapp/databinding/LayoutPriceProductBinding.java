/*
 * Gives typed access to the price views of the product price layout: the outer and price
 * containers, and the base-price and current-price text views. The binding is created by inflating
 * R.layout.layout_price_product or by binding a view already inflated from it. Overloads without a
 * component pass DataBindingUtil's default component to the ones that take one, and those call the
 * ViewDataBinding helpers keyed on that layout id.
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

/**
 * Abstract, so callers hold this type while a subclass resolves the four views from the tree.
 */
public abstract class LayoutPriceProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout lltMainView;

  /**
   * Kept apart from txtPriceProduct, so each price text can be set on its own.
   */
  @NonNull
  public final TextView txtBasePriceProduct;

  @NonNull
  public final TextView txtPriceProduct;

  /**
   * Stores the views a subclass has already cast; each field is set once here and then keeps that
   * value.
   */
  protected LayoutPriceProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutPrice, LinearLayout lltMainView, TextView txtBasePriceProduct,
      TextView txtPriceProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPrice = layoutPrice;
    this.lltMainView = lltMainView;
    this.txtBasePriceProduct = txtBasePriceProduct;
    this.txtPriceProduct = txtPriceProduct;
  }

  @NonNull
  public static LayoutPriceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPriceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout params, and the caller must add
    // the root view.
    return ViewDataBinding.<LayoutPriceProductBinding>inflateInternal(inflater, R.layout.layout_price_product, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutPriceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPriceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated without layout params from any container.
    return ViewDataBinding.<LayoutPriceProductBinding>inflateInternal(inflater, R.layout.layout_price_product, null, false, component);
  }

  public static LayoutPriceProductBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPriceProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because lookup is keyed on its layout id; the result is
    // cast to this type.
    return (LayoutPriceProductBinding)bind(component, view, R.layout.layout_price_product);
  }
}
