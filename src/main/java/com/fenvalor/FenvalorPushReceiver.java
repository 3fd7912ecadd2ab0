/*
 * Broadcast receiver for notification opens: inside SafeRunner it skips intents without extras and
 * passes the rest to FenvalorSdkPushService.openNotification.
 */
package com.fenvalor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FenvalorPushReceiver extends BroadcastReceiver {

	static String KEY_DEFAULT_ACTION;

	public static final String KEY_PUSH_ID = "pushId";

	public static final String KEY_ACTION = "action";

	public static final String KEY_CLICK_URL = "url";

	static final String KEY_ADDITIONAL_DATA = "additionalData";

	static final String KEY_PICTURE = "picture";

	static final String KEY_DEEPLINK = "deepLink";

	static final String KEY_CLICK_TRACKING = "trackingClickUrl";

	public final static String KEY_BUTTON_ACTION_CLICK = "buttonActionUrl";


	static {
		KEY_DEFAULT_ACTION = "fenvalor://default";
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		SafeRunner.run(new SafeRunner.SafeRunnable() {
			@Override
			public void run() throws Throwable {
				if (intent.getExtras() == null){
					return;
				}
				FenvalorSdkPushService.openNotification(context, intent);
			}
		});

	}
}
