/*
 * Concrete binding for the snackbar layout. The root LinearLayout in slot 0 is itself the
 * lltMainView field, and three id-tagged views fill slots 1 to 3. There are no variables or
 * observed fields, so rebinding only clears a single dirty bit.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class CustomizeSnackbarLayoutBindingImpl extends CustomizeSnackbarLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The slot numbers must match the constructor casts. For example, img_toast_icon in slot 2
    // becomes the ImageView, and layout_toast_holder in slot 1 becomes the CardView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_toast_holder, 1);
    sViewsWithIds.put(R.id.img_toast_icon, 2);
    sViewsWithIds.put(R.id.txt_toast_content, 3);
  }

  /**
   * A value of -1 means all bits are dirty until invalidateAll sets bit 1.
   */
  private long mDirtyFlags = -1L;

  public CustomizeSnackbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 4 covers the root and three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CustomizeSnackbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root in slot 0 is passed as lltMainView, so this class keeps no separate root field.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (CardView) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        );
    // Clears the tag the layout used to mark the root for mapping.
    this.lltMainView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 0x1 is the only flag; requestRebind later runs executeBindings, which
      // clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so any id is accepted without being stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change requests a rebind.
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, the bind pass only resets the flags.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
