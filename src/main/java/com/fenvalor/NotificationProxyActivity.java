/*
 * Handles a tapped push notification and then closes this activity, which has no layout of its
 * own. handleIntent passes processOpenedNotification to SuspendifyOnThread. When lifecycle
 * callbacks are not registered, or no activity is current, the app's action intent is started with
 * the notification extras, and openUrlAndTrackIfPresent opens any URL, reports the click and
 * cancels the notification. Otherwise the bundle goes to FenvalorSdkPushService.openNotification.
 */
package com.fenvalor;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenvalor.PushTemplate.Constants;

public class NotificationProxyActivity extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleIntent(getIntent());
        // The activity is closed as soon as handleIntent returns.
        OSUtils.finishSafely(this);
    }

    /**
     * This runs when the activity is already at the top and another tap arrives, because
     * getActivityIntent sets the SINGLE_TOP and CLEAR_TOP flags; it is handled the same way as
     * onCreate.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
        OSUtils.finishSafely(this);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            OSUtils.finishSafely(this);
            return;
        }

        // processOpenedNotification is passed as the work, and finishSafely as the second
        // callback.
        SuspendifyOnThread.suspendifyOnThread(5,
                () -> processOpenedNotification(intent),
                () -> OSUtils.finishSafely(this)
        );

    }

    private void processOpenedNotification(Intent intent) {

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            OSUtils.finishSafely(this);
            return;
        }

        // Two fallback cases run the same steps: lifecycle callbacks not registered (here) or no
        // current activity (below).
        if (!ActivityLifecycleCallbacks.isRegistered()) {
            Intent actionIntent = FenvalorSdkPushService.getActionIntent(this);

            if (actionIntent != null) {
                // The flag goes on the shared bundle before it is copied, so both the launched
                // activity and fireNotificationOpenedHandler see asm_opened=true.
                bundle.putBoolean("asm_opened", true);
                actionIntent.putExtras(bundle);
                // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target to the front
                // and delivers the extras through onNewIntent instead of stacking a new copy.
                actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(actionIntent);
            }

            // This runs even when there is no action intent, so the URL still opens and the click
            // is still reported.
            openUrlAndTrackIfPresent(bundle);

            OSUtils.finishSafely(this);

            return;
        }

        if (ActivityLifecycleCallbacks.getCurrentActivity() == null) {
            Intent actionIntent = FenvalorSdkPushService.getActionIntent(this);

            if (actionIntent != null) {
                bundle.putBoolean("asm_opened", true);
                actionIntent.putExtras(bundle);
                actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(actionIntent);
            }

            openUrlAndTrackIfPresent(bundle);

            OSUtils.finishSafely(this);

            return;
        }

        // With a current activity, the whole open flow is handed over here, and none of the local
        // URL, tracking or cancel steps run.
        FenvalorSdkPushService.openNotification(getApplicationContext(), bundle);

        OSUtils.finishSafely(this);
    }

    /**
     * Opens at most one URL. "url" is read first, and the deep-link key is used only when "url" is
     * absent; an empty "url" is not replaced, so nothing opens.
     */
    private void openUrlAndTrackIfPresent(Bundle bundle) {

        String url = bundle.getString("url");
        if (url == null) {
            String gcmOpenUrl = bundle.getString(Constants.DEEP_LINK_KEY);
            if (gcmOpenUrl != null) {
                url = gcmOpenUrl;
            }
        }

        if (!TextUtils.isEmpty(url)) {
            String finalUrl = url;
            // The VIEW intent is posted 400 ms later on the main looper, so it starts after any
            // action intent started just before.
            new Handler(Looper.getMainLooper()).postDelayed(() -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))), 400);
        }

        String trackingUrl = bundle.getString("trackingClickUrl");
        if (!TextUtils.isEmpty(trackingUrl)) {
            FenvalorSdk.handleTrackingUrl(getApplicationContext(), trackingUrl);
        }

        // The opened handler fires whether or not a URL or tracking URL was present.
        FenvalorSdk.fireNotificationOpenedHandler(getApplicationContext(), bundle);

        // A missing key reads as 0, and an id of 0 skips the cancel.
        int notificationId = bundle.getInt(Constants.NOTIFICATION_ID, 0);
        if (notificationId == 0)
            return;

        final NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null)
            manager.cancel(notificationId);
    }
}
