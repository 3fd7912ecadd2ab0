/*
 * Concrete menu group binding: the views are found in one tree walk and stored through the
 * parent's constructor, while one lock-guarded dirty flag tracks pending bind passes. No variables
 * or expressions are declared, so executeBindings only clears the flag.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutMenuGroupV2BindingImpl extends LayoutMenuGroupV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 hold these ids and slot 0 the root, so the array below has 4 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menuMotionLayout, 1);
        sViewsWithIds.put(R.id.layout_header_category, 2);
        sViewsWithIds.put(R.id.rcvProducts, 3);
    }

    public LayoutMenuGroupV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once to fill the 4 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMenuGroupV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters: slot 2 is the header, 0 the root, 1 the
        // MotionLayout and 3 the recycler view.
        super(bindingComponent, root, 0
            , (com.talvozo.guestapp.screens.order.menudetail.views.LayoutOrderHeader) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (com.talvozo.guestapp.screens.order.menudetail.views.MenuRecyclerView) bindings[3]
            );
        // Clears the root's mapping tag once lookup has finished.
        this.lltMainView.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit and defers the pass through requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true until a bind pass clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; any id returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A bind pass applies nothing and only resets the pending state.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
