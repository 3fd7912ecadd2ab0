/*
 * Abstract holder for the address-delivery checkout layout. It exposes four views as final fields,
 * filled once by the constructor, and offers static factories that either inflate the layout or
 * bind an already inflated view. Each non-deprecated factory forwards to its deprecated overload
 * with DataBindingUtil's default component. Those overloads call into ViewDataBinding with
 * R.layout.layout_address_delivery_checkout, which produces the concrete binding.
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

public abstract class LayoutAddressDeliveryCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final TextView txtFullAddress;

  @NonNull
  public final TextView txtTitleAddress;

  protected LayoutAddressDeliveryCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView14, LinearLayout lltMainView, TextView txtFullAddress,
      TextView txtTitleAddress) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView14 = imageView14;
    this.lltMainView = lltMainView;
    this.txtFullAddress = txtFullAddress;
    this.txtTitleAddress = txtTitleAddress;
  }

  @NonNull
  public static LayoutAddressDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddressDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddressDeliveryCheckoutBinding>inflateInternal(inflater, R.layout.layout_address_delivery_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddressDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddressDeliveryCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new view without a parent.
    return ViewDataBinding.<LayoutAddressDeliveryCheckoutBinding>inflateInternal(inflater, R.layout.layout_address_delivery_checkout, null, false, component);
  }

  @NonNull
  public static LayoutAddressDeliveryCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddressDeliveryCheckoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast holds because the binding is looked
    // up by this layout id.
    return (LayoutAddressDeliveryCheckoutBinding)bind(component, view, R.layout.layout_address_delivery_checkout);
  }
}
