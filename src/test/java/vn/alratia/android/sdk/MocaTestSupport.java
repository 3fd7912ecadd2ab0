/*
 * Shared setup for the Moca SDK tests. standIn pauses Choreographer frames, starts
 * MocaServerStandIn, gives the app package a signature, links this device's id to PHONE and turns
 * paying off, and the tests build their intents with configuration and payIntent. waitUntil moves
 * the main looper's clock ahead while the server answers on its own threads. openPinPad, enterPin,
 * tapKey and submitPage drive the SDK's screens through it.
 */
package vn.alratia.android.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.provider.Settings;


import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.moca.MocaServerStandIn;

/** The Moca stand-in with the device linked to its seeded user, the SDK's intents, and waiting. */
public final class MocaTestSupport {
    /**
     * Linked to the device by standIn, and posted as the phone number on the onboarding page.
     */
    public static final String PHONE = "0901234567";

    public static MocaServerStandIn standIn() throws Exception {
        // frames only as the clock moves: the SDK's loading animation never ends on its own
        ShadowChoreographer.setPaused(true);
        // With frames paused, one frame runs per 16 ms of looper time, so each 50 ms step of
        // waitUntil runs three frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        MocaServerStandIn standIn = MocaServerStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        // an installed app is signed; the risk data reads the signature
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature("0123456789abcdef")};
        // deviceId reads the same setting each time, so a test can later link the device again or
        // pass null for the phone to leave it unlinked.
        standIn.linkDevice(deviceId(), PHONE);
        // Every test starts with payments declined; a test that wants a paid bill calls
        // setPaying(true) itself.
        standIn.setPaying(false);
        return standIn;
    }

    static String deviceId() {
        // Joining with "" gives a String even when ANDROID_ID is unset, in which case it reads
        // "null".
        return "" + Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    static MocaConfiguration configuration(String clientId) {
        // Page addresses start with ENVIRONMENT_PRODUCTION, and the tests compare the WEBSITE
        // extra against it.
        return new MocaConfiguration().environment(MocaConfiguration.ENVIRONMENT_PRODUCTION).clientId(clientId)
                .language("en").setTheme(Theme.byName("TCH"));
    }

    static Intent payIntent(String clientId, long amount) {
        // The amount goes in through BigDecimal.valueOf, so 45000 stays the whole number 45000
        // with scale 0.
        return new Intent(RuntimeEnvironment.getApplication(), MocaPaymentActivity.class)
                .putExtra("com.moca.android.sdk.configuration", configuration(clientId))
                .putExtra(MocaPaymentActivity.EXTRA_PAYMENT_REQUEST,
                        new MocaPaymentRequest(BigDecimal.valueOf(amount), "VND", "Order 1").invoiceNumber("INV-1"));
    }

    /** Runs the main looper (animations, server replies) until the condition holds, at most 30 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Checks before each step. Each step sleeps 10 ms of real time for the server's threads,
        // then moves the looper 50 ms ahead, so delayed tasks and frames keep running while the
        // deadline counts real time.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !condition.getAsBoolean(); ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A last check after the deadline, so a condition met in the final step still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Waits for the pay sheet's card and amount, then opens its PIN pad. */
    public static MocaPaymentActivity openPinPad(MocaPaymentActivity activity) throws Exception {
        waitUntil(() -> activity.mainLayout.getVisibility() == View.VISIBLE);
        activity.mPaymentBtn.performClick();
        waitUntil(() -> activity.mPinPassLayout.getVisibility() == View.VISIBLE);
        activity.mCCVEdt.requestFocus();
        return activity;
    }

    /** Enters the PIN on the open PIN pad, confirms it and waits for the sheet to close. */
    public static void enterPin(MocaPaymentActivity activity, String pin) throws Exception {
        activity.mCCVEdt.setText(pin);
        activity.mVerifyBtn.performClick();
        waitUntil(activity::isFinishing);
    }

    /** Taps the key with this code on the keyboard view, wherever the shuffle put it. */
    static void tapKey(KeyboardView view, int code) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                // Key coordinates lie inside the keyboard's padding; a key at x 100 with width 60
                // and left padding 8 is tapped at 138.
                float x = key.x + key.width / 2f + view.getPaddingLeft();
                float y = key.y + key.height / 2f + view.getPaddingTop();
                long now = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // Down, then up 50 ms later at the same point, reads as a tap on that key.
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        // Reached only when no key carries the code, e.g. a character missing from the layout.
        throw new AssertionError("no key " + code);
    }

    /**
     * Opens the web page the activity started and does what the stand-in's page does on its button:
     * posts the form with the session token and hands the answer to the Mof bridge.
     */
    static void submitPage(Intent started, JSONObject form) throws Exception {
        MocaCardAuthenticationWebViewActivityVersion page =
                Robolectric.buildActivity(MocaCardAuthenticationWebViewActivityVersion.class, started).create().get();
        HttpURLConnection connection = (HttpURLConnection) new URL(started.getStringExtra("WEBSITE")).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The page's stored TOKEN is sent as the bearer token.
        connection.setRequestProperty("Authorization", "Bearer " + page.sharedPreferencesHelper.getValueOfKey("TOKEN"));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw IOException, which fails the test.
        JSONObject answer = new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // Only string data is passed on; a missing, null or object value becomes "".
        Object data = answer.opt("data");
        ((MocaWebAppInterfaceVersion) shadowOf(page.mWebview).getJavascriptInterface("Mof"))
                .finish(answer.getString("returnCode"), answer.getString("returnText"), data instanceof String ? (String) data : "");
    }
}
