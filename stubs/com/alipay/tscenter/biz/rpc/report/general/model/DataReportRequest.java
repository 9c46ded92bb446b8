/*
 * Stand-in for the Alipay security center's data-report request.
 */
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

public final class DataReportRequest {
    public String os;
    public String rpcVersion;
    public String bizType;
    public Map<String, String> bizData;
    public Map<String, String> deviceData;
}
