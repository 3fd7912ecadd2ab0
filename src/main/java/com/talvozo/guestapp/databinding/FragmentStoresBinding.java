/*
 * Declares the typed view fields for the fragment_stores layout. These are an ImageView, a
 * text-search include and a no-data include as nested bindings, two RecyclerViews, four
 * LinearLayouts and a ViewStubProxy. As with the settings screens, every inflate and bind overload
 * resolves to the library call with layout id fragment_stores, and the subclass passes the field
 * values through the protected constructor.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.R;

public abstract class FragmentStoresBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  /**
   * Wraps a ViewStub whose layout exists only after the stub is inflated. Check isInflated before
   * reaching the stub's root or binding.
   */
  @NonNull
  public final ViewStubProxy layoutMapView;

  /**
   * This is a nested binding for the included no-data layout. lltNoDataHolder is a separate plain
   * LinearLayout field.
   */
  @NonNull
  public final NoDataLayoutBinding lltNoData;

  @NonNull
  public final LinearLayout lltNoDataHolder;

  @NonNull
  public final LayoutTextSearchBinding lltTextSearch;

  @NonNull
  public final RecyclerView phvSearchStores;

  @NonNull
  public final RecyclerView rvwContent;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchStore;

  /**
   * Here toolbar is a plain LinearLayout, not the sub-header binding the settings screens use, so
   * it has no nested fields.
   */
  @NonNull
  public final LinearLayout toolbar;

  /**
   * Assigns ten fields, each final and set once from the subclass's constructor arguments.
   */
  protected FragmentStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ViewStubProxy layoutMapView, NoDataLayoutBinding lltNoData,
      LinearLayout lltNoDataHolder, LayoutTextSearchBinding lltTextSearch,
      RecyclerView phvSearchStores, RecyclerView rvwContent, LinearLayout searchLayout,
      LinearLayout searchStore, LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.layoutMapView = layoutMapView;
    this.lltNoData = lltNoData;
    this.lltNoDataHolder = lltNoDataHolder;
    this.lltTextSearch = lltTextSearch;
    this.phvSearchStores = phvSearchStores;
    this.rvwContent = rvwContent;
    this.searchLayout = searchLayout;
    this.searchStore = searchStore;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With attachToRoot true, the new tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoresBinding>inflateInternal(inflater, R.layout.fragment_stores, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the root receives no container layout params.
    return ViewDataBinding.<FragmentStoresBinding>inflateInternal(inflater, R.layout.fragment_stores, null, false, component);
  }

  public static FragmentStoresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoresBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of fragment_stores for this
    // cast to hold.
    return (FragmentStoresBinding)bind(component, view, R.layout.fragment_stores);
  }
}
