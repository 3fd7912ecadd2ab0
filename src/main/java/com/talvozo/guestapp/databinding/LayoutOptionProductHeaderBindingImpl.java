/*
 * Binds the option product header layout's views to fields without any variables or expressions.
 * The constructor collects the inflated tree into a seven-slot array, hands the child views to the
 * superclass, tags the root with this binding and schedules a first pass. The dirty flags are the
 * only state: invalidateAll sets them, executeBindings clears them, and hasPendingBindings reports
 * whether they are non-zero, all under the object's own lock.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutOptionProductHeaderBindingImpl extends LayoutOptionProductHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the six ids take slots 1 through 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSelection, 1);
        sViewsWithIds.put(R.id.topDividerLine, 2);
        sViewsWithIds.put(R.id.optionLayout, 3);
        sViewsWithIds.put(R.id.txtOptionName, 4);
        sViewsWithIds.put(R.id.txtOptionDesc, 5);
        sViewsWithIds.put(R.id.txtOptionMustHave, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutOptionProductHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at index 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutOptionProductHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order rather than slot order: for
        // example, bindings[3] (the optionLayout view) comes second and bindings[2]
        // (topDividerLine) third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.talvozo.guestapp.views.TLTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Index 0 holds the root view; its plain tag is cleared so that only setRootTag's entry
        // links the root to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first executeBindings pass follows
        // construction.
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
        // The layout declares no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only zeroes the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
