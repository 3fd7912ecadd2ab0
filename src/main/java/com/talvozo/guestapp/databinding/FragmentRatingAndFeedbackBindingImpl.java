/*
 * Concrete binding for the rating and feedback layout: it maps the tree into four slots, fills the
 * parent's fields, and nests the sub header binding so invalidation, pending checks, the lifecycle
 * owner and rebinds all pass through to it. With no variables, its only state is a flags word that
 * holds 0x1 when the toolbar reports a change and 0x2 after a full invalidation. A binding pass
 * clears the flags and then runs the toolbar's pending bindings.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.BR;
import com.talvozo.guestapp.R;

public class FragmentRatingAndFeedbackBindingImpl extends FragmentRatingAndFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 lltMainView holding the include, 2 the sub header binding, 3
        // the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_sub_header"},
            new int[] {2},
            new int[] {R.layout.layout_sub_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_rating_orders, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentRatingAndFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array must exist before the private constructor, since the parent's final
        // fields come from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRatingAndFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the toolbar, observed as field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.talvozo.guestapp.databinding.LayoutSubHeaderBinding) bindings[2]
            );
        // Mapping tags are cleared once the views are captured.
        this.lltMainView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the flags, dropping a pending 0x1 that the full pass covers
                // anyway.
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
        // Toolbar work counts as pending here, since executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; nothing is stored and true comes back for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is observed; other ids report no change.
                return onChangeToolbar((com.talvozo.guestapp.databinding.LayoutSubHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talvozo.guestapp.databinding.LayoutSubHeaderBinding Toolbar, int fieldId) {
        // For example flags at 0 become 0x1 after the toolbar reports BR._all; returning true
        // leads the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child binds, so a change arriving meanwhile leaves the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
