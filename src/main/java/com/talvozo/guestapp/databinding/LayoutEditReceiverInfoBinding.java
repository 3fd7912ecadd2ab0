/*
 * Declares the view fields and factory methods for the edit receiver info layout: a done button,
 * the main container, two saved address row bindings and a header binding. Every inflate overload
 * goes through inflateInternal with the layout resource. The bind overloads attach to a view that
 * is already inflated. Overloads without a component argument pass the default component.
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
import com.talvozo.guestapp.views.TLButton;

public abstract class LayoutEditReceiverInfoBinding extends ViewDataBinding {
  @NonNull
  public final TLButton btnDone;

  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final LayoutRowSavedAddressBinding rowReceiverName;

  @NonNull
  public final LayoutRowSavedAddressBinding rowReceiverPhoneNumber;

  @NonNull
  public final LayoutSubHeaderBinding toolbar;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The five views are
   * final, so they are set once here and never reassigned.
   */
  protected LayoutEditReceiverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TLButton btnDone, LinearLayout lltMainView, LayoutRowSavedAddressBinding rowReceiverName,
      LayoutRowSavedAddressBinding rowReceiverPhoneNumber, LayoutSubHeaderBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.lltMainView = lltMainView;
    this.rowReceiverName = rowReceiverName;
    this.rowReceiverPhoneNumber = rowReceiverPhoneNumber;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the new view is not added to it.
   */
  @NonNull
  public static LayoutEditReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditReceiverInfoBinding>inflateInternal(inflater, R.layout.layout_edit_receiver_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditReceiverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to
   * the hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static LayoutEditReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditReceiverInfoBinding>inflateInternal(inflater, R.layout.layout_edit_receiver_info, null, false, component);
  }

  public static LayoutEditReceiverInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditReceiverInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for layout_edit_receiver_info on this view and casts it to this
    // type.
    return (LayoutEditReceiverInfoBinding)bind(component, view, R.layout.layout_edit_receiver_info);
  }
}
