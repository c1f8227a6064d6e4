// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.network.audit.api;

import java.util.List;

public abstract class AbsCheckDomainService {
    public abstract int checkDomain(String domain);

    public abstract int domainFilter(String domain, List<String> preParseIps);
}
