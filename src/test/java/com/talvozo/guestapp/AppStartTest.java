package com.talvozo.guestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import com.talvozo.guestapp.screens.splashscreen.SplashScreenActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.api.StubServer;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashOpensMainActivityWithItsExtras() throws Exception {
        StubServer.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra(SplashScreenActivity.SPLASH_DURATION, 0L)
                .putExtra("title", "Order ready");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Order ready", next.getStringExtra("title"));
        assertTrue(next.getStringExtra("intent_notification").contains("Order ready"));
        assertTrue(splash.isFinishing());
        // the flash-sale countdowns run on the server's clock, asked for at the start
        Await.until(() -> StubServer.get().requests().contains("GET /v5/verify/get-current-time"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigation).getVisibility());
        assertNotNull(main.findViewById(main.getFullScreenViewId()));
    }
}
