package com.talvozo.guestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import com.talvozo.guestapp.screens.splashscreen.SplashScreenActivity;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.api.StubServer;
import stubs.fenvalor.FcmHost;
import stubs.fenvalor.FenvalorServer;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void startServers() throws Exception {
        Launcher.startServers();
    }

    @Test
    public void splashOpensMainActivityWithItsExtras() throws Exception {
        // ANDROID_ID is set before any activity exists, so every request the start makes carries
        // this device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        // A splash duration of 0 lets the splash forward during setup(), which is why the next
        // started activity can be read without idling the looper.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra(SplashScreenActivity.SPLASH_DURATION, 0L)
                .putExtra("title", "Order ready")
                .putExtra("deeplink", "https://brand.example/point");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Order ready", next.getStringExtra("title"));
        // The whole notification payload travels on as one string extra; only that it contains the
        // title is checked, not its format.
        assertTrue(next.getStringExtra("intent_notification").contains("Order ready"));
        assertTrue(splash.isFinishing());
        // the flash-sale countdowns run on the server's clock, asked for at the start
        Await.until(() -> StubServer.get().requests().contains("GET /v5/verify/get-current-time"));

        // MainActivity is built from the forwarded Intent itself, so it receives exactly the
        // extras checked above.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigation).getVisibility());
        assertNotNull(main.findViewById(main.getFullScreenViewId()));
        // the tapped notification's tab is the one shown
        assertSame(main.getMAccumulatePointsFragment(), main.getMActiveFragment());
    }

    @Test
    public void aLinkOpensWhatItNamesAndThePushTokenReachesFenvalor() throws Exception {
        Launcher.startStandIns("link-device");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://order.brand.example/order?method=pickup"));
        // Restricting the query to the app's own package makes the result depend only on the
        // manifest's intent filters: the link must resolve to the splash.
        ResolveInfo taker = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(link).setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        assertEquals(SplashScreenActivity.class.getName(), taker.activityInfo.name);
        // setClass keeps the link's action and data while naming the splash explicitly, as the
        // system does once the link is resolved.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                link.setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)).setup().get();
        // No splash duration is passed here, so the main looper's clock is advanced one second to
        // let the splash's delayed forward run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertSame(main.getMOrderFragment(), main.getMActiveFragment());

        // the token that the FCM stand-in issues reaches Fenvalor's identify
        FenvalorServer fenvalor = FenvalorServer.start();
        Await.until(() -> fenvalor.requests("/api/identify/").stream()
                .anyMatch(r -> r.getAsJsonObject("body").get("token").getAsString().equals(FcmHost.issuedToken())));
    }
}
