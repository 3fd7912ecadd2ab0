/*
 * Gives typed access to the three views of the horizontal collection row and the entry points that
 * create a binding for it. Each inflate overload ends in inflateInternal with
 * R.layout.row_item_horizontal_collection, and the bind overloads wrap a view already inflated
 * from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once by the protected
 * constructor, which a subclass calls with views it has already cast.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.screens.order.menudetail.views.LayoutCountDownFlashSale;

public abstract class RowItemHorizontalCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCollectionBackground;

  @NonNull
  public final LayoutCountDownFlashSale layoutCountdown;

  @NonNull
  public final LinearLayout lltMainView;

  /**
   * The subclass must pass the views in this parameter order; _localFieldCount is the number of
   * observable fields the base class will track.
   */
  protected RowItemHorizontalCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCollectionBackground,
      LayoutCountDownFlashSale layoutCountdown, LinearLayout lltMainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCollectionBackground = imgCollectionBackground;
    this.layoutCountdown = layoutCountdown;
    this.lltMainView = lltMainView;
  }

  @NonNull
  public static RowItemHorizontalCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to read the root's layout_ attributes
    // against, so they are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemHorizontalCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the row
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemHorizontalCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemHorizontalCollectionBinding>inflateInternal(inflater, R.layout.row_item_horizontal_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowItemHorizontalCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowItemHorizontalCollectionBinding>inflateInternal(inflater, R.layout.row_item_horizontal_collection, null, false, component);
  }

  public static RowItemHorizontalCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemHorizontalCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding found for view belongs to row_item_horizontal_collection.
    return (RowItemHorizontalCollectionBinding)bind(component, view, R.layout.row_item_horizontal_collection);
  }
}
