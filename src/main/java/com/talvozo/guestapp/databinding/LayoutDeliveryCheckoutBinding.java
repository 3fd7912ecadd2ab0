/*
 * Declares the view references and factory methods for the delivery checkout layout. Besides plain
 * views such as the shipping-note EditText and two LinearLayout containers, most fields are
 * bindings of included layouts: an address block, three LayoutOptionProductHeaderBinding rows, a
 * calculate-order item, a menu toggle and a receiver-info binding, plus a custom
 * OrderLineItemListView. Callers reach the included rows' views through those nested binding
 * objects. Every field is set once by the constructor, and the static inflate and bind overloads
 * resolve R.layout.layout_delivery_checkout, using the default component when none is passed.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.OrderLineItemListView;

public abstract class LayoutDeliveryCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtShippingNote;

  @NonNull
  public final LinearLayout layoutCalculateOrder;

  /**
   * A custom view class used directly rather than through an included binding, so it is typed as
   * the view itself.
   */
  @NonNull
  public final OrderLineItemListView layoutCheckoutItemList;

  @NonNull
  public final LayoutAddressDeliveryCheckoutBinding layoutDeliveryAddressInfo;

  /**
   * Three fields share LayoutOptionProductHeaderBinding; each is its own instance of that included
   * layout, so setting one header leaves the other two untouched.
   */
  @NonNull
  public final LayoutOptionProductHeaderBinding layoutHeaderDelivery;

  @NonNull
  public final LayoutCalculateOrderItemBinding layoutPayment;

  @NonNull
  public final LinearLayout layoutRecommendProduct;

  @NonNull
  public final ItemMenuToggleBinding layoutSaveDeliveryInfo;

  @NonNull
  public final LayoutReceiverInfoBinding layoutScheduleTime;

  @NonNull
  public final LayoutOptionProductHeaderBinding layoutSelectedItems;

  @NonNull
  public final LayoutOptionProductHeaderBinding layoutTotalHeader;

  /**
   * Argument order is alphabetical by field. The subclass must match it exactly, because the three
   * header bindings share a type and a swapped pair would still compile.
   */
  protected LayoutDeliveryCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtShippingNote, LinearLayout layoutCalculateOrder,
      OrderLineItemListView layoutCheckoutItemList,
      LayoutAddressDeliveryCheckoutBinding layoutDeliveryAddressInfo,
      LayoutOptionProductHeaderBinding layoutHeaderDelivery,
      LayoutCalculateOrderItemBinding layoutPayment, LinearLayout layoutRecommendProduct,
      ItemMenuToggleBinding layoutSaveDeliveryInfo, LayoutReceiverInfoBinding layoutScheduleTime,
      LayoutOptionProductHeaderBinding layoutSelectedItems,
      LayoutOptionProductHeaderBinding layoutTotalHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtShippingNote = edtShippingNote;
    this.layoutCalculateOrder = layoutCalculateOrder;
    this.layoutCheckoutItemList = layoutCheckoutItemList;
    this.layoutDeliveryAddressInfo = layoutDeliveryAddressInfo;
    this.layoutHeaderDelivery = layoutHeaderDelivery;
    this.layoutPayment = layoutPayment;
    this.layoutRecommendProduct = layoutRecommendProduct;
    this.layoutSaveDeliveryInfo = layoutSaveDeliveryInfo;
    this.layoutScheduleTime = layoutScheduleTime;
    this.layoutSelectedItems = layoutSelectedItems;
    this.layoutTotalHeader = layoutTotalHeader;
  }

  @NonNull
  public static LayoutDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, the tree only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDeliveryCheckoutBinding>inflateInternal(inflater, R.layout.layout_delivery_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the result detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDeliveryCheckoutBinding>inflateInternal(inflater, R.layout.layout_delivery_checkout, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from this layout, since the result is cast to this
   * type.
   */
  public static LayoutDeliveryCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeliveryCheckoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDeliveryCheckoutBinding)bind(component, view, R.layout.layout_delivery_checkout);
  }
}
