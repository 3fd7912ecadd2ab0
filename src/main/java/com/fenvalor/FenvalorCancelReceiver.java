/*
 * Receives the dismissal broadcast and only logs its pushId extra at debug level. A missing extra
 * passes null to the logger.
 */
package com.fenvalor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told when the user dismisses one of the SDK's notifications (its delete intent).
 */
public class FenvalorCancelReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        FenvalorSdk.logger.debug("push dismissed: %s", intent.getStringExtra("pushId"));
    }
}
