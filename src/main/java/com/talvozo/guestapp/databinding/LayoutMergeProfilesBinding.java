/*
 * Gives typed access to the merge-profiles layout, which has an update button, a profiles
 * container, a hint text and a toolbar, and builds the binding by inflating
 * R.layout.layout_merge_profiles or by wrapping a view already inflated from it. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the overloads that call
 * ViewDataBinding.inflateInternal or bind, and the protected constructor keeps the supplied
 * references in final fields.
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
import com.talvozo.guestapp.views.TLButton;

public abstract class LayoutMergeProfilesBinding extends ViewDataBinding {
  @NonNull
  public final TLButton btnUpdate;

  @NonNull
  public final LinearLayout layoutProfiles;

  /**
   * Unlike the other fields this is a nested binding, so the toolbar's views are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutSubHeaderBinding toolbar;

  @NonNull
  public final TextView txtMergeProfileHint;

  /**
   * The toolbar parameter must already be a LayoutSubHeaderBinding for the included layout, not a
   * raw view.
   */
  protected LayoutMergeProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TLButton btnUpdate, LinearLayout layoutProfiles, LayoutSubHeaderBinding toolbar,
      TextView txtMergeProfileHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.layoutProfiles = layoutProfiles;
    this.toolbar = toolbar;
    this.txtMergeProfileHint = txtMergeProfileHint;
  }

  /**
   * With attachToRoot false the parent only provides layout parameters; with true the inflated
   * root is added to it.
   */
  @NonNull
  public static LayoutMergeProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMergeProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_merge_profiles and returns the binding typed as this class.
    return ViewDataBinding.<LayoutMergeProfilesBinding>inflateInternal(inflater, R.layout.layout_merge_profiles, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMergeProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMergeProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutMergeProfilesBinding>inflateInternal(inflater, R.layout.layout_merge_profiles, null, false, component);
  }

  /**
   * Builds the binding over an existing view inflated from this layout.
   */
  public static LayoutMergeProfilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMergeProfilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding class registered for layout_merge_profiles.
    return (LayoutMergeProfilesBinding)bind(component, view, R.layout.layout_merge_profiles);
  }
}
