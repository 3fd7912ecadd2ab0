/*
 * Gives typed access to the views of the fragment_setting_language layout: one sub-header include
 * and two menu-selection row includes, each exposed as its own nested binding. Callers get an
 * instance only through the static inflate or bind methods. The overloads without a component pass
 * DataBindingUtil's default component, and every overload ends in the library's inflateInternal or
 * bind with this one layout id. The concrete subclass supplies the three field values.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class FragmentSettingLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ItemMenuSelectionBinding rowLanguageEn;

  @NonNull
  public final ItemMenuSelectionBinding rowLanguageVi;

  @NonNull
  public final LayoutSubHeaderBinding toolbar;

  /**
   * The three include bindings are final and assigned once here. The local field count goes to the
   * base class, which keeps one change listener slot per count.
   */
  protected FragmentSettingLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemMenuSelectionBinding rowLanguageEn,
      ItemMenuSelectionBinding rowLanguageVi, LayoutSubHeaderBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLanguageEn = rowLanguageEn;
    this.rowLanguageVi = rowLanguageVi;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params; with
    // true, the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingLanguageBinding>inflateInternal(inflater, R.layout.fragment_setting_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view gets no container layout params and stays detached
    // until the caller adds it.
    return ViewDataBinding.<FragmentSettingLanguageBinding>inflateInternal(inflater, R.layout.fragment_setting_language, null, false, component);
  }

  public static FragmentSettingLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class by this layout id, so the cast holds only when view
    // is the root of fragment_setting_language.
    return (FragmentSettingLanguageBinding)bind(component, view, R.layout.fragment_setting_language);
  }
}
