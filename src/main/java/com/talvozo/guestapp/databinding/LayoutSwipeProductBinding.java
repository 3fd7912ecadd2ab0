/*
 * Declares the typed binding for a layout that exposes two included bindings, btnEdit and
 * btnRemove, and its root LinearLayout. It also supplies static factories that inflate or bind
 * through ViewDataBinding. Overloads without a component pass DataBindingUtil's default component,
 * and overloads without a parent inflate the view detached.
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

public abstract class LayoutSwipeProductBinding extends ViewDataBinding {
  @NonNull
  public final ItemSwipeActionEditBinding btnEdit;

  @NonNull
  public final ItemSwipeActionRemoveBinding btnRemove;

  @NonNull
  public final LinearLayout lltMainView;

  /**
   * The concrete subclass passes a local field count of 2, one observable slot for each included
   * binding.
   */
  protected LayoutSwipeProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSwipeActionEditBinding btnEdit, ItemSwipeActionRemoveBinding btnRemove,
      LinearLayout lltMainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.lltMainView = lltMainView;
  }

  @NonNull
  public static LayoutSwipeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSwipeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path reaches this call or the two-argument version with the same layout
    // resource, so all of them produce the same view tree.
    return ViewDataBinding.<LayoutSwipeProductBinding>inflateInternal(inflater, R.layout.layout_swipe_product, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSwipeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSwipeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the new view unattached.
    return ViewDataBinding.<LayoutSwipeProductBinding>inflateInternal(inflater, R.layout.layout_swipe_product, null, false, component);
  }

  public static LayoutSwipeProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSwipeProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this binds a view that already exists. The cast expects that view to come
    // from the same layout.
    return (LayoutSwipeProductBinding)bind(component, view, R.layout.layout_swipe_product);
  }
}
