/*
 * Holds typed references to the icon, title, body and anchor views of the popup notification
 * layout. The binding is created by inflating R.layout.layout_popup_noti or by binding a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default component
 * to the overloads that take one, and those call the ViewDataBinding helpers keyed on that layout
 * id.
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
import com.talvozo.guestapp.views.TLImageView;

/**
 * The four view fields are final and set only in the constructor, which a subclass calls after
 * resolving each view from the tree.
 */
public abstract class LayoutPopupNotiBinding extends ViewDataBinding {
  @NonNull
  public final TLImageView imgNotiIcon;

  @NonNull
  public final TextView txtNotiBody;

  @NonNull
  public final TextView txtNotiTitle;

  /**
   * Typed as a plain View, so only base View methods are available on the anchor without a cast.
   */
  @NonNull
  public final View viewAnchor;

  protected LayoutPopupNotiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TLImageView imgNotiIcon, TextView txtNotiBody, TextView txtNotiTitle, View viewAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNotiIcon = imgNotiIcon;
    this.txtNotiBody = txtNotiBody;
    this.txtNotiTitle = txtNotiTitle;
    this.viewAnchor = viewAnchor;
  }

  @NonNull
  public static LayoutPopupNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPopupNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout params for the root, and the
    // caller must add the view.
    return ViewDataBinding.<LayoutPopupNotiBinding>inflateInternal(inflater, R.layout.layout_popup_noti, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutPopupNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPopupNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the root is inflated without layout params from any container.
    return ViewDataBinding.<LayoutPopupNotiBinding>inflateInternal(inflater, R.layout.layout_popup_noti, null, false, component);
  }

  public static LayoutPopupNotiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPopupNotiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because lookup is keyed on its layout id; the
    // result is cast to this type.
    return (LayoutPopupNotiBinding)bind(component, view, R.layout.layout_popup_noti);
  }
}
