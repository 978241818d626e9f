package com.talvotra;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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

    /** A server on 127.0.0.1 that answers every request with this reply; the host setting points at it. */
    public static HttpServer replying(String json) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("talvotra.host", "http://127.0.0.1:" + server.getAddress().getPort());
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
