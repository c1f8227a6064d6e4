// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.network.audit.api;

import java.util.List;

public abstract class AbsDomainReportEventService {
    public abstract void reportEvent(String domain, List<String> preParseIps, String currentUrl, int type);
}
