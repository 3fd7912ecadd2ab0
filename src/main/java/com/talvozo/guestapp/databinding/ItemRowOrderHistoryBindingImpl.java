/*
 * Builds the order-history row binding by walking the inflated view tree once, and keeps the
 * dirty-flag state that schedules rebinds. mapBindings uses sIncludes and sViewsWithIds to fill an
 * 11-slot array. The private constructor casts each slot into a base-class field, then
 * invalidateAll asks for a first pass. The row embeds a swipe-action layout whose own binding is
 * nested here: invalidation, pending checks, lifecycle owner and executeBindings all pass through
 * to it, and its change callbacks arrive via onFieldChange. After construction, mDirtyFlags is
 * read and written only inside synchronized(this).
 */
package com.talvozo.guestapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.daimajia.swipe.SwipeLayout;
import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.TLTextView;

public class ItemRowOrderHistoryBindingImpl extends ItemRowOrderHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots match the array size given to mapBindings below, indices 0 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1, the SwipeLayout, contains an include of layout_swipe_action_order whose binding
        // is placed in slot 2. That is why bindings[2] is cast to LayoutSwipeActionOrderBinding
        // below.
        sIncludes.setIncludes(1,
                new String[]{"layout_swipe_action_order"},
                new int[]{2},
                new int[]{R.layout.layout_swipe_action_order});
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array. For example, R.id.txt_order_price
        // goes to slot 8 and becomes txtOrderPrice. Slot 0 is the root and has no entry.
        sViewsWithIds.put(R.id.layout_root_order_history, 3);
        sViewsWithIds.put(R.id.img_order_shippingType, 4);
        sViewsWithIds.put(R.id.txt_ref_order, 5);
        sViewsWithIds.put(R.id.txt_order_items, 6);
        sViewsWithIds.put(R.id.txt_order_time, 7);
        sViewsWithIds.put(R.id.txt_order_price, 8);
        sViewsWithIds.put(R.id.btReOrder, 9);
        sViewsWithIds.put(R.id.view_line_bottom, 10);
    }

    /**
     * Root LinearLayout of the row, taken from slot 0; no public field exposes it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRowOrderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemRowOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the nested swipe-action binding is observed as local
        // field 0, which matches flag 0 in the flag mapping.
        super(bindingComponent, root, 1
                , (TLTextView) bindings[9]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (SwipeLayout) bindings[1]
                , (LayoutSwipeActionOrderBinding) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (View) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views. setRootTag then tags the root
        // with this binding, so a later bind call on the same view finds it.
        this.mboundView0.setTag(null);
        this.swipe.setTag(null);
        // Makes the nested binding report to this one, so its rebind requests run in this
        // binding's pass instead of being scheduled alone.
        setContainedBinding(this.swipeActionLayout);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It replaces that value
        // with 0x2L and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only flag 1, the bit with no variable behind it, which stands for a full
            // rebind.
            mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so one call refreshes both levels.
        swipeActionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the nested binding even when this binding's own flags are clear.
        if (swipeActionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held here, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        swipeActionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is observed. Any other id returns false, and no
        // rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeSwipeActionLayout((LayoutSwipeActionOrderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSwipeActionLayout(LayoutSwipeActionOrderBinding SwipeActionLayout, int fieldId) {
        // field id 0 means "all fields changed"
        if (fieldId == 0) {
            synchronized (this) {
                // Marks flag 0 and returns true, which makes the base class request a rebind that
                // reaches executeBindingsOn below.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the work starts, so a change that lands during this pass
            // sets a bit again and gets its own rebind.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so its only work is running the nested
        // binding's pending bindings within this pass.
        executeBindingsOn(swipeActionLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): swipeActionLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
