/*
 * Binds the empty state layout, which has no includes and no observed fields. The constructor maps
 * six slots by id and hands five of them to the parent. After that, invalidateAll and
 * executeBindings only set and clear a single dirty bit, because there is nothing to rebind.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutEmptyBindingImpl extends LayoutEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so mapBindings only resolves views by id.
        sIncludes = null;
        // The five id views take slots 1 to 5, and slot 0 is the root container, which has no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyMainLayout, 1);
        sViewsWithIds.put(R.id.img_empty, 2);
        sViewsWithIds.put(R.id.txt_empty_title, 3);
        sViewsWithIds.put(R.id.txt_empty_message, 4);
        sViewsWithIds.put(R.id.btn_empty_action, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to route. The message is slot 4 and the
        // title is slot 3, so passing slot 4 before slot 3 is what lines them up with
        // txtEmptyMessage and txtEmptyTitle in the parent constructor.
        super(bindingComponent, root, 0
            , (com.talvozo.guestapp.views.TLButton) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use and marks a full rebind.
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
        // With no observed fields, no change can be reported, so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass: nothing is bound, but hasPendingBindings turns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
