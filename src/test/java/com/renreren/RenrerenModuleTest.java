/*
 * Runs the React Native RenreRen module inside Robolectric. The package's first native module is
 * taken as RenrerenModule, and onPaid with an order JSON must start PaymentActivity for a result
 * from the host activity. A result fed back through the React context then ends in a toast.
 * onHostResume is called first so the context has a current activity to start from.
 */
package com.renreren;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.renreren.sdk.v2.activity.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RenrerenModuleTest {

    @Test
    public void onPaidStartsThePaymentAndItsResultComesBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(host);
        context.onHostResume(host);
        RenrerenModule module = (RenrerenModule) new RenrerenPackage().createNativeModules(context).get(0);
        assertEquals("RenreRen", module.getName());

        module.onPaid("{\"orderId\":\"A-17\",\"payableAmount\":45000}");
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());

        // The result carries order_staus 0 and the same merchant order id as the order passed to
        // onPaid.
        Intent result = new Intent().putExtra("order_staus", 0).putExtra("air_pay_merchant_order_id", "A-17");
        context.onActivityResult(host, started.requestCode, Activity.RESULT_OK, result);
        // The expected text pairs the request code 8194, also asserted in PaymentActivityTest,
        // with Activity.RESULT_OK, whose value is -1.
        assertEquals("8194 -1", ShadowToast.getTextOfLatestToast());
    }
}
