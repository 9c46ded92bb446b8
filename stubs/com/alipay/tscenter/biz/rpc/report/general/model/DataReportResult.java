/*
 * Stand-in for the Alipay security center's data-report answer.
 */
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

public final class DataReportResult {
    public boolean success;
    public String resultCode;
    public Map<String, String> resultData;
}
