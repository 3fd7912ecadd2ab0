/*
 * Declares typed handles for the views of the layout_verify_phone_dialog layout, along with the
 * static entry points that create them. Callers can inflate the layout through one of the inflate
 * overloads or wrap an already inflated view with bind. Every route passes this layout id to
 * ViewDataBinding, using the default component unless one is supplied. The concrete subclass then
 * fills these final fields once through the protected constructor, so they stay fixed for the life
 * of the binding.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;
import com.talvozo.guestapp.views.TLButton;

public abstract class LayoutVerifyPhoneDialogBinding extends ViewDataBinding {

    @NonNull
    public final TLButton btnUpdate;

    @NonNull
    public final EditText edtPhoneNumber;

    @NonNull
    public final ConstraintLayout layoutInputPhoneNumber;

    @NonNull
    public final ScrollView layoutRootSignUp;

    @NonNull
    public final ConstraintLayout layoutRootVerifyOtp;

    @NonNull
    public final TextView textView47;

    @NonNull
    public final TextView textView48;

    /**
     * This is the only field marked nullable, and it holds the binding of the included sub-header
     * layout rather than a plain view.
     */
    @Nullable
    public final LayoutSubHeaderBinding toolbar;

    @NonNull
    public final TextView txtConfirmationCodeHint;

    @NonNull
    public final View view10;

    /**
     * Stores the resolved views in the order the subclass passes them; _localFieldCount tells the
     * base class how many observed slots to track, and the subclass passes 1 for the toolbar.
     */
    protected LayoutVerifyPhoneDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TLButton btnUpdate, EditText edtPhoneNumber,
                                             ConstraintLayout layoutInputPhoneNumber, ScrollView layoutRootSignUp,
                                             ConstraintLayout layoutRootVerifyOtp, TextView textView47, TextView textView48,
                                             LayoutSubHeaderBinding toolbar, TextView txtConfirmationCodeHint, View view10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdate = btnUpdate;
        this.edtPhoneNumber = edtPhoneNumber;
        this.layoutInputPhoneNumber = layoutInputPhoneNumber;
        this.layoutRootSignUp = layoutRootSignUp;
        this.layoutRootVerifyOtp = layoutRootVerifyOtp;
        this.textView47 = textView47;
        this.textView48 = textView48;
        this.toolbar = toolbar;
        this.txtConfirmationCodeHint = txtConfirmationCodeHint;
        this.view10 = view10;
    }

    @NonNull
    public static LayoutVerifyPhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Resolves to the four-argument overload with the default component, so the layout is
        // inflated against root and attached only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutVerifyPhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutVerifyPhoneDialogBinding>inflateInternal(inflater, R.layout.layout_verify_phone_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVerifyPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutVerifyPhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the view comes back detached and
        // LayoutInflater ignores the root element's layout parameters until the caller adds it to
        // a container.
        return ViewDataBinding.<LayoutVerifyPhoneDialogBinding>inflateInternal(inflater, R.layout.layout_verify_phone_dialog, null, false, component);
    }

    public static LayoutVerifyPhoneDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVerifyPhoneDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutVerifyPhoneDialogBinding) bind(component, view, R.layout.layout_verify_phone_dialog);
    }
}
