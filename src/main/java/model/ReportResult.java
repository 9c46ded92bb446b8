/*
 * What queryApdid reads from the report service's answer.
 */
package model;

public final class ReportResult {
    public boolean success;
    public String resultCode;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    /**
     * Every field but success is a string, the time interval and switches included, so callers
     * parse numbers and flags themselves.
     */
    public String timeInterval;
    public String webrtcUrl;
    public String reserved;
    public String drmSwitchFirst;
    public String drmSwitchThird;
    public String apseDegrade;
}
