/*
 * Gives typed access to the two identified views of flashsale_viewholder_layout: a LinearLayout
 * background and a RecyclerView. It also offers static factories that either inflate that layout
 * or attach to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.flashsale_viewholder_layout, and every bind
 * overload ends in ViewDataBinding.bind with the same layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the view
 * references through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.R;

public abstract class FlashsaleViewholderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lltViewBackground;

  @NonNull
  public final RecyclerView rvwContent;

  /**
   * Both view references are final and set once here, so a caller can hold them for the binding's
   * lifetime. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FlashsaleViewholderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lltViewBackground, RecyclerView rvwContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lltViewBackground = lltViewBackground;
    this.rvwContent = rvwContent;
  }

  @NonNull
  public static FlashsaleViewholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlashsaleViewholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlashsaleViewholderLayoutBinding>inflateInternal(inflater, R.layout.flashsale_viewholder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FlashsaleViewholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlashsaleViewholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is left detached, and the
    // caller must add it to a parent itself.
    return ViewDataBinding.<FlashsaleViewholderLayoutBinding>inflateInternal(inflater, R.layout.flashsale_viewholder_layout, null, false, component);
  }

  public static FlashsaleViewholderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashsaleViewholderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this type, so the view is expected to be the root of an
    // inflation of flashsale_viewholder_layout.
    return (FlashsaleViewholderLayoutBinding)bind(component, view, R.layout.flashsale_viewholder_layout);
  }
}
