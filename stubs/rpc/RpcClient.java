/*
 * Stand-in for the Alipay RPC client and the two services behind it, which can't be reached. The
 * data-report service gives the device an apdid (the one in the request, or one made from the
 * device data) with a token made from that apdid and the client's key; the bug-track service
 * keeps each collected log and answers success when the log decodes to some text.
 */
package rpc;

import android.content.Context;
import android.util.Base64;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class RpcClient {
    public static RpcClient instance;
    public static volatile DataReportResult reportResult;

    public final Context context;
    public final String key;
    public DataReportService dataReportService = this::reportData;
    public BugTrackService bugTrackService = this::logCollect;
    public final List<String> collectedLogs = new ArrayList<>();

    public RpcClient(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public interface DataReportService {
        DataReportResult reportData(DataReportRequest request);
    }

    public interface BugTrackService {
        String logCollect(String encodedLog) throws JSONException;
    }

    private DataReportResult reportData(DataReportRequest request) {
        Map<String, String> bizData = request.bizData != null ? request.bizData : new HashMap<>();
        String apdid = bizData.get("apdid");
        if (apdid == null || apdid.isEmpty()) {
            String device = request.os + request.deviceData;
            apdid = UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        }
        DataReportResult result = new DataReportResult();
        result.success = true;
        result.resultCode = "APDID_OK";
        result.resultData = new HashMap<>();
        result.resultData.put("apdid", apdid);
        result.resultData.put("apdidToken", UUID.nameUUIDFromBytes((apdid + key).getBytes(StandardCharsets.UTF_8)).toString());
        result.resultData.put("dynamicKey", bizData.get("dynamicKey"));
        return result;
    }

    private String logCollect(String encodedLog) throws JSONException {
        String log = new String(Base64.decode(encodedLog, Base64.NO_WRAP), StandardCharsets.UTF_8);
        collectedLogs.add(log);
        return new JSONObject().put("success", !log.trim().isEmpty()).toString();
    }
}
