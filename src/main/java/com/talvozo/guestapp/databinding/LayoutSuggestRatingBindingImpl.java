/*
 * Binds a layout made of a root LinearLayout, three TextViews and a StarsRatingView, and declares
 * no variables or observed fields. The constructor gathers the five views into an array, passes
 * four of them to the superclass and marks the binding dirty. Because there is nothing to bind,
 * the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutSuggestRatingBindingImpl extends LayoutSuggestRatingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its slot in the bindings array. Slot 0 is kept for the root
     * LinearLayout, so the ids fill slots 1 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_suggest_rating_title, 1);
        sViewsWithIds.put(R.id.txt_suggest_rating_address_order, 2);
        sViewsWithIds.put(R.id.txt_suggest_rating_products_order, 3);
        sViewsWithIds.put(R.id.star_rating, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSuggestRatingBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Allocates five slots, one for the root and one for each of the four id-mapped views.
        // sIncludes is null because no other layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSuggestRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talvozo.guestapp.screens.more.ratingandfeedback.ratingorderdetail.StarsRatingView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit here and means rebind everything. The field starts at
                // all ones, and this narrows it to that single bit.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Reports any variable id as set without storing anything, because the layout reads no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind, since no expression reads a variable or a
            // view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
