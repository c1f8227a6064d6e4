/*
 * Forwards each domain report event, with its pre-resolved IPs, current URL and type, straight to
 * the shared event reporter without filtering.
 */
package com.syteno.netaudit.service;

import com.tuya.smart.android.network.audit.api.AbsDomainReportEventService;
import com.syteno.netaudit.event.EventReporter;

import java.util.List;

public class AbsDomainReportEventServiceImpl extends AbsDomainReportEventService {

    @Override
    public void reportEvent(String domain, List<String> preParseIps, String currentUrl, int type) {
        EventReporter.report(domain, preParseIps, currentUrl, type);
    }
}
