/*
 * Declares the typed binding for a layout whose only exposed member is an included binding,
 * btnDeleteAction, and supplies static factories for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource. Overloads without a component
 * argument pass DataBindingUtil's default component, and those without a parent inflate the view
 * detached. bind wraps a view that is already inflated instead of creating a new one.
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

public abstract class LayoutSwipeActionOrderBinding extends ViewDataBinding {
  @NonNull
  public final ItemSwipeActionRemoveBinding btnDeleteAction;

  /**
   * _localFieldCount tells the superclass how many observable slots the concrete subclass tracks.
   * LayoutSwipeActionOrderBindingImpl passes 1.
   */
  protected LayoutSwipeActionOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemSwipeActionRemoveBinding btnDeleteAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAction = btnDeleteAction;
  }

  @NonNull
  public static LayoutSwipeActionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSwipeActionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSwipeActionOrderBinding>inflateInternal(inflater, R.layout.layout_swipe_action_order, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSwipeActionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSwipeActionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned view stays unattached until
    // the caller adds it somewhere.
    return ViewDataBinding.<LayoutSwipeActionOrderBinding>inflateInternal(inflater, R.layout.layout_swipe_action_order, null, false, component);
  }

  public static LayoutSwipeActionOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSwipeActionOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from this same layout resource.
    return (LayoutSwipeActionOrderBinding)bind(component, view, R.layout.layout_swipe_action_order);
  }
}
