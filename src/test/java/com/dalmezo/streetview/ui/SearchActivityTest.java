/*
 * Robolectric tests of the map search screen and the screens around it, each run after setUp
 * starts TestServer. Typing into the search box drives queries whose answers come back as
 * SearchBaiduPoiEvent posts on the default EventBus, which lets one test hold back an answer with
 * a higher-priority subscriber and replay it later. Search history is read and written through
 * MapLocationStore, so a test seeds or checks it there as well as on screen. The global and
 * hometown checks reuse ScreensTest's titlesShown and nextStarted helpers.
 */
package com.dalmezo.streetview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalmezo.streetview.TestServer;
import com.dalmezo.streetview.activity.SearchAndGlobalActivity;
import com.dalmezo.streetview.activity.SearchAndHometownActivity;
import com.dalmezo.streetview.activity.SearchAndPanoramaActivity;
import com.dalmezo.streetview.dialog.VipDialog;
import com.dalmezo.streetview.event.SearchBaiduPoiEvent;
import com.dalmezo.streetview.ui.map.PoiStreetViewActivity;
import com.dalmezo.streetview.ui.map.SearchActivity;
import com.dalmezo.streetview.ui.map.helper.MapLocationStore;
import com.dalmezo.streetview.ui.map.model.PoiBean;
import com.shijiejiejing.maidiwei.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Builds and fully sets up SearchActivity with the given type extra; the tests here pass 0.
     */
    private static SearchActivity open(int type) {
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type", type)).setup().get();
    }

    @Test
    public void typingSearchesAndLoadMorePagesThenResultOpensStreetView() {
        SearchActivity activity = open(0);
        ((EditText) activity.findViewById(R.id.etSearch)).setText("公园");
        ListView results = activity.findViewById(R.id.list_result);
        TestServer.await(() -> results.getAdapter() != null && results.getAdapter().getCount() == 20);
        // The history block is hidden while results are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.llHistory).getVisibility());

        // Selecting row 19, the last of the 20, reaches the end of the list and must load the next
        // page; 24 rows means four more arrived.
        results.setSelection(19);
        TestServer.await(() -> results.getAdapter().getCount() == 24);
        // The keyword is stored once in history, even though two pages were loaded.
        assertEquals(List.of("公园"), MapLocationStore.getSearchHistory());

        shadowOf(results).performItemClick(0);
        // The street view is started for a result, so it is read from the for-result record rather
        // than from plain starts.
        Intent street = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PoiStreetViewActivity.class.getName(), street.getComponent().getClassName());
        assertEquals("北京朝阳公园", ((PoiBean) street.getParcelableExtra("poiBean")).getName());
        // The default true makes a missing extra fail; type 0 must send false.
        assertEquals(false, street.getBooleanExtra("isSearchWorld", true));
    }

    /** Holds back the first search answer, as a slow network would, until the test posts it. */
    public static class SlowFirstAnswer {
        /**
         * A thread-safe list, since the test reads it in await while the event is added on
         * whatever thread EventBus delivers it.
         */
        final List<SearchBaiduPoiEvent> held = new CopyOnWriteArrayList<>();

        /**
         * Priority 1 runs this before default-priority subscribers, and cancelEventDelivery only
         * stops delivery to those still to come, so the screen never sees the held event.
         */
        @Subscribe(priority = 1)
        public void hold(SearchBaiduPoiEvent event) {
            // Only the first event is held; every later one passes through untouched.
            if (held.isEmpty()) {
                held.add(event);
                EventBus.getDefault().cancelEventDelivery(event);
            }
        }
    }

    @Test
    public void lateAnswerOfAnOlderQueryIsDropped() {
        SlowFirstAnswer slow = new SlowFirstAnswer();
        EventBus.getDefault().register(slow);
        SearchActivity activity = open(0);
        EditText box = activity.findViewById(R.id.etSearch);
        box.setText("故宫");
        TestServer.await(() -> !slow.held.isEmpty());
        // The 故宫 answer is still held, so the newer 公园 query is sent before the screen has seen
        // any result for the older one.
        box.setText("公园");
        ListView results = activity.findViewById(R.id.list_result);
        TestServer.await(() -> results.getAdapter() != null && results.getAdapter().getCount() == 20);

        // Held is no longer empty, so the replayed 故宫 answer reaches the screen; the count must
        // stay 20, meaning the answer of a query that is no longer current is ignored.
        EventBus.getDefault().post(slow.held.get(0));
        EventBus.getDefault().unregister(slow);
        assertEquals(20, results.getAdapter().getCount());
    }

    @Test
    public void historyRowDeletesAndClearAllEmptiesIt() {
        // History is seeded before the activity opens, so the screen loads it on start.
        MapLocationStore.saveSearchHistory(Arrays.asList("外滩", "故宫", "西湖"));
        SearchActivity activity = open(0);
        ListView history = activity.findViewById(R.id.list_history);
        assertEquals(3, history.getAdapter().getCount());
        // Row 1 (故宫) is rendered through getView and its delete icon clicked; store and adapter
        // must both drop it, keeping 外滩 and 西湖 in order.
        history.getAdapter().getView(1, null, history).findViewById(R.id.ivDelete).performClick();
        assertEquals(List.of("外滩", "西湖"), MapLocationStore.getSearchHistory());
        assertEquals(2, history.getAdapter().getCount());

        activity.findViewById(R.id.tvClearAll).performClick();
        // Clear all asks first; only confirming in the dialog empties list and store and shows the
        // no-history text.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals(0, history.getAdapter().getCount());
        assertTrue(MapLocationStore.getSearchHistory().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoHistory).getVisibility());
    }

    @Test
    public void poiStreetViewShowsPreviewCardAndNavigationSheet() {
        PoiBean poi = TestServer.poi("北京朝阳公园", 39.944, 116.486);
        PoiStreetViewActivity activity = Robolectric.buildActivity(PoiStreetViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PoiStreetViewActivity.class).putExtra("poiBean", poi)).setup().get();
        View card = activity.findViewById(R.id.panoramaInclude);
        // The preview card becomes visible asynchronously after setup, so the test waits for it.
        TestServer.await(() -> card.getVisibility() == View.VISIBLE);
        card.performClick();
        // Clicking the card must open the VIP dialog rather than the panorama.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);

        activity.findViewById(R.id.ivNavi).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTencent).performClick();
        // Robolectric's package manager has no Tencent map app installed, so choosing it must show
        // this toast.
        assertEquals("未安装腾讯地图", TestServer.latestToast());
    }

    @Test
    public void globalAndHometownScreensOpenListsAndSearches() {
        SearchAndGlobalActivity global = Robolectric.setupActivity(SearchAndGlobalActivity.class);
        assertEquals(List.of("埃菲尔铁塔", "时代广场"), ScreensTest.titlesShown(global.findViewById(R.id.listView)));
        global.findViewById(R.id.search).performClick();
        // The global screen's search passes type 0; -1 as default makes a missing extra fail.
        assertEquals(0, ScreensTest.nextStarted().getIntExtra("type", -1));

        SearchAndHometownActivity hometown = Robolectric.setupActivity(SearchAndHometownActivity.class);
        assertEquals(List.of("我的家乡小镇", "老街"), ScreensTest.titlesShown(hometown.findViewById(R.id.listView)));
        hometown.findViewById(R.id.search).performClick();
        Intent search = ScreensTest.nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The hometown screen opens the same search screen with type 1.
        assertEquals(1, search.getIntExtra("type", -1));
        hometown.findViewById(R.id.global).performClick();
        assertEquals(SearchAndPanoramaActivity.class.getName(), ScreensTest.nextStarted().getComponent().getClassName());
        // Idling runs what the last click posted before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
