/*
 * Static helpers that turn a push payload Bundle into a custom notification: they read payload
 * fields, pick icons and colours through fallback chains, and fill a RemoteViews layout.
 * renderCommonView is the main path: it sets the app name and time, loads images through
 * loadImageURLIntoRemoteView, fills title, subtitle and body as HTML, and wires up to two action
 * buttons whose click intents come from FenvalorSdkPushService. The two carousel readers share
 * sortedKeys, so images and deep links come out in the same key order. No state is kept between
 * calls, but renderCommonView writes back into the payload bundle it is given.
 */
package com.fenvalor.PushTemplate;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorSdkPushService;
import com.fenvalor.ImageDownloader;
import com.fenvalor.ImageManager;
import com.fenvalor.R;
import com.fenvalor.SharedPrefsHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    public static String getTimeStamp(Context context) {
        // Shows only the time of day for the current moment, formatted for the device locale and
        // 12/24-hour setting.
        return DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME);
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A labelRes of 0 means the label is not a string resource, so the literal label is used;
        // if that is also null, toString throws NullPointerException.
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    public static int getColour(String color, String defaultColor) {
        // Accepts "#RRGGBB", "#AARRGGBB" or a named colour; e.g. "red" gives 0xFFFF0000, while
        // "xyz" or null falls to the default, which is parsed unguarded and so must itself be
        // valid.
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.parseColor(defaultColor);
        }
    }

    /**
     * Takes every key containing "carousel_img", ordered by key so that numbered keys keep
     * their numeric order.
     */
    static ArrayList<String> getImageListFromExtras(Bundle extras) {
        ArrayList<String> imageList = new ArrayList<>();

        for (String key : sortedKeys(extras)) {
            // contains matches anywhere in the key, so any key holding this text is collected, not
            // only numbered ones.
            if (key.contains("carousel_img")) {
                // getString returns null for a value that is not a String, so the list may hold
                // nulls.
                imageList.add(extras.getString(key));
            }
        }

        return imageList;
    }

    /**
     * Same matching and ordering as the image list, so each image lines up with its link.
     */
    static ArrayList<String> getDeepLinkListFromExtras(Bundle extras) {
        ArrayList<String> deepLinkList = new ArrayList<>();

        for (String key : sortedKeys(extras)) {
            // Uses the same sort as the image list, so key N of each kind lands at the same index
            // when both are numbered alike.
            if (key.contains("carousel_dl")) {
                deepLinkList.add(extras.getString(key));
            }
        }

        return deepLinkList;
    }

    /**
     * Orders keys by length first, then alphabetically, giving numeric order for keys that share a
     * prefix and have non-negative numbers without leading zeros: "carousel_img9" (13 chars) comes
     * before "carousel_img10" (14 chars), whereas a plain string sort would put "10" first.
     */
    private static List<String> sortedKeys(Bundle extras) {
        List<String> keys = new ArrayList<>(extras.keySet());
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                if (a.length() != b.length()) {
                    return Integer.compare(a.length(), b.length());
                }
                return a.compareTo(b);
            }
        });
        return keys;
    }

    public static void loadImageURLIntoRemoteView(int imageId,
                                            String bitmapUrl,
                                            RemoteViews srv,
                                            Context context,
                                            Notification notification,
                                            int notificationId) {

        List<String> listImgUrl = new ArrayList<>();
        listImgUrl.add(bitmapUrl);
        // The bitmap is looked up right after this call, so it is found only if
        // downloadAndSaveImages has stored it by the time it returns.
        ImageDownloader.downloadAndSaveImages(context, listImgUrl);

        ImageManager imageManager = new ImageManager(context);
        // The lookup uses the same URL as the key under the "fenvalor" name; a miss yields
        // whatever getImageFromUrl returns, which is set on the view as is.
        Bitmap bitmap = imageManager.getImageFromUrl("fenvalor", bitmapUrl);
        srv.setImageViewBitmap(imageId, bitmap);
    }

    public static void loadImageRidIntoRemoteView(int imageId, int resId, RemoteViews srv) {
        srv.setImageViewResource(imageId, resId);
    }

    public static void loadImageBitmapIntoRemoteView(int imageId, Bitmap bitmap, RemoteViews srv) {
        srv.setImageViewBitmap(imageId, bitmap);
    }

    public static void setPackageNameFromResolveInfoList(Context context, Intent intent) {
        // Flags 0 lists every activity that can handle the intent, not only default ones.
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        String pkgName = context.getPackageName();
        for (ResolveInfo resolveInfo : resolveInfoList) {
            // The intent is pinned to this app only if one of its own activities can handle it;
            // otherwise it stays implicit and may resolve to other apps.
            if (pkgName.equals(resolveInfo.activityInfo.packageName)) {
                intent.setPackage(pkgName);
                break;
            }
        }
    }

    public static void setSmallIcon(Context context, Bundle bundle, NotificationCompat.Builder builder) {
        SharedPrefsHelper prefsHelper = FenvalorSdk.getSharedPrefsHelper(context);
        String smallIcon = bundle.getString("smallIcon");
        // Fallback chain: payload "smallIcon", then the stored "atDefaultIcon", then the bundled
        // bell; a lookup result of 0 or less counts as not found.
        if (!TextUtils.isEmpty(smallIcon)) {
            int identifier = FenvalorSdkPushService.getResourceIcon(context, smallIcon);
            if (identifier > 0) {
                builder.setSmallIcon(identifier);
                return;
            } else {
                int appIcon = FenvalorSdkPushService.getResourceIcon(context, prefsHelper.getString("atDefaultIcon"));
                if (appIcon > 0) {
                    builder.setSmallIcon(appIcon);
                    return;
                } else {
                    builder.setSmallIcon(R.drawable.ic_bell_white_24dp);
                    return;
                }
            }
        } else {
            int appIcon = FenvalorSdkPushService.getResourceIcon(context, prefsHelper.getString("atDefaultIcon"));
            if (appIcon > 0) {
                builder.setSmallIcon(appIcon);
                return;
            } else {
                builder.setSmallIcon(R.drawable.ic_bell_white_24dp);
                return;
            }
        }
    }

    public static void setSmallIconColor(Context context, NotificationCompat.Builder builder) {
        SharedPrefsHelper prefsHelper = FenvalorSdk.getSharedPrefsHelper(context);
        String smallIconColor = prefsHelper.getString("atDefaultIconColor");
        // A stored colour that fails to parse becomes white through getColour; no stored colour at
        // all gives the purple_500 resource instead.
        if (!TextUtils.isEmpty(smallIconColor)) {
            builder.setColor(com.fenvalor.PushTemplate.Utils.getColour(smallIconColor, "#FFFFFF"));
        } else {
            builder.setColor(ContextCompat.getColor(context, R.color.purple_500));
        }
    }

    public static RemoteViews renderCommonView(Context context, RemoteViews srv, Bundle extras,
                                               String type, Notification notification, int notificationId,
                                               boolean hideImage) {

        // This is the caller's bundle, not a copy, so the putString calls below change the extras
        // the caller holds.
        Bundle pushReceivedData = extras;
        String iconColour = pushReceivedData.getString("iconColor");
        String pushId = pushReceivedData.getString("pushId");
        String title = pushReceivedData.getString("title");
        String subtitle = pushReceivedData.getString("summary");
        String msg = pushReceivedData.getString("body");
        String appIcon = pushReceivedData.getString("smallIcon");
        String imageURL = pushReceivedData.getString("image");
        String deepLink = pushReceivedData.getString("url");
        String template = pushReceivedData.getString("templateType");

        srv.setTextViewText(R.id.app_name, com.fenvalor.PushTemplate.Utils.getApplicationName(context));
        srv.setTextViewText(R.id.timestamp, com.fenvalor.PushTemplate.Utils.getTimeStamp(context));

        if (!hideImage) {
            // The large icon takes the payload "smallIcon" value and treats it as an image URL to
            // download.
            com.fenvalor.PushTemplate.Utils.loadImageURLIntoRemoteView(R.id.large_icon, appIcon, srv, context, notification, notificationId);
        }

        ApplicationInfo ai = context.getApplicationInfo();
        // The small icon is always the app's own icon from ApplicationInfo, whatever the payload
        // says.
        srv.setImageViewResource(R.id.small_icon, ai.icon);

        if (subtitle != null && !subtitle.isEmpty()) {
            // Payload text may carry HTML markup; legacy mode separates block elements with blank
            // lines.
            srv.setTextViewText(R.id.subtitle, Html.fromHtml(subtitle, Html.FROM_HTML_MODE_LEGACY));
        }
        else {
            // Hide subtitle
            srv.setViewVisibility(R.id.subtitle, View.GONE);
            // The separator is hidden along with the subtitle so no stray divider is left beside
            // the title.
            srv.setViewVisibility(R.id.sep_subtitle, View.GONE);
        }

        if (title != null && !title.isEmpty()) {
            srv.setTextViewText(R.id.title, Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
        }

        if (msg != null && !msg.isEmpty()) {
            srv.setTextViewText(R.id.msg, Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));
        }

        // type must be non-null; only "big" touches big_image, so other layouts need not contain
        // that view.
        if (type.equals("big")) {
            if (imageURL != null && !TextUtils.isEmpty(imageURL)) {
                com.fenvalor.PushTemplate.Utils.loadImageURLIntoRemoteView(R.id.big_image, imageURL, srv, context, notification, notificationId);
            } else {
                srv.setViewVisibility(R.id.big_image, View.GONE);
            }
        }
        String actionButtons = pushReceivedData.getString("actionButtons");
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(actionButtons)) {
            try {
                // Expects a JSON object whose "button1" and "button2" values are themselves JSON
                // text for a PushButton; if toJsonObject throws JSONException, neither button is
                // set.
                JSONObject buttonObj = com.fenvalor.Utils.toJsonObject(actionButtons);
                try {
                    // A missing "button1" throws JSONException into the inner catch, so button2 is
                    // still tried.
                    String button1Data = buttonObj.getString("button1");
                    if (!TextUtils.isEmpty(button1Data)) {

                        // Gson parse errors are unchecked and are not caught by either
                        // JSONException handler, so malformed button JSON ends the whole call.
                        FenvalorSdkPushService.PushButton button1 = gson.fromJson(button1Data, new TypeToken<FenvalorSdkPushService.PushButton>() {
                        }.getType());
                        Log.d("button1.label", String.valueOf(button1.label));
                        if (!TextUtils.isEmpty(button1.label)) {
                            srv.setViewVisibility(R.id.actionButton1, View.VISIBLE);
                            srv.setTextViewText(R.id.actionButton1, button1.label);

                            String buttonActionUrl = pushReceivedData.getString("url");
                            // A button's own url wins; without one, the button opens the payload
                            // "url".
                            if (!TextUtils.isEmpty(button1.url)) {
                                buttonActionUrl = button1.url;
                            }
                            // Save the actionUrl again
                            pushReceivedData.putString("buttonActionUrl", buttonActionUrl);
                            // With no url from the button or the payload, the label is shown but
                            // no click intent is attached.
                            if (!TextUtils.isEmpty(buttonActionUrl)) {

                                PendingIntent btn1Intent = FenvalorSdkPushService.createContentIntent(context, pushReceivedData);

                                srv.setOnClickPendingIntent(R.id.actionButton1, btn1Intent);

                            }
                        }
                    }
                } catch (JSONException jrb) {
                }
                // This lookup is outside the inner try, so a missing "button2" goes to the outer
                // catch and simply ends button handling.
                String button2Data = buttonObj.getString("button2");
                if (!TextUtils.isEmpty(button2Data)) {
                    FenvalorSdkPushService.PushButton button2 = gson.fromJson(button2Data, new TypeToken<FenvalorSdkPushService.PushButton>() {
                    }.getType());
                    if (!TextUtils.isEmpty(button2.label)) {
                        srv.setViewVisibility(R.id.actionButton2, View.VISIBLE);
                        srv.setTextViewText(R.id.actionButton2, button2.label);
                        String buttonActionUrl = pushReceivedData.getString("url");

                        if (!TextUtils.isEmpty(button2.url)) {
                            buttonActionUrl = button2.url;
                        }

                        // Save the actionUrl again
                        pushReceivedData.putString("buttonActionUrl", buttonActionUrl);

                        if (!TextUtils.isEmpty(buttonActionUrl)) {

                            PendingIntent btnIntent = FenvalorSdkPushService.createContentIntent(context, pushReceivedData);

                            srv.setOnClickPendingIntent(R.id.actionButton2, btnIntent);

                        }
                    }
                }
            } catch (JSONException jrb) {
            }
        }

        // The same RemoteViews that was passed in is returned, now filled in.
        return srv;
    }
}
