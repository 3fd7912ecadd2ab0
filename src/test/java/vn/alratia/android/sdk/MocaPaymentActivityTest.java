/*
 * Tests MocaPaymentActivity end to end under Robolectric. Most tests build the activity from
 * payIntent for merchant tch and 45,000, wait for a screen state, act on its views, and then read
 * the result code and result intent through shadowOf. The standIn object from MocaTestSupport
 * plays the server: setPaying decides whether a payment goes through, bill returns a bill's stored
 * status and calls counts requests to a path. MocaTestSupport helpers open the pin pad, enter keys
 * and submit the verification page, so each test mostly drives those steps and checks the outcome.
 */
package vn.alratia.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static vn.alratia.android.sdk.MocaTestSupport.openPinPad;
import static vn.alratia.android.sdk.MocaTestSupport.payIntent;
import static vn.alratia.android.sdk.MocaTestSupport.waitUntil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.moca.MocaServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MocaPaymentActivityTest {
    private MocaServerStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = MocaTestSupport.standIn();
    }

    @Test
    public void paysABillWithTheCardAndPinPad() throws Exception {
        // The payment succeeds only with paying turned on; paymentIsDeclinedUnlessTheServerPays
        // leaves it off and gets error 0005.
        standIn.setPaying(true);
        MocaPaymentActivity activity = Robolectric.buildActivity(MocaPaymentActivity.class, payIntent("tch", 45000)).setup().get();
        openPinPad(activity);
        // 45000 is shown grouped by thousands with a comma, as 45,000.
        assertEquals("45,000", activity.mTotalAmountTv.getText().toString());
        assertEquals("4111\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u20221111", activity.mCardNumberTv.getText().toString());
        // Each digit goes through the on-screen keyboard view rather than setText, so the pin
        // pad's own key handling fills the field.
        for (char digit : "123456".toCharArray()) {
            MocaTestSupport.tapKey(activity.mKeyboardView, digit);
        }
        activity.mVerifyBtn.performClick();
        // isFinishing turns true once the activity has set its result and called finish.
        waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The parcelled MocaPaymentResult carries the transaction id under which standIn stores
        // the bill, which must now be PAID.
        MocaPaymentResult result = shadowOf(activity).getResultIntent().getParcelableExtra(MocaPaymentActivity.EXTRA_PAYMENT_RESULT);
        assertEquals("PAID", standIn.bill(result.getTransactionId()).getString("status"));
    }

    @Test
    public void themeBuiltWithALoadingColorKeepsItForTheLoadingView() {
        // The loading colour must stay as set rather than take the primary colour.
        assertEquals("#ff8800", new ThemeBuilder().setPrimaryColor("#1e84ff").setLoadingColor("#ff8800").build().getLoadingColor());
    }

    @Test
    public void paymentIsDeclinedUnlessTheServerPays() throws Exception {
        MocaPaymentActivity activity = openPinPad(Robolectric.buildActivity(MocaPaymentActivity.class, payIntent("tch", 45000)).setup().get());
        // setPaying is never called here, so the payment is declined and the activity returns
        // RESULT_EXTRAS_INVALID with the server's code.
        MocaTestSupport.enterPin(activity, "123456");

        assertEquals(MocaBaseActivity.RESULT_EXTRAS_INVALID, shadowOf(activity).getResultCode());
        assertEquals("0005", shadowOf(activity).getResultIntent().getStringExtra(MocaPaymentActivity.EXTRA_ERROR_CODE));
    }

    @Test
    public void aPinLongerThanTheCardAllowsIsRefusedWithoutCallingTheServer() throws Exception {
        MocaPaymentActivity activity = openPinPad(Robolectric.buildActivity(MocaPaymentActivity.class, payIntent("tch", 45000)).setup().get());
        // Counting bills/pay calls before the tap makes the final check independent of any calls
        // made while the screen opened.
        int payCalls = standIn.calls("bills/pay");
        // Seven digits, one more than the six a PIN takes; the field is set directly, bypassing
        // the keyboard.
        activity.mCCVEdt.setText("1234567");
        activity.mVerifyBtn.performClick();

        // The snackbar states the rule, the pay count is unchanged and the activity stays open for
        // another try.
        assertEquals(View.VISIBLE, activity.mSnackBar.getVisibility());
        assertEquals("PIN 6 characters, digits only", activity.mSnackBar.mMessageTv.getText().toString());
        assertEquals(payCalls, standIn.calls("bills/pay"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPromotionCodeLowersTheAmountAndAnUnknownOneIsRefused() throws Exception {
        MocaPaymentActivity activity = Robolectric.buildActivity(MocaPaymentActivity.class, payIntent("tch", 45000)).setup().get();
        // The main layout appears only after the activity's first load, so each step waits for the
        // view it needs next.
        waitUntil(() -> activity.mainLayout.getVisibility() == View.VISIBLE);
        activity.mEnterPromotionLayout.performClick();
        waitUntil(() -> activity.mPromotionLayout.getVisibility() == View.VISIBLE);
        activity.mPromotionEdt.setText("TCH10");
        activity.mSaveBtn.performClick();
        waitUntil(() -> activity.mDiscountAmountLayout.getVisibility() == View.VISIBLE);
        // TCH10 takes 4,500 off 45,000, leaving 45,000 − 4,500 = 40,500 to pay.
        assertEquals("-4,500", activity.mDiscountAmountTv.getText().toString());
        assertEquals("40,500", activity.mPaidAmountTv.getText().toString());

        // Tapping the applied promotion's value reopens the entry field so the code can be
        // replaced.
        activity.mValuePromotionLayout.performClick();
        waitUntil(() -> activity.mPromotionLayout.getVisibility() == View.VISIBLE);
        activity.mPromotionEdt.setText("NOPE");
        activity.mSaveBtn.performClick();
        waitUntil(() -> activity.mSnackBar.getVisibility() == View.VISIBLE);
        assertEquals("This promotion code cannot be used", activity.mSnackBar.mMessageTv.getText().toString());
        // After the refused code the amount to pay is back to the full 45,000, without the earlier
        // discount.
        assertEquals("45,000", activity.mPaidAmountTv.getText().toString());
    }

    /**
     * Takes the request payIntent built, sets the card on it through paymentCard and stores the
     * result under the same extra key, replacing the one there.
     */
    private static Intent payWithCard(String cardId) {
        Intent intent = payIntent("tch", 45000);
        MocaPaymentRequest request = intent.getParcelableExtra(MocaPaymentActivity.EXTRA_PAYMENT_REQUEST);
        return intent.putExtra(MocaPaymentActivity.EXTRA_PAYMENT_REQUEST, request.paymentCard(cardId));
    }

    @Test
    public void theCardNamedByTheRequestPaysAndCannotBeChanged() throws Exception {
        MocaPaymentActivity activity = Robolectric.buildActivity(MocaPaymentActivity.class, payWithCard("card-master-4444")).setup().get();
        waitUntil(() -> activity.mainLayout.getVisibility() == View.VISIBLE);

        assertEquals("5555\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u20224444", activity.mCardNumberTv.getText().toString());
        assertEquals("Enter CVV", activity.mTypeBtn.getText().toString());
        assertFalse(activity.mCardLayoutRl.isEnabled());
    }

    @Test
    public void cancellingGivesResultCanceled() throws Exception {
        MocaPaymentActivity activity = Robolectric.buildActivity(MocaPaymentActivity.class, payIntent("tch", 45000)).setup().get();
        waitUntil(() -> activity.mainLayout.getVisibility() == View.VISIBLE);
        activity.mCancelTv.performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aMerchantTheServerDoesNotKnowEndsWithItsErrorCode() throws Exception {
        // Merchant other is unknown to the server, so the activity finishes on its own, with no
        // input, returning error code 0101.
        MocaPaymentActivity unknown = Robolectric.buildActivity(MocaPaymentActivity.class, payIntent("other", 45000)).setup().get();
        waitUntil(unknown::isFinishing);
        assertEquals(MocaBaseActivity.RESULT_EXTRAS_INVALID, shadowOf(unknown).getResultCode());
        assertEquals("0101", shadowOf(unknown).getResultIntent().getStringExtra(MocaPaymentActivity.EXTRA_ERROR_CODE));
    }

    @Test
    public void aCardThatAsksForVerificationIsPaidAfterItsPage() throws Exception {
        standIn.setPaying(true);
        MocaPaymentActivity activity = openPinPad(Robolectric.buildActivity(MocaPaymentActivity.class, payWithCard("card-master-4444")).setup().get());
        // This card takes its code in the alphanumeric field mCCVAlphaEdt.
        activity.mCCVAlphaEdt.setText("123");
        activity.mVerifyBtn.performClick();
        // Verifying starts the verification page for a result, and the bill stays
        // PENDING_AUTHENTICATION until that page is submitted.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("PENDING_AUTHENTICATION", standIn.bill(activity.requestIDPay).getString("status"));

        // submitPage completes the page with an empty JSON object; the activity then finishes with
        // RESULT_OK, and the bill found by requestIDPay is PAID.
        MocaTestSupport.submitPage(page, new org.json.JSONObject());
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("PAID", standIn.bill(activity.requestIDPay).getString("status"));
    }
}
