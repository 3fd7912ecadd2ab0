/*
 * Typed handle on the rating order detail layout, exposing a TLButton, a FrameLayout, a
 * RatingOrderDetailView and the nested sub header binding, with static methods to inflate the
 * layout or bind to a view already built from it. Every entry point routes to the data binding
 * base class with fragment_rating_order_detail and casts the result to this type. The four fields
 * are final and set once by the constructor.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.RatingOrderDetailView;
import com.talvozo.guestapp.views.TLButton;

public abstract class FragmentRatingOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TLButton btnRate;

  @NonNull
  public final FrameLayout layoutSendOrderRating;

  @NonNull
  public final RatingOrderDetailView ratingOrderDetailView;

  /**
   * The included sub header as its own binding; its views are reached through it rather than from
   * this class.
   */
  @NonNull
  public final LayoutSubHeaderBinding toolbar;

  /**
   * _localFieldCount goes straight to the base class; each view argument is stored unchanged in
   * its final field.
   */
  protected FragmentRatingOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TLButton btnRate, FrameLayout layoutSendOrderRating,
      RatingOrderDetailView ratingOrderDetailView, LayoutSubHeaderBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRate = btnRate;
    this.layoutSendOrderRating = layoutSendOrderRating;
    this.ratingOrderDetailView = ratingOrderDetailView;
    this.toolbar = toolbar;
  }

  /**
   * With attachToParent true the root is added to parent; with false parent only supplies layout
   * params.
   */
  @NonNull
  public static FragmentRatingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the non-deprecated forms call it with DataBindingUtil's default
   * component.
   */
  @Deprecated
  @NonNull
  public static FragmentRatingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_rating_order_detail, parent, attachToParent, component);
  }

  /**
   * No parent, so no container supplies layout params and nothing is attached.
   */
  @NonNull
  public static FragmentRatingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_rating_order_detail, null, false, component);
  }

  /**
   * Expects the root of a view tree inflated from fragment_rating_order_detail, since the base
   * class binds it under that layout id.
   */
  public static FragmentRatingOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatingOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRatingOrderDetailBinding)bind(component, view, R.layout.fragment_rating_order_detail);
  }
}
