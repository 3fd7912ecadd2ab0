/*
 * Holds the view handles of the option row layout (a checkbox, a container and three text views)
 * and offers static entry points that inflate that layout or attach to an already inflated view.
 * Each overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin, which does the actual work through the base class using this layout's id.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class SelectOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final LinearLayout lltMain;

  @NonNull
  public final TextView tvwBasePrice;

  @NonNull
  public final TextView tvwName;

  @NonNull
  public final TextView tvwPrice;

  /**
   * Stores the views that the concrete subclass found. _localFieldCount tells the base class how
   * many observed fields to track.
   */
  protected SelectOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbItem, LinearLayout lltMain, TextView tvwBasePrice, TextView tvwName,
      TextView tvwPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbItem = cbItem;
    this.lltMain = lltMain;
    this.tvwBasePrice = tvwBasePrice;
    this.tvwName = tvwName;
    this.tvwPrice = tvwPrice;
  }

  @NonNull
  public static SelectOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectOptionItemBinding>inflateInternal(inflater, R.layout.select_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<SelectOptionItemBinding>inflateInternal(inflater, R.layout.select_option_item, null, false, component);
  }

  public static SelectOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from select_option_item and casts the base result to
    // this type.
    return (SelectOptionItemBinding)bind(component, view, R.layout.select_option_item);
  }
}
