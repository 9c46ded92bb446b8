/*
 * Tests TradeTokenUtils: pulling the trade_token value out of a payment result string, storing it
 * encrypted in preferences, reading system properties, and opening the app's details settings
 * screen. saveTradeToken does not throw on failure. It records each failure as an event string on
 * the RequestContext, and the second test checks those events by order and prefix.
 */
package app.support;

import static app.support.TradeTokenUtils.parseTradeToken;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import crypto.StringCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import request.RequestContext;

@RunWith(RobolectricTestRunner.class)
public class TradeTokenUtilsTest {

    @Test
    public void parseTradeTokenFromResult() {
        // Only the trade_token entry inside the result={...} section counts, and its surrounding
        // quotes are stripped, so "abc" gives abc.
        assertEquals("abc", parseTradeToken("resultStatus={9000};memo={};result={out_trade_no=1&trade_token=\"abc\"&success=\"true\"}"));
        assertEquals("xyz", parseTradeToken("result={trade_token=xyz}"));
        // The result is null when result has no trade_token, when the token sits in another
        // section such as memo, and for an empty string.
        assertNull(parseTradeToken("result={success=\"true\"}"));
        assertNull(parseTradeToken("memo={trade_token=xyz}"));
        assertNull(parseTradeToken(""));
    }

    @Test
    public void saveTradeTokenStoresEncryptedAndReportsErrors() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RequestContext rc = new RequestContext(app);
        TradeTokenUtils.saveTradeToken(rc, app, "result={trade_token=\"abc\"}");
        String stored = app.getSharedPreferences("trade_prefs", Context.MODE_PRIVATE).getString("pref_trade_token", null);
        // The value is stored in trade_prefs as ciphertext under the default StringCipher key, and
        // a successful save records no event.
        assertEquals("abc", StringCipher.decrypt(StringCipher.defaultKey(), stored));
        assertTrue(rc.events.isEmpty());

        // A null context fails with a NullPointerException logged under TradePrefsEx. A token that
        // opens a quote without closing it fails while cutting the string. Each failure adds one
        // event, in call order.
        TradeTokenUtils.saveTradeToken(rc, null, "result={trade_token=xyz}");
        TradeTokenUtils.saveTradeToken(rc, app, "result={trade_token=\"}");
        assertTrue(rc.events.get(0).startsWith("biz|TradePrefsEx|java.lang.NullPointerException"));
        assertTrue(rc.events.get(1).startsWith("|SaveTradeTokenError|java.lang.StringIndexOutOfBoundsException"));
    }

    @Test
    public void systemProperty() {
        // The SDK property matches the API level Robolectric emulates here. An unknown key yields
        // an empty string, not null.
        assertEquals("35", TradeTokenUtils.getSystemProperty("ro.build.version.sdk"));
        assertEquals("", TradeTokenUtils.getSystemProperty("no.such.key"));
    }

    @Test
    public void openAppSettingsOnlyWhenSomethingAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        // No activity resolves the details-settings intent yet, so nothing is started.
        TradeTokenUtils.openAppSettings();
        assertNull(shadowOf(app).getNextStartedActivity());

        ComponentName settings = new ComponentName("com.android.settings", "Details");
        // Registering an activity whose filter matches the action, the default category and the
        // package scheme lets the next call start it. The started intent carries the app's own
        // package URI.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        TradeTokenUtils.openAppSettings();
        assertEquals("package:" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }
}
