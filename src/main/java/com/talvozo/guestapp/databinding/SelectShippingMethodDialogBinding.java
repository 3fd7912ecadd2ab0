/*
 * Holds the handles of the shipping method dialog: four child bindings built from one shared
 * button layout, one per option, plus the main container. Static helpers inflate the dialog layout
 * or bind an already inflated view. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart, which calls the base class
 * with this layout's id.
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

public abstract class SelectShippingMethodDialogBinding extends ViewDataBinding {
  /**
   * This is a child binding rather than a view, so the button's own views are reached through it,
   * for example through btnDelivery.getRoot().
   */
  @NonNull
  public final LayoutButtonSelectShippingMethodBinding btnDelivery;

  @NonNull
  public final LayoutButtonSelectShippingMethodBinding btnPickUp;

  @NonNull
  public final LayoutButtonSelectShippingMethodBinding btnTable;

  @NonNull
  public final LayoutButtonSelectShippingMethodBinding btnUseAtStore;

  @NonNull
  public final LinearLayout lltMainView;

  /**
   * The four child bindings arrive already created by the subclass from the included layouts; this
   * class only keeps them.
   */
  protected SelectShippingMethodDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutButtonSelectShippingMethodBinding btnDelivery,
      LayoutButtonSelectShippingMethodBinding btnPickUp,
      LayoutButtonSelectShippingMethodBinding btnTable,
      LayoutButtonSelectShippingMethodBinding btnUseAtStore, LinearLayout lltMainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelivery = btnDelivery;
    this.btnPickUp = btnPickUp;
    this.btnTable = btnTable;
    this.btnUseAtStore = btnUseAtStore;
    this.lltMainView = lltMainView;
  }

  @NonNull
  public static SelectShippingMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the dialog view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectShippingMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectShippingMethodDialogBinding>inflateInternal(inflater, R.layout.select_shipping_method_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SelectShippingMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectShippingMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the dialog view is returned detached.
    return ViewDataBinding.<SelectShippingMethodDialogBinding>inflateInternal(inflater, R.layout.select_shipping_method_dialog, null, false, component);
  }

  public static SelectShippingMethodDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectShippingMethodDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result to this type; the view must come from select_shipping_method_dialog.
    return (SelectShippingMethodDialogBinding)bind(component, view, R.layout.select_shipping_method_dialog);
  }
}
