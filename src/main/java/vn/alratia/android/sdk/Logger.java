/*
 * Static logging front end over android.util.Log. Messages take the debug or error path, are cut
 * into pieces of at most MAX_LOG_SIZE characters, and each piece is written by Log.d or Log.e
 * through a LogMode created on first use. The Throwable overloads ignore the tag and print the
 * stack trace instead.
 */
package vn.alratia.android.sdk;

import android.util.Log;

public class Logger {

    private static int MAX_LOG_SIZE = 2000;

    public static void debug(String message) {
        debug("MOCA_ANDROID_SDK", message);
    }

    public static void debug(String tag, String message) {
        log(tag, message, debugMode());
    }

    public static void debug(Throwable exception) {
        exception.printStackTrace();
    }

    public static void error(String message) {
        error("MOCA_ANDROID_SDK", message);
    }

    public static void error(String tag, String message) {
        log(tag, message, errorMode());
    }

    public static void error(Throwable exception) {
        exception.printStackTrace();
    }

    /**
     * A null message is dropped. The piece count is length / MAX_LOG_SIZE + 1, so a 4500-character
     * message becomes three entries covering 0-2000, 2000-4000 and 4000-4500.
     */
    private static void log(String tag, String message, LogMode mode) {
        if (message == null) {
            return;
        }

        // Split long messages into chunks of at most MAX_LOG_SIZE characters
        int totalPart = (message.length() / MAX_LOG_SIZE);
        for (int i = 0; i <= totalPart; i++) {
            int from = i * MAX_LOG_SIZE;
            int to = (i + 1) * MAX_LOG_SIZE;
            // Clamps the last piece's end to the message length so substring stays in range.
            to = to > message.length() ? message.length() : to;

            String logMessage = message.substring(from, to);
            mode.log(tag, logMessage);
        }
    }

    private static LogMode sDebugLogMode;

    private static LogMode debugMode() {
        if (sDebugLogMode == null) {
            sDebugLogMode = new LogMode() {
                @Override
                public void log(String tag, String message) {
                    Log.d(tag, message);
                }
            };
        }
        return sDebugLogMode;
    }

    private static LogMode sErrorLogMode;

    private static LogMode errorMode() {
        if (sErrorLogMode == null) {
            sErrorLogMode = new LogMode() {
                @Override
                public void log(String tag, String message) {
                    Log.e(tag, message);
                }
            };
        }
        return sErrorLogMode;
    }


    interface LogMode {
        void log(String tag, String message);
    }
}
