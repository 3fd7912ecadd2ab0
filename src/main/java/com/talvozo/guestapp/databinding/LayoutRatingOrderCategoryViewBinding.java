/*
 * Declares the five views of a single rating-category layout: a header, a checkbox inside a frame,
 * a chip group and the root. It also provides the static ways to obtain a binding for that layout.
 * The inflate overloads create the views from R.layout.layout_rating_order_category_view, and bind
 * wraps a view that is already inflated. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes an
 * Object.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.components.controls.BaseCheckBox;

public abstract class LayoutRatingOrderCategoryViewBinding extends ViewDataBinding {
  @NonNull
  public final BaseCheckBox chbHintText;

  /**
   * This FrameLayout is the view that holds the checkbox in chbHintText.
   */
  @NonNull
  public final FrameLayout layoutChbShortFeedback;

  /**
   * This is a Material ChipGroup, so code that fills it adds Chip children at runtime.
   */
  @NonNull
  public final ChipGroup layoutHintsRating;

  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final TextView txtRatingOrderCategoryHeader;

  /**
   * The views arrive in alphabetical field order, and a subclass must match that order because
   * each parameter is cast from the bindings array.
   */
  protected LayoutRatingOrderCategoryViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseCheckBox chbHintText, FrameLayout layoutChbShortFeedback,
      ChipGroup layoutHintsRating, LinearLayout lltMainView,
      TextView txtRatingOrderCategoryHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chbHintText = chbHintText;
    this.layoutChbShortFeedback = layoutChbShortFeedback;
    this.layoutHintsRating = layoutHintsRating;
    this.lltMainView = lltMainView;
    this.txtRatingOrderCategoryHeader = txtRatingOrderCategoryHeader;
  }

  @NonNull
  public static LayoutRatingOrderCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutRatingOrderCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id under root and returns the binding for the new view.
    return ViewDataBinding.<LayoutRatingOrderCategoryViewBinding>inflateInternal(inflater, R.layout.layout_rating_order_category_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRatingOrderCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutRatingOrderCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<LayoutRatingOrderCategoryViewBinding>inflateInternal(inflater, R.layout.layout_rating_order_category_view, null, false, component);
  }

  public static LayoutRatingOrderCategoryViewBinding bind(@NonNull View view) {
    // Use this where the view was already inflated, for example in a list adapter, and only the
    // binding is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutRatingOrderCategoryViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view using this layout's id, then casts it to this
    // layout's binding type.
    return (LayoutRatingOrderCategoryViewBinding)bind(component, view, R.layout.layout_rating_order_category_view);
  }
}
