/*
 * Declares the typed binding for a layout that exposes an EditText, a RelativeLayout, a
 * RecyclerView and an included binding named toolbar. It also supplies static factories built on
 * ViewDataBinding.inflateInternal. Overloads without a component supply DataBindingUtil's default
 * component, overloads without a parent inflate the view detached, and bind wraps a view that
 * already exists.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.R;

public abstract class LayoutTableSelectionBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RelativeLayout lltSearch;

  @NonNull
  public final RecyclerView rvwContent;

  /**
   * Included layout binding. The concrete subclass forwards invalidation, the lifecycle owner and
   * execution to it.
   */
  @NonNull
  public final LayoutSubHeaderBinding toolbar;

  /**
   * The fields are set once here and are final, so a binding always refers to the views of a
   * single inflation.
   */
  protected LayoutTableSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtSearch, RelativeLayout lltSearch, RecyclerView rvwContent,
      LayoutSubHeaderBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.lltSearch = lltSearch;
    this.rvwContent = rvwContent;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutTableSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTableSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTableSelectionBinding>inflateInternal(inflater, R.layout.layout_table_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTableSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTableSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, no parent's layout params are applied to the
    // inflated root.
    return ViewDataBinding.<LayoutTableSelectionBinding>inflateInternal(inflater, R.layout.layout_table_selection, null, false, component);
  }

  public static LayoutTableSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTableSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding resolves for this view and this layout resource.
    return (LayoutTableSelectionBinding)bind(component, view, R.layout.layout_table_selection);
  }
}
