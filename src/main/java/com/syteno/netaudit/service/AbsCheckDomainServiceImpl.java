/*
 * Classifies a domain with the native host check and reports an event whenever the check returns a
 * positive type. The type is returned to the caller unchanged.
 */
package com.syteno.netaudit.service;

import com.tuya.smart.android.network.audit.api.AbsCheckDomainService;
import com.syteno.netaudit.ConfigCenterUtil;
import com.syteno.netaudit.event.EventReporter;
import com.syteno.netsec.NetworkSecurityMgr;

import java.util.List;

public class AbsCheckDomainServiceImpl extends AbsCheckDomainService {

    @Override
    public int checkDomain(String domain) {
        // With monitoring off, 0 is returned and the native check is never reached.
        if (!ConfigCenterUtil.enableMonitor()) return 0;
        return domainFilter(domain, null);
    }

    @Override
    public int domainFilter(String domain, List<String> preParseIps) {
        int type = NetworkSecurityMgr.checkHost(domain);
        if (type > 0) {
            EventReporter.report(domain, preParseIps, null, type);
        }
        return type;
    }
}
