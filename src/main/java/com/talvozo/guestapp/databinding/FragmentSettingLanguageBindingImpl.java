/*
 * Builds the concrete language-settings binding from one walk of the inflated tree. It keeps three
 * plain LinearLayout containers and hands the three include bindings to the parent constructor. No
 * expressions bind to its own views, so its work is bookkeeping. A dirty-flag word records which
 * include reported a change. invalidateAll and executeBindings reset that word and forward to
 * every include, and hasPendingBindings and setLifecycleOwner also fan out to all three. Changes
 * from an include arrive through onFieldChange, keyed by its local field id.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talvozo.guestapp.BR;
import com.talvozo.guestapp.R;

public class FragmentSettingLanguageBindingImpl extends FragmentSettingLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. Container 1 receives the sub-header include in slot 3, and
        // container 2 receives the two selection rows in slots 4 and 5. Slots 0 to 2 are the
        // tagged containers themselves.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_sub_header"},
            new int[] {3},
            new int[] {R.layout.layout_sub_header});
        sIncludes.setIncludes(2, 
            new String[] {"item_menu_selection", "item_menu_selection"},
            new int[] {4, 5},
            new int[] {R.layout.item_menu_selection, R.layout.item_menu_selection});
        // No view is located by id alone, so every slot is filled from a tag or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public FragmentSettingLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-entry array that the private constructor indexes into and
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes three local fields, one per include. Slot 5 becomes rowLanguageEn and slot 4
        // becomes rowLanguageVi, so swapping these casts would silently swap the two rows, which
        // share one type.
        super(bindingComponent, root, 3
            , (com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) bindings[5]
            , (com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) bindings[4]
            , (com.talvozo.guestapp.databinding.LayoutSubHeaderBinding) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Routes each include's rebind requests through this binding, so they are flushed during
        // its pass.
        setContainedBinding(this.rowLanguageEn);
        setContainedBinding(this.rowLanguageVi);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later bind or lookup on that view finds it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: only flag 3 stays set, and each include is
                // invalidated directly on the next lines instead of through its own bit.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        rowLanguageVi.invalidateAll();
        rowLanguageEn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, as does any include with pending work of its own. The
            // checks stop at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (rowLanguageVi.hasPendingBindings()) {
            return true;
        }
        if (rowLanguageEn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        rowLanguageVi.setLifecycleOwner(lifecycleOwner);
        rowLanguageEn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for every variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is toolbar, 1 is rowLanguageVi and 2 is rowLanguageEn. Any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talvozo.guestapp.databinding.LayoutSubHeaderBinding) object, fieldId);
            case 1 :
                return onChangeRowLanguageVi((com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) object, fieldId);
            case 2 :
                return onChangeRowLanguageEn((com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talvozo.guestapp.databinding.LayoutSubHeaderBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the include as dirty. A change to one named
        // field returns false and sets nothing. For example, rowLanguageEn reporting BR._all under
        // id 2 sets 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowLanguageVi(com.talvozo.guestapp.databinding.ItemMenuSelectionBinding RowLanguageVi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowLanguageEn(com.talvozo.guestapp.databinding.ItemMenuSelectionBinding RowLanguageEn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the includes run. A change reported
            // during the pass therefore sets a fresh bit for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(rowLanguageVi);
        executeBindingsOn(rowLanguageEn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): rowLanguageVi
        flag 2 (0x4L): rowLanguageEn
        flag 3 (0x8L): null
    flag mapping end*/
}
