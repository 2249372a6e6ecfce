/*
 * Shows a street-view panorama for the position passed in the "latLng" extra, falling back to
 * MyApplication.currentPoi when that position is missing or has a zero coordinate. initData reads
 * the extra, sets middle image definition and registers this activity as the panorama listener. It
 * then calls showPanoramaView, which converts the coordinate and loads the panorama only when the
 * network is connected. The load-end and load-error callbacks switch to the UI thread to show or
 * hide the view. Pause, resume and destroy are forwarded to the panorama view.
 */
package com.dalmezo.streetview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.base.BaseActivity;
import com.dalmezo.streetview.base.MyApplication;
import com.dalmezo.streetview.databinding.ActivityPanoramaBinding;
import com.dalmezo.streetview.naming.ToastUtil;
import com.dalmezo.streetview.naming.net.NetworkUtil;
import com.dalmezo.streetview.viewmodel.EmptyModel;

/**
 * Of the listener callbacks only onLoadPanoramaEnd and onLoadPanoramaError act; the others are
 * empty.
 */
public class PanoramaActivity extends BaseActivity<ActivityPanoramaBinding, EmptyModel> implements PanoramaViewListener {
    private LatLng mLatlng;
    private PanoramaView mPanoramaView;

    private void onPanoramaLoaded() {
        // On error the view is set INVISIBLE, keeping its layout space.
        this.mPanoramaView.setVisibility(View.VISIBLE);
    }

    private void onPanoramaError() {
        this.mPanoramaView.setVisibility(View.INVISIBLE);
        Toast.makeText(this.context, "加载错误，该位置没有街景图", Toast.LENGTH_SHORT).show();
    }

    private void showPanoramaView() {
        // Fall back to the current location when no usable position was passed in.
        if (this.mLatlng == null || this.mLatlng.latitude == 0.0d || this.mLatlng.longitude == 0.0d) {
            // MyApplication.currentPoi holds the last location fix.
            this.mLatlng = new LatLng(MyApplication.currentPoi.getLatitude(), MyApplication.currentPoi.getLongitude());
        }
        CoordinateConverter coordinateConverter = new CoordinateConverter();
        // The input is read as the COMMON coordinate type and converted, so the converted values,
        // not the raw ones, reach setPanorama.
        coordinateConverter.from(CoordinateConverter.CoordType.COMMON);
        coordinateConverter.coord(this.mLatlng);
        LatLng converted = coordinateConverter.convert();
        double latitude = converted.latitude;
        double longitude = converted.longitude;
        if (NetworkUtil.isConnected(this.context)) {
            // setPanorama takes longitude before latitude.
            this.mPanoramaView.setPanorama(longitude, latitude);
            this.mPanoramaView.setVisibility(View.VISIBLE);
            return;
        }
        // Offline the view is GONE and gives up its space, unlike the INVISIBLE state used after a
        // load error.
        this.mPanoramaView.setVisibility(View.GONE);
        ToastUtil.show("网络未连接");
    }

    /**
     * The LatLng is stored under "latLng", the key initData reads back with getParcelableExtra.
     */
    public static void startActivity(Context context, LatLng latLng) {
        Intent intent = new Intent(context, PanoramaActivity.class);
        intent.putExtra("latLng", latLng);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Null when started without the extra; showPanoramaView then uses the current location.
        this.mLatlng = getIntent().getParcelableExtra("latLng");
        this.mPanoramaView = findViewById(R.id.panorama);
        this.mPanoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
        this.mPanoramaView.setPanoramaViewListener(this);
        showPanoramaView();
    }

    @Override
    public void onDestroy() {
        if (this.mPanoramaView != null) {
            // The panorama view is destroyed before the activity's own teardown runs.
            this.mPanoramaView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadPanoramaEnd(String json) {
        // The view is only changed on the UI thread, whichever thread delivers this callback.
        runOnUiThread(() -> onPanoramaLoaded());
    }

    @Override
    public void onLoadPanoramaError(String error) {
        runOnUiThread(() -> onPanoramaError());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mPanoramaView != null) {
            this.mPanoramaView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mPanoramaView != null) {
            this.mPanoramaView.onResume();
        }
    }

    @Override
    protected int initContentView(Bundle bundle) {
        return R.layout.activity_panorama;
    }

    @Override
    public void onLoadPanoramaBegin() {
    }

    @Override
    public void onCustomMarkerClick(String key) {
    }

    @Override
    public void onDescriptionLoadEnd(String json) {
    }

    @Override
    public void onMessage(String msgName, int msgType) {
    }

    @Override
    public void onMoveEnd() {
    }

    @Override
    public void onMoveStart() {
    }
}
