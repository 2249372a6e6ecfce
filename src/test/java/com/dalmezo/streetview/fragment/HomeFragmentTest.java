/*
 * Runs MainActivity and its home map under Robolectric, with StubServer, location permission
 * granted, GPS enabled and a Geocoder shadow. Helpers push GPS fixes, count markers over nearly
 * the whole globe, and tap a marker by centring it and touching its screen point. Tests cover
 * back-to-exit, the landmark and location markers, the zoom cap that shows the VIP dialog, marker
 * and vista navigation, the drawer's account actions and the customer-service page.
 */
package com.dalmezo.streetview.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.LatLngBounds;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.dalmezo.network.CacheUtils;
import com.dalmezo.streetview.TestServer;
import com.dalmezo.streetview.activity.MainActivity;
import com.dalmezo.streetview.activity.QQActivity;
import com.dalmezo.streetview.base.MyApplication;
import com.dalmezo.streetview.dialog.LogoutDialog;
import com.dalmezo.streetview.dialog.VipDialog;
import com.dalmezo.streetview.ui.map.helper.MapLocationStore;
import com.dalmezo.streetview.ui.street.BaiduStreetActivity;
import com.dalmezo.streetview.ui.vr.VRWebActivity;
import com.shijiejiejing.maidiwei.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The Config puts BeijingGeocoder in place of every Geocoder here, so the city lookup gets a fixed
 * answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeFragmentTest.BeijingGeocoder.class)
