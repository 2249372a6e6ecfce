/*
 * Shows one point of interest on a Baidu map with a marker and an orientation-aware location
 * layer, plus a clickable street panorama thumbnail when a panorama exists there. initData reads
 * the newInstance arguments into poiBean, isSearchWorld and the coordinate fields, and
 * initListeners fetches baiduMap. initView then builds the sensor and map and starts a background
 * panorama lookup. The lookup posts a PanoramaEvent that panoramaEvent handles on the main thread.
 * The zoom listener and openStreetView both gate on the MAP_VR feature and show a VipDialog when
 * it is unavailable.
 */
package com.dalmezo.streetview.ui.map;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.shijiejiejing.maidiwei.R;
import com.dalmezo.gdt.config.AdConfig;
import com.dalmezo.network.AppExecutors;
import com.dalmezo.network.CacheUtils;
import com.dalmezo.network.constants.FeatureEnum;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.streetview.dialog.ConfirmDialog;
import com.dalmezo.streetview.dialog.VipDialog;
import com.dalmezo.streetview.base.BaseFragment;
import com.dalmezo.streetview.base.MyApplication;
import com.dalmezo.streetview.databinding.FragmentPoiStreetViewBinding;
import com.dalmezo.streetview.event.BaseMessageEvent;
import com.dalmezo.streetview.event.PanoramaEvent;
import com.dalmezo.streetview.ui.map.sensor.OrientationSensor;
import com.dalmezo.streetview.ui.map.model.PoiBean;
import com.dalmezo.streetview.ui.street.BaiduStreetActivity;
import com.dalmezo.streetview.view.MapTipsDialog;
import com.dalmezo.streetview.viewmodel.EmptyModel;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PoiStreetViewFragment extends BaseFragment<FragmentPoiStreetViewBinding, EmptyModel> implements OrientationSensor.OrientationListener,
        View.OnClickListener {


    /**
     * Set in initListeners. Most later uses have no null check, so it must be set before initView
     * and the lifecycle callbacks run.
     */
    private BaiduMap baiduMap;


    private OrientationSensor sensor;
    private PoiBean poiBean;
    /**
     * Copied from poiBean in initData and left at 0 when there is no poi. The panorama lookup, the
     * thumbnail URL and openStreetView all read these two fields.
     */
    private double latitude;
    private double longitude;

    private boolean isSearchWorld;
    /**
     * Only the first showPoiMarker call sets a zoom level; later calls recentre the map at
     * whatever zoom it already has.
     */
    private boolean isFirstZoom = true;
    private VipDialog vipDialog;

    /**
     * The argument keys must match the ones initData reads back.
     */
    public static PoiStreetViewFragment newInstance(PoiBean poi, boolean isSearchWorld) {
        PoiStreetViewFragment poiStreetViewFragment = new PoiStreetViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("poiBean", poi);
        args.putBoolean("isSearchWorld", isSearchWorld);
        poiStreetViewFragment.setArguments(args);
        return poiStreetViewFragment;
    }

    public void locateToPoi() {
        if (poiBean != null) {
            showPoiMarker(poiBean);
        }
    }



    public void zoomIn() {
        // Animates one zoom step only while below the SDK's maximum, so taps at the limit do
        // nothing; zoomOut mirrors this at the minimum.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }


    @Override
    public void onOrientationChanged(float direction) {
        // Rebuilds the location data with the same position and accuracy and only a new heading.
        // Readings that arrive before any location data exists are dropped.
        if (baiduMap != null && baiduMap.getLocationData() != null) {
            MyLocationData locationData = new MyLocationData.Builder().direction(direction)
                    .latitude(baiduMap.getLocationData().latitude)
                    .longitude(baiduMap.getLocationData().longitude)
                    .accuracy(baiduMap.getLocationData().accuracy)
                    .build();
            baiduMap.setMyLocationData(locationData);
        }
    }

    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {


        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {

            LogUtils.d("map.zoom = " + mapStatus.zoom);
            // The limits depend on isSearchWorld: world searches lock above 8 and snap back to 8,
            // and others lock above 17 and snap back to 14. Example: a normal search zoomed to 18
            // with MAP_VR unavailable animates to 14 and shows the VIP dialog. Since 14 is not
            // above 17, landing there does not trip the check again.
            float maxHomeZoom;

            if (isSearchWorld) {
                maxHomeZoom = 8;
            } else {
                maxHomeZoom = 17;
            }
            float minHomeZoom;
            if (isSearchWorld) {
                minHomeZoom = 8;
            } else {
                minHomeZoom = 14;
            }
            //超出主页缩放范围后锁定地图
            if (mapStatus.zoom > maxHomeZoom){
                try {
                    if (CacheUtils.isNeedPay()){
                        boolean canUse = CacheUtils.canUse(FeatureEnum.MAP_VR);
                        if (!canUse){
                            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(minHomeZoom));
                            showVipDialog();

                        }
                    }
                } catch (NumberFormatException e) {

                }
            }
        }
    };

    /**
     * Reuses one lazily created dialog and returns early while it is showing, so repeated
     * zoom-outs during the lock do not stack dialogs.
     */
    private void showVipDialog() {
        if (vipDialog == null) {
            vipDialog = new VipDialog(binding.mapView.getContext());
        }
        if (vipDialog.isShowing()) {
            return;
        }
        vipDialog.show();
    }


    private void openStreetView() {
        // Uses the same feature gate as the zoom lock, but creates a new VipDialog on each tap,
        // and its dismiss listener does nothing.
        if (!CacheUtils.canUse(FeatureEnum.MAP_VR) && CacheUtils.isNeedPay()){
            Dialog dialog = new VipDialog(getActivity());
            dialog.setOnDismissListener(dialog1 -> {

            });
            dialog.show();
            return;
        }
        CoordinateConverter converter = new CoordinateConverter();
        // Converts the stored coordinates from the COMMON type into the map SDK's coordinate
        // system before handing them to BaiduStreetActivity. A null conversion result shows a
        // short toast instead.
        converter.from(CoordinateConverter.CoordType.COMMON);

        converter.coord(new LatLng(latitude, longitude));

        LatLng desLatLng = converter.convert();
        if (desLatLng!=null){
            BaiduStreetActivity.start(getContext(),desLatLng.latitude,desLatLng.longitude);
        }else {
            com.blankj.utilcode.util.ToastUtils.showShort("坐标转换失败");
        }
    }

    // 隐藏地图自带的缩放控件
    private void hideZoomControls() {
        // Child index 1 is hidden only when it is an ImageView or ZoomControls. The SDK switch is
        // also turned off, and onResume repeats both steps.
        View child = binding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        binding.mapView.showZoomControls(false);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            poiBean = getArguments().getParcelable("poiBean");
            isSearchWorld = getArguments().getBoolean("isSearchWorld");
        }
        // A poi with either coordinate equal to 0 shows a notice dialog, but setup continues with
        // those coordinates.
        if(poiBean != null) {
            latitude = poiBean.getLatitude();
            longitude = poiBean.getLongitude();

            if (latitude == 0 || longitude == 0) {
                new ConfirmDialog.MessageDialog(this.mActivity, "温馨提示", "您抱歉，没有查到该位置的地理信息", "我知道了").show(false);
            }
        }
    }

    @Override
    protected void initListeners() {
        // Paired with unregister in onDestroy; panoramaEvent needs this registration to receive
        // the lookup result.
        EventBus.getDefault().register(this);
        baiduMap = binding.mapView.getMap();
        binding.tvTips.setVisibility(AdConfig.isShowTips() ? View.VISIBLE : View.GONE);
        binding.tvTips.setText(AdConfig.getTipsText());
        binding.ivBack.setOnClickListener(this);
        binding.btnLocation.setOnClickListener(this);
        binding.ivMapType.setOnClickListener(this);
        binding.ivNavi.setOnClickListener(this);
        binding.ivZoomIn.setOnClickListener(this);
        binding.ivZoomOut.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        if (poiBean != null) {
            binding.tvName.setText(poiBean.getName());
            binding.tvAddress.setText(poiBean.getAddress());

        }

        // initMap needs the baiduMap set in initListeners, and requestPanoramaInfo needs the
        // coordinates copied in initData.
        hideZoomControls();
        initMap();

        requestPanoramaInfo();
    }

    private void requestPanoramaInfo() {
        // Runs the blocking PanoramaRequest call off the main thread. The result comes back only
        // through the posted PanoramaEvent.
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {

                LogUtils.d("mLnt = " + longitude
                        + ", mLat = " + latitude);

                PanoramaRequest mPanoramaRequest = PanoramaRequest.getInstance(context);

                // The request takes longitude first, then latitude.
                BaiduPanoData panoData = mPanoramaRequest.getPanoramaInfoByLatLon
                        (longitude, latitude);
                if (panoData.hasStreetPano()) {
                    LogUtils.d("有街景 = " + panoData.toString());

                } else {
                    LogUtils.d("无街景");
                }
                BaseMessageEvent event = new PanoramaEvent();
                // success mirrors hasStreetPano, and result carries the panorama id, which
                // updatePanoramaView appends to the thumbnail URL when it is not empty.
                event.success = panoData.hasStreetPano();
                event.result = panoData.getPid();
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_poi_street_view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.ivMapType:
                // Steps the type down with wrap-around: 2 becomes 1, and 1 becomes 0, which wraps
                // to 2, so the two types alternate; a value of 3 would step to 2.
                int curType = baiduMap.getMapType();
                curType--;
                if (curType <= 0) {
                    curType = 2;
                }
                baiduMap.setMapType(curType);
                break;
            case R.id.ivZoomIn:
                zoomIn();
                break;
            case R.id.ivZoomOut:
                zoomOut();
                break;
            case R.id.ivNavi:
                new MapTipsDialog(getActivity())
                        .setPoiBean(poiBean)
                        .show();

                break;
            case R.id.btn_location:
                locateToPoi();
                break;
            // This view gets the fragment as its click listener only after a successful panorama
            // event.
            case R.id.panoramaInclude:
                openStreetView();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Initialises the panorama manager with the application context before super.onCreate,
        // ahead of the lookup started in initView. The init callback ignores the state it
        // receives.
        BMapManager mBMapMan = new BMapManager(getContext().getApplicationContext());
        mBMapMan.init(state -> {
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what initListeners and initMap set up: the EventBus subscription, the location
        // layer, any VIP dialog still showing, and the MapView.
        EventBus.getDefault().unregister(this);
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (vipDialog != null && vipDialog.isShowing()) {
            vipDialog.dismiss();
        }
        if (binding.mapView != null) {
            binding.mapView.onDestroy();
        }

    }

    @Override
    public void onPause() {
        // sensor is created in initMap; onPause and onResume depend on initView having already
        // run.
        binding.mapView.onPause();
        // The location layer and sensor are off while paused and are turned back on in onResume,
        // so heading updates arrive only while the fragment is resumed.
        baiduMap.setMyLocationEnabled(false);
        sensor.stop();
        super.onPause();
    }


    @Override
    public void onResume() {
        binding.mapView.onResume();
        baiduMap.setMyLocationEnabled(true);
        hideZoomControls();
        sensor.start();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the saved state to the MapView so it can restore itself.
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Runs on the main thread because the lookup posts from a network thread. The thumbnail is
     * hidden when no street panorama was found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void panoramaEvent(PanoramaEvent event) {
        binding.panoramaInclude.setVisibility(event.success ? View.VISIBLE : View.GONE);
        updatePanoramaView(event);
    }

    private void updatePanoramaView(PanoramaEvent event) {
        if (event.success) {
            // Adds the click listener only once, even if several successful events arrive.
            if (!binding.panoramaInclude.hasOnClickListeners()) {
                binding.panoramaInclude.setOnClickListener(this);
            }

            ImageView ivStreetView = binding.panoramaInclude.findViewById(R.id.ivStreetView);
            TextView tvTitle = binding.panoramaInclude.findViewById(R.id.title);
            tvTitle.setText(this.poiBean.getName());

            String format = "http://api.map.baidu.com/panorama/v2?ak=%s&width=512&height=256&location=%s,%s&fov=180&mcode=%s;%s";
            // Fills the static panorama image request with the API key and mcode from manifest
            // metadata, longitude before latitude, and the package name. Glide shows the
            // placeholder while loading and on error, and caches images on disk.
            String url = String.format(
                    format,
                    PublicUtil.metadata(getContext(), "com.baidu.lbsapi.API_KEY"),
                    longitude,
                    latitude,
                    PublicUtil.metadata(getContext(), "baidu_mcode"),
                    MyApplication.getInstance().getPackageName()
            );
            if (!TextUtils.isEmpty(event.result)) {
                url += "&panoid=" + event.result;
            }
            LogUtils.d("formatUrl = " + url);
            com.bumptech.glide.Glide
                    .with(mContext)
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.weixing_icon).error(R.drawable.weixing_icon).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(ivStreetView);
        }
    }

    public void initMap() {
        // Creates the sensor that onPause and onResume stop and start, with this fragment
        // receiving heading changes.
        sensor = new OrientationSensor(getActivity());
        sensor.setOnOrientationListener(this);
        binding.mapView.showZoomControls(false);
        baiduMap.setMapType(2);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        // Uses NORMAL mode with direction shown; the null icon leaves the SDK's default location
        // marker.
        MyLocationConfiguration config
                = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                null
        );
        baiduMap.setMyLocationConfiguration(config);
        showPoiMarker(poiBean);
    }

    public void showPoiMarker(PoiBean poi) {
        if (poi!= null) {

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(poi.getLatitude(), poi.getLongitude()));

            // Applies only on the first call: zoom 8 for world POIs (decided by poi.isWorld, not
            // isSearchWorld) and 14 otherwise.
            if (isFirstZoom) {

                if (poi.isWorld()) {
                    builder.zoom(8f);
                } else {

                    builder.zoom(14f);
                }
                isFirstZoom = false;
            }
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_icon158);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(poi.getLatitude(), poi.getLongitude()))
                    .icon(bitmap);
            // clear removes every overlay, so only the latest POI marker remains on the map.
            baiduMap.clear();
            baiduMap.addOverlay(markerOptions);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        }
    }

}
