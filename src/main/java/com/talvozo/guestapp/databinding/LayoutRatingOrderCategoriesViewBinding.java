/*
 * Declares the two views of the rating-categories layout and the static ways to obtain a binding
 * for it. The inflate overloads create the views from
 * R.layout.layout_rating_order_categories_view, while bind wraps a view that is already inflated.
 * Each overload without a component fills in DataBindingUtil.getDefaultComponent() and forwards to
 * the deprecated overload that takes an Object.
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

public abstract class LayoutRatingOrderCategoriesViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRatingCategories;

  @NonNull
  public final LinearLayout lltMainView;

  /**
   * Both views are LinearLayout, so passing them in swapped order would compile but bind each
   * field to the other view.
   */
  protected LayoutRatingOrderCategoriesViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutRatingCategories, LinearLayout lltMainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRatingCategories = layoutRatingCategories;
    this.lltMainView = lltMainView;
  }

  @NonNull
  public static LayoutRatingOrderCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutRatingOrderCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id under root and returns the binding created for the
    // new view.
    return ViewDataBinding.<LayoutRatingOrderCategoriesViewBinding>inflateInternal(inflater, R.layout.layout_rating_order_categories_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRatingOrderCategoriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutRatingOrderCategoriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller has to add the returned
    // root view to a hierarchy.
    return ViewDataBinding.<LayoutRatingOrderCategoriesViewBinding>inflateInternal(inflater, R.layout.layout_rating_order_categories_view, null, false, component);
  }

  public static LayoutRatingOrderCategoriesViewBinding bind(@NonNull View view) {
    // Use this for a view that already holds this layout, when only the binding is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutRatingOrderCategoriesViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view using this layout's id, then casts it to this
    // layout's binding type.
    return (LayoutRatingOrderCategoriesViewBinding)bind(component, view, R.layout.layout_rating_order_categories_view);
  }
}
