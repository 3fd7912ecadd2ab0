/*
 * Exposes the views of the order tracking info view layout as twenty-three public final fields and
 * provides the static factories that create the binding. Callers either inflate
 * layout_order_tracking_info_view, optionally into a parent, or bind a view already inflated from
 * it. Overloads without a component use DataBindingUtil's default and forward to the deprecated
 * forms. The fields are filled once by the protected constructor, which a concrete subclass calls
 * with views taken from the inflated tree.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class LayoutOrderTrackingInfoViewBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Four LinearLayout fields come first. The fields are declared in alphabetical order, which is
   * also the constructor's parameter order.
   */
  @NonNull
  public final android.widget.LinearLayout boxBillNumber;
  @NonNull
  public final android.widget.LinearLayout lltMainView;
  @NonNull
  public final android.widget.LinearLayout lltTableData;
  @NonNull
  public final android.widget.LinearLayout rowBillNumber;
  /**
   * Seventeen TextView fields follow. They are public and final, so callers can write text into
   * them directly but cannot replace them.
   */
  @NonNull
  public final android.widget.TextView txtBillNumber;
  @NonNull
  public final android.widget.TextView txtDateDelivery;
  @NonNull
  public final android.widget.TextView txtDeliverTo;
  @NonNull
  public final android.widget.TextView txtDeliverToTitle;
  @NonNull
  public final android.widget.TextView txtOrderInfoHeader;
  @NonNull
  public final android.widget.TextView txtPaymentRefTitle;
  @NonNull
  public final android.widget.TextView txtPaymentStatus;
  @NonNull
  public final android.widget.TextView txtPaymentStatusTitle;
  @NonNull
  public final android.widget.TextView txtQueueName;
  @NonNull
  public final android.widget.TextView txtQueueTitle;
  @NonNull
  public final android.widget.TextView txtReceiverName;
  @NonNull
  public final android.widget.TextView txtReceiverNameTitle;
  @NonNull
  public final android.widget.TextView txtRef;
  @NonNull
  public final android.widget.TextView txtRewardBean;
  @NonNull
  public final android.widget.TextView txtTableName;
  @NonNull
  public final android.widget.TextView txtTableNameTitle;
  @NonNull
  public final android.widget.TextView txtUserPhoneNumber;
  /**
   * Typed only as View, so only View methods are available on these two fields without a cast.
   */
  @NonNull
  public final android.view.View view3;
  @NonNull
  public final android.view.View view9;

  /**
   * Seventeen parameters share the TextView type and four share LinearLayout, so the subclass must
   * pass views in exactly this order. A mismatch still compiles but puts, for example, the txtRef
   * view into txtRewardBean.
   */
  protected LayoutOrderTrackingInfoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout boxBillNumber,
      android.widget.LinearLayout lltMainView, android.widget.LinearLayout lltTableData,
      android.widget.LinearLayout rowBillNumber, android.widget.TextView txtBillNumber,
      android.widget.TextView txtDateDelivery, android.widget.TextView txtDeliverTo,
      android.widget.TextView txtDeliverToTitle, android.widget.TextView txtOrderInfoHeader,
      android.widget.TextView txtPaymentRefTitle, android.widget.TextView txtPaymentStatus,
      android.widget.TextView txtPaymentStatusTitle, android.widget.TextView txtQueueName,
      android.widget.TextView txtQueueTitle, android.widget.TextView txtReceiverName,
      android.widget.TextView txtReceiverNameTitle, android.widget.TextView txtRef,
      android.widget.TextView txtRewardBean, android.widget.TextView txtTableName,
      android.widget.TextView txtTableNameTitle, android.widget.TextView txtUserPhoneNumber,
      android.view.View view3, android.view.View view9) {
    // The superclass receives the root and the local field count before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.boxBillNumber = boxBillNumber;
    this.lltMainView = lltMainView;
    this.lltTableData = lltTableData;
    this.rowBillNumber = rowBillNumber;
    this.txtBillNumber = txtBillNumber;
    this.txtDateDelivery = txtDateDelivery;
    this.txtDeliverTo = txtDeliverTo;
    this.txtDeliverToTitle = txtDeliverToTitle;
    this.txtOrderInfoHeader = txtOrderInfoHeader;
    this.txtPaymentRefTitle = txtPaymentRefTitle;
    this.txtPaymentStatus = txtPaymentStatus;
    this.txtPaymentStatusTitle = txtPaymentStatusTitle;
    this.txtQueueName = txtQueueName;
    this.txtQueueTitle = txtQueueTitle;
    this.txtReceiverName = txtReceiverName;
    this.txtReceiverNameTitle = txtReceiverNameTitle;
    this.txtRef = txtRef;
    this.txtRewardBean = txtRewardBean;
    this.txtTableName = txtTableName;
    this.txtTableNameTitle = txtTableNameTitle;
    this.txtUserPhoneNumber = txtUserPhoneNumber;
    this.view3 = view3;
    this.view9 = view9;
  }
  @NonNull
  public static LayoutOrderTrackingInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderTrackingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutOrderTrackingInfoViewBinding>inflateInternal(inflater, R.layout.layout_order_tracking_info_view, null, false, component);
  }

  @NonNull
  public static LayoutOrderTrackingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. If attachToRoot is true, the new view is added to root;
    // if false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderTrackingInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the parent-less path, so both routes yield the same field set.
    return ViewDataBinding.<LayoutOrderTrackingInfoViewBinding>inflateInternal(inflater, R.layout.layout_order_tracking_info_view, root, attachToRoot, component);
  }

  public static LayoutOrderTrackingInfoViewBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, so nothing new is created in the hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderTrackingInfoViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_order_tracking_info_view.
    return (LayoutOrderTrackingInfoViewBinding)bind(component, view, R.layout.layout_order_tracking_info_view);
  }
}
