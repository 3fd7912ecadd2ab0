/*
 * Holds the five views of the order processing item layout as public final fields and offers
 * static ways to create the binding. A binding can be inflated, optionally under a parent, or
 * bound to a view that already exists. Overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated ones. Those deprecated overloads call into
 * ViewDataBinding with layout_order_processing_item.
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

public abstract class LayoutOrderProcessingItemBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Set once by the constructor from the views the subclass maps.
   */
  @NonNull
  public final android.widget.ImageView imgOrderStatus;
  @NonNull
  public final android.widget.LinearLayout lltMainItemView;
  @NonNull
  public final android.widget.TextView txtContentOrder;
  @NonNull
  public final android.widget.TextView txtStatusOrder;
  @NonNull
  public final android.widget.TextView txtTitleOrder;

  /**
   * Three parameters are TextViews, so the order txtContentOrder, txtStatusOrder, txtTitleOrder
   * must match what the subclass passes, or text lands in the wrong widget.
   */
  protected LayoutOrderProcessingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView imgOrderStatus,
      android.widget.LinearLayout lltMainItemView, android.widget.TextView txtContentOrder,
      android.widget.TextView txtStatusOrder, android.widget.TextView txtTitleOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOrderStatus = imgOrderStatus;
    this.lltMainItemView = lltMainItemView;
    this.txtContentOrder = txtContentOrder;
    this.txtStatusOrder = txtStatusOrder;
    this.txtTitleOrder = txtTitleOrder;
  }
  @NonNull
  public static LayoutOrderProcessingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderProcessingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view, which the caller must add to a
    // parent itself.
    return ViewDataBinding.<LayoutOrderProcessingItemBinding>inflateInternal(inflater, R.layout.layout_order_processing_item, null, false, component);
  }

  @NonNull
  public static LayoutOrderProcessingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new view is added to root; if false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderProcessingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderProcessingItemBinding>inflateInternal(inflater, R.layout.layout_order_processing_item, root, attachToRoot, component);
  }

  public static LayoutOrderProcessingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderProcessingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_order_processing_item.
    return (LayoutOrderProcessingItemBinding)bind(component, view, R.layout.layout_order_processing_item);
  }
}
