/*
 * Builds the concrete binding for a layout whose root LinearLayout, exposed as lltMainView, holds
 * an inner LinearLayout with two included layouts: the edit and remove bindings. Each
 * invalidation, pending check, lifecycle owner and execution is forwarded to both children, always
 * edit first and then remove. The dirty bits are 0x1 for a change on the remove binding, 0x2 for a
 * change on the edit binding and 0x4 for a full invalidation.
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

public class LayoutSwipeProductBindingImpl extends LayoutSwipeProductBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Uses four slots: root 0, inner LinearLayout 1, then the edit and remove bindings at 2 and 3,
    // both included inside view 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
            new String[] {"item_swipe_action_edit", "item_swipe_action_remove"},
            new int[] {2, 3},
            new int[] {R.layout.item_swipe_action_edit, R.layout.item_swipe_action_remove});
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView1;

  private long mDirtyFlags = -1L;

  public LayoutSwipeProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutSwipeProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares two local fields. onFieldChange maps id 0 to btnRemove and id 1 to btnEdit.
    super(bindingComponent, root, 2
        , (ItemSwipeActionEditBinding) bindings[2]
        , (ItemSwipeActionRemoveBinding) bindings[3]
        , (LinearLayout) bindings[0]
        );
    setContainedBinding(this.btnEdit);
    setContainedBinding(this.btnRemove);
    this.lltMainView.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the bit above both child bits, which keeps a full invalidation separate from either
      // child change.
      mDirtyFlags = 0x4L;
    }
    btnEdit.invalidateAll();
    btnRemove.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The checks stop at the first source of pending work: this binding's own flags, then edit,
    // then remove.
    if (btnEdit.hasPendingBindings()) {
      return true;
    }
    if (btnRemove.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    btnEdit.setLifecycleOwner(lifecycleOwner);
    btnRemove.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBtnRemove((ItemSwipeActionRemoveBinding) object, fieldId);
      case 1 :
        // For example, an _all change on the edit binding from clean flags sets 0x2. A later
        // change on remove then raises the flags to 0x3.
        return onChangeBtnEdit((ItemSwipeActionEditBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBtnRemove(ItemSwipeActionRemoveBinding BtnRemove, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeBtnEdit(ItemSwipeActionEditBinding BtnEdit, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    executeBindingsOn(btnEdit);
    // Both children run after the flags are reset, edit before remove.
    executeBindingsOn(btnRemove);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

}
