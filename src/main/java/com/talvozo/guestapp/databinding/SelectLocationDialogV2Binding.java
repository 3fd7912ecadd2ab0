/*
 * Declares typed fields for the location selection dialog's layout and the inflate and bind entry
 * points for R.layout.select_location_dialog_v2. Two fields hold nested bindings for included
 * layouts rather than plain views. They give access to the map picker and the search field through
 * their own binding classes. All inflate overloads reach inflateInternal with this layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.R;

public abstract class SelectLocationDialogV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  /**
   * A container shown for the empty state; the binding itself never toggles its visibility.
   */
  @NonNull
  public final LinearLayout layoutEmptyScreen;

  /**
   * Binding of the included map picker layout; callers reach its views through this object, not
   * through this class.
   */
  @NonNull
  public final LayoutMapPickLocationBinding layoutMapPickLocation;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final RecyclerView rvwContent;

  /**
   * Binding of the included search input layout, set the same way as layoutMapPickLocation.
   */
  @NonNull
  public final LayoutTextSearchBinding searchAddress;

  /**
   * Seven references, in this order, from the subclass; the two included bindings arrive already
   * built.
   */
  protected SelectLocationDialogV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgClose, LinearLayout layoutEmptyScreen,
      LayoutMapPickLocationBinding layoutMapPickLocation, LinearLayout linearLayout,
      LinearLayout lltMainView, RecyclerView rvwContent, LayoutTextSearchBinding searchAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.layoutEmptyScreen = layoutEmptyScreen;
    this.layoutMapPickLocation = layoutMapPickLocation;
    this.linearLayout = linearLayout;
    this.lltMainView = lltMainView;
    this.rvwContent = rvwContent;
    this.searchAddress = searchAddress;
  }

  @NonNull
  public static SelectLocationDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectLocationDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both parent and attach flag pass through unchanged, along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectLocationDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectLocationDialogV2Binding>inflateInternal(inflater, R.layout.select_location_dialog_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectLocationDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectLocationDialogV2Binding>inflateInternal(inflater, R.layout.select_location_dialog_v2, null, false, component);
  }

  public static SelectLocationDialogV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectLocationDialogV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from select_location_dialog_v2, since the cast expects this binding
    // class.
    return (SelectLocationDialogV2Binding)bind(component, view, R.layout.select_location_dialog_v2);
  }
}
