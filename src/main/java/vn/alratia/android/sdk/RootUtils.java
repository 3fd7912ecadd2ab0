/*
 * Checks two signs in turn and returns true on the first one found: Build.TAGS containing
 * test-keys, then an existing file at any of the fixed paths in SU_PATHS.
 */
package vn.alratia.android.sdk;

import android.os.Build;

import java.io.File;

/**
 * Signs of a rooted device, reported with the risk data.
 */
public class RootUtils {
    /**
     * Checked in array order with File.exists; only existence counts, not whether the file can be
     * run.
     */
    private static final String[] SU_PATHS = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

    /**
     * @return true when the build is signed with test keys or an su binary is present
     */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
