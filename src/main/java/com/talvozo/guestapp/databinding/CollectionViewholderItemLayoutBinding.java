/*
 * Abstract binding for collection_viewholder_item_layout that exposes the item image, the
 * countdown container, the countdown text and the background container as final fields. Each
 * static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with this
 * layout's resource id. The overloads without a component pass DataBindingUtil's default
 * component. A concrete subclass casts the mapped views and passes them to the protected
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class CollectionViewholderItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout lltCountdown;

  @NonNull
  public final LinearLayout lltViewBackground;

  @NonNull
  public final TextView tvwCountdown;

  /**
   * The view fields are set once here and never reassigned. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected CollectionViewholderItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgItem, LinearLayout lltCountdown,
      LinearLayout lltViewBackground, TextView tvwCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItem = imgItem;
    this.lltCountdown = lltCountdown;
    this.lltViewBackground = lltViewBackground;
    this.tvwCountdown = tvwCountdown;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout parameters, and it may be null.
   */
  @NonNull
  public static CollectionViewholderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectionViewholderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped as the data binding component for this inflation.
    return ViewDataBinding.<CollectionViewholderItemLayoutBinding>inflateInternal(inflater, R.layout.collection_viewholder_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionViewholderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which is the same as the four-argument form with
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectionViewholderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionViewholderItemLayoutBinding>inflateInternal(inflater, R.layout.collection_viewholder_item_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static CollectionViewholderItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionViewholderItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout id being of this type.
    return (CollectionViewholderItemLayoutBinding)bind(component, view, R.layout.collection_viewholder_item_layout);
  }
}
