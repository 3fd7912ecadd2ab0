/*
 * Holds the handles of the item text layout, a background container and the item's text view, plus
 * static helpers that inflate the layout or bind an existing view. Overloads without a component
 * argument fall back to DataBindingUtil's default component and pass through to the deprecated
 * ones, which call the base class with this layout's id.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class SelectTextviewItemLayoutBinding extends ViewDataBinding {
  /**
   * This is not the root; the root is a separate container kept privately by the subclass.
   */
  @NonNull
  public final LinearLayout lltViewBackground;

  @NonNull
  public final TextView tvwItem;

  /**
   * Receives the two views found by the subclass; the local field count goes straight to the base
   * class.
   */
  protected SelectTextviewItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lltViewBackground, TextView tvwItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lltViewBackground = lltViewBackground;
    this.tvwItem = tvwItem;
  }

  @NonNull
  public static SelectTextviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the item is added to root or only takes its layout parameters
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectTextviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectTextviewItemLayoutBinding>inflateInternal(inflater, R.layout.select_textview_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SelectTextviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectTextviewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item is returned detached.
    return ViewDataBinding.<SelectTextviewItemLayoutBinding>inflateInternal(inflater, R.layout.select_textview_item_layout, null, false, component);
  }

  public static SelectTextviewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectTextviewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from select_textview_item_layout for the cast to this type to hold.
    return (SelectTextviewItemLayoutBinding)bind(component, view, R.layout.select_textview_item_layout);
  }
}
