/*
 * Test helpers: startServer runs a local stub and sends every server setting to it, idleUntil
 * waits for results posted back to the main looper, and click taps a view and runs what the tap
 * posted.
 */
package com.talvalix.healthyexercise;

import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the stub API server behind the app's server settings, and waiting for answers
 * that arrive on the main thread.
 */
final class Support {
    private Support() {
    }

    /** Starts a stub server on a free port and points every server setting at it. */
    static void startServer() throws Exception {
        // Port 0 leaves the choice of a free port to the system, and the port actually bound is
        // read back from the server's address.
        String base = "http://127.0.0.1:" + StubServer.start(0).getAddress().getPort();
        System.setProperty("web.url", base);
        System.setProperty("bfr.url", base);
        System.setProperty("water.url", base);
        System.setProperty("feedback.url", base);
    }

    /** Runs the main looper until the condition holds, or fails after five seconds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds with a 50 ms sleep give the five seconds. The sleep lets other threads finish
        // work they then post to the main looper.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void click(View view) {
        // performClick is true only when a click listener was attached and called, so tapping a
        // view without one fails here.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }
}
