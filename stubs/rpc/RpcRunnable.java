/*
 * Stand-in for the Alipay RPC call that runs off the caller's thread: it sends a data report and
 * leaves the answer in RpcClient.reportResult, a failed answer when the call throws.
 */
package rpc;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class RpcRunnable implements Runnable {
    public final int type;
    public final RpcClient client;
    public final DataReportRequest request;

    public RpcRunnable(int type, RpcClient client, DataReportRequest request) {
        this.type = type;
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            RpcClient.reportResult = client.dataReportService.reportData(request);
        } catch (RuntimeException e) {
            DataReportResult failed = new DataReportResult();
            failed.resultCode = e.toString();
            RpcClient.reportResult = failed;
        }
    }
}
