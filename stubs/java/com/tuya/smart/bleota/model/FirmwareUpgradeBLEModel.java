// Stand-in for Tuya's panel bundle: device and group panels are Tuya's own pages, opened through the router (the app's RouteEventListener answers).
package com.tuya.smart.bleota.model;

import android.content.Context;
import com.tuya.smart.android.blemesh.bean.BLEUpgradeBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import java.util.ArrayList;

/** No device answers here: a check reports "no upgrade" (an empty list) to the presenter's handler. */
public class FirmwareUpgradeBLEModel extends BaseModel implements IFirmwareUpgradeBLEModel {
    public static final int MSG_CHECK_UPGRADE_SUCC = 1001;

    public FirmwareUpgradeBLEModel(Context context, String devId, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void bleFirmwareUpgradeCheck(String devId) {
        resultSuccess(MSG_CHECK_UPGRADE_SUCC, new ArrayList<BLEUpgradeBean>());
    }

    @Override
    public void onDestroy() {
    }
}
