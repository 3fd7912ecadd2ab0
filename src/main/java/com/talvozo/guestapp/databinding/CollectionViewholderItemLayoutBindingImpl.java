/*
 * Concrete binding for the collection item layout. It maps the root and four id-tagged views into
 * a five-slot array and passes them to the parent constructor in parameter order. With no
 * variables or observed fields, a rebind only clears the single dirty bit.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class CollectionViewholderItemLayoutBindingImpl extends CollectionViewholderItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The slot numbers must match the casts in the private constructor, for example tvwCountdown
    // in slot 4 becomes the TextView. The root takes slot 0 without an id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lltViewBackground, 1);
    sViewsWithIds.put(R.id.imgItem, 2);
    sViewsWithIds.put(R.id.lltCountdown, 3);
    sViewsWithIds.put(R.id.tvwCountdown, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * A value of -1 means every bit is dirty until invalidateAll sets the single bit 1.
   */
  private long mDirtyFlags = -1L;

  public CollectionViewholderItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 5 covers the root plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CollectionViewholderItemLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means no observable field is registered.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag. requestRebind schedules executeBindings, which clears it.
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
    // The layout declares no variables, so any id is accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no field change ever requests a rebind.
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate. Clearing the flags makes hasPendingBindings return
      // false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
