/*
 * Drives ZaloPaySDK.payOrder and onResult under Robolectric. payWithWalletApp installs a package
 * named vn.weldalia.zalopay.sandbox in the shadow package manager, starts a payment for token
 * tok-1 and returns the Intent the SDK started. WeldaliaWalletApp.reply then builds the wallet's
 * answer on the redirect URI, and that answer is fed back through onResult. The shared listener
 * appends what it hears to heard, so each test checks by the accumulated text which single
 * callback ran, or that none did.
 */
package vn.weldalia.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.weldalia.sdk.listeners.PayOrderListener;
import vn.weldalia.sdk.stub.WeldaliaWalletApp;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentHelperTest {

    private static final String REDIRECT = "guestapp://weldalia/pay";

    /**
     * Each callback appends, so two callbacks in one test would show as joined text and fail the
     * equality check.
     */
    private final StringBuilder heard = new StringBuilder();
    private final PayOrderListener listener = new PayOrderListener() {
        @Override
        public void onPaymentSucceeded(String transactionId, String zpTransToken, String appTransId) {
            heard.append("paid ").append(zpTransToken);
        }

        @Override
        public void onPaymentCanceled(String zpTransToken, String appTransId) {
            heard.append("cancelled ").append(zpTransToken);
        }

        @Override
        public void onPaymentError(ZaloPayError error, String zpTransToken, String appTransId) {
            // Appends the error itself, so tests compare against its string form, such as
            // PAYMENT_APP_NOT_FOUND or FAIL.
            heard.append(error);
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent payWithWalletApp() {
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "vn.weldalia.zalopay.sandbox";
        wallet.applicationInfo = new ApplicationInfo();
        wallet.applicationInfo.packageName = wallet.packageName;
        // Without this installed package payOrder finds no wallet app, as
        // withoutAWalletAppThePaymentFails shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);
        ZaloPaySDK.getInstance().payOrder(activity, "tok-1", listener);
        // Robolectric gives null here if the SDK started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void walletAppIsOpenedAndItsRedirectIsTheResult() {
        Intent launch = payWithWalletApp();
        assertEquals("vn.weldalia.zalopay.sandbox", launch.getPackage());
        assertEquals(Uri.parse("zalopay://weldalia.vn?appid=1&zptranstoken=tok-1"), launch.getData());

        ZaloPaySDK.getInstance().onResult(WeldaliaWalletApp.reply(launch, REDIRECT, true));
        assertEquals("paid tok-1", heard.toString());
    }

    @Test
    public void theLaunchUriKeepsAsciiDigitsUnderALocaleWithOtherDigits() {
        Locale before = Locale.getDefault();
        // Persian formats numbers with non-ASCII digits, so number formatting that follows the
        // default locale would change appid=1 in the launch URI.
        Locale.setDefault(Locale.forLanguageTag("fa"));
        try {
            assertEquals(Uri.parse("zalopay://weldalia.vn?appid=1&zptranstoken=tok-1"), payWithWalletApp().getData());
        } finally {
            // Restored in finally so the locale change cannot leak into later tests, even when the
            // assertion fails.
            Locale.setDefault(before);
        }
    }

    @Test
    public void unpaidRedirectIsACancel() {
        ZaloPaySDK.getInstance().onResult(WeldaliaWalletApp.reply(payWithWalletApp(), REDIRECT, false));
        assertEquals("cancelled tok-1", heard.toString());
    }

    @Test
    public void foreignIntentsAreNotAResult() {
        payWithWalletApp();
        // A VIEW Intent for an unrelated https URI must produce no callback at all, leaving heard
        // empty.
        ZaloPaySDK.getInstance().onResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://order.shop.example/?code=1")));
        assertEquals("", heard.toString());
    }

    @Test
    public void withoutAWalletAppThePaymentFails() {
        ZaloPaySDK.getInstance().payOrder(activity, "tok-2", listener);
        assertEquals("PAYMENT_APP_NOT_FOUND", heard.toString());
    }

    @Test
    public void aRedirectWithoutACodeIsAFailure() {
        payWithWalletApp();
        // The redirect carries zpTransToken but no code parameter, and the SDK reports that as the
        // FAIL error.
        ZaloPaySDK.getInstance().onResult(new Intent(Intent.ACTION_VIEW, Uri.parse(REDIRECT + "?zpTransToken=tok-1")));
        assertEquals("FAIL", heard.toString());
    }
}
