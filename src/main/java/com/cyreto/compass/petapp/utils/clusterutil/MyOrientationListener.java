/*
 * Sensor wrapper for compass headings. start registers this object with the orientation sensor at
 * UI rate, onSensorChanged filters the readings and forwards them, and stop detaches it.
 */
package com.cyreto.compass.petapp.utils.clusterutil;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Compass helper for the map screens: reports the heading (orientation sensor, degrees clockwise
 * from north) whenever it turns by more than one degree.
 */
public class MyOrientationListener implements SensorEventListener {
    private final SensorManager sensorManager;
    private OnOrientationListener onOrientationListener;
    private float lastX;

    public MyOrientationListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
    }

    public void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // A device without this sensor registers nothing and never calls back.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[SensorManager.DATA_X];
        // lastX moves only when a value is reported, so small drifts add up: starting from 10,
        // readings of 10.6 then 11.2 report only 11.2. lastX starts at 0 and stays unchanged while
        // no listener is set.
        if (Math.abs(x - lastX) > 1.0 && onOrientationListener != null) {
            onOrientationListener.onOrientationChanged(x);
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }
}
