/*
 * Exposes the views of the fragment_settings layout as typed fields. These are a sub-header
 * include, three selection rows and two toggle rows as nested bindings, plus a LinearLayout
 * container, a divider View, an EditText, a RelativeLayout and a version TextView. Instances come
 * only from the static inflate and bind methods. The overloads without a component supply
 * DataBindingUtil's default, and all of them end at the library call with layout id
 * fragment_settings. The concrete subclass provides every field value.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout changeLanguageLayout;

  /**
   * The divider is typed only as View, so callers must cast it before using any widget-specific
   * method.
   */
  @NonNull
  public final View divideLineBioMetric;

  @NonNull
  public final EditText edtPasswordDevMode;

  @NonNull
  public final RelativeLayout lltDevMode;

  @NonNull
  public final ItemMenuSelectionBinding rowAboutUs;

  @NonNull
  public final ItemMenuSelectionBinding rowChangeLanguage;

  @NonNull
  public final ItemMenuSelectionBinding rowLinkExternalAccount;

  @NonNull
  public final ItemMenuToggleBinding rowSwitchBiometric;

  @NonNull
  public final ItemMenuToggleBinding rowSwitchNotification;

  @NonNull
  public final LayoutSubHeaderBinding toolbar;

  @NonNull
  public final TextView txtVersionName;

  /**
   * Assigns eleven fields, each final and set once. The six nested row bindings are separate
   * objects whose roots sit inside this layout's tree.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout changeLanguageLayout, View divideLineBioMetric, EditText edtPasswordDevMode,
      RelativeLayout lltDevMode, ItemMenuSelectionBinding rowAboutUs,
      ItemMenuSelectionBinding rowChangeLanguage, ItemMenuSelectionBinding rowLinkExternalAccount,
      ItemMenuToggleBinding rowSwitchBiometric, ItemMenuToggleBinding rowSwitchNotification,
      LayoutSubHeaderBinding toolbar, TextView txtVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLanguageLayout = changeLanguageLayout;
    this.divideLineBioMetric = divideLineBioMetric;
    this.edtPasswordDevMode = edtPasswordDevMode;
    this.lltDevMode = lltDevMode;
    this.rowAboutUs = rowAboutUs;
    this.rowChangeLanguage = rowChangeLanguage;
    this.rowLinkExternalAccount = rowLinkExternalAccount;
    this.rowSwitchBiometric = rowSwitchBiometric;
    this.rowSwitchNotification = rowSwitchNotification;
    this.toolbar = toolbar;
    this.txtVersionName = txtVersionName;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root gets no container layout params and is not attached.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Delegates with the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of fragment_settings for
    // this cast to hold.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
