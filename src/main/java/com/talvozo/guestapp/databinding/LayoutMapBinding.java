/*
 * Exposes the views of the map layout, which are a Google Maps MapView, three image buttons, a
 * container and a divider, and creates the binding either by inflating R.layout.layout_map or by
 * wrapping a view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and all of them route to ViewDataBinding.inflateInternal
 * or bind. LayoutMapBindingImpl resolves the views and passes them to the protected constructor,
 * which stores them in final fields.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.TLImageButton;

public abstract class LayoutMapBinding extends ViewDataBinding {
  @NonNull
  public final TLImageButton btnMyLocation;

  @NonNull
  public final TLImageButton btnZoomIn;

  @NonNull
  public final TLImageButton btnZoomOut;

  @NonNull
  public final RelativeLayout layoutMap;

  @NonNull
  public final LinearLayout lltMainView;

  /**
   * Only the view reference is held here; nothing in this class calls the MapView's own lifecycle
   * methods.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final View viewLineDivider;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the concrete
   * subclass passes 0.
   */
  protected LayoutMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TLImageButton btnMyLocation, TLImageButton btnZoomIn, TLImageButton btnZoomOut,
      RelativeLayout layoutMap, LinearLayout lltMainView, MapView mapView, View viewLineDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyLocation = btnMyLocation;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.layoutMap = layoutMap;
    this.lltMainView = lltMainView;
    this.mapView = mapView;
    this.viewLineDivider = viewLineDivider;
  }

  /**
   * attachToRoot decides whether the inflated root is added to the given parent or only takes its
   * layout parameters.
   */
  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_map and returns the binding registered for it, typed through the explicit
    // type argument.
    return ViewDataBinding.<LayoutMapBinding>inflateInternal(inflater, R.layout.layout_map, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, as the single-inflater overload does.
    return ViewDataBinding.<LayoutMapBinding>inflateInternal(inflater, R.layout.layout_map, null, false, component);
  }

  /**
   * Wraps an existing view inflated from layout_map without inflating anything new.
   */
  public static LayoutMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing the binding class registered for layout_map.
    return (LayoutMapBinding)bind(component, view, R.layout.layout_map);
  }
}
