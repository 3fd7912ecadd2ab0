/*
 * Static Android-version checks that decide how notification taps are routed and which flags a
 * PendingIntent gets.
 */
package com.fenvalor;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Platform-level rules for notification intents.
 */
public class BuildUtil {

    /**
     * From Android 12, apps targeting it may not start an activity from a receiver opened by a
     * notification, so the tap must open an activity directly.
     */
    public static boolean shouldDisableTrampolines(Context context) {
        // Both conditions are needed: an app targeting below S returns false even on an Android 12
        // device.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S;
    }

    /** Adds FLAG_IMMUTABLE, which Android 12 requires (or FLAG_MUTABLE) on every PendingIntent. */
    public static int createIntentFlags(int flags) {
        // FLAG_IMMUTABLE exists from API 23 (M), so older devices get the flags back unchanged.
        // For example, FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE on API 23
        // and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return flags | PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }
}
