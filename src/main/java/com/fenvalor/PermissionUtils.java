/*
 * Works out which PermissionAskListener callback to fire for a runtime permission, without
 * requesting the permission itself. A granted permission gives onPermissionGranted. Otherwise,
 * when an activity is found and the platform advises a rationale, onPermissionPreviouslyDenied
 * fires. Failing that, the first check of each permission, recorded through SharedPrefsHelper,
 * gives onPermissionAsk, and later checks give onPermissionDisabled.
 */
package com.fenvalor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {

    private static boolean shouldAskPermission(Context context, String permission) {
        return shouldAskPermission() && ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Always true, so the outcome rests only on the grant check.
     */
    public static boolean shouldAskPermission() {
        return true;
    }

    public static void checkPermission(Context context, String permission, PermissionAskListener permissionAskListener) {
        if (shouldAskPermission(context, permission)) {
            Activity activity = Utils.getActivityFromContext(context);
            if (activity != null) {
                Log.d("currentActivity", "Alo Alo");
            }

            // If the context yields no Activity, the rationale check is skipped and the first-time
            // flag decides.
            if (activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                permissionAskListener.onPermissionPreviouslyDenied();
            } else {
                if (SharedPrefsHelper.isFirstTimeAskingPermission(context, permission)) {
                    // The flag is cleared before onPermissionAsk runs, so a later call with no
                    // rationale reports onPermissionDisabled.
                    SharedPrefsHelper.firstTimeAskingPermission(context, permission, false);
                    permissionAskListener.onPermissionAsk();
                } else {
                    permissionAskListener.onPermissionDisabled();
                }
            }
        } else {
            permissionAskListener.onPermissionGranted();
        }
    }

    public interface PermissionAskListener {
        void onPermissionAsk();
        void onPermissionPreviouslyDenied();
        void onPermissionGranted();
        void onPermissionDisabled();
    }
}
