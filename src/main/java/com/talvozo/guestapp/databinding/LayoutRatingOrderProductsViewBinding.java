/*
 * Holds the two LinearLayouts of the rating-order products layout: the root and an inner
 * container. It also supplies the usual factories for creating a binding from that layout. The
 * four inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.layout_rating_order_products_view. The two bind overloads reach the inherited bind with
 * that resource. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class LayoutRatingOrderProductsViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRatingOrderProducts;

  /**
   * Root of the layout, filled from slot 0 by the implementation.
   */
  @NonNull
  public final LinearLayout lltMainView;

  /**
   * Order is alphabetical by field name. layoutRatingOrderProducts comes first even though it is
   * slot 1.
   */
  protected LayoutRatingOrderProductsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutRatingOrderProducts, LinearLayout lltMainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRatingOrderProducts = layoutRatingOrderProducts;
    this.lltMainView = lltMainView;
  }

  @NonNull
  public static LayoutRatingOrderProductsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated view to root only when root is non-null and attachToRoot is true. The
    // default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRatingOrderProductsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared endpoint for inflation with a parent. The component is passed to the new binding.
    return ViewDataBinding.<LayoutRatingOrderProductsViewBinding>inflateInternal(inflater, R.layout.layout_rating_order_products_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRatingOrderProductsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRatingOrderProductsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached view without parent layout parameters.
    return ViewDataBinding.<LayoutRatingOrderProductsViewBinding>inflateInternal(inflater, R.layout.layout_rating_order_products_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, with the default component.
   */
  public static LayoutRatingOrderProductsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRatingOrderProductsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns this type only if the view's layout maps to it.
    return (LayoutRatingOrderProductsViewBinding)bind(component, view, R.layout.layout_rating_order_products_view);
  }
}
