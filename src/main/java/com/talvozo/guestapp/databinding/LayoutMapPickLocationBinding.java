/*
 * Gives typed access to the four views of the pick-location layout, an address-type icon, its
 * label, an item container and the root, and builds the binding by inflating
 * R.layout.layout_map_pick_location or by binding an existing view. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() on to its twin, which calls
 * ViewDataBinding.inflateInternal or bind. The protected constructor receives views already
 * resolved by LayoutMapPickLocationBindingImpl and keeps them in final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class LayoutMapPickLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAddressType;

  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final ConstraintLayout ltItem;

  @NonNull
  public final TextView txtAddressAddType;

  /**
   * The subclass passes 0 for _localFieldCount, since no observable fields are bound.
   */
  protected LayoutMapPickLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAddressType, LinearLayout lltMainView, ConstraintLayout ltItem,
      TextView txtAddressAddType) {
    // The base class stores the component and root; the fields below are set once and never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAddressType = imgAddressType;
    this.lltMainView = lltMainView;
    this.ltItem = ltItem;
    this.txtAddressAddType = txtAddressAddType;
  }

  /**
   * With attachToRoot true the inflated root is added to the parent; with false the parent only
   * lends layout parameters.
   */
  @NonNull
  public static LayoutMapPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument returns the binding typed as this class.
    return ViewDataBinding.<LayoutMapPickLocationBinding>inflateInternal(inflater, R.layout.layout_map_pick_location, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMapPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutMapPickLocationBinding>inflateInternal(inflater, R.layout.layout_map_pick_location, null, false, component);
  }

  /**
   * Creates the binding over a view already inflated from the pick-location layout.
   */
  public static LayoutMapPickLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMapPickLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding class registered for this layout id.
    return (LayoutMapPickLocationBinding)bind(component, view, R.layout.layout_map_pick_location);
  }
}
