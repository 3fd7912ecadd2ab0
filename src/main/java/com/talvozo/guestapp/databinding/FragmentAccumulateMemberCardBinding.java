/*
 * Exposes the twelve identified views of fragment_accumulate_member_card as public final fields:
 * relative layouts, linear layouts, text views, image views and card views. It also offers static
 * factories that inflate the layout or attach to an already inflated view. Each inflate overload
 * funnels into ViewDataBinding.inflateInternal and each bind overload into ViewDataBinding.bind,
 * both with R.layout.fragment_accumulate_member_card. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The same type is used for the membershipCard field of
 * FragmentAccumulatePoints2Binding, where this layout is included inside another layout.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class FragmentAccumulateMemberCardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backgroundCard;

  @NonNull
  public final TextView beanNum;

  @NonNull
  public final RelativeLayout boxCard;

  @NonNull
  public final TextView currentNameRank;

  @NonNull
  public final CardView imgBarCodeLayout;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgDecor;

  /**
   * This is the root of the layout; the implementation fills it from slot 0 of the mapped
   * bindings.
   */
  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final LinearLayout text;

  @NonNull
  public final TextView txtBarcode;

  @NonNull
  public final TextView txtBeanExpired;

  @NonNull
  public final CardView voucherBt;

  /**
   * The concrete subclass passes views in this parameter order, which differs from the order in
   * which their ids are mapped. When views are added or removed, the arguments must stay aligned
   * with the field names.
   */
  protected FragmentAccumulateMemberCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backgroundCard, TextView beanNum,
      RelativeLayout boxCard, TextView currentNameRank, CardView imgBarCodeLayout,
      ImageView imgBarcode, ImageView imgDecor, LinearLayout lltMainView, LinearLayout text,
      TextView txtBarcode, TextView txtBeanExpired, CardView voucherBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundCard = backgroundCard;
    this.beanNum = beanNum;
    this.boxCard = boxCard;
    this.currentNameRank = currentNameRank;
    this.imgBarCodeLayout = imgBarCodeLayout;
    this.imgBarcode = imgBarcode;
    this.imgDecor = imgDecor;
    this.lltMainView = lltMainView;
    this.text = text;
    this.txtBarcode = txtBarcode;
    this.txtBeanExpired = txtBeanExpired;
    this.voucherBt = voucherBt;
  }

  @NonNull
  public static FragmentAccumulateMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccumulateMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAccumulateMemberCardBinding>inflateInternal(inflater, R.layout.fragment_accumulate_member_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccumulateMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccumulateMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccumulateMemberCardBinding>inflateInternal(inflater, R.layout.fragment_accumulate_member_card, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAccumulateMemberCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccumulateMemberCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAccumulateMemberCardBinding)bind(component, view, R.layout.fragment_accumulate_member_card);
  }
}
