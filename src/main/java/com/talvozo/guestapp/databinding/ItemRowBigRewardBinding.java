/*
 * Typed holder for the eleven views of the item_row_big_reward layout. The views range from plain
 * ImageView and TextView widgets to the custom TLImageView and TLTextView, and the nested layouts
 * that hold them. The protected constructor stores each view once, in the order its subclass casts
 * them. The inflate overloads build the tree and the binding in one step, and the bind overloads
 * wrap an existing tree. The overloads without a component use DataBindingUtil's default component
 * and forward to the deprecated Object-component variants, which pass R.layout.item_row_big_reward
 * to ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.TLImageView;
import com.talvozo.guestapp.views.TLTextView;

public abstract class ItemRowBigRewardBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 5, looked up by the imgLogo id.
   */
  @NonNull
  public final ImageView imgLogo;

  /**
   * Declared as TLImageView, so the view in the layout must be that class, or the cast in the
   * subclass fails.
   */
  @NonNull
  public final TLImageView imgRewards;

  @NonNull
  public final RelativeLayout layoutFeatureRewardRoot;

  /**
   * Root of the row, taken from slot 0, not from an id lookup.
   */
  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final LinearLayout ltRewardContent;

  /**
   * Filled from slot 9 through the textView18 id; the name is kept as it appears in the layout.
   */
  @NonNull
  public final TextView textView18;

  @NonNull
  public final ConstraintLayout topImageLayout;

  @NonNull
  public final TextView txtBrandName;

  @NonNull
  public final TextView txtDiscountRate;

  @NonNull
  public final TextView txtRewardContent;

  /**
   * Typed as TLTextView, unlike the other text fields, so it exposes that class's members
   * directly.
   */
  @NonNull
  public final TLTextView txtRewardPoints;

  /**
   * The parameter order is fixed: the subclass passes slot 5, 3, 1, 0, 4, 9, 2, 6, 10, 7, 8 in
   * this sequence. Reordering either side assigns the wrong view or fails a cast.
   */
  protected ItemRowBigRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, TLImageView imgRewards, RelativeLayout layoutFeatureRewardRoot,
      LinearLayout lltMainView, LinearLayout ltRewardContent, TextView textView18,
      ConstraintLayout topImageLayout, TextView txtBrandName, TextView txtDiscountRate,
      TextView txtRewardContent, TLTextView txtRewardPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.imgRewards = imgRewards;
    this.layoutFeatureRewardRoot = layoutFeatureRewardRoot;
    this.lltMainView = lltMainView;
    this.ltRewardContent = ltRewardContent;
    this.textView18 = textView18;
    this.topImageLayout = topImageLayout;
    this.txtBrandName = txtBrandName;
    this.txtDiscountRate = txtDiscountRate;
    this.txtRewardContent = txtRewardContent;
    this.txtRewardPoints = txtRewardPoints;
  }

  @NonNull
  public static ItemRowBigRewardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so it matches the four-argument overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_big_reward, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRowBigRewardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies LayoutParams for the inflated row; attachToRoot decides, as with
    // LayoutInflater, whether the row is also added to root.
    return ViewDataBinding.<ItemRowBigRewardBinding>inflateInternal(inflater, R.layout.item_row_big_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowBigRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_big_reward, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static ItemRowBigRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's layout_ attributes wait until the caller adds the view to a
    // container.
    return ViewDataBinding.<ItemRowBigRewardBinding>inflateInternal(inflater, R.layout.item_row_big_reward, null, false, component);
  }

  public static ItemRowBigRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRowBigRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_row_big_reward; another binding class
    // would throw ClassCastException.
    return (ItemRowBigRewardBinding)bind(component, view, R.layout.item_row_big_reward);
  }
}
