/*
 * Abstract binding for collection_viewholder_layout that exposes a background container, a title
 * TextView and a content RecyclerView as final fields. Each static inflate or bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with this layout's resource id, and the
 * overloads without a component use DataBindingUtil's default component. A subclass supplies the
 * concrete views through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.R;

public abstract class CollectionViewholderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lltViewBackground;

  @NonNull
  public final RecyclerView rvwContent;

  @NonNull
  public final TextView tvwTitle;

  /**
   * The views are stored once. _localFieldCount tells the parent how many observable fields the
   * subclass tracks.
   */
  protected CollectionViewholderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lltViewBackground, RecyclerView rvwContent,
      TextView tvwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lltViewBackground = lltViewBackground;
    this.rvwContent = rvwContent;
    this.tvwTitle = tvwTitle;
  }

  /**
   * When attachToRoot is true, the new view is added to root. When it is false, root, which may be
   * null, only supplies layout parameters.
   */
  @NonNull
  public static CollectionViewholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectionViewholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed untyped to inflateInternal as the data binding component.
    return ViewDataBinding.<CollectionViewholderLayoutBinding>inflateInternal(inflater, R.layout.collection_viewholder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionViewholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectionViewholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionViewholderLayoutBinding>inflateInternal(inflater, R.layout.collection_viewholder_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static CollectionViewholderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionViewholderLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being of this type.
    return (CollectionViewholderLayoutBinding)bind(component, view, R.layout.collection_viewholder_layout);
  }
}
