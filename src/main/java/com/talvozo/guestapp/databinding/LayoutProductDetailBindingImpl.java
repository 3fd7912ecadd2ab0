/*
 * This concrete binding for the product-detail layout also runs the binding of an included
 * sub-header layout. The static tables give nineteen view ids the slots 3 to 21 and place the
 * include's binding in slot 2, inside the view in slot 1. The constructor passes the resolved
 * views to the superclass and registers toolbar as a contained binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to toolbar. A change
 * reported by toolbar sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.BR;
import com.talvozo.guestapp.R;
import com.talvozo.guestapp.screens.order.menudetail.views.DiscountPercentTagTextView;
import com.talvozo.guestapp.screens.order.menudetail.views.ExpandCollapseTextView;
import com.talvozo.guestapp.screens.order.menudetail.views.LayoutFooterProductDetail;
import com.talvozo.guestapp.screens.order.menudetail.views.PriceProductView;

public class LayoutProductDetailBindingImpl extends LayoutProductDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 22 matches the bindings array. The include of layout_sub_header sits in the view at
    // slot 1, and its binding is stored at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(1, 
            new String[] {"layout_sub_header"},
            new int[] {2},
            new int[] {R.layout.layout_sub_header});
    // The slots 3 to 21 follow slot 0 for the root, slot 1 for the toolbar container and slot 2
    // for the included binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollLayout, 3);
    sViewsWithIds.put(R.id.nestedScrollView, 4);
    sViewsWithIds.put(R.id.layout_product, 5);
    sViewsWithIds.put(R.id.infoProductLayout, 6);
    sViewsWithIds.put(R.id.rcv_images, 7);
    sViewsWithIds.put(R.id.txt_product_name, 8);
    sViewsWithIds.put(R.id.txt_discount_tag, 9);
    sViewsWithIds.put(R.id.product_price, 10);
    sViewsWithIds.put(R.id.layout_product_favourite, 11);
    sViewsWithIds.put(R.id.toggle_favourite, 12);
    sViewsWithIds.put(R.id.tvwDescription, 13);
    sViewsWithIds.put(R.id.txt_product_desc, 14);
    sViewsWithIds.put(R.id.img_close_dialog, 15);
    sViewsWithIds.put(R.id.lltPromotion, 16);
    sViewsWithIds.put(R.id.lltOption, 17);
    sViewsWithIds.put(R.id.bottomPaddingLayout, 18);
    sViewsWithIds.put(R.id.lltTotalPrice, 19);
    sViewsWithIds.put(R.id.layout_total_price, 20);
    sViewsWithIds.put(R.id.lltDisableOrdering, 21);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public LayoutProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 22 slots are the root, the toolbar container, the included binding and nineteen views
    // located by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private LayoutProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields. Field 0 is the toolbar binding, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[18]
        , (ImageView) bindings[15]
        , (RelativeLayout) bindings[6]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[11]
        , (LayoutFooterProductDetail) bindings[20]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[19]
        , (NestedScrollView) bindings[4]
        , (PriceProductView) bindings[10]
        , (RecyclerView) bindings[7]
        , (LinearLayout) bindings[3]
        , (ToggleButton) bindings[12]
        , (LayoutSubHeaderBinding) bindings[2]
        , (TextView) bindings[13]
        , (DiscountPercentTagTextView) bindings[9]
        , (ExpandCollapseTextView) bindings[14]
        , (TextView) bindings[8]
        );
    // Slots 0 and 1 are found by tag rather than by id, so their mapping tags are cleared once the
    // mapping is done.
    this.lltToolbar.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of toolbar, so rebind requests from toolbar go through this
    // binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x2 marks this binding's own state dirty, and toolbar is invalidated separately
            // so that both rebind on the next pass.
            mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in the included binding also counts, so the check covers both levels.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on, so that toolbar observes with the same lifecycle as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only field handled here. Any other id returns false, which requests no
    // rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((LayoutSubHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(LayoutSubHeaderBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // BR._all signals a change to every property. Setting bit 0x1 and returning true asks for a
      // rebind, and any other fieldId is ignored.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This binding has no expressions of its own, so executing it just clears the flags and runs
    // toolbar's pending bindings.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
