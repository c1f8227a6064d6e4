/*
 * Bridges the network security manager's reporter callbacks to EventReporter, forwarding each
 * domain with its type, or each IP, as received.
 */
package com.syteno.netaudit;

import com.syteno.netaudit.event.EventReporter;
import com.syteno.netsec.IDataReporter;

public class AuditReporter implements IDataReporter {

    @Override
    public void reportDomain(String domain, int nicType) {
        EventReporter.report(domain, null, null, nicType);
    }

    @Override
    public void reportIp(String ip) {
        EventReporter.report(ip);
    }
}
