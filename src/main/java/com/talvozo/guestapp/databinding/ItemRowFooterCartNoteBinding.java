/*
 * Typed holder for the cart-note footer row: an expand/collapse image, a footer text view and the
 * root LinearLayout, assigned once by the protected constructor in parameter order. The inflate
 * overloads build the tree from R.layout.item_row_footer_cart_note together with its binding, and
 * the bind overloads attach a binding to a tree that already exists. The overloads without a
 * component forward with DataBindingUtil's default component to the deprecated Object-component
 * variants, which call ViewDataBinding.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class ItemRowFooterCartNoteBinding extends ViewDataBinding {
  /**
   * Only the view reference is held here; nothing in this class changes its image or state.
   */
  @NonNull
  public final ImageView imgExpandCollapse;

  /**
   * Root of the footer row layout.
   */
  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final TextView txtFooterCart;

  /**
   * A subclass must pass the views as image, root, then text, matching the field order; a swapped
   * argument would fail its cast or assign the wrong view.
   */
  protected ItemRowFooterCartNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgExpandCollapse, LinearLayout lltMainView, TextView txtFooterCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgExpandCollapse = imgExpandCollapse;
    this.lltMainView = lltMainView;
    this.txtFooterCart = txtFooterCart;
  }

  @NonNull
  public static ItemRowFooterCartNoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_footer_cart_note, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRowFooterCartNoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies LayoutParams for the footer; attachToRoot decides whether the footer is added
    // to it, as with LayoutInflater.
    return ViewDataBinding.<ItemRowFooterCartNoteBinding>inflateInternal(inflater, R.layout.item_row_footer_cart_note, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRowFooterCartNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_row_footer_cart_note, null,
   * false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRowFooterCartNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout_ attributes on the footer's root stay unapplied until it is added
    // to a container.
    return ViewDataBinding.<ItemRowFooterCartNoteBinding>inflateInternal(inflater, R.layout.item_row_footer_cart_note, null, false, component);
  }

  public static ItemRowFooterCartNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRowFooterCartNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_row_footer_cart_note; otherwise a
    // ClassCastException is thrown.
    return (ItemRowFooterCartNoteBinding)bind(component, view, R.layout.item_row_footer_cart_note);
  }
}
