/*
 * Builds the concrete binding for a layout with a root LinearLayout, a nested LinearLayout and one
 * included layout, whose binding is exposed as btnDeleteAction. The included binding is wired in
 * as a child. Invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * it, so the two rebind as one unit. The dirty flag uses bit 0x1 for a change reported by the
 * child and bit 0x2 for a full invalidation.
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

public class LayoutSwipeActionOrderBindingImpl extends LayoutSwipeActionOrderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Uses three slots: the root at 0, the inner LinearLayout at 1 and the included binding at 2.
    // setIncludes records that view 1 contains the include whose binding fills slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1, 
            new String[] {"item_swipe_action_remove"},
            new int[] {2},
            new int[] {R.layout.item_swipe_action_remove});
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  private long mDirtyFlags = -1L;

  public LayoutSwipeActionOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutSwipeActionOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares one local field, id 0, which onFieldChange assigns to the included binding.
    super(bindingComponent, root, 1
        , (ItemSwipeActionRemoveBinding) bindings[2]
        );
    // Links the included binding to this one, so its rebind requests run as part of this binding.
    setContainedBinding(this.btnDeleteAction);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones start value with the single full-invalidation bit, then invalidates
      // the child so both refresh together.
      mDirtyFlags = 0x2L;
    }
    btnDeleteAction.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (btnDeleteAction.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    btnDeleteAction.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBtnDeleteAction((ItemSwipeActionRemoveBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBtnDeleteAction(ItemSwipeActionRemoveBinding BtnDeleteAction, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          // A change on the child sets 0x1. Starting from clean flags the result is 0x1, which is
          // enough for hasPendingBindings to report pending work.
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
      // The flags are reset before the child runs. A change raised during the child's pass
      // therefore sets a bit again instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(btnDeleteAction);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

}
