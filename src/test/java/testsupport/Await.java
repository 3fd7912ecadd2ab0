/*
 * Polls a condition from a test thread for up to 30 seconds. Each round first runs every task
 * queued on the main looper, so callbacks posted from other threads are delivered, then checks the
 * condition and sleeps 20 ms; past the deadline it fails with AssertionError.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work on other threads (servers, OkHttp, SDK threads), running the main looper meanwhile. */
public final class Await {
    private Await() {
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
