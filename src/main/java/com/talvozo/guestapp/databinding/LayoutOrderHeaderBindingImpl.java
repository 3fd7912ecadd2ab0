/*
 * Concrete binding for the order header layout. mapBindings collects the root and six child views
 * with ids into a seven-slot array, the constructor passes them to the superclass fields, and a
 * rebind is requested at once. The layout has no variables or observed fields, so a binding pass
 * only resets the dirty flag, which hasPendingBindings reads under the same lock.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutOrderHeaderBindingImpl extends LayoutOrderHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 6; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_category, 1);
        sViewsWithIds.put(R.id.txt_product_category_name, 2);
        sViewsWithIds.put(R.id.img_arrow_expand_collapse, 3);
        sViewsWithIds.put(R.id.img_search_product, 4);
        sViewsWithIds.put(R.id.img_favourite_product, 5);
        sViewsWithIds.put(R.id.view_line_bottom, 6);
    }

    public LayoutOrderHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutOrderHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at index 0 is itself the layoutFilterCategory field, so no separate root field
        // is kept. For example, bindings[3], the img_arrow_expand_collapse view, becomes the first
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.talvozo.guestapp.views.TLImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Clears the root's plain tag before setRootTag links the root to this binding.
        this.layoutFilterCategory.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings stays true until that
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
        // No variables exist here, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, the pass only zeroes the flag.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
