/*
 * Robolectric tests that open the app's screens against TestServer, started by setUp before every
 * test, then click through them and check what they show, what they start and what the server
 * recorded. Lists are read with titlesShown, which first waits through TestServer.await for rows
 * to exist, and each started screen is taken with nextStarted, which consumes it from the
 * application's record of starts. Server records such as feedbacks and orders sit on
 * TestServer.server, so the checks compare against a count taken before acting or read the last
 * entry. The layout test measures whole windows at 1080x1920 and walks their view trees through
 * assertOnScreen.
 */
package com.dalmezo.streetview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dalmezo.network.CacheUtils;
import com.dalmezo.network.constants.FeatureEnum;
import com.dalmezo.network.util.updata.ScenicSpotDto;
import com.dalmezo.streetview.TestServer;
import com.dalmezo.streetview.activity.CompassActivity;
import com.dalmezo.streetview.activity.MainActivity;
import com.dalmezo.streetview.activity.SearchAndGlobalActivity;
import com.dalmezo.streetview.activity.SearchAndHometownActivity;
import com.dalmezo.streetview.activity.SearchAndPanoramaActivity;
import com.dalmezo.streetview.activity.VrActivity;
import com.dalmezo.streetview.ui.map.SearchActivity;
import com.dalmezo.streetview.ui.me.FeedbackActivity;
import com.dalmezo.streetview.ui.me.PayActivity;
import com.dalmezo.streetview.ui.me.UserAgreementActivity;
import com.dalmezo.streetview.ui.street.BaiduStreetActivity;
import com.dalmezo.streetview.ui.street.StreetViewListActivity;
import com.dalmezo.streetview.ui.vr.VRListActivity;
import com.dalmezo.streetview.ui.vr.VRWebActivity;
import com.shijiejiejing.maidiwei.R;
import com.shijiejiejing.maidiwei.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Runs before every test, so the server is up before any activity in that test is created.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Waits until the list has an adapter with at least one row, then reads each row's title in
     * order; an empty list never meets the condition, and the cast means every row item must be a
     * ScenicSpotDto.
     */
    static List<String> titlesShown(ListView listView) {
        TestServer.await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            titles.add(((ScenicSpotDto) listView.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /**
     * Each call consumes one recorded start, so a second call returns the following one, or null
     * when none is left.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void panoramaListsShowWorldThenChinaAndOpenStreetView() {
        SearchAndPanoramaActivity activity = Robolectric.setupActivity(SearchAndPanoramaActivity.class);
        // The world list lives in the fragment tagged VistaFragment2, which setupActivity has
        // already attached.
        ListView world = activity.getSupportFragmentManager().findFragmentByTag("VistaFragment2").getView().findViewById(R.id.listView);
        assertEquals(List.of("埃菲尔铁塔", "时代广场"), titlesShown(world));

        activity.findViewById(R.id.china).performClick();
        // Clicking china switches fragments; idling the main looper runs the posted work so
        // VistaFragment1 has a view before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView china = activity.getSupportFragmentManager().findFragmentByTag("VistaFragment1").getView().findViewById(R.id.listView);
        assertEquals(List.of("故宫", "外滩", "西湖"), titlesShown(china));

        // Row 0 is 故宫, so the started street view must carry that spot's url extra.
        shadowOf(china).performItemClick(0);
        Intent street = nextStarted();
        assertEquals(BaiduStreetActivity.class.getName(), street.getComponent().getClassName());
        assertEquals("https://j.map.baidu.com/ab/-u", street.getStringExtra("url"));

        activity.findViewById(R.id.search).performClick();
        Intent search = nextStarted();
        assertEquals(StreetViewListActivity.class.getName(), search.getComponent().getClassName());
        // This screen's search must pass type 1 to the list screen; 0 is the default, so a missing
        // extra fails.
        assertEquals(1, search.getIntExtra("type", 0));
    }

    @Test
    public void vrListOpensVrPageAndSearch() {
        VrActivity activity = Robolectric.setupActivity(VrActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(List.of("黄山", "长城"), titlesShown(list));
        // Row 0 is 黄山, which is the title the VR page must receive.
        shadowOf(list).performItemClick(0);
        Intent vr = nextStarted();
        assertEquals(VRWebActivity.class.getName(), vr.getComponent().getClassName());
        assertEquals("黄山", vr.getStringExtra("title"));

        activity.findViewById(R.id.searchLayout).performClick();
        assertEquals(VRListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void streetViewListFindsSpotByKeyword() {
        // With type 2 the screen first shows two spots before any keyword is entered.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreetViewListActivity.class).putExtra("type", 2);
        StreetViewListActivity activity = Robolectric.buildActivity(StreetViewListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(2, titlesShown(list).size());
        ((EditText) activity.findViewById(R.id.etKeyword)).setText("巴黎");
        activity.findViewById(R.id.tvSearch).performClick();
        // Waiting for exactly one row avoids reading the old two-row list before the answer
        // replaces it.
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(List.of("埃菲尔铁塔"), titlesShown(list));

        ((EditText) activity.findViewById(R.id.etKeyword)).setText("故宫");
        activity.findViewById(R.id.tvSearch).performClick();
        // 故宫 matches nothing in this list, so the wait is for zero rows, and isShown needs the
        // empty text and all its parents visible.
        TestServer.await(() -> list.getAdapter().getCount() == 0);
        assertTrue(activity.findViewById(R.id.tvEmpty).isShown());
    }

    @Test
    public void feedbackRefusesEmptyContentAndSendsRealContent() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        // The count is taken first so the checks below do not depend on what was stored before
        // this test.
        int before = TestServer.server.feedbacks.size();
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // An empty submit only toasts and must add no record.
        assertEquals(before, TestServer.server.feedbacks.size());

        ((EditText) activity.findViewById(R.id.etContent)).setText("地图很好用");
        activity.findViewById(R.id.btnSubmit).performClick();
        // The wait ends once the activity is finishing; only then is the new record read at index
        // before, right after the earlier ones.
        TestServer.await(activity::isFinishing);
        assertEquals("地图很好用", TestServer.server.feedbacks.get(before).get("content"));
    }

    @Test
    public void agreementPageLoadsPrivacyPolicyForTypeTwo() {
        UserAgreementActivity.startIntent(RuntimeEnvironment.getApplication(), 2);
        // The Intent that startIntent launched is taken back with nextStarted and used to build
        // the activity, so type 2 arrives through the extras exactly as startIntent writes them.
        Activity activity = Robolectric.buildActivity(UserAgreementActivity.class, nextStarted()).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void payEndsUnpaidAndVipStaysClosed() {
        // Gives a name unique per run: nanoTime 123456789012 gives 123456789012 % 100000000 =
        // 56789012, so "p56789012", keeping registration clear of names used earlier.
        String name = "p" + System.nanoTime() % 100000000;
        assertTrue(TestServer.register(name));
        assertTrue(TestServer.login(name, "secret1"));
        // The controller is kept so newIntent can later hand the result back to this same pay
        // screen.
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class).setup();
        pay.get().findViewById(R.id.btnPay).performClick();
        // Waits for both an order on the server and a started activity; peek does not consume the
        // start, so getNextStartedActivity below still returns it.
        TestServer.await(() -> !TestServer.server.orders.isEmpty() && shadowOf(pay.get()).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(pay.get()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup().get();
        // The entry screen finishes at once on creation and starts an Intent back, which newIntent
        // then delivers to the pay screen.
        assertTrue(entry.isFinishing());
        Intent back = shadowOf(entry).getNextStartedActivity();
        pay.newIntent(back);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The unpaid outcome must leave MAP_VR locked and the last order's paid value as the
        // string false.
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertEquals("false", TestServer.server.orders.get(TestServer.server.orders.size() - 1).get("paid"));
    }

    /** Lays the window out at 1080x1920; every text or clickable control under root must show inside it. */
    private static void assertControlsOnScreen(Activity activity, int rootId) {
        // Idling first runs pending posts, such as fragment commits, before the tree is measured.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // Exact specs force the decor to 1080x1920 whatever the window reports, so the bounds
        // checked below hold for that size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        assertOnScreen(activity.findViewById(rootId));
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE is skipped together with all its
     * children.
     */
    private static void assertOnScreen(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only views with an id that are text views or clickable are checked; views without an id
        // are passed over, but their children are still visited.
        if (view.getId() != View.NO_ID && (view instanceof TextView || view.isClickable())) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // The failure message is the id's entry name; the view must be non-empty and lie
            // wholly inside the window, e.g. a 200-wide view at x 900 fails, as 900 + 200 = 1100 >
            // 1080.
            assertTrue(view.getResources().getResourceEntryName(view.getId()), view.getWidth() > 0 && view.getHeight() > 0
                    && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= 1080 && at[1] + view.getHeight() <= 1920);
        }
        // The ViewGroup check sits in the loop condition, so a leaf view runs no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertOnScreen(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * 360x640 dp at xxhdpi, three pixels per dp, is 1080x1920 px, the same size
     * assertControlsOnScreen lays the window out at.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void titleBarSearchBarsAndDrawerShowEveryControl() {
        assertControlsOnScreen(Robolectric.setupActivity(CompassActivity.class), R.id.titleBar);
        for (Class<? extends Activity> screen : List.of(SearchActivity.class, SearchAndGlobalActivity.class, SearchAndHometownActivity.class, SearchAndPanoramaActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            assertControlsOnScreen(controller.get(), android.R.id.content);
            // Each search screen is destroyed before the next is built.
            controller.destroy();
        }
        // A freshly registered and logged-in user is set up before MainActivity is built, so the
        // drawer is checked in the logged-in state.
        String name = "s" + System.nanoTime() % 100000000;
        assertTrue(TestServer.register(name));
        assertTrue(TestServer.login(name, "secret1"));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(Gravity.END, false);
        // The drawer was opened on the END side without animation, so its controls are already in
        // place when laid out here.
        assertControlsOnScreen(main, android.R.id.content);
    }
}
