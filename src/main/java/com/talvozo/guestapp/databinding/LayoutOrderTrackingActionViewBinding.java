/*
 * Declares the two LinearLayout fields of the order tracking action view layout and the static
 * factories that create the binding. A binding is made either by inflating that layout or by
 * binding a view already inflated from it. Overloads without a component argument forward to the
 * deprecated ones with DataBindingUtil's default component. Every path names
 * layout_order_tracking_action_view, so the returned binding's fields come from that layout.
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

public abstract class LayoutOrderTrackingActionViewBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout layoutActions;
  @NonNull
  public final android.widget.LinearLayout lltMainView;

  /**
   * Both views share a type, so a subclass that swapped layoutActions and lltMainView would
   * compile yet fill the wrong fields.
   */
  protected LayoutOrderTrackingActionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout layoutActions,
      android.widget.LinearLayout lltMainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActions = layoutActions;
    this.lltMainView = lltMainView;
  }
  @NonNull
  public static LayoutOrderTrackingActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderTrackingActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<LayoutOrderTrackingActionViewBinding>inflateInternal(inflater, R.layout.layout_order_tracking_action_view, null, false, component);
  }

  @NonNull
  public static LayoutOrderTrackingActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderTrackingActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderTrackingActionViewBinding>inflateInternal(inflater, R.layout.layout_order_tracking_action_view, root, attachToRoot, component);
  }

  public static LayoutOrderTrackingActionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderTrackingActionViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or builds the binding for a view inflated from this layout and casts it to this
    // type.
    return (LayoutOrderTrackingActionViewBinding)bind(component, view, R.layout.layout_order_tracking_action_view);
  }
}
