/*
 * Helpers shared by the Robolectric tests. start is called in setUp before any request and makes
 * the StubServer only on its first call. await keeps the main looper running so that callbacks
 * posted there arrive. register and login go through the app's own ApiClient and set flags in
 * their callbacks. The toast and POI helpers read results or build input in the shapes the app
 * uses.
 */
package com.dalmezo.streetview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.dalmezo.network.ApiResponse;
import com.dalmezo.network.CacheUtils;
import com.dalmezo.network.DataResponse;
import com.dalmezo.network.common.dto.RegisterUserDto;
import com.dalmezo.network.common.vo.LoginVO;
import com.dalmezo.streetview.naming.net.ApiCallback;
import com.dalmezo.streetview.naming.net.ApiClient;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Starts the server replacement once, on the port of the app's SERVER_URL setting, and waits for
 * answers while running the main looper; registers and logs in as the app does.
 */
public final class TestServer {
    public static StubServer server;

    /**
     * Synchronized so that concurrent first calls make one server. Utils.init runs on every call,
     * so utilcode is bound to the current test's application.
     */
    public static synchronized StubServer start() throws IOException {
        Utils.init(RuntimeEnvironment.getApplication());
        if (server == null) {
            // The port is taken from the SERVER_URL manifest metadata, so the app's requests reach
            // this server without changing its base URL. A URL with no explicit port gives -1
            // here.
            int port = URI.create(PublicUtil.metadata(RuntimeEnvironment.getApplication(), "SERVER_URL")).getPort();
            server = new StubServer(port, Paths.get("stubs/server/data.json"));
        }
        return server;
    }

    /**
     * Checks done every 10 ms for up to 10 s, idling the main looper between checks. Once time
     * runs out the assertion fails with "timed out" instead of hanging.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError, so callers need not declare
                // InterruptedException.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Uses the fixed password that the other tests log in with. It waits for onFinish and then
     * reports whether onSuccess ran.
     */
    public static boolean register(String userName) {
        AtomicBoolean registered = new AtomicBoolean();
        AtomicBoolean finished = new AtomicBoolean();
        ApiClient.request(RuntimeEnvironment.getApplication(), false, ApiClient.getApi().register(new RegisterUserDto(userName, "secret1")),
                new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        registered.set(true);
                    }

                    @Override
                    public void onFinish() {
                        finished.set(true);
                    }
                });
        TestServer.await(finished::get);
        return registered.get();
    }

    /** Logs in as LoginActivity does; returns whether the call succeeded. */
    public static boolean login(String userName, String password) {
        AtomicBoolean loggedIn = new AtomicBoolean();
        AtomicBoolean finished = new AtomicBoolean();
        ApiClient.requestData(RuntimeEnvironment.getApplication(), false, ApiClient.getApi().login(new RegisterUserDto(userName, password)),
                new ApiCallback<DataResponse<LoginVO>>() {
                    @Override
                    public void onSuccess(DataResponse<LoginVO> response) {
                        // Stores the name, password and login data as the login screen does; later
                        // assertions read them back through CacheUtils.
                        CacheUtils.setUserNamePassword(userName, password);
                        CacheUtils.setLoginData(response.getData());
                        loggedIn.set(true);
                    }

                    @Override
                    public void onFinish() {
                        finished.set(true);
                    }
                });
        TestServer.await(finished::get);
        return loggedIn.get();
    }

    /** The text of the latest toast, also of one that utilcode's ToastUtils drew in its own view. */
    public static String latestToast() {
        // Idling first delivers any toast still queued on the main thread. If the shadow has no
        // text, the toast was drawn with its own view, so the text is read from that view or from
        // its android.R.id.message child.
        shadowOf(Looper.getMainLooper()).idle();
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && ShadowToast.getLatestToast() != null) {
            View view = ShadowToast.getLatestToast().getView();
            TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            text = message.getText().toString();
        }
        return text;
    }

    /** A POI as the server answers it. */
    public static com.dalmezo.streetview.ui.map.model.PoiBean poi(String name, double latitude, double longitude) {
        // Parses JSON with Gson, so the fields are filled the way a server answer would fill them,
        // with isWorld fixed to false.
        return new com.google.gson.Gson().fromJson("{\"name\":\"" + name + "\",\"latitude\":" + latitude
                + ",\"longitude\":" + longitude + ",\"isWorld\":false}", com.dalmezo.streetview.ui.map.model.PoiBean.class);
    }
}
