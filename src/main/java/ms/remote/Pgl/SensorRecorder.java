/*
 * Records the accelerometer while a provider listens: the latest reading, whether one came since
 * the last reset, and the samples taken so far.
 */
package ms.remote.Pgl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public final class SensorRecorder implements SensorEventListener {
    private static SensorRecorder instance;
    public final SensorManager sensorManager;
    public int registrationCount;
    public int sampleReady;
    public final float[] values = new float[3];
    public List<JSONArray> samples = new ArrayList<>();

    private SensorRecorder(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static synchronized SensorRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new SensorRecorder(context);
        }
        return instance;
    }

    /**
     * Clears the reading and stops listening once every registration has been reset.
     */
    public synchronized void reset() {
        Arrays.fill(values, 0f);
        if (registrationCount > 0 && --registrationCount == 0) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        System.arraycopy(event.values, 0, values, 0, values.length);
        sampleReady = 1;
        notifyAll();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
