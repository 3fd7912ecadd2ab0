/*
 * Checks under Robolectric that opening MocaPaymentActivity for the shop id "unknown-shop" sends
 * device risk data with the pre-connect request and posts the refusal as an error log. The test
 * launches the activity and polls until it has finished and a log for that client id has arrived.
 * It then reads the last risk data and that log from standIn and compares them with values from
 * RiskDataCollector and the activity's preferences.
 */
package vn.alratia.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.alratia.android.sdk.MocaTestSupport.waitUntil;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import stubs.moca.MocaServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RiskDataCollectorTest {

    /**
     * Returns the first error log whose clientId equals the given id, or null when none does, so
     * waitUntil keeps polling until the log shows up.
     */
    private static JSONObject logFor(MocaServerStandIn standIn, String clientId) {
        for (JSONObject log : standIn.errorLogs()) {
            if (clientId.equals(log.optString("clientId"))) {
                return log;
            }
        }
        return null;
    }

    @Test
    public void theDeviceRiskDataGoesWithPreConnectAndTheRefusalIsLogged() throws Exception {
        MocaServerStandIn standIn = MocaTestSupport.standIn();
        // the log keeps the context it was first made with; this test's must be the one
        ReflectionHelpers.setStaticField(MocaLog.class, "_instance", null);
        MocaPaymentActivity activity = Robolectric.buildActivity(MocaPaymentActivity.class, MocaTestSupport.payIntent("unknown-shop", 45000)).setup().get();
        // Waits for both the finished activity and the log, because the assertions below read the
        // risk data and the log together.
        waitUntil(() -> activity.isFinishing() && logFor(standIn, "unknown-shop") != null);

        JSONObject risk = standIn.lastRiskData();
        assertEquals("vn.alratia.android.sdk", risk.getString("appId"));
        // The expected ds comes from the singleton collector's own field, so the test checks that
        // the value sent is exactly what that instance holds.
        assertEquals(RiskDataCollector.getInstance(activity).ds, risk.getString("ds"));
        assertFalse(risk.getBoolean("isRooted"));
        // SDK 35 is VANILLA_ICE_CREAM
        assertTrue(risk.getString("osVersion"), risk.getString("osVersion").endsWith(" VANILLA_ICE_CREAM"));
        JSONObject log = logFor(standIn, "unknown-shop");
        assertEquals("MOF_HTTP_REQUEST_FAILURE", log.getString("event"));
        assertEquals("0101", log.getString("errorCode"));
        assertEquals(activity.mMocaSharedPreferencesHelper.getInstallationId(), log.getString("installationId"));
    }
}
