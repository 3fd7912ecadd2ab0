/*
 * Declares the views of the empty dialog layout, two containers, a title bar and its text, along
 * with the factories that create or attach them. Each inflate overload ends in inflateInternal
 * with layout_empty_dialog, and each bind overload ends in the base class bind. Overloads without
 * a component use the default component.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class LayoutEmptyDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lltAddLayout;

  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final RelativeLayout lltTitle;

  @NonNull
  public final TextView tvwTitle;

  /**
   * Keeps the four views handed over by a subclass and passes the local field count to the base
   * class.
   */
  protected LayoutEmptyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lltAddLayout, LinearLayout lltMainView, RelativeLayout lltTitle,
      TextView tvwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lltAddLayout = lltAddLayout;
    this.lltMainView = lltMainView;
    this.lltTitle = lltTitle;
    this.tvwTitle = tvwTitle;
  }

  /**
   * Forwards to the component overload with the default component. With attachToRoot true, the new
   * view is added to root.
   */
  @NonNull
  public static LayoutEmptyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyDialogBinding>inflateInternal(inflater, R.layout.layout_empty_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller places the returned root view into the hierarchy.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyDialogBinding>inflateInternal(inflater, R.layout.layout_empty_dialog, null, false, component);
  }

  public static LayoutEmptyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or creates the binding tied to layout_empty_dialog for this view and narrows it to this
   * type.
   */
  @Deprecated
  public static LayoutEmptyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmptyDialogBinding)bind(component, view, R.layout.layout_empty_dialog);
  }
}
