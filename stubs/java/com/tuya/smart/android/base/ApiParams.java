// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.base;

public class ApiParams {
    private final String apiName;
    private final String version;
    private boolean sessionRequire;

    public ApiParams(String apiName, String version) {
        this.apiName = apiName;
        this.version = version;
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    public String getApiName() { return apiName; }
    public String getVersion() { return version; }
    public boolean isSessionRequire() { return sessionRequire; }
}
