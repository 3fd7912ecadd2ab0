/*
 * Exposes the views of the order-history row layout as typed public fields and offers static ways
 * to create or attach them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_row_order_history. The bind overloads wrap a view already inflated from that
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent() on. The class
 * is abstract and its constructor protected, so callers get a concrete subclass from these static
 * calls, with each field filled from the inflated tree.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.TLTextView;

public abstract class ItemRowOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TLTextView btReOrder;

  @NonNull
  public final ImageView imgOrderShippingType;

  @NonNull
  public final ConstraintLayout layoutRootOrderHistory;

  @NonNull
  public final SwipeLayout swipe;

  /**
   * Unlike the other fields, this holds a nested binding for the included swipe-action layout, so
   * that layout's views are reached through it rather than directly.
   */
  @NonNull
  public final LayoutSwipeActionOrderBinding swipeActionLayout;

  @NonNull
  public final TextView txtOrderItems;

  @NonNull
  public final TextView txtOrderPrice;

  @NonNull
  public final TextView txtOrderTime;

  @NonNull
  public final TextView txtRefOrder;

  @NonNull
  public final View viewLineBottom;

  /**
   * Assigns each view reference once. _localFieldCount tells the base class how many observable
   * local fields the subclass tracks. All fields are final, so a row's views stay fixed for the
   * life of the binding.
   */
  protected ItemRowOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TLTextView btReOrder, ImageView imgOrderShippingType, ConstraintLayout layoutRootOrderHistory,
      SwipeLayout swipe, LayoutSwipeActionOrderBinding swipeActionLayout, TextView txtOrderItems,
      TextView txtOrderPrice, TextView txtOrderTime, TextView txtRefOrder, View viewLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btReOrder = btReOrder;
    this.imgOrderShippingType = imgOrderShippingType;
    this.layoutRootOrderHistory = layoutRootOrderHistory;
    this.swipe = swipe;
    this.swipeActionLayout = swipeActionLayout;
    this.txtOrderItems = txtOrderItems;
    this.txtOrderPrice = txtOrderPrice;
    this.txtOrderTime = txtOrderTime;
    this.txtRefOrder = txtRefOrder;
    this.viewLineBottom = viewLineBottom;
  }

  @NonNull
  public static ItemRowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout params, and attachToRoot decides whether
    // the inflated row is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent) instead.
   */
  @NonNull
  @Deprecated
  public static ItemRowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, so the layout id is fixed in this one call for every overload
    // that takes a parent.
    return ViewDataBinding.<ItemRowOrderHistoryBinding>inflateInternal(inflater, R.layout.item_row_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent) instead.
   */
  @NonNull
  @Deprecated
  public static ItemRowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the row's root gets no layout params from a
    // container until one adds it.
    return ViewDataBinding.<ItemRowOrderHistoryBinding>inflateInternal(inflater, R.layout.item_row_order_history, null, false, component);
  }

  @NonNull
  public static ItemRowOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   * instead.
   */
  @Deprecated
  public static ItemRowOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout on the given view and casts the result, so the view
    // must have been inflated from item_row_order_history.
    return (ItemRowOrderHistoryBinding)bind(component, view, R.layout.item_row_order_history);
  }
}
