/*
 * Shows a spirit level driven by the orientation sensor. While resumed, each reading passes
 * negated roll and pitch to the level view and to two labels rounded to whole degrees. initView
 * gets the sensor manager from the host activity. onResume and onPause register and unregister the
 * single listener.
 */
package com.dalmezo.streetview.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.base.BaseFragment;
import com.dalmezo.streetview.databinding.FragmentGradienterBinding;
import com.dalmezo.streetview.viewmodel.EmptyModel;

import java.util.Objects;

/**
 * 水平仪
 */
public class GradienterFragment extends BaseFragment<FragmentGradienterBinding,EmptyModel> {

    private SensorManager sensorManager;
    private final SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                float azimuth = values[0];
                float pitch = values[1];
                // Roll is negated, so the view and the horizontal label use the opposite sign to
                // the sensor; a reported roll of 12.6 shows as -13°.
                float roll = -values[2];
                // The horizontal value goes first and the vertical second; swapping them would
                // move the level along the wrong axis.
                binding.levelView.setAngle(roll, pitch);
                binding.horizontalText.setText(Math.round(roll) + "°");
                // Pitch keeps the sensor's sign; e.g. -4.4 shows as -4°.
                binding.verticalText.setText(Math.round(pitch) + "°");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_gradienter;
    }

    @Override
    protected void initView() {
        initSensorManager();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensor();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
    }

    private void initSensorManager() {
        // requireNonNull throws if no activity is attached when initView runs.
        sensorManager = (SensorManager) Objects.requireNonNull(getActivity()).getSystemService(Context.SENSOR_SERVICE);
    }

    private void registerSensor() {
        if (sensorManager != null) {
            Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            // The game rate gives frequent updates so the level view follows the device smoothly.
            sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    private void unregisterSensor() {
        if (null != sensorManager) {
            // Removes the listener from every sensor it was registered on.
            sensorManager.unregisterListener(sensorListener);
        }
    }
}
