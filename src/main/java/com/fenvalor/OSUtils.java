/*
 * Static helpers for running work on the main looper (inline when already there), sleeping without
 * losing interrupts, finishing activities, and turning a sound name into an android.resource Uri.
 */
package com.fenvalor;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Thread, activity and resource helpers.
 */
public class OSUtils {

    public static void runOnMainUIThread(Runnable runnable) {
        // On the main thread the runnable runs immediately, before anything already posted. From
        // other threads it is queued and runs later.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The sleep ends early; re-setting the interrupt flag lets callers still see the
            // interrupt.
            Thread.currentThread().interrupt();
        }
    }

    /** Finishes on the main thread, once. */
    public static void finishSafely(Activity activity) {
        runOnMainUIThread(() -> {
            // Guards against finishing twice when several calls reach the main thread.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        });
    }

    /** A resource name: a letter or underscore, then letters, digits or underscores. */
    public static boolean isValidResourceName(String name) {
        // Example: "ding_2" passes, while "2ding" and "ding.mp3" fail.
        return name != null && name.matches("^[A-Za-z_][A-Za-z0-9_]*$");
    }

    /** The app's raw sound of that name, or null for the default sound. */
    public static Uri getSoundUri(Context context, String sound) {
        if (TextUtils.isEmpty(sound) || !isValidResourceName(sound.trim())) {
            return null;
        }
        int id = context.getResources().getIdentifier(sound.trim(), "raw", context.getPackageName());
        // getIdentifier returns 0 when no raw resource has that name, so an unknown sound also
        // falls back to the default.
        if (id == 0) {
            return null;
        }
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + id);
    }
}
