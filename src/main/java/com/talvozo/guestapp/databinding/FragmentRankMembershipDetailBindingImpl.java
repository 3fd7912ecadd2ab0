/*
 * Concrete binding for the rank membership detail layout: it walks the inflated tree once to fill
 * an 18-slot array, casts each slot into the parent's typed fields, and nests the sub header
 * binding so it refreshes with this one. The layout declares no variables, so the only tracked
 * state is a dirty-flag word with one bit for changes reported by the toolbar binding and one for
 * a full invalidation. A rebind clears the flags and then runs the toolbar's pending bindings; no
 * view of this layout itself is set from data.
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.BR;
import com.talvozo.guestapp.R;

public class FragmentRankMembershipDetailBindingImpl extends FragmentRankMembershipDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 hold the two bound LinearLayouts, slot 2 the included header, and slots 3
        // to 17 the views with ids below; the include sits inside slot 1 and fills slot 2 from
        // layout_sub_header.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_sub_header"},
            new int[] {2},
            new int[] {R.layout.layout_sub_header});
        // Maps view ids to slot indices; for example R.id.seek_bar_point goes to slot 8, which the
        // constructor casts into seekBarPoint.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.boxCard, 3);
        sViewsWithIds.put(R.id.imgDecor, 4);
        sViewsWithIds.put(R.id.currentNameRank, 5);
        sViewsWithIds.put(R.id.txtBean, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.seek_bar_point, 8);
        sViewsWithIds.put(R.id.dotLeft, 9);
        sViewsWithIds.put(R.id.dotRight, 10);
        sViewsWithIds.put(R.id.txt_bean_expired, 11);
        sViewsWithIds.put(R.id.txt_current_rank, 12);
        sViewsWithIds.put(R.id.txt_higher_rank, 13);
        sViewsWithIds.put(R.id.shapeableImageView, 14);
        sViewsWithIds.put(R.id.box_rcvNameRank, 15);
        sViewsWithIds.put(R.id.rcwNameRank, 16);
        sViewsWithIds.put(R.id.rcwBebefit, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2. Bit 0x1
     * marks a change reported by the toolbar, bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentRankMembershipDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the private constructor, because the parent's final fields
        // are filled from its result.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentRankMembershipDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the toolbar binding, observed as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (com.talvozo.guestapp.databinding.LayoutSubHeaderBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag used to find this view during mapping is cleared once the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the toolbar binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first binding pass for the freshly mapped views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing drops a pending 0x1, which a full pass covers
                // anyway.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full pass also refreshes the header.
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
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so nothing is stored and true comes back for
        // any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes with the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talvozo.guestapp.databinding.LayoutSubHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talvozo.guestapp.databinding.LayoutSubHeaderBinding Toolbar, int fieldId) {
        // Only a whole-object change sets bit 0x1, for example turning 0x2 into 0x3; returning
        // true makes the base class request a rebind.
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
            // Flags are cleared under the lock before the toolbar binds, so a change arriving
            // during that pass marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
