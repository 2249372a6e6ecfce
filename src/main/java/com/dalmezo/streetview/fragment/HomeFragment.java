/*
 * Runs the home screen: a map with twelve fixed sight markers, a marker for the device location,
 * map controls, and an account drawer. initListeners wires clicks and views, and initData sets up
 * the map and starts location, at once if permission is already held, or through the GPS and
 * permission flow on first launch. Each location fix goes through handleLocation, which writes the
 * position to MyApplication.currentPoi and MapLocationStore and redraws every overlay. Street
 * view, search and "my location" read that shared position once getLocation's permission callback
 * reports a grant. Map lifecycle calls are forwarded to the MapView, and the location client is
 * stopped when the view is destroyed.
 */
package com.dalmezo.streetview.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.shijiejiejing.maidiwei.R;
import com.dalmezo.gdt.config.AdConfig;
import com.dalmezo.network.CacheUtils;
import com.dalmezo.network.constants.FeatureEnum;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.streetview.dialog.ConfirmDialog;
import com.dalmezo.streetview.dialog.LogoutDialog;
import com.dalmezo.streetview.dialog.VipDialog;
import com.dalmezo.streetview.activity.CompassActivity;
import com.dalmezo.streetview.activity.LoginActivity;
import com.dalmezo.streetview.activity.QQActivity;
import com.dalmezo.streetview.activity.SearchAndGlobalActivity;
import com.dalmezo.streetview.activity.SearchAndHometownActivity;
import com.dalmezo.streetview.activity.SearchAndPanoramaActivity;
import com.dalmezo.streetview.activity.VrActivity;
import com.dalmezo.streetview.base.BaseFragment;
import com.dalmezo.streetview.base.MyApplication;
import com.dalmezo.streetview.databinding.FragmentHomeBinding;
import com.dalmezo.streetview.event.LoginSucceedEvent;
import com.dalmezo.streetview.naming.PermissionUtils;
import com.dalmezo.streetview.naming.RoundedCornersTransform;
import com.dalmezo.streetview.naming.ToastUtil;
import com.dalmezo.streetview.ui.map.helper.MapLocationStore;
import com.dalmezo.streetview.ui.me.AboutActivity;
import com.dalmezo.streetview.ui.me.FeedbackActivity;
import com.dalmezo.streetview.ui.me.ShareActivity;
import com.dalmezo.streetview.ui.me.UserAgreementActivity;
import com.dalmezo.streetview.ui.street.BaiduStreetActivity;
import com.dalmezo.streetview.ui.vr.VRWebActivity;
import com.dalmezo.streetview.viewmodel.EmptyModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, EmptyModel> implements View.OnClickListener {
    /**
     * Set to false after the first valid fix, so only that fix moves the camera; later fixes only
     * redraw markers.
     */
    private boolean isFirstLocate = true;
    private PanoramaRequest panoramaRequest;
    /**
     * Stays null until startLocation runs, and is nulled again in onDestroyView so a new view can
     * start its own client.
     */
    private LocationClient locationClient;
    private TextView userNameView;
    private TextView logTipView;
    private TextView userTypeView;
    private View deleteAccountView;

    private BaiduMap baiduMap;
    /**
     * Built on first use and then reused, so repeated zoom gestures reuse one dialog instead of
     * stacking new ones.
     */
    private VipDialog vipDialog;
    /**
     * Kept so the callback given to getLocation can still be answered after the user returns from
     * the location settings screen in onActivityResult.
     */
    private PermissionUtils.PermissionCallback pendingPermissionCallback;

    BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus status) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus status) {

        }

        // Acts only when a gesture or animation ends, so the zoom is checked once per change
        // rather than on every frame.
        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            LogUtils.d("map.zoom = " + status.zoom);
            // The test is strict: zoom 18, which moveToMyLocation uses, passes freely, while 18.5
            // or 19 triggers the check.
            if (status.zoom > 18) {
                try {
                    // Only users who must pay and lack the MAP_VR feature are sent back to zoom 15
                    // and shown the VIP dialog. A NumberFormatException from these cache checks is
                    // ignored, and the zoom stays where it is.
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15f));
                        showVipDialog();
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
    };

    private void initMapManager() {
        try {
            BMapManager bMapManager = new BMapManager(context);
            bMapManager.init(result -> {

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only the GPS provider, so a device with network location on but GPS off still counts
     * as disabled.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Markers without a title do nothing; this is how the own-location marker, added with an empty
     * title, is skipped. The url in the extra bundle comes first, then the one titled marker with
     * no url goes to a fixed web VR page, and any other titled marker opens street view at its
     * coordinates. Returning true marks the click as handled.
     */
    private boolean handleMarkerClick(Marker marker) {
        if (!TextUtils.isEmpty(marker.getTitle())) {
            // Every marker added through addMarker carries a bundle with a "url" key, so
            // getExtraInfo is non-null for these markers.
            String url = marker.getExtraInfo().getString("url");
            if (!TextUtils.isEmpty(url)) {
                BaiduStreetActivity.start(context, url, marker.getTitle());
            } else if (marker.getTitle().equals("黄山")) {
                VRWebActivity.startPage(context, "https://720yun.com/t/fe0jz7tmry0?scene_id=9795991", "黄山");
            } else {
                BaiduStreetActivity.startAtLocation(context,
                        marker.getPosition().latitude,
                        marker.getPosition().longitude,
                        marker.getTitle());
            }
        }

        return true;
    }

    private void hideZoomControls() {
        // Child index 1 of the MapView is hidden only when it is an ImageView or ZoomControls, so
        // a different layout at that index is left alone.
        View zoomView = binding.mapView.getChildAt(1);
        if (zoomView != null && (zoomView instanceof ImageView || zoomView instanceof ZoomControls)) {
            zoomView.setVisibility(View.INVISIBLE);
        }
        binding.mapView.showZoomControls(false);
    }

    /**
     * Closes the end drawer when it shows and is not locked open. Otherwise it opens it unless it
     * is locked closed, so in the locked-closed mode a click does nothing.
     */
    private void toggleDrawer() {
        int mode = binding.drawerLayout.getDrawerLockMode(Gravity.END);
        if (binding.drawerLayout.isDrawerVisible(Gravity.END) && mode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            binding.drawerLayout.closeDrawer(Gravity.END);
        } else if (mode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
    }

    private void moveToMyLocation() {
        // A latitude of exactly 0 is taken as "no fix yet", matching handleLocation, which never
        // stores a zero coordinate.
        if (MyApplication.currentPoi != null && MyApplication.currentPoi.getLatitude() != 0) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(MyApplication.currentPoi.getLatitude(), MyApplication.currentPoi.getLongitude())).zoom(18);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Three display states come from two flags. Logged out shows a login prompt, logged in with
     * MAP_VR shows VIP in yellow, and logged in without it shows a normal user label. The yellow
     * text depends only on MAP_VR, so it applies even when logged out. The delete-account row is
     * hidden while logged out.
     */
    private void refreshUserInfo() {
        String name = CacheUtils.getUserPassword().getUserName();
        boolean isLogin = CacheUtils.isLogin();
        boolean isVip = CacheUtils.canUse(FeatureEnum.MAP_VR);
        userNameView.setText(isLogin ? "ID：" + name : "还未登录？");
        userTypeView.setText(!isLogin ? "去登录" : isVip ? "VIP用户" : "普通用户");
        userTypeView.setTextColor(Color.parseColor(isVip ? "#FEDB1F" : "#FFFFFF"));
        logTipView.setTextColor(Color.parseColor(isLogin ? "#1B174C" : "#167DB6"));
        logTipView.setText(isLogin ? "退出登录" : "去登录");
        userTypeView.setBackgroundResource(isLogin ? R.drawable.empty : R.drawable.oval_theme_selector25);
        deleteAccountView.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    /**
     * The url is stored in the marker's extra bundle, where handleMarkerClick reads it. An empty
     * url makes the click fall through to the title-based branches.
     */
    private void addMarker(double lat, double lon, int drawableId, String title, String bmapFileUrl) {
        LatLng ll = new LatLng(lat, lon);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(drawableId);
        Bundle bundle = new Bundle();
        bundle.putString("url", bmapFileUrl);
        MarkerOptions option = new MarkerOptions()
                .extraInfo(bundle)
                .title(title)
                .position(ll)
                .icon(descriptor);
        baiduMap.addOverlay(option);
    }

    private void handleLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        // A zero in either coordinate, or Double.MIN_VALUE, counts as a failed fix: a toast is
        // shown and no shared state is changed.
        if (location.getLatitude() == 0 || location.getLongitude() == 0
                || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            Toast.makeText(rootView.getContext(), "无法获取到位置信息，请检查网络或定位是否打开", Toast.LENGTH_SHORT).show();
            return;
        }
        // Writes into the shared MyApplication.currentPoi object, which must already exist. Other
        // screens and this fragment's street view and "my location" actions read the position from
        // it.
        MyApplication.currentPoi.setLongitude(location.getLongitude());
        MyApplication.currentPoi.setLatitude(location.getLatitude());
        MyApplication.currentPoi.setName("我的位置");
        MyApplication.currentPoi.setCity(location.getCity());

        MapLocationStore.setCity(location.getCity());
        MapLocationStore.setLatitude(location.getLatitude());
        MapLocationStore.setLongitude(location.getLongitude());

        // Clearing every overlay before re-adding the twelve sights and one own-location marker
        // keeps the count at thirteen, even though a fix arrives each minute.
        baiduMap.clear();
        addDefaultMarkers();
        addMarker(MyApplication.currentPoi.getLatitude(),
                MyApplication.currentPoi.getLongitude(),
                R.mipmap.location_icon, "", "");
        if (isFirstLocate) {
            // The first fix moves the camera to the fixed overview in moveToDefaultPosition, not
            // to the device position; btn_location is the path that centres on the user.
            moveToDefaultPosition();
            isFirstLocate = false;
        }
    }

    private void showVipDialog() {
        if (vipDialog == null) {
            vipDialog = new VipDialog(binding.mapView.getContext());
        }
        // Returns early when the dialog is already up, since the status listener can call this
        // again while it shows.
        if (vipDialog.isShowing()) {
            return;
        }
        vipDialog.show();
    }

    private void getLocation(PermissionUtils.PermissionCallback callback) {
        // Stored before either branch, so the settings round trip in onActivityResult can go on
        // with the same callback.
        pendingPermissionCallback = callback;
        // On API 23 and above with GPS off, the user is first asked to turn on GPS. Cancelling
        // ends the flow, and the callback is never called.
        if (Build.VERSION.SDK_INT >= 23 && !isGpsEnabled(context)) {
            ConfirmDialog.MessageDialog messageDialog = new ConfirmDialog.MessageDialog(context, "提示", "您的GPS未打开，某些功能不能使用，请打开GPS", "打开");
            messageDialog.setCancelText("取消");
            messageDialog.setCallback(new ConfirmDialog.DialogCallback() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 2002 ties the return from system settings to the branch in
                    // onActivityResult that re-checks GPS.
                    startActivityForResult(intent, 2002);
                }

                @Override
                public void onCancel() {

                }
            });
            messageDialog.show(false);
        } else {
            requestLocationPermission(callback);
        }
    }

    private void requestLocationPermission(PermissionUtils.PermissionCallback callback) {
        // Location is started before the caller's onGranted runs, but fixes arrive later, so a
        // caller reading currentPoi may still see an earlier or empty position.
        PermissionUtils.request(this, PermissionUtils.permissionTag, PermissionUtils.locationPermissions,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startLocation();
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        callback.onDenied();
                    }
                });
    }

    private void moveToDefaultPosition() {
        MapStatus.Builder builder = new MapStatus.Builder();
        // A fixed centre at zoom 5.8, wide enough to show the default sight markers spread across
        // the country.
        builder.target(new LatLng(34.845901, 114.271601)).zoom(5.8f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void openStreetView() {
        // Reads the last stored fix; before any fix these are whatever currentPoi started with.
        double longitude = MyApplication.currentPoi.getLongitude();
        double latitude = MyApplication.currentPoi.getLatitude();
        // The panorama query takes longitude first, then latitude, the reverse of the LatLng order
        // used elsewhere in this file. Only when the reply reports a street panorama does the
        // street view screen open; otherwise a toast is shown.
        if (panoramaRequest.getPanoramaInfoByLatLon(longitude, latitude).hasStreetPano()) {
            BaiduStreetActivity.startAtPosition(getActivity(), longitude, latitude);
        } else {
            ToastUtil.show("您的位置暂无街景");
        }
    }

    /**
     * Twelve fixed sights. The first eleven carry a url and open street view through it. The last
     * has an empty url, so handleMarkerClick sends it to its title branch.
     */
    private void addDefaultMarkers() {
        addMarker(39.924091,
                116.403414,
                R.mipmap.maker1,
                "故宫",
                "https://j.map.baidu.com/ab/-u");
        addMarker(22.540727,
                113.979841,
                R.mipmap.maker2,
                "世界之窗",
                "https://j.map.baidu.com/c4/ksLJ");
        addMarker(25.985778,
                105.679142,
                R.mipmap.maker3,
                "黄果树大瀑布",
                "https://j.map.baidu.com/f3/DBc");
        addMarker(27.95521,
                109.610519,
                R.mipmap.maker4,
                "凤凰古城",
                "https://j.map.baidu.com/01/_6ZJ");
        addMarker(31.4364,
                120.102894,
                R.mipmap.maker5,
                "灵山大佛",
                "https://j.map.baidu.com/65/C9LJ");
        addMarker(39.366985,
                109.817734,
                R.mipmap.maker6,
                "成吉思汗陵",
                "https://j.map.baidu.com/13/lzLJ");
        addMarker(31.245414,
                121.506379,
                R.mipmap.maker7,
                "东方明珠",
                "https://j.map.baidu.com/31/XHSJ");
        addMarker(29.660247,
                91.125042,
                R.mipmap.maker8,
                "布达拉宫",
                "https://j.map.baidu.com/3e/bqLJ");
        addMarker(43.835686,
                87.668903,
                R.mipmap.maker9,
                "水磨沟风景区",
                "https://j.map.baidu.com/08/qqSJ");
        addMarker(26.866366,
                100.147894,
                R.mipmap.maker10,
                "拉市海湿地公园",
                "https://j.map.baidu.com/90/IiLJ");
        addMarker(30.236839,
                120.155358,
                R.mipmap.maker11,
                "雷峰塔",
                "https://j.map.baidu.com/6f/LHLJ");
        addMarker(30.143719,
                118.171739,
                R.mipmap.maker12,
                "黄山",
                "");
    }

    private void initMap() {
        // The ad tip label is shown or hidden from AdConfig before the map is set up.
        binding.tvAdTip.setVisibility(AdConfig.isShowTip() ? View.VISIBLE : View.GONE);
        binding.tvAdTip.setText(AdConfig.getTipText());
        // baiduMap is assigned here, so every method that uses it needs initMap to have run first.
        baiduMap = binding.mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setIndoorEnable(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.getUiSettings().setCompassEnabled(false);
        // Marker clicks and status changes are routed to handleMarkerClick and the zoom-gating
        // listener above.
        baiduMap.setOnMarkerClickListener(this::handleMarkerClick);
        baiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
    }

    private void initViews() {
        // An ARGB scrim: alpha 0x4c, about 30 percent opacity, over black.
        binding.drawerLayout.setScrimColor(Color.parseColor("#4c000000"));
        // These views sit in the drawer layout and are found through rootView. They must be
        // assigned before refreshUserInfo runs at the end of this method.
        userNameView = rootView.findViewById(R.id.tvUserName);
        logTipView = rootView.findViewById(R.id.tvLogTip);
        userTypeView = rootView.findViewById(R.id.tvUserType);

        ImageView logoImage = rootView.findViewById(R.id.ivLogo);
        RoundedCornersTransform transform = new RoundedCornersTransform(context,
                PublicUtil.dip2Px(context, 5));
        transform.setCorners(true, true, false, false);
        // The logo drawable is loaded through Glide so the rounded-corner transform, 5 dp
        // converted to pixels, can be applied with two of its four corner flags set.
        Glide.with(logoImage)
                .load(getResources().getDrawable(R.drawable.welcome_icon))
                .transform(transform)
                .into(logoImage);
        deleteAccountView = rootView.findViewById(R.id.llDeleteAccount);
        rootView.findViewById(R.id.ivReturn).setOnClickListener(this);
        rootView.findViewById(R.id.llFeedback).setOnClickListener(this);
        rootView.findViewById(R.id.llKefu).setOnClickListener(this);
        deleteAccountView.setOnClickListener(this);
        rootView.findViewById(R.id.llExit).setOnClickListener(this);
        rootView.findViewById(R.id.llPrivacy).setOnClickListener(this);
        rootView.findViewById(R.id.llUserAgreement).setOnClickListener(this);
        rootView.findViewById(R.id.llShare).setOnClickListener(this);
        rootView.findViewById(R.id.llAbout).setOnClickListener(this);
        userTypeView.setOnClickListener(this);
        refreshUserInfo();
    }

    /**
     * Passes a BaiduMap map type constant straight to the map.
     */
    public void setMapType(int type) {
        baiduMap.setMapType(type);
    }

    public void zoomIn() {
        // Zooming is skipped at the limit, so a click at the maximum zoom starts no animation.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        // Same guard as zoomIn, using the minimum zoom level.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The panorama request object is fetched here, and openStreetView needs it to be set
        // before the vista button can be used.
        panoramaRequest = PanoramaRequest.getInstance(getContext());
        binding.ivZoomIn.setOnClickListener(this);
        binding.ivZoomOut.setOnClickListener(this);
        binding.btnLocation.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        binding.vista.setOnClickListener(this);
        binding.ivMapType.setOnClickListener(this);
        binding.imageCompass.setOnClickListener(this);
        binding.me.setOnClickListener(this);
        binding.vr.setOnClickListener(this);
        binding.hometown.setOnClickListener(this);
        binding.global.setOnClickListener(this);
        // Drawer views are wired last, after the toolbar buttons.
        initViews();
    }

    @Override
    protected void initData() {
        // Map setup comes first because hideZoomControls and addDefaultMarkers both use the
        // MapView and baiduMap.
        initMap();
        hideZoomControls();
        addDefaultMarkers();

        initMapManager();

        // Only the first launch shows the GPS and permission prompts; the flag is saved before
        // asking, so a denial is not asked again here. On later launches location starts only when
        // permission was already granted, and nothing is prompted.
        if (SPUtils.getInstance().getBoolean("IS_FIRST_IN_MAIN", true)) {
            SPUtils.getInstance().put("IS_FIRST_IN_MAIN", false);
            getLocation(new PermissionUtils.SimplePermissionCallback());
        } else if (PermissionUtils.hasPermissions(context, PermissionUtils.locationPermissions)) {
            startLocation();
        }
    }

    /**
     * Runs on the main thread because refreshUserInfo updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent event) {
        refreshUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from location settings goes on to the permission request only when GPS is now
        // on. Otherwise the pending callback is left unanswered.
        if (requestCode == 2002) {
            if (isGpsEnabled(context)) {
                requestLocationPermission(pendingPermissionCallback);
            }
        } else if (requestCode == 9001) {
            // For request 9001, location starts only if the permissions are held at that point;
            // startLocation ignores the call if a client already exists.
            if (PermissionUtils.hasPermissions(context, PermissionUtils.locationPermissions)) {
                startLocation();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_location:
                // Centres on the device only after permission is granted, and only if a fix is
                // already stored; see moveToMyLocation.
                getLocation(new PermissionUtils.SimplePermissionCallback() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        moveToMyLocation();
                    }
                });
                break;
            case R.id.image_compass:
                startActivity(new Intent(context, CompassActivity.class));
                break;
            case R.id.ivMapType:
                // Cycles by subtracting one. With the SDK constants normal = 1 and satellite = 2,
                // normal gives 0 and falls back to satellite, while satellite gives 1, which is
                // normal, so the button toggles between the two.
                int mapType = baiduMap.getMapType() - 1;
                setMapType(mapType > 0 ? mapType : BaiduMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.ivZoomIn:
                zoomIn();
                break;
            case R.id.ivZoomOut:
                zoomOut();
                break;
            // The "me" button and the drawer's return arrow both toggle the same end drawer.
            case R.id.me://打开账号信息
            case R.id.ivReturn:
                toggleDrawer();
                break;
            case R.id.llFeedback:
                startActivity(new Intent(rootView.getContext(), FeedbackActivity.class));
                break;
            case R.id.llDeleteAccount:
                // Delete-account needs a login; the return stops here without the dialog.
                if (!CacheUtils.isLogin()) {
                    com.blankj.utilcode.util.ToastUtils.showShort("请先登录");
                    return;
                }
                LogoutDialog logoutDialog = new LogoutDialog(rootView.getContext());
                // After the account is deleted, the drawer labels are refreshed so they show the
                // logged-out state.
                logoutDialog.setOnLogoutListener(this::refreshUserInfo);
                logoutDialog.show();
                break;
            case R.id.llExit:
                // When logged out, the exit row goes to the login screen; the break skips the
                // logout confirmation.
                if (!CacheUtils.isLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                    break;
                }
                ConfirmDialog.MessageDialog dialog = new ConfirmDialog.MessageDialog(context, "退出提示", "是否退出登录？", "退出");
                dialog.setCancelText("取消");
                dialog.setCallback(new ConfirmDialog.ExitDialogListener() {
                    @Override
                    public void onExit() {
                        // Login data is cleared before refreshing, so refreshUserInfo reads the
                        // logged-out state.
                        CacheUtils.exitLogin();
                        refreshUserInfo();
                    }
                });
                dialog.show(false);
                break;
            case R.id.llPrivacy:
                // The number picks which document UserAgreementActivity shows: 2 for the privacy
                // row, 1 for the agreement row.
                UserAgreementActivity.startIntent(getContext(), 2);
                break;
            case R.id.llUserAgreement:
                UserAgreementActivity.startIntent(getContext(), 1);
                break;
            case R.id.llShare:
                openActivity(ShareActivity.class);
                break;
            case R.id.llAbout:
                openActivity(AboutActivity.class);
                break;
            case R.id.llKefu:
                openActivity(QQActivity.class);
                break;
            case R.id.vista:
                // Street view needs a current position, so it waits on the same GPS and permission
                // flow as the location button.
                getLocation(new PermissionUtils.SimplePermissionCallback() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        openStreetView();
                    }
                });
                break;
            case R.id.hometown:
                startActivity(new Intent(context, SearchAndHometownActivity.class));
                break;
            case R.id.search:
                // Search is also opened only after location permission is granted.
                getLocation(new PermissionUtils.SimplePermissionCallback() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        startActivity(new Intent(context, SearchAndGlobalActivity.class));
                    }
                });
                break;
            case R.id.global:
                startActivity(new Intent(context, SearchAndPanoramaActivity.class));
                break;
            case R.id.tvUserType:
                // The user type label works as a login button only while logged out; when logged
                // in, a click does nothing.
                if (!CacheUtils.isLogin()) {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.vr:
                startActivity(new Intent(context, VrActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The client is stopped and nulled so no more fixes reach handleLocation for this view,
        // and startLocation can build a fresh client for the next view.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        baiduMap.setMyLocationEnabled(false);
        // The MapView is destroyed before super.onDestroyView, while binding is still usable.
        binding.mapView.onDestroy();
        // A VIP dialog still on screen is dismissed so its window does not outlive the view.
        if (vipDialog != null && vipDialog.isShowing()) {
            vipDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The MapView gets its pause and resume calls from the fragment, because it does not
        // follow the lifecycle on its own.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();
        super.onResume();
        // The banner is shown on each resume, after the map has resumed.
        AdConfig.showBanner(binding.adContainer, requireActivity());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its own state into the same bundle after the fragment's.
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Runs at most once per fragment view; a second call returns early while a client exists, so
     * several permission grants or activity results never start duplicate location clients or
     * listeners.
     */
    public void startLocation() {
        if (locationClient != null) {
            return;
        }
        // The application context keeps the long-lived client from holding this fragment's
        // context.
        locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll coordinates match the map's own coordinate system, so fixes can be used as LatLng
        // directly without conversion.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // A scan span of 60 * 1000 ms asks for one fix per minute; each fix runs handleLocation
        // and redraws the markers.
        option.setScanSpan(60 * 1000);
        option.setIsNeedAltitude(true);
        // Address output is turned on because handleLocation stores getCity() and the listener
        // logs the address.
        option.setIsNeedAddress(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Logs the address, then hands the fix to handleLocation, which checks it and
                // updates state.
                LogUtils.d("HomeFragment", location.getAddress().address + "");
                handleLocation(location);
            }
        });
        locationClient.start();
    }

    @Override
    public int getLayoutId(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }
}
