/*
 * Binds the location-picker dialog layout. Its views are found once by tag and id lookup and cast
 * into the parent binding's fields, and it nests two included layouts, a search box and a map
 * picker, each with its own child binding. A 64-bit dirty mask tracks pending work: one bit per
 * child and a third bit for a full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each act on this binding and then pass the same call to both children, so
 * the three behave as one unit. No variables are bound, so binding consists only of clearing flags
 * and running the children's pending bindings.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvozo.guestapp.R;

public class SelectLocationDialogV2BindingImpl extends SelectLocationDialogV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 8 binding slots that mapBindings fills, so every slot index used below must
        // stay under 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include inside the view at slot 1 is stored as a binding in slot 4, which the
        // constructor casts to LayoutMapPickLocationBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_map_pick_location"},
            new int[] {4},
            new int[] {R.layout.layout_map_pick_location});
        // The include inside the view at slot 2 is stored in slot 3 and cast to
        // LayoutTextSearchBinding; changing an index here means changing the matching cast.
        sIncludes.setIncludes(2, 
            new String[] {"layout_text_search"},
            new int[] {3},
            new int[] {R.layout.layout_text_search});
        // Views that are found by id alone go to slots 5 to 7: the close image, the list and the
        // empty-screen layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 5);
        sViewsWithIds.put(R.id.rvwContent, 6);
        sViewsWithIds.put(R.id.layout_empty_screen, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public SelectLocationDialogV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectLocationDialogV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per included child. The casts depend on the slot
        // numbers above, with the root in slot 0.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.talvozo.guestapp.databinding.LayoutMapPickLocationBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.talvozo.guestapp.databinding.LayoutTextSearchBinding) bindings[3]
            );
        // Links the child to this binding, so a rebind requested by the child is routed through
        // this one.
        setContainedBinding(this.layoutMapPickLocation);
        // Clears the tags that mapBindings read to locate these views.
        this.linearLayout.setTag(null);
        this.lltMainView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.searchAddress);
        // Tags the root view with this binding, so a later bind on the same root can find it.
        setRootTag(root);
        // Runs last, because it touches both children and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. Bit 2 (0x4) marks a full rebind,
                // and the children are invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        searchAddress.invalidateAll();
        layoutMapPickLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is read under the lock, then each child is asked in turn, so any
            // pending child makes this binding pending too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchAddress.hasPendingBindings()) {
            return true;
        }
        if (layoutMapPickLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchAddress.setLifecycleOwner(lifecycleOwner);
        layoutMapPickLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the map picker and 1 is the search box; any other id is reported as
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMapPickLocation((com.talvozo.guestapp.databinding.LayoutMapPickLocationBinding) object, fieldId);
            case 1 :
                return onChangeSearchAddress((com.talvozo.guestapp.databinding.LayoutTextSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMapPickLocation(com.talvozo.guestapp.databinding.LayoutMapPickLocationBinding LayoutMapPickLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only field id 0 of the child counts. It sets bit 0, so a clean mask becomes
                    // 0x1, and returning true tells the base class to rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchAddress(com.talvozo.guestapp.databinding.LayoutTextSearchBinding SearchAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same rule for the search box on bit 1; with bit 0 already set, the mask goes
                    // from 0x1 to 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change raised while they bind sets a fresh bit
            // instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings, the search box first and then the map picker.
        executeBindingsOn(searchAddress);
        executeBindingsOn(layoutMapPickLocation);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every variable id is answered with true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMapPickLocation
        flag 1 (0x2L): searchAddress
        flag 2 (0x4L): null
    flag mapping end*/
}
