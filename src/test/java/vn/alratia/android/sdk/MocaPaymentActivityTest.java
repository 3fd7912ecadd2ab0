package vn.alratia.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vn.alratia.android.sdk.MocaTestSupport.payIntent;
import static vn.alratia.android.sdk.MocaTestSupport.waitUntil;

import android.app.Activity;
import android.app.Application;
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

    private MocaPaymentActivity openPinPad(MocaPaymentActivity activity) throws Exception {
        waitUntil(() -> activity.mainLayout.getVisibility() == View.VISIBLE);
        activity.mPaymentBtn.performClick();
        waitUntil(() -> activity.mPinPassLayout.getVisibility() == View.VISIBLE);
        activity.mCCVEdt.requestFocus();
        return activity;
    }

    @Test
    public void paysABillWithTheCardAndPinPad() throws Exception {
        standIn.setPaying(true);
        MocaPaymentActivity activity = Robolectric.buildActivity(MocaPaymentActivity.class, payIntent("tch", 45000)).setup().get();
        openPinPad(activity);
        assertEquals("45,000", activity.mTotalAmountTv.getText().toString());
        assertEquals("4111\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u20221111", activity.mCardNumberTv.getText().toString());
        for (char digit : "123456".toCharArray()) {
            MocaTestSupport.tapKey(activity.mKeyboardView, digit);
        }
        activity.mVerifyBtn.performClick();
        waitUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MocaPaymentResult result = shadowOf(activity).getResultIntent().getParcelableExtra(MocaPaymentActivity.EXTRA_PAYMENT_RESULT);
        assertEquals("PAID", standIn.bill(result.getTransactionId()).getString("status"));
    }
}
