package com.talvozo.guestapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.talvozo.guestapp.screens.splashscreen.SplashScreenActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of the start (README): starts the stand-ins (stubs/) that the app's start calls,
 * launches SplashScreenActivity (with -Dlink=URI as its data),
 * follows its Intent to MainActivity, saves what is on screen to target/launcher/screen.png and prints
 * the visible texts. Run: mvn -B test -Dtest=Launcher -Dlink=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Launcher {
    @Test
    public void launch() throws Exception {
        startStandIns("launcher-device");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        // Without -Dlink the property defaults to empty and the splash starts with no action or
        // data, as a launcher tap would.
        String link = System.getProperty("link", "");
        if (!link.isEmpty()) start.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, start).setup().get();
        // The splash forwards after a delay posted on the main looper; advancing the clock one
        // second lets that run before its started Intent is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // If the splash started nothing within that second, the splash itself is captured instead
        // of failing. visible() attaches MainActivity's window so its decor view is measured and
        // laid out.
        Activity shown = next == null ? splash : Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // Two more seconds let the first screen's asynchronous loads and posted UI updates finish
        // before drawing.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        View root = shown.getWindow().getDecorView();
        // The size comes from the @Config qualifiers: at xxhdpi (3 px per dp), 411dp by 891dp
        // gives a 1233 by 2673 bitmap. NATIVE graphics mode is what makes draw() fill in real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/launcher/screen.png");
        // mkdirs creates target/launcher on a first run; its result is not checked because it also
        // returns false when the directory already exists.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + shown.getClass().getSimpleName() + ", saved " + png.getAbsolutePath());
        printTexts(root);
    }

    /** The API, Fenvalor and Facebook stand-ins, up before the app starts (its Application builds the Fenvalor SDK). */
    @BeforeClass
    public static void startServers() throws Exception {
        System.out.println("API stand-in at " + stubs.api.StubServer.start());
        stubs.fenvalor.FenvalorServer.start();
        System.out.println("Fenvalor stand-in at " + System.getProperty("fenvalor.baseUrl"));
        stubs.signin.FacebookServer.start();
        System.out.println("Facebook stand-in at " + System.getProperty(stubs.signin.FacebookServer.SERVER_PROPERTY));
    }

    /** The KTracking stand-in (with the app's credentials), the device's ANDROID_ID and the manifest's permissions a device grants at install. */
    public static void startStandIns(String androidId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        stubs.ktracking.KTrackingServer.start(app.getString(R.string.ktracking_client_id), app.getString(R.string.ktracking_app_id));
        System.out.println("KTracking stand-in at " + System.getProperty(stubs.ktracking.KTrackingServer.ENDPOINT_PROPERTY));
        // Each caller passes its own id, so each run shows up as a separate device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // Only these five permissions are granted here; POST_NOTIFICATIONS is not, so tests that
        // post notifications grant it themselves.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.RECEIVE_BOOT_COMPLETED);
    }

    /**
     * Depth-first walk that prints non-empty TextView texts in layout order. A view that is not
     * VISIBLE ends its branch, so children of a hidden container are never printed even if they
     * are VISIBLE themselves. Buttons and EditTexts are TextViews, so their labels and contents
     * print as well.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
