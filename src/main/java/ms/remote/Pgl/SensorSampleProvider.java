package ms.remote.Pgl;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.json.JSONArray;

public final class SensorSampleProvider extends ValueProviders.Provider {
    @Override
    public final Object provide(int intArg, long longArg, String stringArg, Object objectArg) {
        SensorRecorder recorder = SensorRecorder.getInstance(SdkEnvironment.current.context);
        synchronized (recorder) {
            JSONArray result = null;
            Activity activity = null;
            try {
                activity = ActivityTracker.findActivity();
            } catch (Throwable e) {
            }
            if (activity != null) {
                synchronized (recorder) {
                    try {
                        boolean success = false;
                        if (recorder.sensorManager != null) {
                            if (recorder.registrationCount == 0) {
                                Sensor sensor = recorder.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                                success = recorder.sensorManager.registerListener(recorder, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                            } else {
                                success = true;
                            }
                        }

                        if (success) {
                            ++recorder.registrationCount;
                        }
                    } catch (Exception e) {
                    }
                }

                try {
                    try {
                        // waits up to ten seconds for a sensor reading
                        synchronized (recorder) {
                            int attempts = 0;
                            while (recorder.sampleReady == 0 && attempts < 10) {
                                ++attempts;
                                recorder.wait(1000L);
                            }
                        }
                    } catch (Exception e) {
                        String tag = (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{});
                    }
                } finally {
                    result = new JSONArray();
                    result.put((new BigDecimal(recorder.values[0]))
                            .setScale(2, RoundingMode.HALF_UP));
                    result.put((new BigDecimal(recorder.values[1]))
                            .setScale(2, RoundingMode.HALF_UP));
                    result.put((new BigDecimal(recorder.values[2]))
                            .setScale(2, RoundingMode.HALF_UP));
                    recorder.reset();
                    recorder.sampleReady = 0;
                }
            }

            if (result != null) {
                recorder.samples.add(result);

                // keeps only the latest 50 samples once more than 100 are stored
                try {
                    int size = recorder.samples.size();
                    if (size > 100) {
                        ArrayList<JSONArray> trimmed = new ArrayList<>(
                                recorder.samples.subList(size - 50, size));
                        recorder.samples.clear();
                        recorder.samples = trimmed;
                    }
                } catch (Throwable e) {
                }
            }

            return null;
        }
    }
}
