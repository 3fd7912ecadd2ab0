/*
 * Holds typed references to the five views of the rating row for an ordered product and provides
 * the inflate and bind entry points for R.layout.row_item_rating_order_product. Inflating calls
 * inflateInternal with that layout. The bind overloads wrap an existing view. Overloads lacking a
 * component use DataBindingUtil.getDefaultComponent(). A subclass sets every field once through
 * the protected constructor, passing views it has cast from the mapped array.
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
import com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.ratingorderproduct.LikeDislikeView;
import com.talvozo.guestapp.screens.order.menudetail.views.InputTextCharCountView;

public abstract class RowItemRatingOrderProductBinding extends ViewDataBinding {
  @NonNull
  public final LikeDislikeView likeDislikeView;

  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final InputTextCharCountView ratingOrderProductsInputTextCharCount;

  @NonNull
  public final TextView txtProductName;

  /**
   * Typed only as View, so any widget class at that id satisfies the cast.
   */
  @NonNull
  public final View viewLineDividerBottom;

  /**
   * The order here decides the casts: LikeDislikeView, root LinearLayout, char-count input, name
   * TextView, then divider.
   */
  protected RowItemRatingOrderProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LikeDislikeView likeDislikeView, LinearLayout lltMainView,
      InputTextCharCountView ratingOrderProductsInputTextCharCount, TextView txtProductName,
      View viewLineDividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeDislikeView = likeDislikeView;
    this.lltMainView = lltMainView;
    this.ratingOrderProductsInputTextCharCount = ratingOrderProductsInputTextCharCount;
    this.txtProductName = txtProductName;
    this.viewLineDividerBottom = viewLineDividerBottom;
  }

  @NonNull
  public static RowItemRatingOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemRatingOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemRatingOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemRatingOrderProductBinding>inflateInternal(inflater, R.layout.row_item_rating_order_product, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowItemRatingOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is created without a parent, so the caller must add it to a container.
    return ViewDataBinding.<RowItemRatingOrderProductBinding>inflateInternal(inflater, R.layout.row_item_rating_order_product, null, false, component);
  }

  public static RowItemRatingOrderProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemRatingOrderProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is null-unchecked here; the cast requires the binding for view to be of this
    // class.
    return (RowItemRatingOrderProductBinding)bind(component, view, R.layout.row_item_rating_order_product);
  }
}
