/*
 * Builds the concrete binding for a layout whose root LinearLayout is exposed as lltMainView and
 * holds an inner LinearLayout with one included layout, exposed as btnFavourite. The included
 * binding is treated as a child. Invalidation, pending checks, the lifecycle owner and execution
 * are forwarded to it. Bit 0x1 of the dirty flag marks a change reported by the child, and bit 0x2
 * marks a full invalidation.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talvozo.guestapp.BR;
import com.talvozo.guestapp.R;

public class LayoutSwipeActionProductBindingImpl extends LayoutSwipeActionProductBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, slot 1 the inner LinearLayout and slot 2 the included binding, which
    // setIncludes places inside view 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1, 
            new String[] {"item_swipe_action_favourite"},
            new int[] {2},
            new int[] {R.layout.item_swipe_action_favourite});
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView1;

  private long mDirtyFlags = -1L;

  public LayoutSwipeActionProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutSwipeActionProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares one local field, id 0, which onFieldChange routes to btnFavourite.
    super(bindingComponent, root, 1
        , (ItemSwipeActionFavouriteBinding) bindings[2]
        , (LinearLayout) bindings[0]
        );
    setContainedBinding(this.btnFavourite);
    // The root is stored in lltMainView instead of a private field, so its tag is cleared through
    // that field.
    this.lltMainView.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the -1L start value with the single full-invalidation bit.
      mDirtyFlags = 0x2L;
    }
    btnFavourite.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even when this binding's own flags are clean, it still reports pending work if the child has
    // unbound changes.
    if (btnFavourite.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    btnFavourite.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBtnFavourite((ItemSwipeActionFavouriteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBtnFavourite(ItemSwipeActionFavouriteBinding BtnFavourite, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          // For example, an _all change on the child from clean flags gives 0x1.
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
    // Runs the child's pending bindings in the same pass, after this binding's flags are reset.
    executeBindingsOn(btnFavourite);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

}
