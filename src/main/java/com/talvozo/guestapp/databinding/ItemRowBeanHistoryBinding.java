/*
 * Typed holder for the views of the item_row_bean_history layout. The protected constructor fills
 * six final view fields once, and a subclass supplies the views in parameter order. The static
 * inflate overloads create the view tree and the binding together, and the bind overloads attach a
 * binding to a view tree that already exists. Each overload without a component argument passes
 * DataBindingUtil's default component to its Object-component twin, which hands the layout
 * resource to ViewDataBinding.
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

public abstract class ItemRowBeanHistoryBinding extends ViewDataBinding {
  /**
   * Root view of the row; the implementing subclass passes binding slot 0, the slot mapBindings
   * keeps for the root.
   */
  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final LinearLayout ltItemRowBeanHistory;

  @NonNull
  public final TextView txtAddPoint;

  @NonNull
  public final TextView txtOrderContent;

  @NonNull
  public final TextView txtOrderTime;

  @NonNull
  public final View viewLineBottom;

  /**
   * _localFieldCount is the number of observable fields the binding will watch. The view arguments
   * must arrive in this exact order, because the subclass casts each slot to the type of its
   * matching position.
   */
  protected ItemRowBeanHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lltMainView, LinearLayout ltItemRowBeanHistory, TextView txtAddPoint,
      TextView txtOrderContent, TextView txtOrderTime, View viewLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lltMainView = lltMainView;
    this.ltItemRowBeanHistory = ltItemRowBeanHistory;
    this.txtAddPoint = txtAddPoint;
    this.txtOrderContent = txtOrderContent;
    this.txtOrderTime = txtOrderTime;
    this.viewLineBottom = viewLineBottom;
  }

  @NonNull
  public static ItemRowBeanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Same result as calling the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_bean_history, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRowBeanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters for the new row, and attachToRoot
    // decides whether the row is also added to root.
    return ViewDataBinding.<ItemRowBeanHistoryBinding>inflateInternal(inflater, R.layout.item_row_bean_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowBeanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_bean_history, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static ItemRowBeanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the layout's root are not turned into
    // LayoutParams until the caller adds the view to a parent.
    return ViewDataBinding.<ItemRowBeanHistoryBinding>inflateInternal(inflater, R.layout.item_row_bean_history, null, false, component);
  }

  public static ItemRowBeanHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRowBeanHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_row_bean_history; a binding of another class here
    // would throw ClassCastException.
    return (ItemRowBeanHistoryBinding)bind(component, view, R.layout.item_row_bean_history);
  }
}
