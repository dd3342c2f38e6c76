/*
 * Turns accelerometer readings into shake events and calls onShake for each one on the main
 * thread. Call init first, then registerListener to start and unregisterListener to stop; the
 * registered flag makes repeated calls harmless. lastShake keeps reported shakes at least
 * SHAKE_INTERVAL_MS apart.
 */
package com.briderel.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

/** Shake detection with the accelerometer; subclasses say what a shake does. */
public abstract class SensorHelper {
    /** Acceleration (m/s², gravity removed) above which a movement counts as a shake. */
    private static final float SHAKE_THRESHOLD = 15f;
    /**
     * Minimum gap between two reported shakes; lastShake starts at 0, so the first strong reading
     * always passes.
     */
    private static final long SHAKE_INTERVAL_MS = 1000;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private boolean registered;
    private long lastShake;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Vector length minus standard gravity: a reading of (25, 0, 0) gives about 15.19,
            // above the threshold, while (0, 9.81, 20) gives about 12.47 and is ignored.
            double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
            long now = System.currentTimeMillis();
            if (acceleration > SHAKE_THRESHOLD && now - lastShake > SHAKE_INTERVAL_MS) {
                lastShake = now;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onShake();
                    }
                });
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public void init(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public void registerListener() {
        if (!registered && accelerometer != null) {
            // The result of registerListener is stored, so a failed registration leaves registered
            // false and a later call tries again; without init, or with no accelerometer, nothing
            // is registered.
            registered = sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unregisterListener() {
        if (registered) {
            sensorManager.unregisterListener(sensorListener);
            registered = false;
        }
    }

    public abstract void onShake();
}
