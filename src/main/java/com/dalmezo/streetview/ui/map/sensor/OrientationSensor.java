/*
 * Wraps the SensorManager orientation sensor. start registers this object at UI rate and stop
 * unregisters it. Each reading's first value, the azimuth in degrees, goes to the listener. The
 * listener can be set before or after start, and readings that arrive with no listener are
 * dropped.
 */
package com.dalmezo.streetview.ui.map.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器，回调手机朝向的角度
 */
public class OrientationSensor implements SensorEventListener {
    private final SensorManager sensorManager;
    private OrientationListener listener;

    public interface OrientationListener {
        void onOrientationChanged(float direction);
    }

    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OrientationListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Devices without this sensor return null, and start then registers nothing.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        // Unregisters this listener from every sensor it is registered for; if start registered
        // nothing, the call changes nothing.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null && event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // values[0] is the azimuth around the vertical axis, from 0 to 360 degrees.
            listener.onOrientationChanged(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
