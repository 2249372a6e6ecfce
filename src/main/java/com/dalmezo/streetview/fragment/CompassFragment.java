/*
 * Shows a compass with the current coordinates. Between onResume and onPause, a main-looper
 * handler repaints latitude and longitude from MyApplication.currentPoi every 2 seconds. Over the
 * same span, one sensor listener takes orientation and pressure readings. Orientation turns the
 * dial and sets an eight-way direction label with rounded degrees unless the dial is locked.
 * Pressure is only stored in lastPressure.
 */
package com.dalmezo.streetview.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.network.util.PublicUtil;
import com.dalmezo.streetview.base.BaseFragment;
import com.dalmezo.streetview.base.MyApplication;
import com.dalmezo.streetview.databinding.FragmentCompassBinding;
import com.dalmezo.streetview.ui.map.model.PoiBean;
import com.dalmezo.streetview.viewmodel.EmptyModel;

/**
 * 电子罗盘
 */
public class CompassFragment extends BaseFragment<FragmentCompassBinding, EmptyModel> {

    /**
     * Set in initView; both register and unregister check it for null, so they do nothing until it
     * is set.
     */
    private SensorManager sensorManager;
    private float lastPressure;
    /**
     * Azimuth last shown on the dial; 0 means no reading yet, so the first reading is always
     * applied.
     */
    private float lastAzimuth;
    // 每2秒刷新一次位置信息
    private final Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only refresh message; it reposts itself 2000 ms later, so the loop
            // runs until onPause removes it.
            if (msg.what == 1) {
                // Reads the shared current POI on each tick; showLocation uses only its latitude
                // and longitude.
                PoiBean mPoiBean = MyApplication.currentPoi;
                showLocation(mPoiBean.getAddress(),
                    mPoiBean.getLatitude(),
                    mPoiBean.getLongitude(),
                    mPoiBean.getAltitude());
                refreshHandler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    };

    private final SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                float pressure = event.values[0];
                // A reading is skipped when its difference from the stored pressure rounds to
                // zero; the first nonzero reading is always kept.
                if (lastPressure != 0
                    && Math.abs(PublicUtil.round(lastPressure - pressure, 2)) == 0) {
                    return;
                }
                lastPressure = pressure;
            } else if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                float azimuth = event.values[0];
                // Math.round of the difference is zero in [-0.5, 0.5), so 90.2 to 90.6 (difference
                // -0.4) is dropped, while 90.2 to 90.8 (-0.6 rounds to -1) updates the dial.
                if (lastAzimuth != 0
                    && Math.abs(Math.round(lastAzimuth - azimuth)) == 0) {
                    return;
                }
                lastAzimuth = azimuth;
                binding.compassView.setmDegree(azimuth);
                double degrees = azimuth;
                String cur_azimuth = "";
                // Eight 45° sectors centred on the compass points, with north wrapping across 0. A
                // boundary value goes to the sector it closes, e.g. 67.5 gives 东北 and 67.6 gives
                // 东. The exception is 337.5, which gives north.
                if (22.5 >= degrees || 337.5 <= degrees) {
                    cur_azimuth = "北";
                } else if (22.5 < degrees && degrees <= 67.5) {
                    cur_azimuth = "东北";
                } else if (67.5 < degrees && degrees <= 112.5) {
                    cur_azimuth = "东";
                } else if (112.5 < degrees && degrees <= 157.5) {
                    cur_azimuth = "东南";
                } else if (157.5 < degrees && degrees <= 202.5) {
                    cur_azimuth = "南";
                } else if (202.5 < degrees && degrees <= 247.5) {
                    cur_azimuth = "西南";
                } else if (247.5 < degrees && degrees <= 292.5) {
                    cur_azimuth = "西";
                } else if (292.5 < degrees && degrees <= 337.5) {
                    cur_azimuth = "西北";
                }
                // While the dial is locked the label keeps its old text, but the dial and
                // lastAzimuth still update.
                if (!binding.compassView.isLock()) {
                    // E.g. an azimuth of 130.4 shows as 东南130°.
                    binding.directionText.setText(cur_azimuth + Math.round(azimuth) + "°");
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_compass;
    }

    @Override
    protected void initView() {
        binding.compassView.setLockIsShow(false);
        initSensorManager();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both the refresh loop and the sensors while the fragment is not resumed; onResume
        // restarts both.
        refreshHandler.removeMessages(1);
        unregisterSensors();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first refresh runs at once; later ones follow every 2 s from the handler.
        refreshHandler.sendEmptyMessage(1);
        registerSensors();
    }

    private void initSensorManager() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    private void registerSensors() {
        if (sensorManager != null) {
            Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            // Orientation uses the faster game rate for a responsive dial; pressure uses the
            // normal rate.
            sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_GAME);

            Sensor pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            sensorManager.registerListener(sensorListener, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    private void unregisterSensors() {
        if (null != sensorManager) {
            // One call removes the listener from both sensors.
            sensorManager.unregisterListener(sensorListener);
        }
    }

    private void showLocation(String address, double latitude, double longitude, double altitude) {
        // The hemisphere word comes from the sign and the digits from PublicUtil, so a coordinate
        // of exactly 0 gets no prefix.
        String cur_la = PublicUtil.latLongitudeTransition(latitude);
        String cur_lo = PublicUtil.latLongitudeTransition(longitude);
        binding.latitudeText.setText(formatLatitudeHemisphere(latitude) + cur_la);
        binding.longitudeText.setText(formatLongitudeHemisphere(longitude) + cur_lo);
    }

    /**
     * Positive gives north, negative gives south, zero gives an empty string.
     */
    private String formatLatitudeHemisphere(double latitude) {
        String cur_la = "";
        if (latitude > 0) {
            cur_la = "北纬 ";
        } else if (latitude < 0) {
            cur_la = "南纬 ";
        }
        return cur_la;
    }

    /**
     * Positive gives east, negative gives west, zero gives an empty string.
     */
    private String formatLongitudeHemisphere(double longitude) {
        String cur_lo = "";
        if (longitude > 0) {
            cur_lo = "东经 ";
        } else if (longitude < 0) {
            cur_lo = "西经 ";
        }
        return cur_lo;
    }
}
