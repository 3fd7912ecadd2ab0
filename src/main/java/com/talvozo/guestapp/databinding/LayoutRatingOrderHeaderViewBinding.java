/*
 * Exposes the three text views of the rating-order header layout as final fields and creates
 * bindings for that layout. The inflate overloads all route to ViewDataBinding.inflateInternal
 * with R.layout.layout_rating_order_header_view, and the bind overloads route to the inherited
 * bind with the same resource. Where no component is passed, DataBindingUtil.getDefaultComponent()
 * is used. Unlike the other layouts here, the root is not exposed as a field.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class LayoutRatingOrderHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtOrderItems;

  @NonNull
  public final TextView txtOrderTime;

  @NonNull
  public final TextView txtShippingMethodTitle;

  /**
   * Parameters follow the fields' alphabetical order. The implementation supplies them from mapped
   * slots 3, 2 and 1 respectively.
   */
  protected LayoutRatingOrderHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtOrderItems, TextView txtOrderTime,
      TextView txtShippingMethodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtOrderItems = txtOrderItems;
    this.txtOrderTime = txtOrderTime;
    this.txtShippingMethodTitle = txtShippingMethodTitle;
  }

  @NonNull
  public static LayoutRatingOrderHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the header is added to root. The default
    // component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRatingOrderHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here, so changing the layout resource only needs this line and the
    // other inflateInternal call.
    return ViewDataBinding.<LayoutRatingOrderHeaderViewBinding>inflateInternal(inflater, R.layout.layout_rating_order_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRatingOrderHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRatingOrderHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is unattached and parent-dependent layout
    // parameters are not resolved.
    return ViewDataBinding.<LayoutRatingOrderHeaderViewBinding>inflateInternal(inflater, R.layout.layout_rating_order_header_view, null, false, component);
  }

  /**
   * For a header view already inflated elsewhere, using the default component.
   */
  public static LayoutRatingOrderHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRatingOrderHeaderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout mapping to this binding type.
    return (LayoutRatingOrderHeaderViewBinding)bind(component, view, R.layout.layout_rating_order_header_view);
  }
}
