// Stand-in for Tuya's panel bundle: device and group panels are Tuya's own pages, opened through the router (the app's RouteEventListener answers).
package com.tuya.smart.bleota.utils;

import com.tuya.smart.android.blemesh.bean.BLEUpgradeBean;
import java.util.List;

public final class OTAUpgradeUtils {
    /** upgradeStatus 1 means an upgrade is available; type 2 marks a forced one. */
    public static boolean isForceUpgrade(List<BLEUpgradeBean> list) {
        for (BLEUpgradeBean bean : list) {
            if (bean.getUpgradeStatus() == 1 && bean.getUpgradeType() == 2) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRemindUpgrade(List<BLEUpgradeBean> list) {
        for (BLEUpgradeBean bean : list) {
            if (bean.getUpgradeStatus() == 1) {
                return true;
            }
        }
        return false;
    }
}
