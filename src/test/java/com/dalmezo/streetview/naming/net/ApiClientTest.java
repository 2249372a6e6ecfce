/*
 * Exercises the network layer against StubServer: register and login through TestServer, server
 * error messages shown as toasts, and CacheUtils login state and feature gating. It also covers
 * PoiSearcher's paged search, whose result arrives as an EventBus event that a Collector captures.
 */
package com.dalmezo.streetview.naming.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmezo.network.CacheUtils;
import com.dalmezo.network.constants.FeatureEnum;
import com.dalmezo.streetview.TestServer;
import com.dalmezo.streetview.event.SearchBaiduPoiEvent;
import com.dalmezo.streetview.ui.map.helper.PoiSearcher;
import com.dalmezo.streetview.ui.map.model.PoiBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * A new name for each test instance, so the duplicate-name failure happens only where a test
     * asks for it.
     */
    private final String name = "u" + System.nanoTime() % 100000000;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void registerThenLoginStoresAccount() {
        assertFalse(CacheUtils.isLogin());
        assertTrue(TestServer.register(name));
        assertTrue(TestServer.login(name, "secret1"));
        assertTrue(CacheUtils.isLogin());
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
        assertEquals("secret1", CacheUtils.getUserPassword().getPassword());
    }

    @Test
    public void wrongPasswordAndTakenNameShowServerMessage() {
        assertTrue(TestServer.register(name));
        assertFalse(TestServer.login(name, "wrong12"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // Registering the same name again fails with the server's message. Neither failure leaves
        // a cached login or user name.
        assertFalse(TestServer.register(name));
        assertEquals("用户名已被注册", ShadowToast.getTextOfLatestToast());
        assertFalse(CacheUtils.isLogin());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void unpaidAccountCannotUseVrAndExitLoginForgetsIt() {
        assertTrue(TestServer.register(name));
        assertTrue(TestServer.login(name, "secret1"));
        // With isNeedPay set to "1", this logged-in account cannot use MAP_VR. exitLogin then
        // clears the cached name.
        CacheUtils.setConfigs(Collections.singletonMap("isNeedPay", "1"));
        assertTrue(CacheUtils.isNeedPay());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        CacheUtils.exitLogin();
        assertFalse(CacheUtils.isLogin());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    public static class Collector {
        /**
         * volatile because the event may be posted on another thread while await polls on the test
         * thread.
         */
        volatile SearchBaiduPoiEvent received;

        @Subscribe
        public void onEvent(SearchBaiduPoiEvent event) {
            received = event;
        }
    }

    /**
     * A new collector for each search, so an event from an earlier search cannot end the wait. It
     * is unregistered once the event arrives.
     */
    private SearchBaiduPoiEvent search(boolean world, String keyword, String page) {
        Collector collector = new Collector();
        EventBus.getDefault().register(collector);
        PoiSearcher.searchPoi(world, keyword, page, new SearchBaiduPoiEvent());
        TestServer.await(() -> collector.received != null);
        EventBus.getDefault().unregister(collector);
        return collector.received;
    }

    @Test
    public void poiSearchPagesByTwentyAndKeepsWorldApart() {
        // Pages of 20: the domestic search returns 20 and then 4, for 24 in all, and page 3
        // reports failure. The world search returns 2 results, each with isWorld set.
        SearchBaiduPoiEvent first = search(false, "公园", "1");
        assertTrue(first.success);
        assertEquals(20, first.getList().size());
        SearchBaiduPoiEvent second = search(false, "公园", "2");
        assertEquals(4, second.getList().size());
        assertFalse(search(false, "公园", "3").success);

        SearchBaiduPoiEvent world = search(true, "公园", "1");
        assertEquals(2, world.getList().size());
        for (PoiBean poi : world.getList()) {
            assertTrue(poi.isWorld());
        }
    }
}