public class HomeFragmentTest {
    private static final LatLng PALACE = new LatLng(39.924091, 116.403414);
    private MainActivity activity;
    private MapView mapView;
    private BaiduMap map;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Set before setupActivity, so the activity starts with these values stored; isNeedPay "1"
        // turns on the paid gate that the zoom test relies on.
        SPUtils.getInstance().put("IS_FIRST_IN_MAIN", false);
        CacheUtils.setConfigs(Collections.singletonMap("isNeedPay", "1"));
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        mapView = activity.findViewById(R.id.mapView);
        map = mapView.getMap();
    }

    /** Android's geocoder answering for Beijing, as a device's would there. */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("北京市");
            address.setAddressLine(0, "北京市东城区景山前街4号");
            return Collections.singletonList(address);
        }
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Moves the clock on a minute before each fix, so consecutive fixes carry increasing
        // wall-clock and elapsed-realtime stamps.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        // Lets main-thread listeners handle the fix before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int markers() {
        // Bounds from (-89, -179) to (89, 179) span nearly the whole map, so this counts every
        // placed marker.
        return map.getMarkersInBounds(new LatLngBounds.Builder().include(new LatLng(-89, -179)).include(new LatLng(89, 179)).build()).size();
    }

    private Intent tapMarker(LatLng position) {
        // Centring the target at zoom 12 puts its projected point inside the view. The DOWN/UP
        // pair at that point acts as a tap, and the activity it started is returned.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(position).zoom(12).build()));
        Point point = map.getProjection().toScreenLocation(position);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mainShowsHomeAndExitsOnSecondBack() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameContent) instanceof HomeFragment);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The first back press only shows a toast; the second one finishes the activity.
        activity.onBackPressed();
        assertEquals("再按一次退出应用", TestServer.latestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void landmarksAndLocationFixRedrawsAndStoresCity() {
        // 12 landmarks at start. The first fix adds one location marker for 13, stores the
        // geocoded city and the current POI, and zooms to 5.8.
        assertEquals(12, markers());
        fix(PALACE.latitude, PALACE.longitude);
        assertEquals(13, markers());
        assertEquals("北京市", MapLocationStore.getCity());
        assertEquals(PALACE.latitude, MyApplication.currentPoi.getLatitude(), 0);
        assertEquals(5.8f, map.getMapStatus().zoom, 0.001);

        // Back from the back stack, the new view locates again.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameContent);
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        map = ((MapView) activity.findViewById(R.id.mapView)).getMap();
        fix(31.239692, 121.499718);
        // Still 13 after the rebuild: the landmarks plus one location marker on the new map.
        assertEquals(13, markers());
        assertEquals(31.239692, MyApplication.currentPoi.getLatitude(), 0);
    }

    private void assertZoomGated() {
        // From zoom 12, seven zoom-in clicks are expected to end at 15 with the VIP dialog
        // showing.
        assertEquals(12f, map.getMapStatus().zoom, 0);
        for (int i = 0; i < 7; i++) {
            activity.findViewById(R.id.ivZoomIn).performClick();
        }
        assertEquals(15f, map.getMapStatus().zoom, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void zoomPastEighteenSnapsBackAndShowsVipDialogAlsoWithLocationDenied() {
        assertZoomGated();
        // A fresh MainActivity with location denied must hit the same gate. ShadowDialog.reset
        // drops the earlier dialog, so the checks see the new one.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowDialog.reset();
        activity = Robolectric.setupActivity(MainActivity.class);
        map = ((MapView) activity.findViewById(R.id.mapView)).getMap();
        assertZoomGated();
    }

    @Test
    public void markerTapsOpenStreetViewOrVrPage() {
        // The palace landmark opens the street page with its url extra. The landmark near 30.14,
        // 118.17 opens the VR page titled with its name.
        Intent street = tapMarker(PALACE);
        assertEquals(BaiduStreetActivity.class.getName(), street.getComponent().getClassName());
        assertEquals("https://j.map.baidu.com/ab/-u", street.getStringExtra("url"));
        Intent vr = tapMarker(new LatLng(30.143719, 118.171739));
        assertEquals(VRWebActivity.class.getName(), vr.getComponent().getClassName());
        assertEquals("黄山", vr.getStringExtra("title"));
    }

    @Test
    public void vistaOpensStreetViewWhereThereIsPanorama() {
        // At the palace fix, the vista url carries that fix's lat and lng. At 35, 100, a point
        // with no panorama, a toast says so instead.
        fix(PALACE.latitude, PALACE.longitude);
        activity.findViewById(R.id.vista).performClick();
        Intent street = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(street.getStringExtra("url"), street.getStringExtra("url").contains("lat=39.924091&lng=116.403414"));

        fix(35.0, 100.0);
        activity.findViewById(R.id.vista).performClick();
        assertEquals("您的位置暂无街景", TestServer.latestToast());
    }

    @Test
    public void drawerShowsAccountLogsOutAndDeletesAccount() {
        String name = "h" + System.nanoTime() % 100000000;
        assertTrue(TestServer.register(name));
        assertTrue(TestServer.login(name, "secret1"));
        // A new MainActivity is started after login, so the drawer shows the cached account.
        activity = Robolectric.setupActivity(MainActivity.class);
        TextView userName = activity.findViewById(R.id.tvUserName);
        assertEquals("ID：" + name, userName.getText().toString());

        // Exit clears the login once confirmed. Delete account goes through LogoutDialog and waits
        // for the server call to clear the login, after which the same credentials no longer log
        // in.
        activity.findViewById(R.id.llExit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertFalse(CacheUtils.isLogin());
        assertEquals("去登录", ((TextView) activity.findViewById(R.id.tvLogTip)).getText().toString());

        assertTrue(TestServer.login(name, "secret1"));
        activity.findViewById(R.id.llDeleteAccount).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogoutDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        TestServer.await(() -> !CacheUtils.isLogin());
        assertEquals("还未登录？", userName.getText().toString());
        assertFalse(TestServer.login(name, "secret1"));
    }

    @Test
    public void drawerRowOpensCustomerServiceWithKefuEmail() {
        activity.findViewById(R.id.llKefu).performClick();
        Intent kefu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The customer-service row starts QQActivity, which is built from that intent to read the
        // email line it shows.
        QQActivity qq = Robolectric.buildActivity(QQActivity.class, kefu).setup().get();
        assertEquals("联系邮箱：800012345@qq.com", ((TextView) qq.findViewById(R.id.tvEmail)).getText().toString());
    }
}
