/*
 * Returns the constant SDK version string and the JVM's http.agent system property, falling back
 * to an empty string when that property is unset.
 */
package vn.weldalia.sdk.analytic.utils;

import android.content.Context;

public final class PlatformUtils {

    private static final String SDK_VERSION = "1.0.0";

    private PlatformUtils() {
    }

    public static String getVersionName() {
        return SDK_VERSION;
    }

    /** The system's HTTP user agent. */
    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent", "");
    }
}
