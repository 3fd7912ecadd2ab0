/*
 * Builds the concrete binding for a layout whose root LinearLayout directly contains an included
 * header layout, a RecyclerView, a RelativeLayout and an EditText. The plain views are located by
 * id and the header by its include entry. The header binding is treated as a child, so its
 * invalidation, pending checks, lifecycle owner and execution follow this binding's. Bit 0x1 of
 * the dirty flag marks a header change, and bit 0x2 marks a full invalidation.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.BR;
import com.talvozo.guestapp.R;

public class LayoutTableSelectionBindingImpl extends LayoutTableSelectionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits directly in the root, view 0, and its binding fills slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"layout_sub_header"},
            new int[] {1},
            new int[] {R.layout.layout_sub_header});
    // Slots 2 to 4 are located by id. Together with the root and the include, that makes the five
    // slots mapBindings allocates.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvwContent, 2);
    sViewsWithIds.put(R.id.lltSearch, 3);
    sViewsWithIds.put(R.id.edtSearch, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutTableSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutTableSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order, so slot 4 goes to edtSearch
    // first.
    super(bindingComponent, root, 1
        , (EditText) bindings[4]
        , (RelativeLayout) bindings[3]
        , (RecyclerView) bindings[2]
        , (LayoutSubHeaderBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the header as a contained binding, so its rebind requests go through this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the -1L start value with the full-invalidation bit, and the header is invalidated
      // along with it.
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
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((LayoutSubHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(LayoutSubHeaderBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          // A header change from clean flags gives 0x1, which is enough for hasPendingBindings to
          // report work.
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
    // Executes the header's pending bindings after this binding's flags have been reset.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

}
