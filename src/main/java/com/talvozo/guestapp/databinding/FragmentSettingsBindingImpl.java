/*
 * Builds the concrete settings-screen binding from one walk of the inflated tree. The fourteen
 * slots hold three tagged containers, the change-language container, six include bindings and four
 * views found only by id. The private constructor casts each slot into the parent's typed fields.
 * The class binds no expressions of its own. A seven-bit dirty word tracks which include reported
 * a whole-object change. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner
 * each fan out to all six includes, and include changes arrive in onFieldChange under local field
 * ids 0 to 5.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talvozo.guestapp.BR;
import com.talvozo.guestapp.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Container 1 takes the sub-header in slot 4. Container 2 takes two toggle rows in slots 5
        // and 6 and two selection rows in slots 7 and 9. Container 3 takes one selection row in
        // slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_sub_header"},
            new int[] {4},
            new int[] {R.layout.layout_sub_header});
        sIncludes.setIncludes(2, 
            new String[] {"item_menu_toggle", "item_menu_toggle", "item_menu_selection", "item_menu_selection"},
            new int[] {5, 6, 7, 9},
            new int[] {R.layout.item_menu_toggle, R.layout.item_menu_toggle, R.layout.item_menu_selection, 
                R.layout.item_menu_selection});
        sIncludes.setIncludes(3, 
            new String[] {"item_menu_selection"},
            new int[] {8},
            new int[] {R.layout.item_menu_selection});
        // These four views carry ids but no include; mapBindings locates each by id and puts it in
        // its slot, 10 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divideLineBioMetric, 10);
        sViewsWithIds.put(R.id.txtVersionName, 11);
        sViewsWithIds.put(R.id.lltDevMode, 12);
        sViewsWithIds.put(R.id.edtPasswordDevMode, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 14-entry array that the private constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes six local fields, one per include. The slots map as follows: 3 to
        // changeLanguageLayout, 4 to toolbar, 5 to rowSwitchNotification, 6 to rowSwitchBiometric,
        // 7 to rowLinkExternalAccount, 8 to rowChangeLanguage, 9 to rowAboutUs, 10 to the divider,
        // 11 to txtVersionName, 12 to lltDevMode and 13 to edtPasswordDevMode. Reordering these
        // casts would silently swap rows of the same type.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[3]
            , (View) bindings[10]
            , (EditText) bindings[13]
            , (RelativeLayout) bindings[12]
            , (com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) bindings[9]
            , (com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) bindings[8]
            , (com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) bindings[7]
            , (com.talvozo.guestapp.databinding.ItemMenuToggleBinding) bindings[6]
            , (com.talvozo.guestapp.databinding.ItemMenuToggleBinding) bindings[5]
            , (com.talvozo.guestapp.databinding.LayoutSubHeaderBinding) bindings[4]
            , (TextView) bindings[11]
            );
        // changeLanguageLayout is container 3, which holds the slot 8 include. It was tagged like
        // containers 0 to 2, so its tag is cleared too.
        this.changeLanguageLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Routes each include's rebind requests to this binding, so the rows update during its
        // pass.
        setContainedBinding(this.rowAboutUs);
        setContainedBinding(this.rowChangeLanguage);
        setContainedBinding(this.rowLinkExternalAccount);
        setContainedBinding(this.rowSwitchBiometric);
        setContainedBinding(this.rowSwitchNotification);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Overwrites the all-ones starting value with 0x40 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 6 and drops any include bits, because each include is invalidated
                // directly on the next lines.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        rowSwitchNotification.invalidateAll();
        rowSwitchBiometric.invalidateAll();
        rowLinkExternalAccount.invalidateAll();
        rowChangeLanguage.invalidateAll();
        rowAboutUs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then the includes in the same order
            // invalidateAll uses, and returns at the first pending one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (rowSwitchNotification.hasPendingBindings()) {
            return true;
        }
        if (rowSwitchBiometric.hasPendingBindings()) {
            return true;
        }
        if (rowLinkExternalAccount.hasPendingBindings()) {
            return true;
        }
        if (rowChangeLanguage.hasPendingBindings()) {
            return true;
        }
        if (rowAboutUs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every include, so each include's observers follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        rowSwitchNotification.setLifecycleOwner(lifecycleOwner);
        rowSwitchBiometric.setLifecycleOwner(lifecycleOwner);
        rowLinkExternalAccount.setLifecycleOwner(lifecycleOwner);
        rowChangeLanguage.setLifecycleOwner(lifecycleOwner);
        rowAboutUs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true whatever the variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids differ from the constructor and invalidateAll order: 0 is
        // rowChangeLanguage, 1 is rowSwitchNotification, 2 is rowLinkExternalAccount, 3 is
        // toolbar, 4 is rowSwitchBiometric and 5 is rowAboutUs. Each id sets the bit 1 << id; for
        // example, id 4 sets 0x10 and id 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeRowChangeLanguage((com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) object, fieldId);
            case 1 :
                return onChangeRowSwitchNotification((com.talvozo.guestapp.databinding.ItemMenuToggleBinding) object, fieldId);
            case 2 :
                return onChangeRowLinkExternalAccount((com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) object, fieldId);
            case 3 :
                return onChangeToolbar((com.talvozo.guestapp.databinding.LayoutSubHeaderBinding) object, fieldId);
            case 4 :
                return onChangeRowSwitchBiometric((com.talvozo.guestapp.databinding.ItemMenuToggleBinding) object, fieldId);
            case 5 :
                return onChangeRowAboutUs((com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowChangeLanguage(com.talvozo.guestapp.databinding.ItemMenuSelectionBinding RowChangeLanguage, int fieldId) {
        // Only BR._all marks the row as dirty. A single-property notification returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowSwitchNotification(com.talvozo.guestapp.databinding.ItemMenuToggleBinding RowSwitchNotification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowLinkExternalAccount(com.talvozo.guestapp.databinding.ItemMenuSelectionBinding RowLinkExternalAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.talvozo.guestapp.databinding.LayoutSubHeaderBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowSwitchBiometric(com.talvozo.guestapp.databinding.ItemMenuToggleBinding RowSwitchBiometric, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowAboutUs(com.talvozo.guestapp.databinding.ItemMenuSelectionBinding RowAboutUs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the includes run. A change reported
            // mid-pass then sets a new bit for the next pass rather than being wiped.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass only flushes each include's
        // pending bindings, starting with toolbar.
        executeBindingsOn(toolbar);
        executeBindingsOn(rowSwitchNotification);
        executeBindingsOn(rowSwitchBiometric);
        executeBindingsOn(rowLinkExternalAccount);
        executeBindingsOn(rowChangeLanguage);
        executeBindingsOn(rowAboutUs);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RowChangeLanguage
        flag 1 (0x2L): RowSwitchNotification
        flag 2 (0x4L): RowLinkExternalAccount
        flag 3 (0x8L): Toolbar
        flag 4 (0x10L): RowSwitchBiometric
        flag 5 (0x20L): RowAboutUs
        flag 6 (0x40L): null
    flag mapping end*/
}
