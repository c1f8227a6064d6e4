/*
 * Checks a BLE device for firmware upgrades and sends the user to BLEOTAActivity. The constructor
 * gives FirmwareUpgradeBLEModel the shared mHandler, and check results come back as messages to
 * handleMessage. autoCheck and upgradeCheck both set the autoCheck flag and then call check. That
 * flag is read again when the result arrives: auto mode fails silently and shows a force or remind
 * dialog, while manual mode shows loading, toasts on failure and opens the upgrade screen when the
 * list is non-empty.
 */
package com.tuya.smart.bleota.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.alibaba.fastjson.JSONArray;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.ble.ITuyaBleManager;
import com.tuya.smart.android.blemesh.bean.BLEUpgradeBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.bleota.R;
import com.tuya.smart.bleota.activity.BLEOTAActivity;
import com.tuya.smart.bleota.model.FirmwareUpgradeBLEModel;
import com.tuya.smart.bleota.model.IFirmwareUpgradeBLEModel;
import com.tuya.smart.bleota.utils.OTAUpgradeUtils;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.panel.firmware.presenter.FirmwareUpgradeBasePresenter;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ProgressUtil;
import com.tuya.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FirmwareUpgradeBLEPresenter extends FirmwareUpgradeBasePresenter {

    /**
     * Runs the firmware check. It is built with mHandler, so its results reach handleMessage.
     */
    private IFirmwareUpgradeBLEModel mModel;

    /**
     * Only the first two codes are handled in this class; every message, these included, then goes
     * on to the base handleMessage.
     */
    public static final int MSG_CHECK_UPGRADE_SUCC = 1001; //检查升级成功
    public static final int MSG_CHECK_UPGRADE_FAIL = 1002; //检查升级失败.
    public static final int MSG_DOWNLOAD_UPGRADE_PACKAGE_FAIL = 1003; //下载升级压缩包失败
    public static final int MSG_DOWNLOAD_UPGRADE_PACKAGE_SUCC = 1004; //下载升级压缩包成功
    public static final int MSG_FIRMWARE_UPGRADE_FAILE = 1005;
    public static final int MSG_FIRMWARE_UPGRADE_SUCCESS = 1006; //升级成功

    /**
     * True while the latest check was started by autoCheck. It decides whether failures toast and
     * whether success shows a dialog or opens the activity.
     */
    private boolean autoCheck = false;

    public FirmwareUpgradeBLEPresenter(Context context, String devId) {
        super(context, devId);
        mModel = new FirmwareUpgradeBLEModel(context, devId, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CHECK_UPGRADE_SUCC:
                //检查升级结果完成
                ProgressUtil.hideLoading();
                checkVersionSuccess(msg);
                break;
            case MSG_CHECK_UPGRADE_FAIL:
                ProgressUtil.hideLoading();
                // An automatic check was not asked for by the user, so a failure stays silent.
                if (!autoCheck) {
                    ToastUtil.shortToast(mContext, mContext.getString(R.string.ty_no_net_info));
                }
                break;
        }

        // The base class always sees the message as well, and its return value is used.
        return super.handleMessage(msg);
    }

    //延迟执行
    private void reconnectBleDeviceAfterUpdate() {
        // After 100 ms, adds this device to the BLE manager's scan-link tasks as a one-element
        // JSON array string, for example ["dev1"]. Nothing happens if no manager is available.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<String> stringList = new ArrayList<>();
                stringList.add(mDevId);
                ITuyaBleManager tuyaBleVendor = getBleManager();
                if (tuyaBleVendor != null) {
                    tuyaBleVendor.addScanLinkTaskIds(JSONArray.toJSONString(stringList));
                }
            }
        },100);
    }

    //获取Ble服务
    private ITuyaBleManager getBleManager() {
        // Returns null when the BLE plugin service is absent, so every caller null-checks the
        // result.
        ITuyaBlePlugin vendorService = PluginManager.service(ITuyaBlePlugin.class);
        if (vendorService==null) {
            return null;
        }
        return vendorService.getTuyaBleManager();
    }

    private void checkVersionSuccess(Message msg) {
        // Expects msg.obj to be a Result wrapping an ArrayList of BLEUpgradeBean. A null list
        // becomes empty, so then no dialog shows and no activity opens.
        Result result = (Result) msg.obj;
        ArrayList<BLEUpgradeBean> dataList = (ArrayList<BLEUpgradeBean>) result.getObj();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (autoCheck) {
            // 自动检查显示强升/提醒升级
            if (OTAUpgradeUtils.isForceUpgrade(dataList)) {
                // 强制升级
                upgradeDialog(true, dataList);
            } else if (OTAUpgradeUtils.isRemindUpgrade(dataList)) {
                // 提醒升级
                upgradeDialog(false, dataList);
            }
        } else {
            // 手动检查显示有数据列表
            if (dataList.size() > 0) {
                Intent intent = new Intent(mContext, BLEOTAActivity.class);
                intent.putExtra("devId", mDevId);
                // The request code is the value of MSG_CHECK_UPGRADE_FAIL, 1002.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).startActivityForResult(intent, MSG_CHECK_UPGRADE_FAIL);
                } else {
                    // A non-Activity context cannot receive a result, so the activity is simply
                    // started.
                    mContext.startActivity(intent);
                }
            }
        }
    }

    /**
     * 固件有更新的弹窗
     */
    private void upgradeDialog(final boolean isForce, List<BLEUpgradeBean> data) {
        // Without an Activity no dialog is shown at all.
        if (mContext instanceof Activity) {
            StringBuilder messageBuilder = new StringBuilder();
            for(BLEUpgradeBean bean : data) {
                // Only beans with upgrade status 1 go into the text, each as "typeDesc:\ndesc\n".
                // For example, a status-1 bean with typeDesc "BLE" and desc "fix" adds
                // "BLE:\nfix\n".
                if (bean.getUpgradeStatus() == 1) {
                    messageBuilder.append(bean.getTypeDesc())
                            .append(":\n")
                            .append(bean.getDesc())
                            .append("\n");
                }
            }
            String message = messageBuilder.toString();
            FamilyDialogUtils.showConfirmAndCancelDialog(mContext, mContext.getString(R.string.firmware_has_upgrade_title), message, mContext.getString(R.string.firmware_upgrade_now),
                    mContext.getString(R.string.cancel), false,
                    true, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object data) {
                            Intent intent = new Intent(mContext, BLEOTAActivity.class);
                            intent.putExtra("devId", mDevId);
                            if (mContext instanceof Activity) {
                                ((Activity) mContext).startActivityForResult(intent, MSG_CHECK_UPGRADE_FAIL);
                            } else {
                                mContext.startActivity(intent);
                            }
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object data) {
                            // The cast holds because the dialog is only built when mContext is an
                            // Activity. Declining a forced upgrade closes the screen.
                            if (isForce) {
                                ((Activity) mContext).finish();
                            }
                            return true;
                        }
                    }
            );
        }
    }

    //无固件更新弹窗
    private void showNoUpdateDialog(String message) {
        // Without an Activity nothing is shown.
        if (mContext instanceof Activity) {
            FamilyDialogUtils.showConfirmAndCancelDialog(mContext, mContext.getString(R.string.firmware_no_update_title), message);
        }
    }

    @Override
    public void autoCheck() {
        // The flag is set before anything else so the later result is handled as automatic. The
        // check runs only when a BLE manager exists and reports the device online locally;
        // otherwise nothing happens.
        autoCheck = true;
        ITuyaBleManager tuyaBleManager = getBleManager();
        if (tuyaBleManager != null) {
            boolean isBleOnline = tuyaBleManager.isBleLocalOnline(mDevId);
            if (isBleOnline) {
                check();
            }
        }
    }

    @Override
    public void upgradeCheck() {
        autoCheck = false;
        check();
    }

    private void check() {
        // Loading shows only for manual checks; handleMessage hides it on either result.
        if (!autoCheck) {
            //开启升级提示
            ProgressUtil.showLoading(mContext, mContext.getString(R.string.upgrade_get_infoing));
        }
        mModel.bleFirmwareUpgradeCheck(mDevId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
