package com.talvotra;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubs.server.RestStubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the REST stand-in on 127.0.0.1 with the shipped data file and points the host setting at it.
 */
public final class StubServer {

    private StubServer() {
    }

    public static RestStubServer start() throws Exception {
        RestStubServer server = RestStubServer.start(Paths.get("stubs/server/data.json"), 0);
        System.setProperty("talvotra.host", "http://127.0.0.1:" + server.getPort());
        return server;
    }

    /**
     * Runs the main looper until the condition holds: replies arrive on the io threads and are
     * delivered on the main thread.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not reached in 10 s", condition.getAsBoolean());
    }
}
