/*
 * Gives typed access to the views and nested bindings of the pickup checkout layout. The binding
 * is built either by inflating R.layout.layout_pickup_checkout or by attaching to a view already
 * inflated from it. Each overload without a component passes DataBindingUtil's default component
 * to the matching overload that takes one, and those call the ViewDataBinding helpers keyed on
 * that layout id. The constructor only stores what a subclass resolved from the view tree, so
 * every field is set once and keeps that value.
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
import com.talvozo.guestapp.views.OrderLineItemListView;

/**
 * Abstract, so callers hold this type while a subclass does the lookup. Of its eleven fields,
 * three are plain LinearLayouts, one is an OrderLineItemListView and seven are bindings of
 * included layouts.
 */
public abstract class LayoutPickupCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCalculateOrder;

  @NonNull
  public final OrderLineItemListView layoutCheckoutItemList;

  /**
   * Included layouts are exposed as their own binding objects rather than as raw views, so callers
   * reach the views inside them through these bindings.
   */
  @NonNull
  public final ItemRowFooterCartNoteBinding layoutFooterExpandCollapse;

  @NonNull
  public final LayoutOptionProductHeaderBinding layoutHeaderPickup;

  @NonNull
  public final LayoutCalculateOrderItemBinding layoutPayment;

  @NonNull
  public final LayoutCalculateOrderItemBinding layoutPickUpStore;

  @NonNull
  public final LinearLayout layoutRecommendProduct;

  @NonNull
  public final LayoutCalculateOrderItemBinding layoutScheduleTime;

  @NonNull
  public final LayoutOptionProductHeaderBinding layoutSelectedItems;

  @NonNull
  public final LayoutOptionProductHeaderBinding layoutTotalHeader;

  @NonNull
  public final LinearLayout lltMainView;

  /**
   * Receives views the subclass has already cast. _localFieldCount tells the base class how many
   * observed fields to track, and the subclass shown passes 7.
   */
  protected LayoutPickupCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCalculateOrder, OrderLineItemListView layoutCheckoutItemList,
      ItemRowFooterCartNoteBinding layoutFooterExpandCollapse,
      LayoutOptionProductHeaderBinding layoutHeaderPickup,
      LayoutCalculateOrderItemBinding layoutPayment,
      LayoutCalculateOrderItemBinding layoutPickUpStore, LinearLayout layoutRecommendProduct,
      LayoutCalculateOrderItemBinding layoutScheduleTime,
      LayoutOptionProductHeaderBinding layoutSelectedItems,
      LayoutOptionProductHeaderBinding layoutTotalHeader, LinearLayout lltMainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCalculateOrder = layoutCalculateOrder;
    this.layoutCheckoutItemList = layoutCheckoutItemList;
    this.layoutFooterExpandCollapse = layoutFooterExpandCollapse;
    this.layoutHeaderPickup = layoutHeaderPickup;
    this.layoutPayment = layoutPayment;
    this.layoutPickUpStore = layoutPickUpStore;
    this.layoutRecommendProduct = layoutRecommendProduct;
    this.layoutScheduleTime = layoutScheduleTime;
    this.layoutSelectedItems = layoutSelectedItems;
    this.layoutTotalHeader = layoutTotalHeader;
    this.lltMainView = lltMainView;
  }

  /**
   * Inflates a new view tree for this layout rather than binding an existing one.
   */
  @NonNull
  public static LayoutPickupCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so omitting it gives the same result as passing
    // DataBindingUtil's default explicitly.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPickupCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout params for the root, and the
    // caller must add the view itself.
    return ViewDataBinding.<LayoutPickupCheckoutBinding>inflateInternal(inflater, R.layout.layout_pickup_checkout, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutPickupCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPickupCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root gets no layout params from a container; the
    // caller sets them when adding the view.
    return ViewDataBinding.<LayoutPickupCheckoutBinding>inflateInternal(inflater, R.layout.layout_pickup_checkout, null, false, component);
  }

  public static LayoutPickupCheckoutBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPickupCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the binding is looked up by its layout id; the
    // result is cast to this type.
    return (LayoutPickupCheckoutBinding)bind(component, view, R.layout.layout_pickup_checkout);
  }
}
