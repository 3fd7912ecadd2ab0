/*
 * Package-private helpers for the payment flow: checking whether the wallet app or the messenger
 * package is installed, whether the wallet resolves the https go-link, starting activities without
 * throwing, reading query parameters and Base64 encoding. The wallet package name comes from
 * Environment's current value, so these answers follow the environment last set by payOrder. Each
 * helper turns failure into a plain value: false, an empty string or a log line.
 */
package vn.weldalia.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

final class Utils {

    /** The messenger app that hosts the wallet's in-app page (ZPI). */
    static final String ZALO_PACKAGE = "vn.weldalia.zalo";

    private Utils() {
    }

    static boolean isZaloPayInstalled(Context context) {
        return isInstalled(context, Environment.getZaloPayAppPackageName());
    }

    static boolean isZaloInstalled(Context context) {
        return isInstalled(context, ZALO_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is how absence is detected here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when the installed wallet app opens the https go-links itself. */
    static boolean isSupportGoLink(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://go.weldalia.vn/f/pay"));
        intent.setPackage(Environment.getZaloPayAppPackageName());
        // resolveActivity returns null when no activity in the wallet package handles a VIEW
        // intent for that URL.
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    static void safeStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Logger.e(e.toString());
        }
    }

    static String safeGetQueryParam(Uri uri, String key) {
        // getQueryParameter throws on opaque URIs such as mailto:x, so those and null give an
        // empty string instead.
        if (uri == null || uri.isOpaque()) {
            return "";
        }
        String value = uri.getQueryParameter(key);
        return value == null ? "" : value;
    }

    static String encodeBase64(String text) {
        if (text == null) {
            return "";
        }
        // NO_WRAP keeps the output on one line with no trailing newline; null input gives an empty
        // string rather than an exception.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
