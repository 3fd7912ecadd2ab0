/*
 * Writes error lines to logcat under one tag, formatting with Locale.US only when arguments are
 * given, so a message holding a percent sign and no arguments is logged unchanged.
 */
package vn.weldalia.sdk;

import android.util.Log;

import java.util.Locale;

final class Logger {

    private static final String TAG = "WeldaliaSDK";

    private Logger() {
    }

    static void e(String message, Object... args) {
        Log.e(TAG, args.length == 0 ? message : String.format(Locale.US, message, args));
    }
}
