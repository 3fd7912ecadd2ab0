/*
 * Exposes typed references to the views of the choice dialog layout (a message text, cancel and
 * confirm texts, a divider view and the root LinearLayout), along with the static entry points
 * that create a binding for it. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with R.layout.layout_choice_dialog, and each supplies the default
 * component when the caller gives none.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvozo.guestapp.R;

public abstract class LayoutChoiceDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final LinearLayout lltMainView;

  @NonNull
  public final TextView tvwMessage;

  /**
   * Called by the concrete subclass once it has located each view; _localFieldCount is the number
   * of observable fields that subclass tracks.
   */
  protected LayoutChoiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, View horizontalLine, LinearLayout lltMainView,
      TextView tvwMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.horizontalLine = horizontalLine;
    this.lltMainView = lltMainView;
    this.tvwMessage = tvwMessage;
  }

  /**
   * root only lends layout parameters unless attachToRoot is true, in which case the inflated tree
   * is also added to it.
   */
  @NonNull
  public static LayoutChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChoiceDialogBinding>inflateInternal(inflater, R.layout.layout_choice_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is inflated detached and its root layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutChoiceDialogBinding>inflateInternal(inflater, R.layout.layout_choice_dialog, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout; the cast in the overload below relies on
   * that.
   */
  public static LayoutChoiceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChoiceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutChoiceDialogBinding)bind(component, view, R.layout.layout_choice_dialog);
  }
}
