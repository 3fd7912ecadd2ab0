/*
 * Exposes the views of the in-progress order row as typed public fields: the row's
 * ConstraintLayout, a TrackingOrderStatusView and three text views. Static inflate overloads
 * create the row from R.layout.item_row_order_processing through ViewDataBinding.inflateInternal.
 * The bind overloads wrap a view already inflated from that layout. Versions without a component
 * pass DataBindingUtil.getDefaultComponent(). The class is abstract, so each call returns a
 * concrete subclass with every field set.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.screens.order.trackingorder.TrackingOrderStatusView;
import com.talvozo.guestapp.views.TLTextView;

public abstract class ItemRowOrderProcessingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRowOrderProcessingRoot;

  /**
   * The field's type is a custom view, and the subclass casts the found view to it, so the layout
   * must hold that type at this id.
   */
  @NonNull
  public final TrackingOrderStatusView layoutTrackingOrderInfo;

  @NonNull
  public final TLTextView txtOptionMustHave;

  @NonNull
  public final TextView txtOrderItems;

  @NonNull
  public final TextView txtRefOrder;

  /**
   * Assigns each reference once. The fields are final, so they stay fixed for the life of the
   * binding.
   */
  protected ItemRowOrderProcessingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutRowOrderProcessingRoot,
      TrackingOrderStatusView layoutTrackingOrderInfo, TLTextView txtOptionMustHave,
      TextView txtOrderItems, TextView txtRefOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRowOrderProcessingRoot = layoutRowOrderProcessingRoot;
    this.layoutTrackingOrderInfo = layoutTrackingOrderInfo;
    this.txtOptionMustHave = txtOptionMustHave;
    this.txtOrderItems = txtOrderItems;
    this.txtRefOrder = txtRefOrder;
  }

  @NonNull
  public static ItemRowOrderProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout params, and attachToRoot decides whether
    // the row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent) instead.
   */
  @NonNull
  @Deprecated
  public static ItemRowOrderProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parent-taking inflate paths end here with the processing row layout id.
    return ViewDataBinding.<ItemRowOrderProcessingBinding>inflateInternal(inflater, R.layout.item_row_order_processing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowOrderProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent) instead.
   */
  @NonNull
  @Deprecated
  public static ItemRowOrderProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving layout params to whichever container later
    // adds the row.
    return ViewDataBinding.<ItemRowOrderProcessingBinding>inflateInternal(inflater, R.layout.item_row_order_processing, null, false, component);
  }

  @NonNull
  public static ItemRowOrderProcessingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   * instead.
   */
  @Deprecated
  public static ItemRowOrderProcessingBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout on an existing view and casts it, so the view must come
    // from item_row_order_processing.
    return (ItemRowOrderProcessingBinding)bind(component, view, R.layout.item_row_order_processing);
  }
}
