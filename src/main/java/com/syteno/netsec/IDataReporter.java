package com.syteno.netsec;

/** Receives the domains and addresses that the network check flags. */
public interface IDataReporter {
    void reportDomain(String domain, int nicType);

    void reportIp(String ip);
}
