/*
 * Typed handle on the name rank layout: a root LinearLayout holding a text view and a
 * ShapeableImageView, plus static methods to inflate that layout or bind to a view already built
 * from it. Each entry point passes the same layout id to the data binding base class and returns
 * the subclass it creates. The three view fields are final and assigned once in the constructor.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.talvozo.guestapp.R;

public abstract class FragmentRankMembershipNameRankBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView line;

  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final TextView txtNameRank;

  /**
   * The subclass passes the layout's root view as lltMainView, so that field and the binding's
   * root are the same view.
   */
  protected FragmentRankMembershipNameRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView line, LinearLayout lltMainView,
      TextView txtNameRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.lltMainView = lltMainView;
    this.txtNameRank = txtNameRank;
  }

  /**
   * With attachToParent true the new root is added to parent; with false parent only supplies
   * layout params.
   */
  @NonNull
  public static FragmentRankMembershipNameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankMembershipNameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload; the non-deprecated forms call it with DataBindingUtil's default
    // component.
    return ViewDataBinding.<FragmentRankMembershipNameRankBinding>inflateInternal(inflater, R.layout.fragment_rank_membership_name_rank, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so no container supplies layout params and nothing is attached.
   */
  @NonNull
  public static FragmentRankMembershipNameRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankMembershipNameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRankMembershipNameRankBinding>inflateInternal(inflater, R.layout.fragment_rank_membership_name_rank, null, false, component);
  }

  /**
   * Expects the root of a view tree inflated from fragment_rank_membership_name_rank, since the
   * base class binds it under that layout id.
   */
  public static FragmentRankMembershipNameRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankMembershipNameRankBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRankMembershipNameRankBinding)bind(component, view, R.layout.fragment_rank_membership_name_rank);
  }
}
