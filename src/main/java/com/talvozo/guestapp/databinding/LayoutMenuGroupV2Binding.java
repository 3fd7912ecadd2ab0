/*
 * References the views of the menu group layout, a LayoutOrderHeader category header, a
 * MotionLayout, a MenuRecyclerView of products and the root LinearLayout, and creates the binding
 * by inflating R.layout.layout_menu_group_v2 or by binding an existing view. The component-free
 * overloads pass DataBindingUtil.getDefaultComponent() to the overloads that call
 * ViewDataBinding.inflateInternal or bind. LayoutMenuGroupV2BindingImpl resolves the views and
 * passes them to the protected constructor.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.screens.order.menudetail.views.LayoutOrderHeader;
import com.talvozo.guestapp.screens.order.menudetail.views.MenuRecyclerView;

public abstract class LayoutMenuGroupV2Binding extends ViewDataBinding {
  @NonNull
  public final LayoutOrderHeader layoutHeaderCategory;

  @NonNull
  public final LinearLayout lltMainView;

  /**
   * Held as a plain reference; this class never drives its transitions.
   */
  @NonNull
  public final MotionLayout menuMotionLayout;

  @NonNull
  public final MenuRecyclerView rcvProducts;

  /**
   * The custom header and recycler view arrive already cast to their own classes, so callers use
   * their methods without casting.
   */
  protected LayoutMenuGroupV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOrderHeader layoutHeaderCategory, LinearLayout lltMainView,
      MotionLayout menuMotionLayout, MenuRecyclerView rcvProducts) {
    // _localFieldCount comes in as 0 from the concrete subclass, as no observable fields are
    // bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeaderCategory = layoutHeaderCategory;
    this.lltMainView = lltMainView;
    this.menuMotionLayout = menuMotionLayout;
    this.rcvProducts = rcvProducts;
  }

  /**
   * attachToRoot decides whether the inflated root joins the parent or only takes its layout
   * parameters.
   */
  @NonNull
  public static LayoutMenuGroupV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMenuGroupV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_menu_group_v2 and returns the registered binding typed as this class.
    return ViewDataBinding.<LayoutMenuGroupV2Binding>inflateInternal(inflater, R.layout.layout_menu_group_v2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMenuGroupV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMenuGroupV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<LayoutMenuGroupV2Binding>inflateInternal(inflater, R.layout.layout_menu_group_v2, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout instead of inflating again.
   */
  public static LayoutMenuGroupV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMenuGroupV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding class registered for layout_menu_group_v2.
    return (LayoutMenuGroupV2Binding)bind(component, view, R.layout.layout_menu_group_v2);
  }
}
