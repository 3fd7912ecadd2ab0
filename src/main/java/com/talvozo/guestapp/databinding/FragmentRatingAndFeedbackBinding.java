/*
 * Typed handle on the rating and feedback layout, holding a LinearLayout, a RecyclerView and the
 * nested sub header binding, with static methods that inflate the layout or bind to an existing
 * view from it. Every path ends in the data binding base class with the same layout id and returns
 * the subclass it creates. The fields are final and set once by the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.R;

public abstract class FragmentRatingAndFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final RecyclerView rcvRatingOrders;

  /**
   * The included sub header as its own binding; its views are reached through it.
   */
  @NonNull
  public final LayoutSubHeaderBinding toolbar;

  /**
   * _localFieldCount is passed straight to the base class; the three views are stored unchanged.
   */
  protected FragmentRatingAndFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lltMainView, RecyclerView rcvRatingOrders,
      LayoutSubHeaderBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lltMainView = lltMainView;
    this.rcvRatingOrders = rcvRatingOrders;
    this.toolbar = toolbar;
  }

  /**
   * With attachToParent true the root is added to parent; with false parent only supplies layout
   * params.
   */
  @NonNull
  public static FragmentRatingAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the non-deprecated forms supply DataBindingUtil's default component.
   */
  @Deprecated
  @NonNull
  public static FragmentRatingAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingAndFeedbackBinding>inflateInternal(inflater, R.layout.fragment_rating_and_feedback, parent, attachToParent, component);
  }

  /**
   * No parent, so no container supplies layout params and nothing is attached.
   */
  @NonNull
  public static FragmentRatingAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRatingAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingAndFeedbackBinding>inflateInternal(inflater, R.layout.fragment_rating_and_feedback, null, false, component);
  }

  /**
   * Expects the root of a view tree inflated from fragment_rating_and_feedback.
   */
  public static FragmentRatingAndFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatingAndFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRatingAndFeedbackBinding)bind(component, view, R.layout.fragment_rating_and_feedback);
  }
}
