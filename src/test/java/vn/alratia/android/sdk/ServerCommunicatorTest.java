/*
 * Checks how ServerCommunicator retries a pre-connect request. Each test makes standIn fail the
 * next calls to users/preconnect with a chosen status, runs one pre-connect through preConnect,
 * and then checks two things: how many calls reached the server and which return code the callback
 * got. Together the tests show 5xx answers tried three times in all and a 404 tried once.
 */
package vn.alratia.android.sdk;

import static org.junit.Assert.assertEquals;
import static vn.alratia.android.sdk.MocaTestSupport.waitUntil;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.moca.MocaServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerCommunicatorTest {
    private MocaServerStandIn standIn;
    /**
     * An AtomicReference, so the code the callback writes is seen by the polling test thread
     * whatever thread the callback runs on.
     */
    private final AtomicReference<String> outcome = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        standIn = MocaTestSupport.standIn();
    }

    /** Pre-connects once and tells how many calls reached the server. */
    private int preConnect() throws InterruptedException {
        // The count is read before and after, so only the calls made by this pre-connect are
        // returned.
        int before = standIn.calls("users/preconnect");
        Application context = RuntimeEnvironment.getApplication();
        new ServerCommunicator(context, "tch", "", MocaConfiguration.ENVIRONMENT_PRODUCTION, "device-1", "en", "install-1")
                .sendRequest(new MocaPreConnectClient(RiskDataCollector.getInstance(context)), new MocaCallback<MocaClient, MocaClient>() {
                    @Override
                    public void onSuccess(MocaClient success) {
                        outcome.set(success.returnCode);
                    }

                    @Override
                    public void onFailure(MocaClient failure) {
                        outcome.set(failure.returnCode);
                    }
                });
        // Blocks until either callback has set outcome, so the count below covers every retry.
        waitUntil(() -> outcome.get() != null);
        return standIn.calls("users/preconnect") - before;
    }

    @Test
    public void aServerErrorIsRetriedUntilItSucceeds() throws Exception {
        standIn.failNext("users/preconnect", 503, 2);
        // With two 503 failures and then a success, the count is 2 failed plus 1 successful = 3
        // calls, and the return code is the server's 0000.
        assertEquals(3, preConnect());
        assertEquals("0000", outcome.get());
    }

    @Test
    public void retriesStopAfterThreeAttempts() throws Exception {
        standIn.failNext("users/preconnect", 500, 5);
        assertEquals(3, preConnect());
        assertEquals("HTTP 500", outcome.get());
        // Five failures were queued and the three attempts used three of them, leaving two; this
        // call asks for zero failures on the same path.
        standIn.failNext("users/preconnect", 0, 0);
    }

    @Test
    public void notFoundIsNotRetried() throws Exception {
        standIn.failNext("users/preconnect", 404, 1);
        assertEquals(1, preConnect());
        assertEquals("HTTP 404", outcome.get());
    }
}
