/*
 * Declares the view references and factory methods for the collection detail layout: background
 * image, title, a flash-sale countdown, two description views, a product RecyclerView, a loading
 * placeholder, a close image and a floating cart container inside a NestedScrollView-based screen.
 * The fields are final and set once by the constructor from views the concrete subclass has
 * located, so they point at the same view objects for the life of the binding. The inflate
 * overloads build the tree from R.layout.layout_collection_detail, and bind attaches to a tree
 * already inflated; each falls back to the default component.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.screens.order.menudetail.views.ExpandCollapseTextView;
import com.talvozo.guestapp.screens.order.menudetail.views.LayoutCountDownFlashSale;

public abstract class LayoutCollectionDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout floatingCart;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgCloseDialog;

  /**
   * Typed as the app's own countdown view, so callers can use its methods without casting.
   */
  @NonNull
  public final LayoutCountDownFlashSale layoutCountdown;

  @NonNull
  public final LinearLayout lltLoadingSkeletonDummy;

  @NonNull
  public final RecyclerView rcvProducts;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvwDescription;

  /**
   * Declared as the custom ExpandCollapseTextView for the same reason, while tvwDescription above
   * is a plain TextView.
   */
  @NonNull
  public final ExpandCollapseTextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments arrive in alphabetical field order. The subclass must pass them in exactly this
   * sequence, because several share a type and a swapped pair would still compile.
   */
  protected LayoutCollectionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout floatingCart, ImageView imgBackground,
      ImageView imgCloseDialog, LayoutCountDownFlashSale layoutCountdown,
      LinearLayout lltLoadingSkeletonDummy, RecyclerView rcvProducts, NestedScrollView scrollview,
      TextView tvwDescription, ExpandCollapseTextView txtDescription, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingCart = floatingCart;
    this.imgBackground = imgBackground;
    this.imgCloseDialog = imgCloseDialog;
    this.layoutCountdown = layoutCountdown;
    this.lltLoadingSkeletonDummy = lltLoadingSkeletonDummy;
    this.rcvProducts = rcvProducts;
    this.scrollview = scrollview;
    this.tvwDescription = tvwDescription;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new tree is added to root or
    // root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCollectionDetailBinding>inflateInternal(inflater, R.layout.layout_collection_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCollectionDetailBinding>inflateInternal(inflater, R.layout.layout_collection_detail, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from this layout.
   */
  public static LayoutCollectionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCollectionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCollectionDetailBinding)bind(component, view, R.layout.layout_collection_detail);
  }
}
