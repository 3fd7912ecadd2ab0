/*
 * Abstract binding for customize_snackbar_layout that exposes an icon, a CardView holder, the main
 * LinearLayout and a content TextView. Each static inflate or bind overload goes through
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. The overloads without a
 * component use DataBindingUtil's default component. A subclass passes the mapped views into the
 * protected constructor.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class CustomizeSnackbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgToastIcon;

  @NonNull
  public final CardView layoutToastHolder;

  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final TextView txtToastContent;

  /**
   * The four views are stored once as final fields. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected CustomizeSnackbarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgToastIcon, CardView layoutToastHolder,
      LinearLayout lltMainView, TextView txtToastContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgToastIcon = imgToastIcon;
    this.layoutToastHolder = layoutToastHolder;
    this.lltMainView = lltMainView;
    this.txtToastContent = txtToastContent;
  }

  /**
   * When attachToRoot is true, the view is added to root. When it is false, root only provides
   * layout parameters, and it may be null.
   */
  @NonNull
  public static CustomizeSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomizeSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed untyped as the data binding component.
    return ViewDataBinding.<CustomizeSnackbarLayoutBinding>inflateInternal(inflater, R.layout.customize_snackbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomizeSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomizeSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomizeSnackbarLayoutBinding>inflateInternal(inflater, R.layout.customize_snackbar_layout, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout.
   */
  public static CustomizeSnackbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomizeSnackbarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding for this layout id being of this type.
    return (CustomizeSnackbarLayoutBinding)bind(component, view, R.layout.customize_snackbar_layout);
  }
}
