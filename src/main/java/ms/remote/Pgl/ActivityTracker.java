package ms.remote.Pgl;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class ActivityTracker {
    public static volatile int state = -1;
    public static volatile String cachedVersionName = "";

    public static String getVersionName(Context context) {
        try {
            if (cachedVersionName == "") {
                cachedVersionName = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
            }
        } catch (Throwable e) {
        }
        return cachedVersionName;
    }

    public static Activity findActivity() {
        try {
            Class<?> targetClass = Class.forName(
                    (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{}));
            Method instanceGetter = targetClass.getMethod(
                    (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{}));
            Object instance = instanceGetter.invoke(null);

            Field mapField = targetClass.getDeclaredField(
                    (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{}));
            mapField.setAccessible(true);
            Map records = (ArrayMap) mapField.get(instance);
            if (records.size() < 1) {
                return null;
            }

            // returns the activity of the first record whose boolean flag is false
            for (Object record : records.values()) {
                Class<?> recordClass = record.getClass();
                Field flagField = recordClass.getDeclaredField(
                        (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{}));
                flagField.setAccessible(true);
                if (!flagField.getBoolean(record)) {
                    Field valueField = recordClass.getDeclaredField(
                            (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{}));
                    valueField.setAccessible(true);
                    return (Activity) valueField.get(record);
                }
            }
            return null;
        } catch (Exception e) {
            String tag = (String) StringResolver.resolve(0x1000001, 0, 0, "", new byte[]{});
            return null;
        }
    }
}
