package app.support;

import static app.support.TradeTokenUtils.parseTradeToken;
import static org.junit.Assert.*;

import android.content.Context;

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
        assertEquals("abc", parseTradeToken("resultStatus={9000};memo={};result={out_trade_no=1&trade_token=\"abc\"&success=\"true\"}"));
        assertEquals("xyz", parseTradeToken("result={trade_token=xyz}"));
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
        assertEquals("abc", StringCipher.decrypt(StringCipher.defaultKey(), stored));
        assertTrue(rc.events.isEmpty());

        TradeTokenUtils.saveTradeToken(rc, null, "result={trade_token=xyz}");
        TradeTokenUtils.saveTradeToken(rc, app, "result={trade_token=\"}");
        assertTrue(rc.events.get(0).startsWith("biz|TradePrefsEx|java.lang.NullPointerException"));
        assertTrue(rc.events.get(1).startsWith("|SaveTradeTokenError|java.lang.StringIndexOutOfBoundsException"));
    }
}
