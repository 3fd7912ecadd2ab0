/*
 * Abstract holder for the at-table checkout layout, combining plain views, a custom order line
 * item list view and seven bindings of included sub-layouts. Three fields share the
 * LayoutCalculateOrderItemBinding type and three share LayoutOptionProductHeaderBinding, so each
 * include is told apart only by its field name. The constructor stores every reference once in
 * final fields. The static inflate and bind factories forward to ViewDataBinding with
 * R.layout.layout_at_table_checkout, using DataBindingUtil's default component where none is
 * given, and this yields the concrete subclass.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.OrderLineItemListView;

public abstract class LayoutAtTableCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTableServiceNote;

  /**
   * Binding object of an included sub-layout, not a View; layoutPayment and layoutScheduleTime
   * have the same type.
   */
  @NonNull
  public final LayoutCalculateOrderItemBinding layoutAtTableStore;

  @NonNull
  public final LinearLayout layoutCalculateOrder;

  /**
   * Custom view class from the app's views package, cast directly from the inflated tree.
   */
  @NonNull
  public final OrderLineItemListView layoutCheckoutItemList;

  /**
   * Binding of the included footer sub-layout, the only field of this type.
   */
  @NonNull
  public final ItemRowFooterCartNoteBinding layoutFooterExpandCollapse;

  /**
   * One of three header includes of the same type, along with layoutSelectedItems and
   * layoutTotalHeader.
   */
  @NonNull
  public final LayoutOptionProductHeaderBinding layoutHeaderAtTable;

  @NonNull
  public final LayoutCalculateOrderItemBinding layoutPayment;

  @NonNull
  public final LinearLayout layoutRecommendProduct;

  @NonNull
  public final LayoutCalculateOrderItemBinding layoutScheduleTime;

  @NonNull
  public final LayoutOptionProductHeaderBinding layoutSelectedItems;

  @NonNull
  public final LayoutOptionProductHeaderBinding layoutTotalHeader;

  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final LinearLayout lltOptionTable;

  /**
   * A CardView, not a LinearLayout like the other llt fields.
   */
  @NonNull
  public final CardView lltTableServiceNote;

  @NonNull
  public final TextView tvwOptionTableDescription;

  @NonNull
  public final TextView tvwTableServiceNote;

  /**
   * Parameters follow field names in alphabetical order, which is the order the subclass must keep
   * when casting its array slots.
   */
  protected LayoutAtTableCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgTableServiceNote,
      LayoutCalculateOrderItemBinding layoutAtTableStore, LinearLayout layoutCalculateOrder,
      OrderLineItemListView layoutCheckoutItemList,
      ItemRowFooterCartNoteBinding layoutFooterExpandCollapse,
      LayoutOptionProductHeaderBinding layoutHeaderAtTable,
      LayoutCalculateOrderItemBinding layoutPayment, LinearLayout layoutRecommendProduct,
      LayoutCalculateOrderItemBinding layoutScheduleTime,
      LayoutOptionProductHeaderBinding layoutSelectedItems,
      LayoutOptionProductHeaderBinding layoutTotalHeader, LinearLayout lltMainView,
      LinearLayout lltOptionTable, CardView lltTableServiceNote, TextView tvwOptionTableDescription,
      TextView tvwTableServiceNote) {
    // _localFieldCount tells the base class how many observed fields to reserve; the subclass
    // passes 7, one per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTableServiceNote = imgTableServiceNote;
    this.layoutAtTableStore = layoutAtTableStore;
    this.layoutCalculateOrder = layoutCalculateOrder;
    this.layoutCheckoutItemList = layoutCheckoutItemList;
    this.layoutFooterExpandCollapse = layoutFooterExpandCollapse;
    this.layoutHeaderAtTable = layoutHeaderAtTable;
    this.layoutPayment = layoutPayment;
    this.layoutRecommendProduct = layoutRecommendProduct;
    this.layoutScheduleTime = layoutScheduleTime;
    this.layoutSelectedItems = layoutSelectedItems;
    this.layoutTotalHeader = layoutTotalHeader;
    this.lltMainView = lltMainView;
    this.lltOptionTable = lltOptionTable;
    this.lltTableServiceNote = lltTableServiceNote;
    this.tvwOptionTableDescription = tvwOptionTableDescription;
    this.tvwTableServiceNote = tvwTableServiceNote;
  }

  @NonNull
  public static LayoutAtTableCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAtTableCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAtTableCheckoutBinding>inflateInternal(inflater, R.layout.layout_at_table_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAtTableCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAtTableCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is inflated detached and without container layout parameters.
    return ViewDataBinding.<LayoutAtTableCheckoutBinding>inflateInternal(inflater, R.layout.layout_at_table_checkout, null, false, component);
  }

  @NonNull
  public static LayoutAtTableCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAtTableCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from this layout id.
    return (LayoutAtTableCheckoutBinding)bind(component, view, R.layout.layout_at_table_checkout);
  }
}
