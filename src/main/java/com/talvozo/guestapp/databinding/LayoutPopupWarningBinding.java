/*
 * Holds typed references to the message text and anchor view of the popup warning layout. The
 * binding is created by inflating R.layout.layout_popup_warning or by binding a view already
 * inflated from it. Overloads without a component pass DataBindingUtil's default component to the
 * ones that take one, and those finish in the ViewDataBinding helpers.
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

/**
 * Both fields are final and set only by the constructor, after a subclass has resolved each view
 * from the tree.
 */
public abstract class LayoutPopupWarningBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtMessage;

  /**
   * Typed as a plain View, so only base View methods are available on the anchor.
   */
  @NonNull
  public final View viewAnchor;

  protected LayoutPopupWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtMessage, View viewAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtMessage = txtMessage;
    this.viewAnchor = viewAnchor;
  }

  @NonNull
  public static LayoutPopupWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPopupWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout params, and the caller must add
    // the root itself.
    return ViewDataBinding.<LayoutPopupWarningBinding>inflateInternal(inflater, R.layout.layout_popup_warning, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutPopupWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPopupWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the root is inflated without layout params from a container.
    return ViewDataBinding.<LayoutPopupWarningBinding>inflateInternal(inflater, R.layout.layout_popup_warning, null, false, component);
  }

  public static LayoutPopupWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPopupWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because lookup is keyed on its layout id; the result is
    // cast to this type.
    return (LayoutPopupWarningBinding)bind(component, view, R.layout.layout_popup_warning);
  }
}
