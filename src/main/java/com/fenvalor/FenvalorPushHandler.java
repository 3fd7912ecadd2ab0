/*
 * Broadcast receiver for taps on notification actions: intents without extras are ignored, and all
 * others go to FenvalorSdkPushService.handleProcessNotification.
 */
package com.fenvalor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;

/**
 * Handle the click actions inside a notification
 */
public class FenvalorPushHandler extends BroadcastReceiver {
    public final static String HANDLE_CAROUSEL_CLICK = "click_carousel_image";
    public final static String HANDLE_RATING_CLICK = "click_rating";
    public final static String KEY_TYPE_PROCESS_NOTIFICATION = "proc_type";
    public final static String BUTTON_1_CLICK = "button1_click";
    public final static String BUTTON_2_CLICK = "button2_click";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() == null){
            return;
        }
        // A JSONException thrown while processing is dropped, so the broadcast ends quietly.
        try {
            FenvalorSdkPushService.handleProcessNotification(context, intent);
        } catch (JSONException ignored) {
        }
    }
}
