/*
 * SESSION_ID is made once when the class loads and returned unchanged for the life of the process.
 * trackEvent writes the event id, the user and the attribute map's toString as one info line.
 */
package vn.weldalia.sdk.analytic;

import android.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * Payment tracking. One session id per process links the wallet app's events to the app's; the
 * wallet's tracking server is not reachable here, so events go to the log.
 */
public final class Analytics {

    private static final String TAG = "WeldaliaAnalytics";
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private Analytics() {
    }

    public static String getCurrentSessionId() {
        return SESSION_ID;
    }

    public static void trackEvent(String eventId, String zaloPayId, Map<String, Object> attributes) {
        Log.i(TAG, eventId + " user=" + zaloPayId + " " + attributes);
    }
}
