package com.renreren.sdk.v2.util;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        Log.d("RenreRenSdk", message);
    }
}
