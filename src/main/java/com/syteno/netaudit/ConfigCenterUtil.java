package com.syteno.netaudit;

import com.tuya.smart.android.tangram.api.TuyaConfig;

/** Reads the network-monitor switch of the remote configuration (on unless switched off). */
public final class ConfigCenterUtil {
    public static boolean enableMonitor() {
        return TuyaConfig.path("network:monitor").value("enable", Boolean.TRUE, null);
    }
}
