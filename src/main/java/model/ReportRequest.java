/*
 * The device data that queryApdid reports.
 */
package model;

import java.util.Map;

public final class ReportRequest {
    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    /**
     * Device values keyed by name, held beside the fixed fields; the map stays null until set.
     */
    public Map<String, String> deviceData;
}
