/*
 * Supplies login callbacks that forward results to the game activity, and a report path that sends
 * device data through the static RpcClient reportClient. queryApdid builds a DataReportRequest,
 * runs it on a background thread, polls the shared static RpcClient.reportResult until it is
 * filled, and maps that into a ReportResult. isLogCollectSuccess sends an encoded message to the
 * bug-track service and reads a success flag, while getNetworkType classifies the current
 * connection.
 */
package pay.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.obvavo.cocosplayer.bridge.BridgeContainer;
import com.lg.ucenter.open.LoginCallback;

import java.util.HashMap;
import java.util.Map;

import model.ReportRequest;
import model.ReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import report.Reporter;

import rpc.RpcClient;
import rpc.RpcRunnable;

import util.NetworkUtils;
import util.Utils;

public final class AlipayCore implements LoginCallback, Reporter {
    public static AlipayCore instance;
    public static RpcClient reportClient;
    public static AlipayCore gameInstance;

    public static com.alipay.sdk.m.v.g_2 getNetworkType(Context context) {
        try {
            NetworkInfo info = NetworkUtils.getNetworkInfo(context);
            // A mobile network is mapped by subtype through g_2.a; no info, any other type or
            // any exception gives NONE.
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return com.alipay.sdk.m.v.g_2.a(info.getSubtype());
            }
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                return com.alipay.sdk.m.v.g_2.WIFI;
            }
            return com.alipay.sdk.m.v.g_2.NONE;
        } catch (Exception e) {
            return com.alipay.sdk.m.v.g_2.NONE;
        }
    }

    @Override
    public void onLogOut(Map map) {
    }

    @Override
    public void onLoginFailed(int code, String message) {
        LoginResult result = LoginResult.create(false);
        // These callbacks reach the activity through the static BridgeContainer.sGameActivity
        // rather than a held reference, so that field must be set before login finishes.
        BridgeContainer.sGameActivity.sendLoginResultToJs(result);
    }

    @Override
    public void onLoginSuccess(Map map) {
        LoginResult result = LoginResult.create(true);
        BridgeContainer.sGameActivity.sendLoginResultToJs(result);
    }

    @Override
    public void onUserInfoChange(Map map) {
    }

    public synchronized ReportResult queryApdid(ReportRequest request) throws InterruptedException {
        DataReportRequest dataReportRequest = new DataReportRequest();
        dataReportRequest.os = request.os;
        dataReportRequest.rpcVersion = request.rpcVersion;
        dataReportRequest.bizType = "1";
        dataReportRequest.bizData = new HashMap();
        dataReportRequest.bizData.put("apdid", request.apdid);
        dataReportRequest.bizData.put("apdidToken", request.apdidToken);
        dataReportRequest.bizData.put("umidToken", request.umidToken);
        dataReportRequest.bizData.put("dynamicKey", request.dynamicKey);
        dataReportRequest.deviceData = (Map) request.deviceData;

        RpcClient client = reportClient;
        if (client.dataReportService != null) {
            // Clearing the static reportResult first lets the loop below treat any non-null value
            // as the new result.
            RpcClient.reportResult = null;
            new Thread(new RpcRunnable(0, client, dataReportRequest)).start();
            // Wait in 50 ms steps, up to 300 seconds, for the report thread's result
            for (int i = 300000; RpcClient.reportResult == null && i >= 0; i -= 50) {
                Thread.sleep(50L);
            }
        }

        DataReportResult dataReportResult = RpcClient.reportResult;

        ReportResult result = null;
        // A missing result gives null; otherwise apseDegrade stays "" unless resultData has an
        // apse_degrade key.
        if (dataReportResult != null) {
            result = new ReportResult();
            result.success = false;
            result.resultCode = "";
            result.apseDegrade = "";
            if (dataReportResult != null) {
                result.success = dataReportResult.success;
                result.resultCode = dataReportResult.resultCode;
                Map<String, String> map = dataReportResult.resultData;
                if (map != null) {

                    result.apdid = map.get("apdid");
                    result.apdidToken = map.get("apdidToken");
                    result.dynamicKey = map.get("dynamicKey");
                    result.timeInterval = map.get("timeInterval");
                    result.webrtcUrl = map.get("webrtcUrl");
                    result.reserved = "";
                    String drmSwitch = map.get("drmSwitch");
                    // drmSwitch is read by position: "101" gives drmSwitchFirst "1" and
                    // drmSwitchThird "1", while a two-character "10" sets only drmSwitchFirst "1".
                    if (Utils.isNotBlank(drmSwitch)) {
                        if (drmSwitch.length() > 0) {
                            result.drmSwitchFirst = "" + drmSwitch.charAt(0);
                        }
                        if (drmSwitch.length() >= 3) {
                            result.drmSwitchThird = "" + drmSwitch.charAt(2);
                        }
                    }
                    if (map.containsKey("apse_degrade")) {
                        result.apseDegrade = map.get("apse_degrade");
                    }
                }
            }
        }
        return result;
    }

    public boolean isLogCollectSuccess(String message) throws JSONException {
        RpcClient client = reportClient;
        // A blank message or a missing bugTrackService returns false without calling the service.
        if (!Utils.isBlank(message) && client.bugTrackService != null) {

            String response = null;
            // Any Throwable from encoding or sending is swallowed, which leaves response null so
            // the method returns false.
            try {

                String encoded = Utils.encode(message);
                response = client.bugTrackService.logCollect(encoded);

            } catch (Throwable e) {
            }


            if (!Utils.isBlank(response)) {
                // The response must be JSON with a boolean "success" key; a missing key throws
                // JSONException and a non-boolean value throws ClassCastException.
                return ((Boolean) new JSONObject(response).get("success")).booleanValue();
            }
        }
        return false;
    }
}
