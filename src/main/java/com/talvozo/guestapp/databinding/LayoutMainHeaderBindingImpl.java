/*
 * Concrete binding for the main header: it finds the header views once by walking the inflated
 * tree, passes them up to the parent's fields, and tracks rebinding through a single dirty-flag
 * word. The layout declares no variables or expressions, so setVariable stores nothing and
 * executeBindings only clears the flags. A bind cycle is invalidateAll setting the flag, then the
 * scheduled executeBindings clearing it.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutMainHeaderBindingImpl extends LayoutMainHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
        // run 1 to 10 and the array needs 11 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutBackground, 1);
        sViewsWithIds.put(R.id.layoutHeaderBanner, 2);
        sViewsWithIds.put(R.id.layoutGreetingNavigate, 3);
        sViewsWithIds.put(R.id.imgIconLeft, 4);
        sViewsWithIds.put(R.id.txtTitleMainHeader, 5);
        sViewsWithIds.put(R.id.txtTitleMainHeaderSecondary, 6);
        sViewsWithIds.put(R.id.txtCouponCount, 7);
        sViewsWithIds.put(R.id.imgNotiBadge, 8);
        sViewsWithIds.put(R.id.txtBadgeNotification, 9);
        sViewsWithIds.put(R.id.imgLineDivider, 10);
    }

    public LayoutMainHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills the 11 slots, each index matching a
        // value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutMainHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout, or construction throws
        // ClassCastException; slot 0 is the root, which becomes layoutRootMainHeader.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.talvozo.guestapp.views.TLTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapping used to recognise the root, leaving the view's plain tag
        // free again.
        this.layoutRootMainHeader.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding on the same view returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; requestRebind schedules executeBindings rather than
                // running it now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because invalidateAll leaves the
            // flag at 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; clearing the flag makes hasPendingBindings report
            // false afterward.
            mDirtyFlags = 0;
        }
    }

    /**
     * Read and written only inside synchronized(this) blocks in the methods above.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
