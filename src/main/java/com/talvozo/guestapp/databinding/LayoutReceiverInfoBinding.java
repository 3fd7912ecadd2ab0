/*
 * Gives typed references to the receiver-info layout and static factories to create them. That
 * layout holds the root, two grouping LinearLayouts, four text views and two plain views. The
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.layout_receiver_info, and
 * the bind overloads end in the inherited bind with the same resource. Where no component is
 * given, DataBindingUtil.getDefaultComponent() is passed. A concrete subclass supplies the found
 * views to the protected constructor, which fixes the fields once.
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

import com.talvozo.guestapp.R;

public abstract class LayoutReceiverInfoBinding extends ViewDataBinding {
  /**
   * Root view, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final LinearLayout ltEstimateTimeInfo;

  @NonNull
  public final LinearLayout ltReceiverInfo;

  @NonNull
  public final TextView txtDateDelivery;

  @NonNull
  public final TextView txtReceiverName;

  @NonNull
  public final TextView txtReceiverPhoneNumber;

  @NonNull
  public final TextView txtTimeDelivery;

  /**
   * Filled from slot 5, the id view2.
   */
  @NonNull
  public final View view2;

  /**
   * Filled from slot 4, the id view9.
   */
  @NonNull
  public final View view9;

  /**
   * Parameters follow the fields' alphabetical order, which differs from the layout's slot order.
   * For example, ltEstimateTimeInfo is second here but slot 6.
   */
  protected LayoutReceiverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lltMainView, LinearLayout ltEstimateTimeInfo, LinearLayout ltReceiverInfo,
      TextView txtDateDelivery, TextView txtReceiverName, TextView txtReceiverPhoneNumber,
      TextView txtTimeDelivery, View view2, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lltMainView = lltMainView;
    this.ltEstimateTimeInfo = ltEstimateTimeInfo;
    this.ltReceiverInfo = ltReceiverInfo;
    this.txtDateDelivery = txtDateDelivery;
    this.txtReceiverName = txtReceiverName;
    this.txtReceiverPhoneNumber = txtReceiverPhoneNumber;
    this.txtTimeDelivery = txtTimeDelivery;
    this.view2 = view2;
    this.view9 = view9;
  }

  @NonNull
  public static LayoutReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view joins root only if root is non-null and attachToRoot is true. The default component
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common endpoint for inflation with a parent, and the component is passed on to the binding.
    return ViewDataBinding.<LayoutReceiverInfoBinding>inflateInternal(inflater, R.layout.layout_receiver_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReceiverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached and without parent layout parameters.
    return ViewDataBinding.<LayoutReceiverInfoBinding>inflateInternal(inflater, R.layout.layout_receiver_info, null, false, component);
  }

  /**
   * For a view already inflated from this layout, with the default component.
   */
  public static LayoutReceiverInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReceiverInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view's layout to map to this binding type.
    return (LayoutReceiverInfoBinding)bind(component, view, R.layout.layout_receiver_info);
  }
}
