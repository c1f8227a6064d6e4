// Stand-in for Tuya's panel bundle: device and group panels are Tuya's own pages, opened through the router (the app's RouteEventListener answers).
package com.tuya.smart.panel.firmware.presenter;

import android.content.Context;
import com.tuya.smart.android.mvp.presenter.BasePresenter;

public abstract class FirmwareUpgradeBasePresenter extends BasePresenter {
    protected Context mContext;
    protected String mDevId;

    public FirmwareUpgradeBasePresenter(Context context, String devId) {
        super(context);
        mContext = context;
        mDevId = devId;
    }

    public abstract void autoCheck();

    public abstract void upgradeCheck();
}
