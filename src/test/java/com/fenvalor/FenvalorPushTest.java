/*
 * Checks the push path end to end: install tracking, token registration, showing a delivered push,
 * opening it through NotificationProxyActivity, silent pushes and icon colour. Before each test,
 * start() grants POST_NOTIFICATIONS ahead of building the SDK, so the SDK is allowed to post, then
 * starts the stub server and SDK through FenvalorStart. FcmHost.deliver hands a data map to the
 * app as a push, and Robolectric's NotificationManager shadow exposes what was posted. Requests
 * the server recorded under a path are read back to confirm what the SDK tracked, and trackedEvent
 * picks one out by its en field.
 */
package com.fenvalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.fenvalor.FcmHost;
import stubs.fenvalor.FenvalorServer;
import testsupport.Await;

// TCHApplication (the manifest's application) is not in this branch yet
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class FenvalorPushTest {
    private Application app;
    private FenvalorServer server;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        server = FenvalorStart.sdk();
    }

    @Test
    public void installPushTokenAndPushTapOpenTheApp() throws Exception {
        // Building the SDK sends app_install as the first track request, and the wait covers its
        // asynchronous send.
        Await.until(() -> !server.requests("/api/track/").isEmpty());
        assertEquals("app_install", server.requests("/api/track/").get(0).getAsJsonObject("body").get("en").getAsString());

        // Firebase hands the SDK a token; the SDK registers it and tracks the subscription
        HelpersPackage hp = new HelpersPackage();
        hp.setSharedPrefsHelper(FenvalorSdk.getSharedPrefsHelper(app));
        // The first id is the one that appears in the /tracking/564890001/event path this test
        // waits on at its end.
        hp.setNetworkRepository(new FenvalorNetworkRepositoryImpl("564890001", "564990001", ""));
        // The use case is run directly with the token, as the messaging service would hand it
        // over. The test then expects app_push_subscribe to be tracked and getPushToken to return
        // the same token.
        new SaveTokenUseCase(app, hp, FenvalorSdk.getInstance().getUid(), FenvalorSdk.getInstance()).run("fcm-token-1");
        Await.until(() -> trackedEvent("app_push_subscribe") != null);
        assertEquals("fcm-token-1", FenvalorSdk.getInstance().getPushToken());

        AtomicReference<Bundle> opened = new AtomicReference<>();
        FenvalorSdk.setOpenedNotificationHandler(app, opened::set);
        Map<String, String> push = new HashMap<>();
        push.put("pushId", "p-1");
        push.put("title", "Latte day");
        push.put("body", "Two for one");
        // The image URL points at the stub server, so the big picture can be loaded and
        // EXTRA_PICTURE checked as set.
        push.put("image", server.imageUrl("latte"));
        push.put("trackingClickUrl", "en=push_click&push_id=p-1");
        // The notifications are read right after this call with no wait, so the test relies on
        // deliver having posted the notification before it returns.
        FcmHost.deliver(app, push);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Latte day", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(shown.get(0).extras.get(Notification.EXTRA_PICTURE));

        // The content PendingIntent starts NotificationProxyActivity. Building that activity from
        // the saved Intent replays what a tap does, and the opened handler then fires
        // asynchronously.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(NotificationProxyActivity.class, tap).create();
        Await.until(() -> opened.get() != null);
        // The proxy then starts the app with pushId copied over and asm_opened set to true.
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("p-1", launched.getStringExtra("pushId"));
        assertTrue(launched.getBooleanExtra("asm_opened", false));
        Await.until(() -> !server.requests("/tracking/564890001/event").isEmpty());
    }

    @Test
    public void silentPushShowsNothingButReachesTheReceivedHandler() throws Exception {
        AtomicReference<Bundle> received = new AtomicReference<>();
        FenvalorSdk.setReceivedNotificationHandler(app, received::set);
        Map<String, String> push = new HashMap<>();
        push.put("pushId", "p-2");
        push.put("title", "sync");
        push.put("silentPush", "TRUE");
        FcmHost.deliver(app, push);

        Await.until(() -> received.get() != null);
        assertEquals("p-2", received.get().getString("pushId"));
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void pushWithAnIconColorShowsThatColor() throws Exception {
        Map<String, String> push = new HashMap<>();
        push.put("pushId", "p-3");
        push.put("title", "Red week");
        push.put("body", "All berry drinks");
        push.put("iconColor", "#FF0000");
        FcmHost.deliver(app, push);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        // The expected int is the six-digit hex colour from the push with a fully opaque alpha
        // byte in front.
        assertEquals(0xFFFF0000, shown.get(0).color);
    }

    /**
     * Returns the first recorded track request whose body en equals name, or null so that
     * Await.until keeps polling.
     */
    private JsonObject trackedEvent(String name) {
        for (JsonObject request : server.requests("/api/track/")) {
            if (name.equals(request.getAsJsonObject("body").get("en").getAsString())) {
                return request;
            }
        }
        return null;
    }
}
