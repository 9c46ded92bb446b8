package app.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TradeTokenUtilsTest {

    @Test
    public void systemProperty() {
        assertEquals("35", TradeTokenUtils.getSystemProperty("ro.build.version.sdk"));
        assertEquals("", TradeTokenUtils.getSystemProperty("no.such.key"));
    }

    @Test
    public void openAppSettingsOnlyWhenSomethingAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        TradeTokenUtils.openAppSettings();
        assertNull(shadowOf(app).getNextStartedActivity());

        ComponentName settings = new ComponentName("com.android.settings", "Details");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        TradeTokenUtils.openAppSettings();
        assertEquals("package:" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }
}
