/*
 * Exposes the three views of a product category row, an image, its root LinearLayout and a name
 * label, as typed public fields. The inflate overloads create the row from
 * R.layout.item_row_product_category through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view already inflated from that layout. Versions without a component pass
 * DataBindingUtil.getDefaultComponent() on.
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
import com.talvozo.guestapp.views.TLImageView;

public abstract class ItemRowProductCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TLImageView imgCategory;

  /**
   * Set from slot 0 in the subclass, so this is the row's root view.
   */
  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final TextView txtCategoryName;

  /**
   * Assigns each view once. The fields are final, so they stay fixed while the binding lives.
   */
  protected ItemRowProductCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TLImageView imgCategory, LinearLayout lltMainView,
      TextView txtCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCategory = imgCategory;
    this.lltMainView = lltMainView;
    this.txtCategoryName = txtCategoryName;
  }

  @NonNull
  public static ItemRowProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout params, and attachToRoot decides whether
    // the row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent) instead.
   */
  @NonNull
  @Deprecated
  public static ItemRowProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-taking inflate overload ends here with the category row layout id.
    return ViewDataBinding.<ItemRowProductCategoryBinding>inflateInternal(inflater, R.layout.item_row_product_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent) instead.
   */
  @NonNull
  @Deprecated
  public static ItemRowProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so layout params come later from whichever container
    // adds the row.
    return ViewDataBinding.<ItemRowProductCategoryBinding>inflateInternal(inflater, R.layout.item_row_product_category, null, false, component);
  }

  @NonNull
  public static ItemRowProductCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   * instead.
   */
  @Deprecated
  public static ItemRowProductCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout on the view and casts it, so the view must have been
    // inflated from item_row_product_category.
    return (ItemRowProductCategoryBinding)bind(component, view, R.layout.item_row_product_category);
  }
}
