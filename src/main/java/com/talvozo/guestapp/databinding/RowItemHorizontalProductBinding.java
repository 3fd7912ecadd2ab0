/*
 * Exposes the seven views of the horizontal product row as final fields and provides the ways to
 * get a binding for that layout. The inflate overloads converge on inflateInternal with
 * R.layout.row_item_horizontal_product and differ only in parent, attach flag and component. The
 * bind overloads wrap a view that already exists. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), so callers need a component only when they supply their
 * own.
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
import com.talvozo.guestapp.screens.order.menudetail.views.DiscountPercentTagTextView;
import com.talvozo.guestapp.screens.order.menudetail.views.PriceProductView;
import com.talvozo.guestapp.views.TLImageView;
import com.talvozo.guestapp.views.components.buttons.RectSecondaryButton;

public abstract class RowItemHorizontalProductBinding extends ViewDataBinding {
  @NonNull
  public final RectSecondaryButton btnSelect;

  @NonNull
  public final TLImageView imgProduct;

  @NonNull
  public final LinearLayout lltMainView;

  /**
   * An inner LinearLayout found by its own id, distinct from lltMainView, which is the row's root.
   */
  @NonNull
  public final LinearLayout lltViewBackground;

  @NonNull
  public final PriceProductView priceProduct;

  @NonNull
  public final DiscountPercentTagTextView txtDiscountTag;

  @NonNull
  public final TextView txtProductName;

  /**
   * Parameter order decides which view lands in which field. lltMainView and lltViewBackground are
   * both LinearLayout, so a subclass that swapped them would pass the casts and fail only at
   * runtime use.
   */
  protected RowItemHorizontalProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RectSecondaryButton btnSelect, TLImageView imgProduct,
      LinearLayout lltMainView, LinearLayout lltViewBackground, PriceProductView priceProduct,
      DiscountPercentTagTextView txtDiscountTag, TextView txtProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.imgProduct = imgProduct;
    this.lltMainView = lltMainView;
    this.lltViewBackground = lltViewBackground;
    this.priceProduct = priceProduct;
    this.txtDiscountTag = txtDiscountTag;
    this.txtProductName = txtProductName;
  }

  @NonNull
  public static RowItemHorizontalProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemHorizontalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemHorizontalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then attachToRoot has nothing to attach to, and the root view's layout
    // params from XML are not applied.
    return ViewDataBinding.<RowItemHorizontalProductBinding>inflateInternal(inflater, R.layout.row_item_horizontal_product, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowItemHorizontalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowItemHorizontalProductBinding>inflateInternal(inflater, R.layout.row_item_horizontal_product, null, false, component);
  }

  public static RowItemHorizontalProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemHorizontalProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The caller must pass a view inflated from row_item_horizontal_product, or the cast to this
    // class fails.
    return (RowItemHorizontalProductBinding)bind(component, view, R.layout.row_item_horizontal_product);
  }
}
