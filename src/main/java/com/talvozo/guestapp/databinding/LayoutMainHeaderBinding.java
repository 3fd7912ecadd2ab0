/*
 * Holds typed references to the main header's views and offers static factories that either
 * inflate the header layout or attach to a view already inflated from it. Every inflate and bind
 * overload ends in a ViewDataBinding helper called with R.layout.layout_main_header. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * component-taking twin. LayoutMainHeaderBindingImpl looks the views up and hands them to the
 * protected constructor, so callers read views straight off these public fields instead of
 * searching the tree themselves.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.TLTextView;

public abstract class LayoutMainHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIconLeft;

  @NonNull
  public final View imgLineDivider;

  @NonNull
  public final ImageView imgNotiBadge;

  @NonNull
  public final FrameLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutGreetingNavigate;

  @NonNull
  public final ConstraintLayout layoutHeaderBanner;

  @NonNull
  public final FrameLayout layoutRootMainHeader;

  @NonNull
  public final TLTextView txtBadgeNotification;

  @NonNull
  public final TextView txtCouponCount;

  @NonNull
  public final TextView txtTitleMainHeader;

  @NonNull
  public final TextView txtTitleMainHeaderSecondary;

  /**
   * Receives views the subclass has already resolved; _localFieldCount is how many observable
   * fields the base class watches, and the subclass passes 0.
   */
  protected LayoutMainHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIconLeft, View imgLineDivider, ImageView imgNotiBadge,
      FrameLayout layoutBackground, LinearLayout layoutGreetingNavigate,
      ConstraintLayout layoutHeaderBanner, FrameLayout layoutRootMainHeader,
      TLTextView txtBadgeNotification, TextView txtCouponCount, TextView txtTitleMainHeader,
      TextView txtTitleMainHeaderSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once here, so a binding's view references never change
    // after construction.
    this.imgIconLeft = imgIconLeft;
    this.imgLineDivider = imgLineDivider;
    this.imgNotiBadge = imgNotiBadge;
    this.layoutBackground = layoutBackground;
    this.layoutGreetingNavigate = layoutGreetingNavigate;
    this.layoutHeaderBanner = layoutHeaderBanner;
    this.layoutRootMainHeader = layoutRootMainHeader;
    this.txtBadgeNotification = txtBadgeNotification;
    this.txtCouponCount = txtCouponCount;
    this.txtTitleMainHeader = txtTitleMainHeader;
    this.txtTitleMainHeaderSecondary = txtTitleMainHeaderSecondary;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters and the returned root is
   * not added to it; with true it is added during inflation.
   */
  @NonNull
  public static LayoutMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic result come back typed as this class without a
    // cast at the caller.
    return ViewDataBinding.<LayoutMainHeaderBinding>inflateInternal(inflater, R.layout.layout_main_header, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout's root is inflated without a parent's layout parameters.
   */
  @NonNull
  public static LayoutMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot fixed to false.
    return ViewDataBinding.<LayoutMainHeaderBinding>inflateInternal(inflater, R.layout.layout_main_header, null, false, component);
  }

  /**
   * Builds the binding for an existing view inflated from the header layout instead of inflating a
   * new copy.
   */
  public static LayoutMainHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for this layout id.
    return (LayoutMainHeaderBinding)bind(component, view, R.layout.layout_main_header);
  }
}
