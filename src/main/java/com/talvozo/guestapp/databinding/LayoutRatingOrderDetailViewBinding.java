/*
 * Provides typed, final references to the views of the rating-order detail layout, along with
 * static factories that produce them. Each of the four inflate overloads ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_rating_order_detail_view. Each of the two
 * bind overloads ends in the inherited bind with that same resource. The overloads that take no
 * component argument supply DataBindingUtil.getDefaultComponent(). A concrete subclass calls the
 * protected constructor with the views it has found, and each field is assigned there once and
 * never changes.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.RatingOrderHeaderView;
import com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.StarsRatingView;
import com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.ratingordercategory.RatingOrderCategoriesView;
import com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.ratingorderproduct.RatingOrderProductsView;
import com.talvozo.guestapp.screens.order.menudetail.views.InputTextCharCountView;

public abstract class LayoutRatingOrderDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final InputTextCharCountView layoutInputText;

  @NonNull
  public final ConstraintLayout layoutRatingOrderDetailBody;

  @NonNull
  public final RatingOrderHeaderView layoutRatingOrderDetailHeader;

  /**
   * Root view of the layout. The implementation fills it from slot 0 of the mapped views, not by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final RatingOrderCategoriesView ratingOrderCategories;

  @NonNull
  public final RatingOrderProductsView ratingOrderProductsView;

  @NonNull
  public final StarsRatingView startsRatingOrder;

  @NonNull
  public final TextView txtRatingOrderCategoryTitle;

  @NonNull
  public final View viewLineDivider;

  /**
   * _localFieldCount is how many observable fields the binding watches, and the implementation
   * passes 0. The view parameters follow the fields' alphabetical order, not their order in the
   * layout, so callers must match positions exactly.
   */
  protected LayoutRatingOrderDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InputTextCharCountView layoutInputText,
      ConstraintLayout layoutRatingOrderDetailBody, RatingOrderHeaderView layoutRatingOrderDetailHeader,
      LinearLayout lltMainView, RatingOrderCategoriesView ratingOrderCategories,
      RatingOrderProductsView ratingOrderProductsView, StarsRatingView startsRatingOrder,
      TextView txtRatingOrderCategoryTitle, View viewLineDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInputText = layoutInputText;
    this.layoutRatingOrderDetailBody = layoutRatingOrderDetailBody;
    this.layoutRatingOrderDetailHeader = layoutRatingOrderDetailHeader;
    this.lltMainView = lltMainView;
    this.ratingOrderCategories = ratingOrderCategories;
    this.ratingOrderProductsView = ratingOrderProductsView;
    this.startsRatingOrder = startsRatingOrder;
    this.txtRatingOrderCategoryTitle = txtRatingOrderCategoryTitle;
    this.viewLineDivider = viewLineDivider;
  }

  @NonNull
  public static LayoutRatingOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set. With attachToRoot
    // true and a non-null root, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRatingOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the detail layout and returns the binding created for it. The component is handed
    // on to that binding's constructor.
    return ViewDataBinding.<LayoutRatingOrderDetailViewBinding>inflateInternal(inflater, R.layout.layout_rating_order_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRatingOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRatingOrderDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the view unattached, and root-level layout parameters from
    // a parent are not applied.
    return ViewDataBinding.<LayoutRatingOrderDetailViewBinding>inflateInternal(inflater, R.layout.layout_rating_order_detail_view, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout. The default component is used, as in
   * the other non-deprecated factories.
   */
  public static LayoutRatingOrderDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRatingOrderDetailViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout maps to this binding type.
    return (LayoutRatingOrderDetailViewBinding)bind(component, view, R.layout.layout_rating_order_detail_view);
  }
}
