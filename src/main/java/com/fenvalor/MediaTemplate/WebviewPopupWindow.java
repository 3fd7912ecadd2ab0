/*
 * Shows a campaign template as a WebView inside a PopupWindow, with a second full-screen
 * transparent PopupWindow behind it as a backdrop. designMode picks one of two paths. In
 * CODE_MODE, two chained network calls fetch the settings and then the HTML; the popup is shown at
 * once, then sized and placed from codeModeSettings and options, and tracking URLs are fired.
 * Otherwise a hosted template page is loaded, and the popups appear only when that page posts a
 * show or resize message through the JavaScript bridge. Both bridge inner classes share the outer
 * popups, webView and isShowing, and close through dismissPopup. Impressions, clicks and submits
 * are counted through Frequency only when the template carries at least one capping object.
 */
package com.fenvalor.MediaTemplate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.fenvalor.FenvalorNetworkRepository;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;
import com.fenvalor.OSUtils;
import com.fenvalor.R;
import com.fenvalor.Utils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebviewPopupWindow {
  /**
   * Resolved once when the class loads. It is the page loaded outside code mode, and its scheme
   * and host are also the origin that isTemplatePage lets stay inside the WebView.
   */
  private static final String TEMPLATE_PAGE_URL =
      com.fenvalor.RetrofitHelper.getTemplatePageUrl();

  private final Context context;
  private final JsonObject template;
  /**
   * Map describing the triggering event, kept by reference. showPopupWindowCodeMode adds its
   * selected_* keys to this same map, so the caller's map sees them too.
   */
  private HashMap<String, Object> event;
  private FenvalorNetworkRepository networkRepository;
  /**
   * Set from the getTemplateInfo response and read later inside the getViewInfo callback for
   * height, width, their suffixes and displayArea.
   */
  private JsonObject codeModeSettings;

  /**
   * Only assigned in the code-mode callback. It must hold the HTML before
   * initializeWebViewCodeMode runs, because that method loads it.
   */
  private String htmlContent;

  /**
   * Holds the WebView layout. dismissPopup sets it to null, so later code checks it before use.
   */
  private PopupWindow popupWindow;
  /**
   * Full-screen transparent backdrop shown behind popupWindow for every type except floating_bar.
   */
  private PopupWindow overlayPopup;
  private View overlayView;
  private WebView webView;
  private View popupView;
  /**
   * Keeps the popups from being shown twice when both the campaign-type and change-size messages
   * arrive. It is set on the first show and never reset here, so an instance shows only once.
   */
  private boolean isShowing = false;
  /**
   * True for floating_bar and slide_in. These get the slide-up animation and are anchored with
   * Gravity.BOTTOM in the bridge.
   */
  private boolean isFloating = false;
  private String designMode = "";
  /**
   * True for full_screen and gamified. These get a MATCH_PARENT height instead of WRAP_CONTENT in
   * showPopupWindow.
   */
  private boolean isFullScreen = false;

  /**
   * Reads the "template" and "designMode" keys straight away. Gson's get returns null for an
   * absent key, so a template missing either one throws NullPointerException here.
   */
  public WebviewPopupWindow(
      Context context,
      JsonObject template,
      HashMap<String, Object> event,
      FenvalorNetworkRepository networkRepository) {
    this.context = context;
    this.template = template;
    this.event = event;
    this.networkRepository = networkRepository;

    String templateType = template.get("template").getAsString();
    List<String> floatingTemplates = Arrays.asList("floating_bar", "slide_in");
    if (floatingTemplates.contains(templateType)) {
      this.isFloating = true;
    }

    List<String> fullScreenEffect = Arrays.asList("full_screen", "gamified");

    if (fullScreenEffect.contains(templateType)) {
      this.isFullScreen = true;
    }

    this.designMode = template.get("designMode").getAsString();
  }

  /**
   * Tears down both popups and the WebView. Dismissing popupWindow fires its dismiss listener,
   * which calls this method again, so each step checks for null and for showing before it acts.
   */
  public void dismissPopup() {
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }

    if (overlayPopup != null) {
      if (overlayPopup.isShowing()) {
        overlayPopup.dismiss();
      }
    }

    // The references are cleared even if a window was not showing, so the show paths in the bridge
    // skip null popups after a close.
    overlayPopup = null;
    popupWindow = null;

    if (webView != null) webView.destroy();
    // Clears the flag on the MediaTemplate singleton that marks a template as on screen.
    MediaTemplate.getInstance().isShowingTemplate = false;
  }


  /**
   * Chooses the path from designMode. Any exception from either path, such as a missing JSON key,
   * is printed and swallowed, so a malformed template leaves nothing on screen.
   */
  public void processTemplate() {
    try {
      if (TextUtils.equals(this.designMode, "CODE_MODE")) {
        showPopupWindowCodeMode();
      } else {
        showPopupWindow();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds both popups and the WebView but never shows them. Showing waits until the hosted page
   * posts a campaign-type or change-size message to OSJavaScriptInterface.
   */
  public void showPopupWindow() {
    overlayView = LayoutInflater.from(context).inflate(R.layout.overlay, null);
    overlayPopup = new PopupWindow(overlayView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    overlayPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupView = LayoutInflater.from(context).inflate(R.layout.dialog_webview, null);
    popupView.setBackgroundColor(Color.TRANSPARENT);

    // Full-screen types fill the screen. Others wrap their content height so that later resizes
    // can set the height through the WebView's layout params.
    if (isFullScreen) {
      popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    } else {
      popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // A floating_bar neither takes focus nor reacts to touches outside it, so the app behind stays
    // usable. Other types take focus and are outside-touchable with a background drawable set, so
    // a touch outside dismisses them.
    List<String> enableTapEffect = Arrays.asList("floating_bar");
    String templateType = template.get("template").getAsString();
    if (enableTapEffect.contains(templateType)) {
      popupWindow.setOutsideTouchable(false);
      popupWindow.setFocusable(false);
    } else {
      popupWindow.setOutsideTouchable(true);
      popupWindow.setFocusable(true);
    }
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupWindow.setTouchable(true);
    // With clipping off, later update calls can place the window partly past the screen edges or
    // over system bars.
    popupWindow.setClippingEnabled(false);

    // Only floating types slide in. The view animation runs on popupView, and the window uses the
    // system input-method animation style.
    if (isFloating) {
      Animation slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
      popupView.startAnimation(slideUpAnimation);
      popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    // Must run after popupView is inflated, because initializeWebView looks up the WebView inside
    // it.
    initializeWebView(popupView);

    // A dismissal started by the system, such as a touch outside or the back key, still goes
    // through dismissPopup, so the overlay and the WebView are torn down with it.
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        dismissPopup();
      }
    });
  }

  /**
   * Code mode runs two chained asynchronous requests: getTemplateInfo, then getViewInfo. It
   * builds, shows, sizes and places the popup only when both return the expected nested objects.
   * Any missing level stops silently.
   */
  public void showPopupWindowCodeMode() {
    try {
      int templateId = this.template.get("storyId").getAsInt();
      int destinationId = this.template.get("zoneId").getAsInt();
      int eventId = this.template.get("variantId").getAsInt();
      String templateType = this.template.get("template").getAsString();

      // These ids are written into the shared event map, so both requests and the signed string
      // below include them.
      this.event.put("selected_story_id", templateId);
      this.event.put("selected_variant_id", eventId);
      this.event.put("selected_zone_id", destinationId);
      this.event.put("selected_view_id", "optin");
      long currTime = System.currentTimeMillis();
      String uuid = UUID.randomUUID().toString();
      // The signed input is the event JSON, then the millisecond timestamp, then the UUID, all as
      // UTF-8 bytes. The same currTime and uuid values are sent alongside the result in
      // getViewInfo.
      String encryptedData = PemUtil.signData((Utils.convertNestedMapToJson(this.event) + currTime + uuid).getBytes("UTF-8"));

      FenvalorSdk.logger.debug("signature %s", encryptedData);
      FenvalorSdk.logger.debug("timestamp %s", currTime);
      FenvalorSdk.logger.debug("uid %s", uuid);
      FenvalorSdk.logger.debug("event %s", Utils.convertNestedMapToJson(this.event));


      // Continues only when the body has data.codeModeSettings. A null body, missing data or
      // missing settings ends the flow with nothing shown.
      networkRepository
          .getTemplateInfo(this.event)
          .enqueue(
              new Callback<JsonObject>() {
                @Override
                public void onResponse(
                    Call<JsonObject> call, Response<JsonObject> response) {
                  JsonObject responseData = response.body();
                  if (responseData != null) {
                    JsonObject data = responseData.getAsJsonObject("data");
                    if (data != null) {
                      JsonObject codeModeSettings =
                          data.getAsJsonObject("codeModeSettings");
                      if (codeModeSettings != null) {
                        JsonObject options = data.getAsJsonObject("options");
                        // Stored on the instance so the nested getViewInfo callback and later
                        // logging can read it.
                        WebviewPopupWindow.this.codeModeSettings = codeModeSettings;
                        // Second request. The timestamp goes as a string next to the signed value,
                        // the uuid and the same event map.
                        networkRepository
                            .getViewInfo(
                                String.valueOf(currTime),
                                encryptedData,
                                uuid,
                                WebviewPopupWindow.this.event)
                            .enqueue(
                                new Callback<JsonObject>() {
                                  @Override
                                  public void onResponse(
                                      Call<JsonObject> call, Response<JsonObject> response) {
                                    JsonObject responseData = response.body();
                                    FenvalorSdk.logger.debug("response getViewInfo %s", response);
                                    if (responseData != null) {
                                      FenvalorSdk.logger.debug(
                                          "template info responseData: %s", responseData);
                                      FenvalorSdk.logger.debug(
                                          "codeModeSettings %s: ", WebviewPopupWindow.this.codeModeSettings);

                                      JsonObject data = responseData.getAsJsonObject("data");
                                      if (data != null) {
                                        JsonObject content = data.getAsJsonObject("content");
                                        if (content != null) {
                                          String htmlContent = null;
                                          // HTML is required. A missing or JSON-null "html" leaves
                                          // htmlContent null, and nothing is built or shown.
                                          if (content.has("html")
                                              && !content.get("html").isJsonNull()) {
                                            htmlContent = content.get("html").getAsString();
                                          }

                                          if (htmlContent != null) {
                                            // Assigned before initializeWebView below, because the
                                            // code-mode initializer loads this field into the
                                            // WebView.
                                            WebviewPopupWindow.this.htmlContent = htmlContent;

                                            overlayView = LayoutInflater.from(context).inflate(R.layout.overlay, null);
                                            overlayPopup = new PopupWindow(overlayView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                            overlayPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            popupView = LayoutInflater.from(context).inflate(R.layout.dialog_webview, null);
                                            popupView.setBackgroundColor(Color.TRANSPARENT);
                                            // In code mode the window always starts full size and
                                            // unfocusable. The visible area is narrowed later
                                            // through the WebView's layout params, and update
                                            // moves the window.
                                            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                            popupWindow.setOutsideTouchable(false);
                                            popupWindow.setFocusable(false);
                                            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            popupWindow.setTouchable(true);
                                            popupWindow.setClippingEnabled(false);
                                            initializeWebView(popupView);

                                            // Same rule as the bridge: every type except
                                            // floating_bar gets the dimming backdrop.
                                            if (!TextUtils.equals(templateType, "floating_bar")) {
                                              overlayPopup.showAtLocation(overlayView, Gravity.CENTER, 0, 0);
                                            }
                                            // Unlike the hosted-page path, the popup is shown
                                            // right away instead of waiting for a message from the
                                            // page.
                                            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                                            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                              @Override
                                              public void onDismiss() {
                                                dismissPopup();
                                              }
                                            });


                                            // height, heightSuffix, width and widthSuffix must all
                                            // be present, or getAs* throws inside this callback.
                                            // Only displayArea has a default, "safe-area".
                                            float originalHeight =
                                                WebviewPopupWindow.this.codeModeSettings.get("height").getAsFloat();
                                            String heightSuffix =
                                                WebviewPopupWindow.this.codeModeSettings.get("heightSuffix").getAsString();
                                            float originalWidth =
                                                WebviewPopupWindow.this.codeModeSettings.get("width").getAsFloat();
                                            String widthSuffix =
                                                WebviewPopupWindow.this.codeModeSettings.get("widthSuffix").getAsString();
                                            String displayArea = "safe-area";
                                            if (WebviewPopupWindow.this.codeModeSettings.get("displayArea") != null) {
                                              displayArea =
                                                  WebviewPopupWindow.this.codeModeSettings.get("displayArea").getAsString();
                                            }


                                            float displayDensity =
                                                context
                                                    .getResources()
                                                    .getDisplayMetrics()
                                                    .density;

                                            // Starts from Utils.getBestScreenHeight. For
                                            // "safe-area" it is replaced by the display metrics'
                                            // heightPixels, and that height is used for percentage
                                            // sizes and vertical placement.
                                            float screenHeight =
                                                Utils.getBestScreenHeight(context);
                                            if (TextUtils.equals(displayArea, "safe-area")) {
                                              screenHeight =
                                                  context
                                                      .getResources()
                                                      .getDisplayMetrics()
                                                      .heightPixels;
                                            }

                                            float screenWidth =
                                                context.getResources().getDisplayMetrics().widthPixels;

                                            float widthTemplate = screenWidth;
                                            float heightTemplate = screenHeight;

                                            // "%" scales against the screen. "px" multiplies by
                                            // density and adds 0.5 for rounding, so 300 at density
                                            // 2.75 gives 825.5. Any other suffix keeps the full
                                            // screen size. For example, 80 % of a 1080-pixel width
                                            // gives 864.
                                            if (TextUtils.equals(widthSuffix, "%")) {
                                              widthTemplate =
                                                  (originalWidth * screenWidth) / 100;
                                            } else if (TextUtils.equals(widthSuffix, "px")) {
                                              widthTemplate =
                                                  (originalWidth * displayDensity + 0.5f);
                                            }

                                            if (TextUtils.equals(heightSuffix, "%")) {
                                              heightTemplate =
                                                  (originalHeight * screenHeight) / 100;
                                            } else if (TextUtils.equals(heightSuffix, "px")) {
                                              heightTemplate =
                                                  (originalHeight * displayDensity + 0.5f);
                                            }

                                            // Sizes are capped at the screen. With 500 "px" at
                                            // density 2.75, the width is 1375.5, which is capped
                                            // to 1080 on a 1080-pixel screen.
                                            final float finalWidthTemplateRender =
                                                Math.min(widthTemplate, screenWidth);
                                            final float finalHeightTemplateRender =
                                                Math.min(heightTemplate, screenHeight);

                                            // A floating bar sits at the bottom unless
                                            // options.floatingBarPosition says otherwise. Any
                                            // value other than "bottom" is handled as top
                                            // placement.
                                            String floatingbarPosition = "bottom";

                                            if (options.has("floatingBarPosition")) {
                                              floatingbarPosition =
                                                  options.get("floatingBarPosition").getAsString();
                                            }
                                            FenvalorSdk.logger.debug("options %s", options);

                                            // Offsets default to 0. A value is taken only when it
                                            // is a JSON number, and positionSuffix only when it is
                                            // a string, so a mistyped entry keeps its default.
                                            int bottom = 0;
                                            int top = 0;
                                            int left = 0;
                                            String positionSuffix = "px";
                                            if (options.has("positionSettings")) {
                                              JsonObject positionSettings = options.getAsJsonObject("positionSettings");

                                              if (positionSettings.has("positionSuffix")
                                                  && positionSettings.get("positionSuffix").isJsonPrimitive()
                                                  && positionSettings.get("positionSuffix").getAsJsonPrimitive().isString()) {
                                                positionSuffix = positionSettings.get("positionSuffix").getAsString();
                                              }

                                              if (positionSettings.has("bottom") && positionSettings.get("bottom").isJsonPrimitive()
                                                  && positionSettings.get("bottom").getAsJsonPrimitive().isNumber()) {
                                                bottom = positionSettings.get("bottom").getAsInt();
                                              }

                                              if (positionSettings.has("top") && positionSettings.get("top").isJsonPrimitive()
                                                  && positionSettings.get("top").getAsJsonPrimitive().isNumber()) {
                                                top = positionSettings.get("top").getAsInt();
                                              }

                                              if (positionSettings.has("left") && positionSettings.get("left").isJsonPrimitive()
                                                  && positionSettings.get("left").getAsJsonPrimitive().isNumber()) {
                                                left = positionSettings.get("left").getAsInt();
                                              }
                                            }

                                            // Pixel offsets are multiplied by density plus 0.5.
                                            // With "%", top and bottom scale by screenHeight and
                                            // left by screenWidth. For example, bottom 10 % of
                                            // 2000 gives 200.
                                            float bottomRender = (bottom * displayDensity + 0.5f);
                                            float topHeightRender = (top * displayDensity + 0.5f);
                                            float leftWidthRender = (left * displayDensity + 0.5f);
                                            if (positionSuffix.equals("%")) {
                                              bottomRender = (bottom * screenHeight) / 100;
                                              topHeightRender = (top * screenHeight) / 100;
                                              leftWidthRender = (left * screenWidth) / 100;
                                            }

                                            final float finalBottom = bottomRender;
                                            final float finalTop = topHeightRender;
                                            final float finalLeft = leftWidthRender;
                                            final String finalFloatingbarPosition = floatingbarPosition;
                                            final String finalDisplayArea = displayArea;
                                            // The y formulas below use the uncapped
                                            // heightTemplate, while the WebView size uses the
                                            // capped value.
                                            FenvalorSdk.logger.debug("finalHeightTemplate %s", heightTemplate);
                                            FenvalorSdk.logger.debug("heightScreen %s", screenHeight);
                                            final float finalHeightScreen = screenHeight;
                                            final float finalHeightTemplate = heightTemplate;

                                            // Layout changes run on the UI thread. update(x, y,
                                            // -1, -1) moves the window and keeps its current size.
                                            OSUtils.runOnMainUIThread(
                                                new Runnable() {
                                                  @Override
                                                  public void run() {
                                                    ViewGroup.LayoutParams layoutParams =
                                                        webView.getLayoutParams();
                                                    if (layoutParams == null) {
                                                      layoutParams =
                                                          new ViewGroup.LayoutParams(
                                                              (int) finalWidthTemplateRender,
                                                              (int) finalHeightTemplateRender);
                                                    } else {
                                                      layoutParams.height = (int) finalHeightTemplateRender;
                                                      layoutParams.width = (int) finalWidthTemplateRender;
                                                    }

                                                    int statusBarHeight = Utils.getStatusBarHeight(context);
                                                    // For a floating_bar, x is the left offset. With
                                                    // "bottom" placement: screenHeight 2000, bottom
                                                    // 55.5, height 165.5 and a status bar of 66 give y =
                                                    // 2000 - 55.5 - 165.5 + 66 = 1845 in "safe-area".
                                                    // Without the status bar, y is 1779.
                                                    if (templateType.equals("floating_bar")) {
                                                      int x = (int) finalLeft;
                                                      if (finalFloatingbarPosition.equals("bottom")) {
                                                        int y = (int) (finalHeightScreen - finalBottom - finalHeightTemplate + statusBarHeight);
                                                        if (TextUtils.equals(finalDisplayArea,"safe-area")) {
                                                          popupWindow.update(x, y, -1, -1);
                                                        } else {
                                                          y = (int) (finalHeightScreen - finalBottom - finalHeightTemplate);
                                                          popupWindow.update(x, y, -1, -1);
                                                        }
                                                      } else {
                                                        // With top placement, y is the top offset, plus the
                                                        // status bar height only in "safe-area".
                                                        int y = (int) (finalTop + statusBarHeight);
                                                        if (TextUtils.equals(finalDisplayArea,"safe-area")) {
                                                          popupWindow.update(x, y, -1, -1);
                                                        } else {
                                                          y = (int) finalTop;
                                                          popupWindow.update(x, y, -1, -1);
                                                        }
                                                      }
                                                    } else {
                                                      // Other types are centered. The cast happens before
                                                      // the division by 2, so the division is on integers.
                                                      // A width of 864 on a 1080 screen gives x = 216 / 2
                                                      // = 108.
                                                      int x =
                                                          (int) (screenWidth - finalWidthTemplateRender)
                                                              / 2;
                                                      int y =
                                                          (int) (finalHeightScreen - finalHeightTemplateRender) / 2;
                                                      // In "safe-area" the centered y moves down by the
                                                      // status bar height. Both coordinates are floored at
                                                      // 0 so a window larger than the screen starts at the
                                                      // edge.
                                                      if (TextUtils.equals(finalDisplayArea,"safe-area")) {
                                                        y += statusBarHeight;
                                                      }
                                                      popupWindow.update(
                                                          Math.max(x, 0), Math.max(y, 0), -1, -1);
                                                    }
                                                    // Applying the capped size to the WebView is what
                                                    // limits the drawn area, since the window itself
                                                    // stays MATCH_PARENT.
                                                    webView.setLayoutParams(layoutParams);
                                                  }
                                                });

                                            // Impression and viewable URLs are fired as soon as
                                            // the popup is set up. A missing or empty URL is
                                            // skipped, and both can fire for one display.
                                            JsonObject trackingUrls =
                                                data.getAsJsonObject("trackingUrls");
                                            if (trackingUrls != null) {
                                              String impressionTrackingUrl = "";
                                              String viewableTrackingUrl = "";

                                              if (trackingUrls.get("impression") != null) {
                                                impressionTrackingUrl =
                                                    trackingUrls.get("impression").getAsString();
                                              }

                                              if (trackingUrls.get("viewable") != null) {
                                                viewableTrackingUrl =
                                                    trackingUrls.get("viewable").getAsString();
                                              }
                                              if (!TextUtils.isEmpty(impressionTrackingUrl)) {
                                                FenvalorSdk.handleViewTrackingUrl(impressionTrackingUrl);
                                              }
                                              if (!TextUtils.isEmpty(viewableTrackingUrl)) {
                                                FenvalorSdk.handleViewTrackingUrl(viewableTrackingUrl);
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }

                                  // A failed getViewInfo is only printed, so nothing is shown and
                                  // no tracking URL is fired.
                                  @Override
                                  public void onFailure(Call<JsonObject> call, Throwable t) {
                                    t.printStackTrace();
                                  }
                                });
                      }
                    }
                  }
                }

                // A failed getTemplateInfo is only printed, and the second request is never made.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                  t.printStackTrace();
                }
              });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static boolean isTemplatePage(Uri uri) {
    Uri base = Uri.parse(TEMPLATE_PAGE_URL);
    return uri != null
        && TextUtils.equals(base.getScheme(), uri.getScheme())
        && TextUtils.equals(base.getHost(), uri.getHost());
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK is needed because the stored Context need not be an Activity. If no app
   * can handle the URI, the exception is printed and the link is dropped.
   */
  private void openExternally(Uri uri) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
    }
  }

  /**
   * Finds the WebView in the given layout and hands it to the initializer that matches designMode.
   * Both initializers use the webView field set here.
   */
  private void initializeWebView(View popupView) {
    this.webView = popupView.findViewById(R.id.fenvalorDialogWebView);

    if (TextUtils.equals(this.designMode, "CODE_MODE")) {
      initializeWebViewCodeMode();
    } else {
      initializeWebView();
    }
  }

  /**
   * Sets up the hosted-page mode. The page URL carries portalId and propsId read from the SDK
   * singleton. JavaScript and DOM storage are enabled, and the background is transparent so only
   * the page's own content shows over the backdrop.
   */
  private void initializeWebView() {
    this.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    this.webView.setVerticalScrollBarEnabled(false);
    this.webView.setHorizontalScrollBarEnabled(false);
    this.webView.setScrollbarFadingEnabled(true);
    this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

    this.webView.getSettings().setJavaScriptEnabled(true); // Enable JavaScript
    this.webView.setBackgroundColor(Color.TRANSPARENT);
    this.webView.getSettings().setDomStorageEnabled(true); // Enable DOM Storage

    this.webView.getSettings().setDefaultTextEncodingName("utf-8"); // Set the encoding to UTF-8

    String url =
        TEMPLATE_PAGE_URL
            + "?v=2234&portalId="
            + FenvalorSdk.getInstance().getPortalId()
            + "&propsId="
            + FenvalorSdk.getInstance().getPropsId();
    this.webView.loadUrl(url);
    // Exposes OSJavaScriptInterface to the page under JS_OBJ_NAME. All showing, resizing, routing
    // and closing in this mode is driven by messages sent through it.
    this.webView.addJavascriptInterface(
        new OSJavaScriptInterface(this.template), OSJavaScriptInterface.JS_OBJ_NAME);
    this.webView.setWebViewClient(
        new WebViewClient() {
          // Links to the template page's scheme and host load inside the WebView, and everything
          // else goes to an external app. Returning true means the WebView never loads the request
          // on its own.
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri requestUri = request.getUrl();
            if (isTemplatePage(requestUri)) {
              view.loadUrl(requestUri.toString());
            } else {
              openExternally(requestUri);
            }
            return true;
          }

          @Override
          public void onPageFinished(WebView view, String url) {
            String javascript = WebviewPopupWindow.this.template.get("javascript").getAsString();
            WebviewPopupWindow.this.webView.evaluateJavascript(javascript, null);
            Frequency frequency = new Frequency();
            // This path needs storyId, destinationId and zoneId in the template. A missing key
            // throws inside the callback.
            int templateId = WebviewPopupWindow.this.template.get("storyId").getAsInt();
            int destinationId = WebviewPopupWindow.this.template.get("destinationId").getAsInt();
            int zoneId = WebviewPopupWindow.this.template.get("zoneId").getAsInt();

            // Each capping object counts only when its key is present and not JSON null.
            JsonObject scopeFrequencyCapping =
                WebviewPopupWindow.this.template.get("frequencyCapping") != null
                        && !WebviewPopupWindow.this.template.get("frequencyCapping").isJsonNull()
                    ? WebviewPopupWindow.this
                        .template
                        .get("frequencyCapping")
                        .getAsJsonObject()
                    : null;
            JsonObject destinationFrequencyCapping =
                WebviewPopupWindow.this.template.get("destinationFrequencyCapping") != null
                        && !WebviewPopupWindow.this
                            .template
                            .get("destinationFrequencyCapping")
                            .isJsonNull()
                    ? WebviewPopupWindow.this
                        .template
                        .get("destinationFrequencyCapping")
                        .getAsJsonObject()
                    : null;

            JsonObject zoneFrequencyCapping =
                WebviewPopupWindow.this.template.get("zoneFrequencyCapping") != null
                        && !WebviewPopupWindow.this.template.get("zoneFrequencyCapping").isJsonNull()
                    ? WebviewPopupWindow.this
                        .template
                        .get("zoneFrequencyCapping")
                        .getAsJsonObject()
                    : null;
            // With no capping object at all, no impression is counted.
            if (scopeFrequencyCapping == null
                && destinationFrequencyCapping == null
                && zoneFrequencyCapping == null) {
              return;
            }

            // Counts one impression against the story, destination and zone caps that are present.
            frequency.processIncreaseFreq(
                templateId,
                destinationId,
                zoneId,
                "impression",
                scopeFrequencyCapping,
                destinationFrequencyCapping,
                zoneFrequencyCapping);
          }
        });

    this.webView.setWebChromeClient(new WebChromeClient());
  }

  /**
   * Sets up code mode. It loads the HTML fetched earlier into the WebView with a null base URL and
   * registers the code-mode bridge. Every link the page follows goes to an external app.
   */
  private void initializeWebViewCodeMode() {
    this.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    this.webView.setVerticalScrollBarEnabled(false);
    this.webView.setHorizontalScrollBarEnabled(false);
    this.webView.setScrollbarFadingEnabled(true);

    this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

    this.webView.getSettings().setJavaScriptEnabled(true); // Enable JavaScript
    this.webView.setBackgroundColor(Color.TRANSPARENT);
    this.webView.getSettings().setDomStorageEnabled(true); // Enable DOM Storage

    this.webView.getSettings().setDefaultTextEncodingName("utf-8"); // Set the encoding to UTF-8
    // htmlContent must already be set. showPopupWindowCodeMode assigns it just before calling
    // initializeWebView.
    this.webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    this.webView.addJavascriptInterface(
        new OSJavaScriptCodeModeInterface(this.template), OSJavaScriptCodeModeInterface.JS_OBJ_NAME);

    this.webView.setWebViewClient(
        new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Every navigation in code mode leaves the app through openExternally, so the WebView
            // only ever shows the loaded HTML.
            openExternally(request.getUrl());
            return true;
          }

          @Override
          public void onPageFinished(WebView view, String url) {

            Frequency frequency = new Frequency();
            int templateId = WebviewPopupWindow.this.template.get("storyId").getAsInt();
            int destinationId = WebviewPopupWindow.this.template.get("destinationId").getAsInt();
            int zoneId = WebviewPopupWindow.this.template.get("zoneId").getAsInt();

            JsonObject scopeFrequencyCapping =
                WebviewPopupWindow.this.template.get("frequencyCapping") != null
                        && !WebviewPopupWindow.this.template.get("frequencyCapping").isJsonNull()
                    ? WebviewPopupWindow.this
                        .template
                        .get("frequencyCapping")
                        .getAsJsonObject()
                    : null;
            JsonObject destinationFrequencyCapping =
                WebviewPopupWindow.this.template.get("destinationFrequencyCapping") != null
                        && !WebviewPopupWindow.this
                            .template
                            .get("destinationFrequencyCapping")
                            .isJsonNull()
                    ? WebviewPopupWindow.this
                        .template
                        .get("destinationFrequencyCapping")
                        .getAsJsonObject()
                    : null;

            JsonObject zoneFrequencyCapping =
                WebviewPopupWindow.this.template.get("zoneFrequencyCapping") != null
                        && !WebviewPopupWindow.this.template.get("zoneFrequencyCapping").isJsonNull()
                    ? WebviewPopupWindow.this
                        .template
                        .get("zoneFrequencyCapping")
                        .getAsJsonObject()
                    : null;
            if (scopeFrequencyCapping == null
                && destinationFrequencyCapping == null
                && zoneFrequencyCapping == null) {
              return;
            }

            frequency.processIncreaseFreq(
                templateId,
                destinationId,
                zoneId,
                "impression",
                scopeFrequencyCapping,
                destinationFrequencyCapping,
                zoneFrequencyCapping);
          }
        });
    this.webView.setWebChromeClient(new WebChromeClient());
  }

  class OSJavaScriptInterface {
    static final String JS_OBJ_NAME = "FenvalorAndroid";
    static final String EVENT_TYPE_KEY = "type";
    static final String EVENT_CAMPAIGN_TYPE = "fenvalor-cdp-campaign-type";
    static final String EVENT_CAMPAIGN_CHANGE_ROUTE = "fenvalor-cdp-campaign-change-route";
    static final String EVENT_CAMPAIGN_ACTION_SUBMIT = "mt.Action.submit";
    static final String EVENT_CAMPAIGN_CLOSE = "fenvalor-cdp-webview-closed";
    static final String EVENT_CHANGE_BORDER_RADIUS = "fenvalor-cdp-campaign-change-border-radius";
    static final String EVENT_CHANGE_SIZE = "fenvalor-cdp-campaign-size";
    private JsonObject template;
    private Runnable myRunnable;
    /**
     * Throttles change-size messages. After one is handled, any more that arrive within 2000 ms
     * are ignored.
     */
    private boolean isWaiting = false;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public OSJavaScriptInterface(JsonObject template) {
      this.template = template;
    }

    /**
     * The message must be a JSON object with a "type" string, or the JSONException is printed and
     * the message is ignored. Only JSONException is caught, so a missing storyId, destinationId or
     * zoneId in the template throws out of this method.
     */
    @JavascriptInterface
    public void postMessage(String message) {
      try {
        String templateType = this.template.get("template").getAsString();
        JSONObject event = new JSONObject(message);
        String messageType = event.getString(EVENT_TYPE_KEY);
        JSONObject data;
        FenvalorSdk.logger.debug("messageType %s", messageType);

        // The ids and capping objects are read for every message, even types that never use them.
        Frequency frequency = new Frequency();
        int templateId = template.get("storyId").getAsInt();
        int destinationId = template.get("destinationId").getAsInt();
        int zoneId = template.get("zoneId").getAsInt();

        JsonObject scopeFrequencyCapping = null;
        if (template.get("frequencyCapping") != null
            && !template.get("frequencyCapping").isJsonNull()) {
          scopeFrequencyCapping = template.get("frequencyCapping").getAsJsonObject();
        }

        JsonObject destinationFrequencyCapping = null;
        if (template.get("destinationFrequencyCapping") != null
            && !template.get("destinationFrequencyCapping").isJsonNull()) {
          destinationFrequencyCapping =
              template.get("destinationFrequencyCapping").getAsJsonObject();
        }

        JsonObject zoneFrequencyCapping = null;
        if (template.get("zoneFrequencyCapping") != null
            && !template.get("zoneFrequencyCapping").isJsonNull()) {
          zoneFrequencyCapping = template.get("zoneFrequencyCapping").getAsJsonObject();
        }

        switch (messageType) {
          // First show. The backdrop appears unless the type is floating_bar. Floating types are
          // anchored at the bottom and the rest at the center. Later show messages do nothing
          // because of isShowing.
          case EVENT_CAMPAIGN_TYPE:
            OSUtils.runOnMainUIThread(
                new Runnable() {
                  @Override
                  public void run() {
                    if (!isShowing) {
                      isShowing = true;
                      List<String> floatingTemplates = Arrays.asList("floating_bar");
                      String templateType = template.get("template").getAsString();
                      if (!floatingTemplates.contains(templateType)) {
                        if (overlayPopup != null) {
                          overlayPopup.showAtLocation(overlayView, Gravity.CENTER, 0, 0);
                        }
                      }

                      if (isFloating) {
                        if (popupWindow != null) {
                          popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                        }
                      } else {
                        if (popupWindow != null)
                          popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                      }

                    }
                  }
                });
            break;
          case EVENT_CHANGE_SIZE:
            // "data" is read before the throttle check, so a change-size message without it fails
            // even while throttled.
            data = event.getJSONObject("data");
            FenvalorSdk.logger.debug("data %s", data);

            if (isWaiting) {
              FenvalorSdk.logger.debug("Ignore this event");
              return;
            }

            // isWaiting is set on the bridge thread and cleared 2000 ms later on the main thread.
            // The local handler used here hides the field of the same name.
            isWaiting = true;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(
                new Runnable() {
                  @Override
                  public void run() {
                    isWaiting = false;
                  }
                },
                2000);

            // Only pop_up, floating_bar and slide_in are resized. Every other type is just shown
            // centered by the else branch.
            List<String> updateNewSize = Arrays.asList("pop_up", "floating_bar", "slide_in");
            if (updateNewSize.contains(templateType)) {

              // "height" and "width" must be present as numbers, or getInt throws and the message
              // is dropped.
              int height = data.getInt("height");
              int width = data.getInt("width");
              int top = 0;
              int bottom = 0;
              String positionSuffix = "px";
              if (data.has("positionSettings")) {
                JSONObject positionSettings = data.getJSONObject("positionSettings");

                if (positionSettings.has("positionSuffix")
                    && positionSettings.get("positionSuffix") instanceof String) {
                  positionSuffix = positionSettings.getString("positionSuffix");
                }

                // Only values parsed as Integer are accepted. A decimal like 10.5 parses as
                // Double, is skipped, and the offset stays 0.
                if (positionSettings.has("bottom")
                    && positionSettings.get("bottom") instanceof Integer) {
                  bottom = positionSettings.getInt("bottom");
                }

                if (positionSettings.has("top")
                    && positionSettings.get("top") instanceof Integer) {
                  top = positionSettings.getInt("top");
                }

              }

              String floatingbarPosition = "bottom";
              if (data.has("floatingBarPosition")) {
                Object value = data.get("floatingBarPosition");
                if (value instanceof String) {
                  floatingbarPosition = (String) value;
                }
              }

              // Get the pixel density of the device
              float displayDensity = context.getResources().getDisplayMetrics().density;
              float heightScreen = context.getResources().getDisplayMetrics().heightPixels;
              float widthScreen = context.getResources().getDisplayMetrics().widthPixels;

              // Despite the dp names, these are pixels: value times density. Height is capped at
              // heightPixels. For example, a height of 200 at density 2.75 gives 550.
              final float widthDp = (width * displayDensity);
              final float heightDp = (height * displayDensity);
              final float finalDp = (heightDp < heightScreen) ? heightDp : heightScreen;
              // The value held under statusBarHeight is the system dimen navigation_bar_height, or
              // 0 when the resource is not found.
              int statusBarHeight = 0;
              Resources resources = context.getResources();
              int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
              if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
              }
              // Pixel offsets are rounded after multiplying by density. With "%", both scale
              // against heightPixels and the result is cut to an int.
              int bottomHeightRender = Math.round(bottom * displayDensity);
              int topHeightRenderRender = Math.round(top * displayDensity);
              if (positionSuffix.equals("%")) {
                topHeightRenderRender = (int) ((top * heightScreen) / 100);
                bottomHeightRender = (int) ((bottom * heightScreen) / 100);
              }

              FenvalorSdk.logger.debug("positionSuffix %s", positionSuffix);
              FenvalorSdk.logger.debug("bottomRender %s", bottomHeightRender);
              FenvalorSdk.logger.debug("topHeightRender %s", topHeightRenderRender);
              FenvalorSdk.logger.debug("finalDp %s", finalDp);
              FenvalorSdk.logger.debug("statusBarHeight %s", statusBarHeight);

              final String finalFloatingbarPosition = floatingbarPosition;
              final int finalStatusBarHeight = statusBarHeight;
              final int finalBottomHeightRender = bottomHeightRender;
              final int finalTopHeightRenderRender = topHeightRenderRender;
              FenvalorSdk.logger.debug("widthDp %s", widthDp);
              FenvalorSdk.logger.debug("widthTemplate %s, %s", widthDp, widthScreen);

              OSUtils.runOnMainUIThread(
                  new Runnable() {
                    @Override
                    public void run() {
                      ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                      // The height is always applied. The width is applied only in the widthDp > 0
                      // branch below.
                      if (layoutParams == null) {
                        layoutParams = new ViewGroup.LayoutParams((int) widthDp, (int) finalDp);
                      } else {
                        layoutParams.height = (int) finalDp;
                      }

                      // A width of 0 or less skips the whole block. The window is not moved,
                      // resizeView() is not called, and this message does not show the popup.
                      if (widthDp > 0) {
                        layoutParams.width = (int) widthDp;

                        // Horizontally centered. The cast comes before the division, so a 1080
                        // screen and an 825-pixel width give x = 255 / 2 = 127.
                        int x = (int) (widthScreen - widthDp) / 2;

                        // A bottom-placed floating bar uses y = bottom offset + navigation bar
                        // height. A top-placed bar uses y = screen height - bar height - top
                        // offset.
                        if (templateType.equals("floating_bar")) {
                          if (finalFloatingbarPosition.equals("bottom")) {
                            int y = finalBottomHeightRender + finalStatusBarHeight;
                            popupWindow.update(x, y, -1, -1);
                          } else {
                            popupWindow.update(x, (int) (heightScreen - finalDp - finalTopHeightRenderRender), -1, -1);
                          }
                        } else {
                          popupWindow.update(x, 0, -1, -1);
                        }

                        webView.setLayoutParams(layoutParams);
                        // After the new size is set, the page's resizeView function is called so
                        // its content can adjust.
                        webView.evaluateJavascript("resizeView();", null);


                        // A change-size message can also be the first show, using the same overlay
                        // and gravity rules as the campaign-type case.
                        if (!isShowing) {
                          isShowing = true;

                          List<String> floatingTemplates = Arrays.asList("floating_bar");
                          String templateType = template.get("template").getAsString();
                          if (!floatingTemplates.contains(templateType)) {
                            if (overlayPopup != null) {
                              overlayPopup.showAtLocation(overlayView, Gravity.CENTER, 0, 0);
                            }
                          }

                          if (isFloating) {
                            if (popupWindow != null) {
                              popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                            }
                          } else {
                            if (popupWindow != null)
                              popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                          }
                        }
                      }
                    }
                  });
            } else {
              // Types that are not resized still get shown here on their first message, with the
              // backdrop and centered placement.
              OSUtils.runOnMainUIThread(
                  new Runnable() {
                    @Override
                    public void run() {
                      if (!isShowing) {
                        isShowing = true;
                        if (overlayPopup != null) {
                          overlayPopup.showAtLocation(overlayView, Gravity.CENTER, 0, 0);
                        }

                        if (popupWindow != null)
                          popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                      }
                    }
                  });
            }


            break;
          // Closing runs on the UI thread. dismissPopup already destroys the WebView and clears
          // the flag, and the two steps after it repeat that.
          case EVENT_CAMPAIGN_CLOSE:
            OSUtils.runOnMainUIThread(
                new Runnable() {
                  @Override
                  public void run() {
                    dismissPopup();
                    if (webView != null)
                      webView.destroy();
                    MediaTemplate.getInstance().isShowingTemplate = false;
                  }
                });
            break;
          case EVENT_CAMPAIGN_CHANGE_ROUTE:
            // "data" must hold both "route" and "trackingUrl", or getString throws and the click
            // is neither counted nor followed.
            JSONObject actionData = event.getJSONObject("data");
            final String route = actionData.getString("route");
            final String trackingUrl = actionData.getString("trackingUrl");

            if (scopeFrequencyCapping != null
                || destinationFrequencyCapping != null
                || zoneFrequencyCapping != null) {
              frequency.processIncreaseFreq(
                  templateId,
                  destinationId,
                  zoneId,
                  "click",
                  scopeFrequencyCapping,
                  destinationFrequencyCapping,
                  zoneFrequencyCapping);
            }

            // The tracking URL is called with resp_type=pixel swapped for resp_type=json. A URL
            // without that text is sent unchanged.
            if (!TextUtils.isEmpty(trackingUrl)) {
              FenvalorSdk.handleTrackingUrl(
                  context, trackingUrl.replace("resp_type=pixel", "resp_type=json"));
            }
            // The route goes to the SDK's deeplink handler first. Then it goes either to the
            // registered route callback or, when none is set, to an external VIEW intent. The
            // popup stays open.
            if (!TextUtils.isEmpty(route)) {
              FenvalorSdk.getInstance().handleDeeplinkURL(route);

              if (FenvalorSdk.osHandleChangeRouteTemplate != null) {
                FenvalorSdk.osHandleChangeRouteTemplate.callbackRoute(route);
              } else {
                openExternally(Uri.parse(route));
              }
            }
            break;
          // A submit only counts a "submit_optin" event, and only when some capping object exists.
          // Nothing else happens.
          case EVENT_CAMPAIGN_ACTION_SUBMIT:
            if (scopeFrequencyCapping != null
                || destinationFrequencyCapping != null
                || zoneFrequencyCapping != null) {
              frequency.processIncreaseFreq(
                  templateId,
                  destinationId,
                  zoneId,
                  "submit_optin",
                  scopeFrequencyCapping,
                  destinationFrequencyCapping,
                  zoneFrequencyCapping);
            }
            break;
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Bridge for code-mode HTML, registered under the same JavaScript name. Every message must carry
   * a "data" object, even a close, or the JSONException is printed and the message is ignored.
   */
  class OSJavaScriptCodeModeInterface {
    static final String JS_OBJ_NAME = "FenvalorAndroid";
    static final String EVENT_TYPE_KEY = "type";
    static final String EVENT_CODE_MODE_ACTION_SUBMIT = "mt.Action.submit";
    static final String EVENT_CODE_MODE_ACTION_CLOSE = "mt.Action.close";
    static final String EVENT_CODE_MODE_ACTION_TRACK = "mt.Action.track";
    static final String EVENT_CODE_MODE_ACTION_REDIRECT = "mt.Action.redirect";
    static final String EVENT_DATA_KEY = "data";

    private JsonObject template;
    private Runnable myRunnable;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OSJavaScriptCodeModeInterface(JsonObject template) {
      this.template = template;
    }

    @JavascriptInterface
    public void postMessage(String message) {
      try {
        JSONObject event = new JSONObject(message);
        String messageType = event.getString(EVENT_TYPE_KEY);
        JSONObject data = event.getJSONObject(EVENT_DATA_KEY);

        Frequency frequency = new Frequency();
        int templateId = template.get("storyId").getAsInt();
        int destinationId = template.get("destinationId").getAsInt();
        int zoneId = template.get("zoneId").getAsInt();

        JsonObject scopeFrequencyCapping = null;
        if (template.get("frequencyCapping") != null
            && !template.get("frequencyCapping").isJsonNull()) {
          scopeFrequencyCapping = template.get("frequencyCapping").getAsJsonObject();
        }

        JsonObject destinationFrequencyCapping = null;
        if (template.get("destinationFrequencyCapping") != null
            && !template.get("destinationFrequencyCapping").isJsonNull()) {
          destinationFrequencyCapping =
              template.get("destinationFrequencyCapping").getAsJsonObject();
        }

        JsonObject zoneFrequencyCapping = null;
        if (template.get("zoneFrequencyCapping") != null
            && !template.get("zoneFrequencyCapping").isJsonNull()) {
          zoneFrequencyCapping = template.get("zoneFrequencyCapping").getAsJsonObject();
        }

        switch (messageType) {
          // Closes on the UI thread. webView.destroy is called again after dismissPopup, which has
          // already destroyed it.
          case EVENT_CODE_MODE_ACTION_CLOSE:
            OSUtils.runOnMainUIThread(
                new Runnable() {
                  @Override
                  public void run() {
                    dismissPopup();
                    webView.destroy();
                    MediaTemplate.getInstance().isShowingTemplate = false;
                  }
                });
            break;
          case EVENT_CODE_MODE_ACTION_REDIRECT:
            // The tracking URL comes from the "cdp365-click-data" key and the route from "href".
            // Both must be present. After that, counting, tracking and routing follow the
            // hosted-page change-route case.
            final String trackingUrl = data.getString("cdp365-click-data");
            String route = data.getString("href");
            FenvalorSdk.logger.debug("trackingUrl %s", trackingUrl);
            if (scopeFrequencyCapping != null
                || destinationFrequencyCapping != null
                || zoneFrequencyCapping != null) {
              frequency.processIncreaseFreq(
                  templateId,
                  destinationId,
                  zoneId,
                  "click",
                  scopeFrequencyCapping,
                  destinationFrequencyCapping,
                  zoneFrequencyCapping);
            }

            if (!TextUtils.isEmpty(trackingUrl)) {
              FenvalorSdk.handleTrackingUrl(
                  context, trackingUrl.replace("resp_type=pixel", "resp_type=json"));
            }

            if (!TextUtils.isEmpty(route)) {
              FenvalorSdk.getInstance().handleDeeplinkURL(route);

              if (FenvalorSdk.osHandleChangeRouteTemplate != null) {
                FenvalorSdk.osHandleChangeRouteTemplate.callbackRoute(route);
              } else {
                openExternally(Uri.parse(route));
              }
            }
            break;
          // Builds an SDK track event from data.en and data.eventData. eventData must hold the
          // "extra", "items" and "dims" objects, or getJSON* throws and nothing is tracked. An
          // empty event name skips the whole step.
          case EVENT_CODE_MODE_ACTION_TRACK:
            String eventName = data.getString("en");
            JSONObject ed = data.getJSONObject("eventData");
            if (!TextUtils.isEmpty(eventName)) {

              JSONObject ex = ed.getJSONObject("extra");
              String propsId = ex.getString("cdp_property_id");
              // cdp_property_id must exist in extra. When it is empty, the SDK's own propsId is
              // used.
              if (TextUtils.isEmpty(propsId)) {
                propsId = FenvalorSdk.getInstance().getPropsId();
              }

              Bundle extraBundle = new Bundle();
              // Integer, Long, Double and Boolean values keep their type in the Bundle. Anything
              // else, such as strings, nested JSON or JSON null, is stored as its toString text.
              Iterator<String> keys = ex.keys();
              while (keys.hasNext()) {
                String key = keys.next();
                Object value = ex.get(key);
                if (value instanceof Integer) {
                  extraBundle.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                  extraBundle.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                  extraBundle.putDouble(key, (Double) value);
                } else if (value instanceof Boolean) {
                  extraBundle.putBoolean(key, (Boolean) value);
                } else {
                  extraBundle.putString(key, value.toString());
                }
              }

              // Each element of "items" must be an object and becomes its own Bundle with the same
              // type mapping. For example, {"qty":2,"price":9.5} gives putInt("qty") and
              // putDouble("price").
              JSONArray jsonArray = ed.getJSONArray("items");
              ArrayList<Bundle> items = new ArrayList<>();
              for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Bundle bundleItem = new Bundle();
                Iterator<String> itemKeys = item.keys();
                while (itemKeys.hasNext()) {
                  String key = itemKeys.next();
                  Object value = item.get(key);
                  if (value instanceof Integer) {
                    bundleItem.putInt(key, (Integer) value);
                  } else if (value instanceof Long) {
                    bundleItem.putLong(key, (Long) value);
                  } else if (value instanceof Double) {
                    bundleItem.putDouble(key, (Double) value);
                  } else if (value instanceof Boolean) {
                    bundleItem.putBoolean(key, (Boolean) value);
                  } else {
                    bundleItem.putString(key, value.toString());
                  }
                }

                items.add(bundleItem);
              }

              // Every value in "dims" must itself be an object. Each becomes a nested Bundle
              // stored under its key.
              JSONObject dims = ed.getJSONObject("dims");
              Bundle objectData = new Bundle();
              Iterator<String> dimKeys = dims.keys();
              while (dimKeys.hasNext()) {
                String key = dimKeys.next();
                JSONObject dimObject = dims.getJSONObject(key);
                Bundle objBundle = new Bundle();
                Iterator<String> objKeys = dimObject.keys();
                while (objKeys.hasNext()) {
                  String objKey = objKeys.next();
                  Object objValue = dimObject.get(objKey);
                  if (objValue instanceof Integer) {
                    objBundle.putInt(objKey, (Integer) objValue);
                  } else if (objValue instanceof Long) {
                    objBundle.putLong(objKey, (Long) objValue);
                  } else if (objValue instanceof Double) {
                    objBundle.putDouble(objKey, (Double) objValue);
                  } else if (objValue instanceof Boolean) {
                    objBundle.putBoolean(objKey, (Boolean) objValue);
                  } else {
                    objBundle.putString(objKey, objValue.toString());
                  }
                }

                objectData.putBundle(key, objBundle);
              }

              // The event name, property id, extra properties, items and dims bundles are combined
              // into one event and passed to the SDK singleton's track.
              FenvalorTrackEvent fenvalorTrackEvent = new FenvalorTrackEvent(eventName);
              fenvalorTrackEvent.setPropsId(propsId);
              fenvalorTrackEvent.setEventProperties(extraBundle);
              fenvalorTrackEvent.setItems(items);
              fenvalorTrackEvent.setObjectProperties(objectData);
              FenvalorSdk.getInstance().track(fenvalorTrackEvent);
            }
            break;
          // A submit only counts "submit_optin" against whichever capping objects are present.
          case EVENT_CODE_MODE_ACTION_SUBMIT:
            if (scopeFrequencyCapping != null
                || destinationFrequencyCapping != null
                || zoneFrequencyCapping != null) {
              frequency.processIncreaseFreq(
                  templateId,
                  destinationId,
                  zoneId,
                  "submit_optin",
                  scopeFrequencyCapping,
                  destinationFrequencyCapping,
                  zoneFrequencyCapping);
            }
            break;
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
