/*
 * Background job service for incoming push data: enqueueWork queues an intent under the fixed job
 * id 1, and onHandleWork passes the intent's extras to a new FenvalorSdkPushService.
 */
package com.fenvalor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class FenvalorPushListenerService extends JobIntentService {

    private static final String CLASS_NAME = "com.fenvalor.FenvalorPushListenerService";
    private static final int JOB_ID = 1;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, FenvalorPushListenerService.class, JOB_ID, work, false);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Any Throwable is only printed, so failures never leave the job.
        try {
            // A null intent is logged as an error, and missing extras end the work without doing
            // anything.
            if (intent == null){
                String TAG = "ERROR";
                Log.e(TAG, "The intent cannot be null");
                return;
            }

            Bundle extras = intent.getExtras();
            if (extras == null){
                return;
            }

            FenvalorSdkPushService fenvalorSdkPushService = new FenvalorSdkPushService();
            fenvalorSdkPushService.handleNotification(this, extras);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
