/*
 * Declares the view fields of the pickup bottom sheet layout and the static inflate and bind entry
 * points that produce a binding for it. Four of the fields hold nested bindings of one shared row
 * layout, one per action row, rather than plain views. The rest are the image, text, list and
 * spacer views that callers read directly. Overloads without a component fall back to the default
 * component from DataBindingUtil. Every path ends in the library's inflateInternal or bind with
 * layout_pickup_bottom_sheet.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.TLImageView;

public abstract class LayoutPickupBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnOrderAtTable;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final TLImageView imgStoreLocation;
    /**
     * The four row fields share one binding type, so which row a caller touches depends only on
     * the field it picks.
     */
    @NonNull
    public final LayoutRowBottomSheetActionBinding layoutAddFavourite;
    @NonNull
    public final LayoutRowBottomSheetActionBinding layoutCallUs;
    @NonNull
    public final LayoutRowBottomSheetActionBinding layoutPickUpAddress;
    @NonNull
    public final LayoutRowBottomSheetActionBinding layoutShareWithFriend;
    @NonNull
    public final View middleSpace;
    /**
     * Holds the list view for the store images; this class only exposes it and sets no adapter.
     */
    @NonNull
    public final RecyclerView phvStoreImages;
    @NonNull
    public final TextView tvwBranchName;
    @NonNull
    public final TextView txtOpenHour;
    @NonNull
    public final TextView txtPickUp;
    @NonNull
    public final TextView txtSignatureStore;
    /**
     * Arguments are stored in parameter order, so a subclass must pass its views in exactly this
     * order.
     */
    protected LayoutPickupBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOrderAtTable,
            ImageView imgClose, TLImageView imgStoreLocation, LayoutRowBottomSheetActionBinding layoutAddFavourite,
            LayoutRowBottomSheetActionBinding layoutCallUs, LayoutRowBottomSheetActionBinding layoutPickUpAddress,
            LayoutRowBottomSheetActionBinding layoutShareWithFriend, View middleSpace, RecyclerView phvStoreImages, TextView tvwBranchName,
            TextView txtOpenHour, TextView txtPickUp, TextView txtSignatureStore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOrderAtTable = btnOrderAtTable;
        this.imgClose = imgClose;
        this.imgStoreLocation = imgStoreLocation;
        this.layoutAddFavourite = layoutAddFavourite;
        this.layoutCallUs = layoutCallUs;
        this.layoutPickUpAddress = layoutPickUpAddress;
        this.layoutShareWithFriend = layoutShareWithFriend;
        this.middleSpace = middleSpace;
        this.phvStoreImages = phvStoreImages;
        this.tvwBranchName = tvwBranchName;
        this.txtOpenHour = txtOpenHour;
        this.txtPickUp = txtPickUp;
        this.txtSignatureStore = txtSignatureStore;
    }

    @NonNull
    public static LayoutPickupBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPickupBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, a
        // non-null root only supplies layout parameters.
        return ViewDataBinding.<LayoutPickupBottomSheetBinding>inflateInternal(inflater, R.layout.layout_pickup_bottom_sheet, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutPickupBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPickupBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached view tree, and the caller attaches getRoot() itself.
        return ViewDataBinding.<LayoutPickupBottomSheetBinding>inflateInternal(inflater, R.layout.layout_pickup_bottom_sheet, null, false, component);
    }
    @NonNull
    public static LayoutPickupBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPickupBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the library builds for an existing view, and the
        // result is cast to this type.
        return (LayoutPickupBottomSheetBinding)bind(component, view, R.layout.layout_pickup_bottom_sheet);
    }
}
