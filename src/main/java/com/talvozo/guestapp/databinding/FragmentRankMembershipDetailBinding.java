/*
 * Holds typed references to the views of the rank membership detail layout and offers static entry
 * points that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind path ends in the data binding base class with the same layout id, which returns
 * the concrete subclass wired to the view tree. The fields are final and set once in the
 * constructor, so callers read them after inflation and never reassign them. The included sub
 * header is exposed as its own binding rather than as a plain view.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.talvozo.guestapp.R;

public abstract class FragmentRankMembershipDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout boxCard;

  @NonNull
  public final LinearLayout boxRcvNameRank;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView currentNameRank;

  @NonNull
  public final CardView dotLeft;

  @NonNull
  public final CardView dotRight;

  @NonNull
  public final ImageView imgDecor;

  @NonNull
  public final RecyclerView rcwBebefit;

  @NonNull
  public final RecyclerView rcwNameRank;

  @NonNull
  public final AppCompatSeekBar seekBarPoint;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  /**
   * The included sub header as a nested binding, so its own views are reached through it instead
   * of directly from this class.
   */
  @NonNull
  public final LayoutSubHeaderBinding toolbar;

  @NonNull
  public final TextView txtBean;

  @NonNull
  public final TextView txtBeanExpired;

  @NonNull
  public final TextView txtCurrentRank;

  @NonNull
  public final TextView txtHigherRank;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; each view
   * argument is stored unchanged in the matching final field.
   */
  protected FragmentRankMembershipDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout boxCard, LinearLayout boxRcvNameRank,
      ConstraintLayout constraintLayout, TextView currentNameRank, CardView dotLeft,
      CardView dotRight, ImageView imgDecor, RecyclerView rcwBebefit, RecyclerView rcwNameRank,
      AppCompatSeekBar seekBarPoint, ShapeableImageView shapeableImageView,
      LayoutSubHeaderBinding toolbar, TextView txtBean, TextView txtBeanExpired,
      TextView txtCurrentRank, TextView txtHigherRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxCard = boxCard;
    this.boxRcvNameRank = boxRcvNameRank;
    this.constraintLayout = constraintLayout;
    this.currentNameRank = currentNameRank;
    this.dotLeft = dotLeft;
    this.dotRight = dotRight;
    this.imgDecor = imgDecor;
    this.rcwBebefit = rcwBebefit;
    this.rcwNameRank = rcwNameRank;
    this.seekBarPoint = seekBarPoint;
    this.shapeableImageView = shapeableImageView;
    this.toolbar = toolbar;
    this.txtBean = txtBean;
    this.txtBeanExpired = txtBeanExpired;
    this.txtCurrentRank = txtCurrentRank;
    this.txtHigherRank = txtHigherRank;
  }

  /**
   * Uses the default component; with attachToParent true the new root is added to parent, while
   * with false parent only supplies layout params.
   */
  @NonNull
  public static FragmentRankMembershipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankMembershipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component overload is deprecated; the non-deprecated forms pass DataBindingUtil's
    // default component here instead.
    return ViewDataBinding.<FragmentRankMembershipDetailBinding>inflateInternal(inflater, R.layout.fragment_rank_membership_detail, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static FragmentRankMembershipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankMembershipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRankMembershipDetailBinding>inflateInternal(inflater, R.layout.fragment_rank_membership_detail, null, false, component);
  }

  /**
   * Expects the root of a view tree inflated from fragment_rank_membership_detail, since the base
   * class binds it under that layout id.
   */
  public static FragmentRankMembershipDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankMembershipDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRankMembershipDetailBinding)bind(component, view, R.layout.fragment_rank_membership_detail);
  }
}
