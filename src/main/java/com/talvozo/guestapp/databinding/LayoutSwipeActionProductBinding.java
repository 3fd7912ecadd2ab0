/*
 * Declares the typed binding for a layout that exposes an included binding, btnFavourite, and its
 * root LinearLayout, plus static factories built on ViewDataBinding.inflateInternal. Overloads
 * without a component use DataBindingUtil's default component. Overloads without a parent inflate
 * the view detached, and bind wraps a view that already exists.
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

public abstract class LayoutSwipeActionProductBinding extends ViewDataBinding {
  @NonNull
  public final ItemSwipeActionFavouriteBinding btnFavourite;

  /**
   * Holds the layout's root LinearLayout. LayoutSwipeActionProductBindingImpl fills it from slot
   * 0, so this field also serves as the root view.
   */
  @NonNull
  public final LinearLayout lltMainView;

  protected LayoutSwipeActionProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemSwipeActionFavouriteBinding btnFavourite,
      LinearLayout lltMainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavourite = btnFavourite;
    this.lltMainView = lltMainView;
  }

  @NonNull
  public static LayoutSwipeActionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSwipeActionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSwipeActionProductBinding>inflateInternal(inflater, R.layout.layout_swipe_action_product, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSwipeActionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSwipeActionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned view
    // itself.
    return ViewDataBinding.<LayoutSwipeActionProductBinding>inflateInternal(inflater, R.layout.layout_swipe_action_product, null, false, component);
  }

  public static LayoutSwipeActionProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSwipeActionProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding resolves for this view and this layout resource.
    return (LayoutSwipeActionProductBinding)bind(component, view, R.layout.layout_swipe_action_product);
  }
}
