/*
 * Typed holder for the coupon-code row: an image view, two text views, and the root LinearLayout,
 * stored once by the protected constructor in the order the subclass supplies them. The static
 * inflate overloads create the tree and its binding, and the bind overloads wrap an existing tree.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * Object-component variants, which name R.layout.item_row_coupon_code to ViewDataBinding.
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

public abstract class ItemRowCouponCodeBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 by the img_qr_code id; in the shown code it is only held, and nothing here
   * sets its image.
   */
  @NonNull
  public final ImageView imgQrCode;

  /**
   * The row's root, supplied from slot 0.
   */
  @NonNull
  public final LinearLayout lltMainView;

  /**
   * Filled from slot 3 (txt_copy), though it is the third constructor argument, not the fourth.
   */
  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtQrCode;

  /**
   * The order here is imgQrCode, lltMainView, txtCopy, txtQrCode, and the subclass passes slots 1,
   * 0, 3, 2 to fit it.
   */
  protected ItemRowCouponCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgQrCode, LinearLayout lltMainView, TextView txtCopy, TextView txtQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQrCode = imgQrCode;
    this.lltMainView = lltMainView;
    this.txtCopy = txtCopy;
    this.txtQrCode = txtQrCode;
  }

  @NonNull
  public static ItemRowCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_coupon_code, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRowCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides LayoutParams; attachToRoot decides, as with LayoutInflater, whether the row is
    // added to root.
    return ViewDataBinding.<ItemRowCouponCodeBinding>inflateInternal(inflater, R.layout.item_row_coupon_code, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowCouponCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_coupon_code, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static ItemRowCouponCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes apply only once the caller adds the
    // view to a container.
    return ViewDataBinding.<ItemRowCouponCodeBinding>inflateInternal(inflater, R.layout.item_row_coupon_code, null, false, component);
  }

  public static ItemRowCouponCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRowCouponCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_row_coupon_code; a binding of another class throws
    // ClassCastException.
    return (ItemRowCouponCodeBinding)bind(component, view, R.layout.item_row_coupon_code);
  }
}
