/*
 * Posts pushes for each rich template through FcmHost and inspects the expanded RemoteViews that
 * would be shown. The first test maps each template name to the big-view layout it must use and
 * checks them in turn. The rating tests cover two behaviours: tapping a star reposts the
 * notification and opening it sends submit_rating, and tapping the confirm button opens button1's
 * URL through the push URL callback. There is no @Before here, so each test grants
 * POST_NOTIFICATIONS and builds the SDK itself. RemoteViews are inflated into a FrameLayout with
 * apply so their child views can be found and clicked.
 */
package com.fenvalor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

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
public class PushTemplatesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachTemplateShowsItsOwnLayout() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FenvalorServer server = FenvalorStart.sdk();
        String image = server.imageUrl("cup");
        // A LinkedHashMap keeps insertion order, so templates are checked in the listed order. The
        // key is the template name sent in the push, and the value is the layout its
        // bigContentView must use.
        Map<String, Integer> layouts = new LinkedHashMap<>();
        layouts.put("stylized_basic", R.layout.style_basic);
        layouts.put("small_image", R.layout.layout_small_image_right);
        layouts.put("simple_image_carousel", R.layout.auto_carousel_two);
        layouts.put("rating", R.layout.rating);
        layouts.put("timer", R.layout.timer);
        layouts.put("zero_bezel", R.layout.zero_bezel);

        for (Map.Entry<String, Integer> template : layouts.entrySet()) {
            Map<String, String> push = new HashMap<>();
            push.put("pushId", "p-" + template.getKey());
            push.put("template", template.getKey());
            push.put("title", "Title " + template.getKey());
            push.put("body", "Body");
            push.put("image", image);
            // The same settings go into every push whatever its template, so one map shape serves
            // the whole loop. The right alignment matches the layout expected for small_image.
            push.put("smallImageSettings", "{\"imageAlignment\":\"right\"}");
            push.put("imageCarouselSettings", "{\"slides\":[{\"imageUrl\":\"" + image + "\"},{\"imageUrl\":\"" + server.imageUrl("tea") + "\"}]}");
            // A five-point scale with system star icons; the rating test relies on views star4 and
            // star5 existing.
            push.put("ratingSettings", "{\"type\":\"systemIcon\",\"scale\":5,\"selectedIcon\":\"Star.Selected\",\"unselectedIcon\":\"Star.Unselected\"}");
            NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
            // Clearing the previous template's notification makes the size check of 1 and get(0)
            // refer to this push only.
            manager.cancelAll();
            FcmHost.deliver(app, push);

            List<Notification> shown = shadowOf(manager).getAllNotifications();
            // The template name is the assertion message, so a failure names the template that
            // broke.
            assertEquals(template.getKey(), 1, shown.size());
            Notification notification = shown.get(0);
            assertEquals(template.getKey(), (int) template.getValue(), notification.bigContentView.getLayoutId());
            // apply inflates the remote layout locally, so the title view can be checked against
            // the pushed title.
            View view = notification.bigContentView.apply(app, new FrameLayout(app));
            assertEquals("Title " + template.getKey(), ((TextView) view.findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void starTappedInARatingPushIsShownAndSubmittedWhenOpened() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FenvalorServer server = FenvalorStart.sdk();
        Robolectric.buildActivity(Activity.class).setup();
        Map<String, String> push = new HashMap<>();
        push.put("pushId", "p-rate");
        push.put("template", "rating");
        push.put("title", "How was your latte?");
        push.put("ratingSettings", "{\"type\":\"systemIcon\",\"scale\":5,\"selectedIcon\":\"Star.Selected\",\"unselectedIcon\":\"Star.Unselected\"}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        FcmHost.deliver(app, push);

        View view = shadowOf(manager).getAllNotifications().get(0).bigContentView.apply(app, new FrameLayout(app));
        // Clicking star4 fires its pending action. Idling the main looper lets the SDK handle the
        // click and repost the notification before it is fetched again.
        view.findViewById(R.id.star4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Notification rated = shadowOf(manager).getAllNotifications().get(0);
        View ratedView = rated.bigContentView.apply(app, new FrameLayout(app));
        // In the reposted view, star4 must use the selected drawable and star5, above it, the
        // unselected one.
        assertEquals(R.drawable.star_selected, shadowOf(((ImageView) ratedView.findViewById(R.id.star4)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.star_unselected, shadowOf(((ImageView) ratedView.findViewById(R.id.star5)).getDrawable()).getCreatedFromResId());

        // Opening the rated notification through the proxy is what sends submit_rating. It is
        // searched for among all track requests because app_install is recorded earlier.
        Robolectric.buildActivity(NotificationProxyActivity.class, shadowOf(rated.contentIntent).getSavedIntent()).create();
        Await.until(() -> server.requests("/api/track/").stream()
                .anyMatch(r -> "submit_rating".equals(r.getAsJsonObject("body").get("en").getAsString())));
    }

    @Test
    public void ratingConfirmButtonOpensItsOwnUrl() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FenvalorStart.sdk();
        Robolectric.buildActivity(Activity.class).setup();
        AtomicReference<String> opened = new AtomicReference<>();
        FenvalorSdk.setPushUrlCallback(opened::set);
        Map<String, String> push = new HashMap<>();
        push.put("pushId", "p-rate-url");
        push.put("template", "rating");
        push.put("title", "How was your latte?");
        push.put("url", "https://brand.example/menu");
        push.put("actionButtons", "{\"button1\":{\"label\":\"Rate us\",\"url\":\"https://brand.example/rate\"},"
                + "\"button2\":{\"label\":\"Later\",\"url\":\"https://brand.example/later\"}}");
        push.put("ratingSettings", "{\"type\":\"systemIcon\",\"scale\":5,\"selectedIcon\":\"Star.Selected\",\"unselectedIcon\":\"Star.Unselected\"}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        FcmHost.deliver(app, push);

        View view = shadowOf(manager).getAllNotifications().get(0).bigContentView.apply(app, new FrameLayout(app));
        // The confirm button starts NotificationProxyActivity, and replaying that Intent must hand
        // the URL callback button1's URL, not the push's own url.
        view.findViewById(R.id.tVRatingConfirmation).performClick();
        Robolectric.buildActivity(NotificationProxyActivity.class, shadowOf(app).getNextStartedActivity()).create();
        Await.until(() -> opened.get() != null);
        assertEquals("https://brand.example/rate", opened.get());
    }
}
