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
import android.provider.Settings;


import java.math.BigDecimal;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubs.moca.MocaServerStandIn;

/** The Moca stand-in with the device linked to its seeded user, the SDK's intents, and waiting. */
final class MocaTestSupport {
    static final String PHONE = "0901234567";

    static MocaServerStandIn standIn() throws Exception {
        MocaServerStandIn standIn = MocaServerStandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        // an installed app is signed; the risk data reads the signature
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature("0123456789abcdef")};
        standIn.linkDevice("" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), PHONE);
        standIn.setPaying(false);
        return standIn;
    }

    static MocaConfiguration configuration(String clientId) {
        return new MocaConfiguration().environment(MocaConfiguration.ENVIRONMENT_PRODUCTION).clientId(clientId)
                .language("en").setTheme(Theme.byName("TCH"));
    }

    static Intent payIntent(String clientId, long amount) {
        return new Intent(RuntimeEnvironment.getApplication(), MocaPaymentActivity.class)
                .putExtra("com.moca.android.sdk.configuration", configuration(clientId))
                .putExtra(MocaPaymentActivity.EXTRA_PAYMENT_REQUEST,
                        new MocaPaymentRequest(BigDecimal.valueOf(amount), "VND", "Order 1").invoiceNumber("INV-1"));
    }

    /** Runs the main looper (animations, server replies) until the condition holds, at most 10 s. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Taps the key with this code on the keyboard view, wherever the shuffle put it. */
    static void tapKey(KeyboardView view, int code) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                float x = key.x + key.width / 2f + view.getPaddingLeft();
                float y = key.y + key.height / 2f + view.getPaddingTop();
                long now = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }
}
