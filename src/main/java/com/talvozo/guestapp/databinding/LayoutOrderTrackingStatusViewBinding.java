/*
 * Declares the public view fields of the order-tracking status layout and the static ways to get a
 * binding for it. Each inflate overload either passes the parent and attach flag through or uses
 * no parent and no attach. Each bind overload wraps a view that is already inflated. Every path
 * ends in the library's inflateInternal or bind with layout_order_tracking_status_view, and
 * overloads without a component use the default component from DataBindingUtil. The constructor
 * sets each final field once, and the fields hold view references, not observable data.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.TLImageView;

public abstract class LayoutOrderTrackingStatusViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgArrowExpandCollapse;
    @NonNull
    public final ImageView imgMap;
    @NonNull
    public final TLImageView imgOrderStatus;
    @NonNull
    public final LinearLayout layoutOrderLogs;
    @NonNull
    public final ConstraintLayout layoutRating;
    @NonNull
    public final ConstraintLayout layoutRootOrderProcessing;
    /**
     * Holds the nested binding of the included star-rating layout rather than a View, so the views
     * inside that layout are reached through this object.
     */
    @NonNull
    public final LayoutStarsRatingBinding layoutStarsRating;
    @NonNull
    public final TextView txtEtaDeliTime;
    @NonNull
    public final TextView txtHeaderWarning;
    @NonNull
    public final TextView txtThankYouForYourRating;
    @NonNull
    public final TextView txtTitleEtaTime;
    @NonNull
    public final View view13;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; every
     * other argument is stored as given, in parameter order.
     */
    protected LayoutOrderTrackingStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgArrowExpandCollapse,
            ImageView imgMap, TLImageView imgOrderStatus, LinearLayout layoutOrderLogs, ConstraintLayout layoutRating,
            ConstraintLayout layoutRootOrderProcessing, LayoutStarsRatingBinding layoutStarsRating, TextView txtEtaDeliTime,
            TextView txtHeaderWarning, TextView txtThankYouForYourRating, TextView txtTitleEtaTime, View view13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrowExpandCollapse = imgArrowExpandCollapse;
        this.imgMap = imgMap;
        this.imgOrderStatus = imgOrderStatus;
        this.layoutOrderLogs = layoutOrderLogs;
        this.layoutRating = layoutRating;
        this.layoutRootOrderProcessing = layoutRootOrderProcessing;
        this.layoutStarsRating = layoutStarsRating;
        this.txtEtaDeliTime = txtEtaDeliTime;
        this.txtHeaderWarning = txtHeaderWarning;
        this.txtThankYouForYourRating = txtThankYouForYourRating;
        this.txtTitleEtaTime = txtTitleEtaTime;
        this.view13 = view13;
    }

    @NonNull
    public static LayoutOrderTrackingStatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the non-deprecated overloads differ from the
        // deprecated ones only in that argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutOrderTrackingStatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, a
        // non-null root only supplies layout parameters.
        return ViewDataBinding.<LayoutOrderTrackingStatusViewBinding>inflateInternal(inflater, R.layout.layout_order_tracking_status_view, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutOrderTrackingStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutOrderTrackingStatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add getRoot() to a container
        // itself.
        return ViewDataBinding.<LayoutOrderTrackingStatusViewBinding>inflateInternal(inflater, R.layout.layout_order_tracking_status_view, null, false, component);
    }
    @NonNull
    public static LayoutOrderTrackingStatusViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutOrderTrackingStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view, and the result is
        // cast to this type.
        return (LayoutOrderTrackingStatusViewBinding)bind(component, view, R.layout.layout_order_tracking_status_view);
    }
}
