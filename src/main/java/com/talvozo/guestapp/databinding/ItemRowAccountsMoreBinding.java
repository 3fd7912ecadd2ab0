/*
 * Declares a binding whose public fields are five nested bindings from included layouts: one
 * TitleHeaderBinding and four ItemMenuSelectionBinding rows. Callers reach a row's own views
 * through these fields. The inflate overloads build the tree from R.layout.item_row_accounts_more,
 * and bind wraps an existing one. The overloads without a component pass DataBindingUtil's
 * default.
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

public abstract class ItemRowAccountsMoreBinding extends ViewDataBinding {
  @NonNull
  public final ItemMenuSelectionBinding rowLogout;

  @NonNull
  public final ItemMenuSelectionBinding rowNotification;

  @NonNull
  public final ItemMenuSelectionBinding rowProfileUpdate;

  @NonNull
  public final ItemMenuSelectionBinding rowSavedAddresses;

  @NonNull
  public final TitleHeaderBinding txtTitleAccount;

  /**
   * The four ItemMenuSelectionBinding parameters share one type, so only their order decides which
   * included row each field names.
   */
  protected ItemRowAccountsMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemMenuSelectionBinding rowLogout,
      ItemMenuSelectionBinding rowNotification, ItemMenuSelectionBinding rowProfileUpdate,
      ItemMenuSelectionBinding rowSavedAddresses, TitleHeaderBinding txtTitleAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLogout = rowLogout;
    this.rowNotification = rowNotification;
    this.rowProfileUpdate = rowProfileUpdate;
    this.rowSavedAddresses = rowSavedAddresses;
    this.txtTitleAccount = txtTitleAccount;
  }

  @NonNull
  public static ItemRowAccountsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowAccountsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies layout params only and the view is not added to
    // it.
    return ViewDataBinding.<ItemRowAccountsMoreBinding>inflateInternal(inflater, R.layout.item_row_accounts_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowAccountsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRowAccountsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes with nothing to resolve against.
    return ViewDataBinding.<ItemRowAccountsMoreBinding>inflateInternal(inflater, R.layout.item_row_accounts_more, null, false, component);
  }

  public static ItemRowAccountsMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRowAccountsMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ItemRowAccountsMoreBinding)bind(component, view, R.layout.item_row_accounts_more);
  }
}
