/*
 * Concrete map binding: it collects the map layout's views in one tree walk, passes them up in the
 * parent's parameter order, and keeps one dirty flag under the object's lock. No variables or
 * expressions exist, so a bind pass only clears the flag set by invalidateAll.
 */
package com.talvozo.guestapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public class LayoutMapBindingImpl extends LayoutMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root and slots 1 to 6 the listed ids, giving the 7-entry array below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_map, 1);
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.btn_my_location, 3);
        sViewsWithIds.put(R.id.btn_zoom_out, 4);
        sViewsWithIds.put(R.id.btn_zoom_in, 5);
        sViewsWithIds.put(R.id.viewLineDivider, 6);
    }

    public LayoutMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 7 slots from the tree under root, using sViewsWithIds for every
        // slot except the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: btnMyLocation is slot 3 but btnZoomIn is slot 5
        // and btnZoomOut slot 4, so reordering either list without the other swaps the buttons or
        // fails a cast.
        super(bindingComponent, root, 0
            , (com.talvozo.guestapp.views.TLImageButton) bindings[3]
            , (com.talvozo.guestapp.views.TLImageButton) bindings[5]
            , (com.talvozo.guestapp.views.TLImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.gms.maps.MapView) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the root, lltMainView; its mapping tag is cleared once lookup is done.
        this.lltMainView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags to bit 0 and schedules a bind pass on the next requestRebind
                // cycle.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the scheduled executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored because the layout declares no variables; any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here reacts to changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A bind pass has no expressions to apply and only resets the pending state.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
