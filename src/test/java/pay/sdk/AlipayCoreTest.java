/*
 * Tests, under Robolectric, the AlipayCore that TradeTokenUtils.getStorageInstance returns: how
 * queryApdid maps a data-report answer onto a ReportResult, how isLogCollectSuccess treats each
 * bug-track reply, and how getNetworkType reads the active network. setUp clears the static
 * singletons first, so each test gets a new core and RpcClient. Tests then swap the client's
 * service fields to script its replies.
 */
package pay.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.support.TradeTokenUtils;

import com.alipay.sdk.m.v.g_2;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.util.Map;

import model.ReportRequest;
import model.ReportResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import rpc.RpcClient;

@RunWith(RobolectricTestRunner.class)
public class AlipayCoreTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private AlipayCore core;
    private RpcClient client;

    @Before
    public void setUp() {
        // Static fields outlive a test in the same JVM, so they are cleared here so that
        // getStorageInstance builds new instances.
        RpcClient.instance = null;
        RpcClient.reportResult = null;
        AlipayCore.gameInstance = null;
        core = TradeTokenUtils.getStorageInstance(app, "key1");
        client = AlipayCore.reportClient;
    }

    @Test
    public void storageInstanceQueriesApdid() throws Exception {
        // A null context is expected to give no instance at all.
        assertNull(TradeTokenUtils.getStorageInstance(null, "key1"));
        // A different key still returns the same instance, so the key does not pick a new core.
        assertSame(core, TradeTokenUtils.getStorageInstance(app, "key2"));
        assertSame(RpcClient.instance, client);
        ReportRequest request = new ReportRequest();
        request.apdid = "A1";
        request.dynamicKey = "K1";
        ReportResult r = core.queryApdid(request);
        assertTrue(r.success);
        // Worked example with the default client: resultCode APDID_OK, apdid and dynamicKey echoed
        // from the request, and apseDegrade an empty string (not null, which would print "null").
        assertEquals("APDID_OK|A1|K1|", r.resultCode + "|" + r.apdid + "|" + r.dynamicKey + "|" + r.apseDegrade);
    }

    private ReportResult answer(Map<String, String> data) throws Exception {
        // The fake service echoes the request's bizType into resultCode, so the asserted
        // resultCode shows which bizType queryApdid sends.
        client.dataReportService = request -> {
            DataReportResult r = new DataReportResult();
            r.resultCode = request.bizType;
            r.resultData = data;
            return r;
        };
        return core.queryApdid(new ReportRequest());
    }

    @Test
    public void queryApdidRules() throws Exception {
        // Worked example: drmSwitch "102" gives a first value of "1" and a third of "2",
        // apse_degrade "1" passes through, and resultCode "1" is the echoed bizType.
        ReportResult r = answer(Map.of("drmSwitch", "102", "apse_degrade", "1"));
        assertEquals("1|1|2|1", r.resultCode + "|" + r.drmSwitchFirst + "|" + r.drmSwitchThird + "|" + r.apseDegrade);
        // "10" has no third character, so the third value is null, and a missing apse_degrade
        // gives "".
        r = answer(Map.of("drmSwitch", "10"));
        assertEquals("1|null|", r.drmSwitchFirst + "|" + r.drmSwitchThird + "|" + r.apseDegrade);
        // A blank drmSwitch leaves the first value null rather than taking its character.
        assertNull(answer(Map.of("drmSwitch", " ")).drmSwitchFirst);
        // Null resultData still yields a result: apdid null and apseDegrade "".
        r = answer(null);
        assertEquals("null|", r.apdid + "|" + r.apseDegrade);
        // With both the service and the static reportResult cleared, queryApdid is expected to
        // return null.
        client.dataReportService = null;
        RpcClient.reportResult = null;
        assertNull(core.queryApdid(new ReportRequest()));
    }

    @Test
    public void logCollectRules() throws Exception {
        assertTrue(core.isLogCollectSuccess("crash in pay"));
        // A blank log gives false and is not collected, as the single entry checked next shows.
        assertFalse(core.isLogCollectSuccess(" "));
        assertEquals("[crash in pay]", client.collectedLogs.toString());
        // A reply with success false, a service that throws, and a missing service must each give
        // false, never an exception.
        client.bugTrackService = log -> "{\"success\":false}";
        assertFalse(core.isLogCollectSuccess("x"));
        client.bugTrackService = log -> { throw new IllegalStateException(); };
        assertFalse(core.isLogCollectSuccess("x"));
        client.bugTrackService = null;
        assertFalse(core.isLogCollectSuccess("x"));
    }

    @Test
    public void networkType() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo.DetailedState on = NetworkInfo.DetailedState.CONNECTED;
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on, 0, 13, true, true)); // mobile, LTE
        assertEquals(g_2.MOBILE_4G, AlipayCore.getNetworkType(app));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on, 1, 0, true, true)); // Wi-Fi
        assertEquals(g_2.WIFI, AlipayCore.getNetworkType(app));
        // With no active network, the type is NONE.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(g_2.NONE, AlipayCore.getNetworkType(app));
    }
}
