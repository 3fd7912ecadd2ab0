/*
 * Abstract binding for debug_panel_layout that exposes nineteen views as final fields. They are
 * the action buttons, search and web-view search fields, the curl list container and its
 * RecyclerView, a status text, and the dev-mode containers with their WebView. Each static inflate
 * or bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's resource id.
 * The overloads without a component use DataBindingUtil's default component. A subclass maps the
 * views and passes them to the protected constructor in its parameter order.
 */
package com.talvozo.guestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvozo.guestapp.R;

/**
 * The fields mix TextView, ImageView, EditText, LinearLayout, RelativeLayout, RecyclerView and
 * WebView types. A subclass must pass each view under the matching parameter, or its cast will
 * fail.
 */
public abstract class DebugPanelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ImageView btnClearEdtWvSearch;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDevModeCloseWV;

  @NonNull
  public final TextView btnLock;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final ImageView btnWvSearchNext;

  @NonNull
  public final ImageView btnWvSearchPrevious;

  @NonNull
  public final ImageView btnWvToTop;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EditText edtWvSearch;

  @NonNull
  public final LinearLayout lltDebugCurl;

  @NonNull
  public final RelativeLayout lltDevMode;

  @NonNull
  public final LinearLayout lltDevModeUtilize;

  @NonNull
  public final RelativeLayout lltDevModeWebview;

  @NonNull
  public final RecyclerView rvwContentCurl;

  @NonNull
  public final TextView tvwStatus;

  @NonNull
  public final WebView wvDevMode;

  /**
   * All nineteen views are stored once and never reassigned. _localFieldCount tells the parent how
   * many observable fields the subclass tracks.
   */
  protected DebugPanelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClear, ImageView btnClearEdtWvSearch, ImageView btnClose,
      ImageView btnDevModeCloseWV, TextView btnLock, TextView btnRestart, TextView btnUnlock,
      ImageView btnWvSearchNext, ImageView btnWvSearchPrevious, ImageView btnWvToTop,
      EditText edtSearch, EditText edtWvSearch, LinearLayout lltDebugCurl,
      RelativeLayout lltDevMode, LinearLayout lltDevModeUtilize,
      RelativeLayout lltDevModeWebview, RecyclerView rvwContentCurl, TextView tvwStatus,
      WebView wvDevMode) {
    // The parent is set up first, and then each view field is assigned in the same order as the
    // parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnClearEdtWvSearch = btnClearEdtWvSearch;
    this.btnClose = btnClose;
    this.btnDevModeCloseWV = btnDevModeCloseWV;
    this.btnLock = btnLock;
    this.btnRestart = btnRestart;
    this.btnUnlock = btnUnlock;
    this.btnWvSearchNext = btnWvSearchNext;
    this.btnWvSearchPrevious = btnWvSearchPrevious;
    this.btnWvToTop = btnWvToTop;
    this.edtSearch = edtSearch;
    this.edtWvSearch = edtWvSearch;
    this.lltDebugCurl = lltDebugCurl;
    this.lltDevMode = lltDevMode;
    this.lltDevModeUtilize = lltDevModeUtilize;
    this.lltDevModeWebview = lltDevModeWebview;
    this.rvwContentCurl = rvwContentCurl;
    this.tvwStatus = tvwStatus;
    this.wvDevMode = wvDevMode;
  }

  /**
   * When attachToRoot is true, the inflated panel is added to root. When it is false, root, which
   * may be null, only supplies layout parameters.
   */
  @NonNull
  public static DebugPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DebugPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed untyped to inflateInternal as the data binding component for this
    // inflation.
    return ViewDataBinding.<DebugPanelLayoutBinding>inflateInternal(inflater, R.layout.debug_panel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DebugPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which is the same as passing null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DebugPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false attachment with the given component.
    return ViewDataBinding.<DebugPanelLayoutBinding>inflateInternal(inflater, R.layout.debug_panel_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from debug_panel_layout, using the default component.
   */
  public static DebugPanelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DebugPanelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a DebugPanelLayoutBinding.
    return (DebugPanelLayoutBinding)bind(component, view, R.layout.debug_panel_layout);
  }
}
