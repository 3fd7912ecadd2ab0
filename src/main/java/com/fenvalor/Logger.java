/*
 * Wraps android.util.Log with a level filter: each instance keeps a tag and a configured level,
 * and a message is built with String.format only after shouldLog lets it through. with makes a
 * logger on the default tag, and subLog makes one with a suffixed tag and the same level.
 */
package com.fenvalor;

import android.util.Log;

public final class Logger {

    private static final String DEFAULT_TAG = "FenvalorSDK";

    private final String tag;
    public final FenvalorSdk.LogLevel logLevel;

    public Logger(String tag, FenvalorSdk.LogLevel logLevel) {
        this.tag = tag;
        this.logLevel = logLevel;
    }

    public void verbose(String msg, Object... args) {
        if (shouldLog(FenvalorSdk.LogLevel.VERBOSE)) {
            Log.v(tag, String.format(msg, args));
        }
    }

    public void info(String msg, Object... args) {
        if (shouldLog(FenvalorSdk.LogLevel.INFO)) {
            Log.i(tag, String.format(msg, args));
        }
    }

    public void debug(String msg, Object... args) {
        if (shouldLog(FenvalorSdk.LogLevel.DEBUG)) {
            Log.d(tag, String.format(msg, args));
        }
    }

    public void error(Throwable thr, String msg, Object... args) {
        if (shouldLog(FenvalorSdk.LogLevel.INFO)) {
            Log.e(tag, String.format(msg, args), thr);
        }
    }

    /**
     * The suffix is added to the default tag, not to this instance's tag, so calling subLog("b")
     * on a sub-logger tagged FenvalorSDK-a gives FenvalorSDK-b.
     */
    public Logger subLog(String suffix) {
        return new Logger(DEFAULT_TAG + "-" + suffix, logLevel);
    }

    public static Logger with(FenvalorSdk.LogLevel level) {
        return new Logger(DEFAULT_TAG, level);
    }

    /**
     * Relies on the declaration order of LogLevel: a message passes when the configured level's
     * ordinal is at least as large as the message level's.
     */
    private boolean shouldLog(FenvalorSdk.LogLevel msgLevel) {
        return logLevel.ordinal() >= msgLevel.ordinal();
    }
}
