/*
 * Wires the order processing item layout into its binding fields. A six-slot array from
 * mapBindings supplies the root at index 0 and five views with ids at slots 1 to 5. The
 * constructor passes these up in the superclass's parameter order. No variables or observable
 * fields exist, so the dirty flag set by invalidateAll is the only state, and executeBindings just
 * clears it.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutOrderProcessingItemBindingImpl extends LayoutOrderProcessingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // lltMainItemView takes slot 1, while the root LinearLayout stays at slot 0 and is kept
        // separately in rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lltMainItemView, 1);
        sViewsWithIds.put(R.id.img_order_status, 2);
        sViewsWithIds.put(R.id.txt_title_order, 3);
        sViewsWithIds.put(R.id.txt_content_order, 4);
        sViewsWithIds.put(R.id.txt_status_order, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutOrderProcessingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutOrderProcessingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass signature, not the slot numbers: for example,
        // bindings[4] (txt_content_order) comes third and bindings[3] (txt_title_order) comes
        // last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag so that only setRootTag's entry ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings returns true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flag is the whole pass.
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
