/*
 * Declares typed references to every view of the product-detail layout, together with the static
 * entry points that create a binding for it. The inflate overloads build
 * R.layout.layout_product_detail through ViewDataBinding.inflateInternal, and bind attaches a
 * binding to a view that is already inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload that takes an Object
 * component. The constructor only stores the views it receives, so a subclass that maps the
 * inflated tree must supply every one of them, in parameter order.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.screens.order.menudetail.views.DiscountPercentTagTextView;
import com.talvozo.guestapp.screens.order.menudetail.views.ExpandCollapseTextView;
import com.talvozo.guestapp.screens.order.menudetail.views.LayoutFooterProductDetail;
import com.talvozo.guestapp.screens.order.menudetail.views.PriceProductView;

public abstract class LayoutProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomPaddingLayout;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final RelativeLayout infoProductLayout;

  @NonNull
  public final LinearLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutProductFavourite;

  /**
   * This is a custom footer view type, not a plain layout, so callers reach its own API through
   * this field.
   */
  @NonNull
  public final LayoutFooterProductDetail layoutTotalPrice;

  @NonNull
  public final LinearLayout lltDisableOrdering;

  @NonNull
  public final LinearLayout lltOption;

  @NonNull
  public final LinearLayout lltPromotion;

  @NonNull
  public final LinearLayout lltToolbar;

  @NonNull
  public final LinearLayout lltTotalPrice;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds the price shown for the product, as a custom view type.
   */
  @NonNull
  public final PriceProductView productPrice;

  @NonNull
  public final RecyclerView rcvImages;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final ToggleButton toggleFavourite;

  /**
   * This is the binding of an included sub-header layout, not a view, so it has its own
   * invalidation and execution that a subclass must drive.
   */
  @NonNull
  public final LayoutSubHeaderBinding toolbar;

  @NonNull
  public final TextView tvwDescription;

  /**
   * A custom TextView subclass, used here as the discount tag.
   */
  @NonNull
  public final DiscountPercentTagTextView txtDiscountTag;

  /**
   * A custom TextView subclass, used here for the product description.
   */
  @NonNull
  public final ExpandCollapseTextView txtProductDesc;

  @NonNull
  public final TextView txtProductName;

  /**
   * The views arrive in the same alphabetical order as the fields. Many share the type
   * LinearLayout, so passing two of them in swapped positions would still compile but would wire
   * the wrong views.
   */
  protected LayoutProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomPaddingLayout, ImageView imgCloseDialog, RelativeLayout infoProductLayout,
      LinearLayout layoutProduct, LinearLayout layoutProductFavourite,
      LayoutFooterProductDetail layoutTotalPrice, LinearLayout lltDisableOrdering,
      LinearLayout lltOption, LinearLayout lltPromotion, LinearLayout lltToolbar,
      LinearLayout lltTotalPrice, NestedScrollView nestedScrollView, PriceProductView productPrice,
      RecyclerView rcvImages, LinearLayout scrollLayout, ToggleButton toggleFavourite,
      LayoutSubHeaderBinding toolbar, TextView tvwDescription, DiscountPercentTagTextView txtDiscountTag,
      ExpandCollapseTextView txtProductDesc, TextView txtProductName) {
    // _localFieldCount sizes the superclass's table of observed local fields. The implementing
    // subclass passes 1, for the included toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPaddingLayout = bottomPaddingLayout;
    this.imgCloseDialog = imgCloseDialog;
    this.infoProductLayout = infoProductLayout;
    this.layoutProduct = layoutProduct;
    this.layoutProductFavourite = layoutProductFavourite;
    this.layoutTotalPrice = layoutTotalPrice;
    this.lltDisableOrdering = lltDisableOrdering;
    this.lltOption = lltOption;
    this.lltPromotion = lltPromotion;
    this.lltToolbar = lltToolbar;
    this.lltTotalPrice = lltTotalPrice;
    this.nestedScrollView = nestedScrollView;
    this.productPrice = productPrice;
    this.rcvImages = rcvImages;
    this.scrollLayout = scrollLayout;
    this.toggleFavourite = toggleFavourite;
    this.toolbar = toolbar;
    this.tvwDescription = tvwDescription;
    this.txtDiscountTag = txtDiscountTag;
    this.txtProductDesc = txtProductDesc;
    this.txtProductName = txtProductName;
  }

  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id under root and returns the binding created for
    // the new view.
    return ViewDataBinding.<LayoutProductDetailBinding>inflateInternal(inflater, R.layout.layout_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<LayoutProductDetailBinding>inflateInternal(inflater, R.layout.layout_product_detail, null, false, component);
  }

  public static LayoutProductDetailBinding bind(@NonNull View view) {
    // Use this when the view was inflated elsewhere, for example by a fragment or an adapter, and
    // only the binding is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view using this layout's id, and casts the result to
    // this layout's binding type.
    return (LayoutProductDetailBinding)bind(component, view, R.layout.layout_product_detail);
  }
}
