/*
 * Declares the view fields shared by any binding of the order header layout, plus the static entry
 * points that build one. A binding is made either by inflating layout_order_header or by wrapping
 * a view already inflated from it. Each overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component. Both inflate paths then go through
 * inflateInternal with the same layout id, so callers get this type back with its fields filled
 * from that layout's views.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class LayoutOrderHeaderBinding extends androidx.databinding.ViewDataBinding {

  /**
   * These views are final and are set once in the constructor, so the same instances stay in place
   * for the binding's whole life.
   */
  @NonNull
  public final android.widget.ImageView imgArrowExpandCollapse;
  @NonNull
  public final com.talvozo.guestapp.views.TLImageView imgCategory;
  @NonNull
  public final android.widget.ImageView imgFavouriteProduct;
  @NonNull
  public final android.widget.ImageView imgSearchProduct;
  @NonNull
  public final android.widget.LinearLayout layoutFilterCategory;
  @NonNull
  public final android.widget.TextView txtProductCategoryName;
  @NonNull
  public final android.view.View viewLineBottom;

  /**
   * Subclasses must pass the seven views in exactly this order; three of them are ImageViews, so
   * swapping two of those compiles but wires the wrong widget to a field.
   */
  protected LayoutOrderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imgArrowExpandCollapse
      , com.talvozo.guestapp.views.TLImageView imgCategory
      , android.widget.ImageView imgFavouriteProduct
      , android.widget.ImageView imgSearchProduct
      , android.widget.LinearLayout layoutFilterCategory
      , android.widget.TextView txtProductCategoryName
      , android.view.View viewLineBottom
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowExpandCollapse = imgArrowExpandCollapse;
    this.imgCategory = imgCategory;
    this.imgFavouriteProduct = imgFavouriteProduct;
    this.imgSearchProduct = imgSearchProduct;
    this.layoutFilterCategory = layoutFilterCategory;
    this.txtProductCategoryName = txtProductCategoryName;
    this.viewLineBottom = viewLineBottom;
  }
  @NonNull
  public static LayoutOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the returned view is detached, and no layout
    // params are taken from a parent.
    return ViewDataBinding.<LayoutOrderHeaderBinding>inflateInternal(inflater, R.layout.layout_order_header, null, false, component);
  }

  @NonNull
  public static LayoutOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new view is added to root; if false, root is only used to build
    // the view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderHeaderBinding>inflateInternal(inflater, R.layout.layout_order_header, root, attachToRoot, component);
  }

  public static LayoutOrderHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library has or builds for this view; the cast assumes the view was
    // inflated from layout_order_header.
    return (LayoutOrderHeaderBinding)bind(component, view, R.layout.layout_order_header);
  }
}
