package com.dalmezo.streetview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Starts the server replacement once, on the port of the app's SERVER_URL setting, and waits for
 * answers while running the main looper.
 */
public final class TestServer {
    public static StubServer server;

    public static synchronized StubServer start() throws IOException {
        Utils.init(RuntimeEnvironment.getApplication());
        if (server == null) {
            int port = URI.create(PublicUtil.metadata(RuntimeEnvironment.getApplication(), "SERVER_URL")).getPort();
            server = new StubServer(port, Paths.get("stubs/server/data.json"));
        }
        return server;
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
