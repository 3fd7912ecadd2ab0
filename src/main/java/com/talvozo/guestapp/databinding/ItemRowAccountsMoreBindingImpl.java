/*
 * Maps three LinearLayouts and five included layouts into one array and hands the nested bindings
 * to the parent's fields. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to all five nested bindings. onFieldChange turns a change reported by a nested
 * binding into one bit of mDirtyFlags.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class ItemRowAccountsMoreBindingImpl extends ItemRowAccountsMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 to 2 are the LinearLayouts and 3 to 7 are the includes.
        // Container slot 1 holds title_header at slot 3, and container slot 2 holds the four
        // item_menu_selection includes at slots 4 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"title_header"},
            new int[] {3},
            new int[] {com.talvozo.guestapp.R.layout.title_header});
        sIncludes.setIncludes(2, 
            new String[] {"item_menu_selection", "item_menu_selection", "item_menu_selection", "item_menu_selection"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.item_menu_selection,
                R.layout.item_menu_selection,
                R.layout.item_menu_selection,
                R.layout.item_menu_selection});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ItemRowAccountsMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRowAccountsMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, because each included binding is observed as one local
        // field. The slots map as 7 logout, 6 notification, 4 profile update, 5 saved addresses
        // and 3 title.
        super(bindingComponent, root, 5
            , (com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) bindings[7]
            , (com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) bindings[6]
            , (com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) bindings[4]
            , (com.talvozo.guestapp.databinding.ItemMenuSelectionBinding) bindings[5]
            , (com.talvozo.guestapp.databinding.TitleHeaderBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // These links and the field assignments above must come before invalidateAll, which
        // dereferences all five nested bindings.
        setContainedBinding(this.rowLogout);
        setContainedBinding(this.rowNotification);
        setContainedBinding(this.rowProfileUpdate);
        setContainedBinding(this.rowSavedAddresses);
        setContainedBinding(this.txtTitleAccount);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending per-include bits, so 0x20 alone stands for a full
                // rebind.
                mDirtyFlags = 0x20L;
        }
        // Every nested binding is marked dirty before this one requests its own rebind, so all
        // five carry pending work when executeBindings next runs.
        txtTitleAccount.invalidateAll();
        rowProfileUpdate.invalidateAll();
        rowSavedAddresses.invalidateAll();
        rowNotification.invalidateAll();
        rowLogout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After its own flags, the nested bindings are checked in slot order 3 to 7. The first one
        // with pending work returns true, and the result is false only when all six are clear.
        if (txtTitleAccount.hasPendingBindings()) {
            return true;
        }
        if (rowProfileUpdate.hasPendingBindings()) {
            return true;
        }
        if (rowSavedAddresses.hasPendingBindings()) {
            return true;
        }
        if (rowNotification.hasPendingBindings()) {
            return true;
        }
        if (rowLogout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Runs the parent's version first, then hands the same owner, which may be null, to each
        // included binding.
        super.setLifecycleOwner(lifecycleOwner);
        txtTitleAccount.setLifecycleOwner(lifecycleOwner);
        rowProfileUpdate.setLifecycleOwner(lifecycleOwner);
        rowSavedAddresses.setLifecycleOwner(lifecycleOwner);
        rowNotification.setLifecycleOwner(lifecycleOwner);
        rowLogout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the include that reported the change. Ids 0 to 4 follow the order
        // notification, logout, title, profile update, saved addresses, which differs from the
        // slot order. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRowNotification((ItemMenuSelectionBinding) object, fieldId);
            case 1 :
                return onChangeRowLogout((ItemMenuSelectionBinding) object, fieldId);
            case 2 :
                return onChangeTxtTitleAccount((TitleHeaderBinding) object, fieldId);
            case 3 :
                return onChangeRowProfileUpdate((ItemMenuSelectionBinding) object, fieldId);
            case 4 :
                return onChangeRowSavedAddresses((ItemMenuSelectionBinding) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means the whole included binding changed
    private boolean onChangeRowNotification(ItemMenuSelectionBinding rowNotification, int fieldId) {
        // For example, if the flags are 0, a whole change of rowNotification sets them to 0x1 and
        // returns true, and hasPendingBindings then reports true. A nonzero fieldId leaves the
        // flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowLogout(ItemMenuSelectionBinding rowLogout, int fieldId) {
        // The bits accumulate by OR, so a logout change followed by a title change leaves the
        // flags at 0x6.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTxtTitleAccount(TitleHeaderBinding txtTitleAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowProfileUpdate(ItemMenuSelectionBinding rowProfileUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRowSavedAddresses(ItemMenuSelectionBinding rowSavedAddresses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the nested bindings run, so a change reported while they
        // execute sets a fresh bit that is not wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(txtTitleAccount);
        executeBindingsOn(rowProfileUpdate);
        executeBindingsOn(rowSavedAddresses);
        executeBindingsOn(rowNotification);
        executeBindingsOn(rowLogout);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x20 by the end
     * of construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowNotification
        flag 1 (0x2L): rowLogout
        flag 2 (0x4L): txtTitleAccount
        flag 3 (0x8L): rowProfileUpdate
        flag 4 (0x10L): rowSavedAddresses
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
