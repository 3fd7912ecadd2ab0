/*
 * Typed holder for the swipeable cart row. It keeps the root LinearLayout, a SwipeLayout, and two
 * nested bindings, one for the swipe actions layout and one for the editable cart info layout, not
 * their raw views. The constructor stores all four. The inflate and bind overloads create or
 * attach the binding, and those without a component forward with DataBindingUtil's default
 * component to the Object-component variants that name R.layout.item_row_cart_swipable.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.talvozo.guestapp.R;

public abstract class ItemRowCartSwipableBinding extends ViewDataBinding {
  /**
   * A nested binding for the included layout_swipe_product; the subclass registers it as
   * contained, so its rebinds and lifecycle owner follow this binding.
   */
  @NonNull
  public final LayoutSwipeProductBinding layoutActionItemCart;

  /**
   * A nested binding for the included row_item_cart_info_editable; it is handled like
   * layoutActionItemCart but sits in a separate slot and has its own dirty bit.
   */
  @NonNull
  public final RowItemCartInfoEditableBinding layoutItemCart;

  @NonNull
  public final LinearLayout lltMainView;

  /**
   * SwipeLayout from the swipe library; the subclass takes it from slot 1, the view that holds the
   * swipe-actions include.
   */
  @NonNull
  public final SwipeLayout swipe;

  /**
   * The subclass passes 2 for _localFieldCount, one observed field for each nested binding.
   */
  protected ItemRowCartSwipableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSwipeProductBinding layoutActionItemCart,
      RowItemCartInfoEditableBinding layoutItemCart, LinearLayout lltMainView, SwipeLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionItemCart = layoutActionItemCart;
    this.layoutItemCart = layoutItemCart;
    this.lltMainView = lltMainView;
    this.swipe = swipe;
  }

  @NonNull
  public static ItemRowCartSwipableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the result is the same as the four-argument overload with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_cart_swipable, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRowCartSwipableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives LayoutParams to the new row; attachToRoot decides whether the row is added to it.
    return ViewDataBinding.<ItemRowCartSwipableBinding>inflateInternal(inflater, R.layout.item_row_cart_swipable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowCartSwipableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_cart_swipable, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static ItemRowCartSwipableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so layout_ attributes stay unresolved until the row is placed in a
    // container.
    return ViewDataBinding.<ItemRowCartSwipableBinding>inflateInternal(inflater, R.layout.item_row_cart_swipable, null, false, component);
  }

  public static ItemRowCartSwipableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRowCartSwipableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of item_row_cart_swipable; a different binding class
    // throws ClassCastException.
    return (ItemRowCartSwipableBinding)bind(component, view, R.layout.item_row_cart_swipable);
  }
}
