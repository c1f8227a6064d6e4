package com.tuya.smart.homepage.common.block.common.device

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.tuya.smart.homepage.model.manager.AbsHomeDataManager
import com.tuya.smart.homepage.utils.ConfigUtil
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.utils.BLEUtil
import com.syteno.stencil.utils.PermissionUtil
import com.syteno.stencil.utils.PreferencesGlobalUtil

/**
 * Watches one device-mapping pass and may ask for location permission at the end of it. While
 * beans are mapped, it records the ids of BLE devices that are offline and notes whether any mesh
 * device is present. After mapping, it asks for fine location when such devices exist, Bluetooth
 * is supported and enabled, permission is missing and the user has not saved the prohibit choice.
 * The callbacks work only in order: before, then mapping, then mapped.
 */
class DeviceOperationBridge(private val activity: FragmentActivity) : AbsHomeDataManager.IOperationBridge<DeviceBean> {
    private var hasMeshDevice : Boolean = false
    private val bleOfflineDevIds by lazy {
        ArrayList<String>()
    }

    override fun operationOnBeforeDataMap() {
        // Resetting here keeps ids or a mesh flag from an earlier pass from triggering a request.
        bleOfflineDevIds.clear()
        hasMeshDevice = false
    }

    override fun operationOnDataMapping(manager: AbsHomeDataManager<DeviceBean>, bean: DeviceBean) {
        if (manager.isClientBLEAndOffline(bean))
            bleOfflineDevIds.add(manager.getClientId(bean))
        if (manager.isMeshDevice(bean)){
            hasMeshDevice = true
        }
    }

    override fun operationOnDataMapped() {
        if ((bleOfflineDevIds.isNotEmpty() || hasMeshDevice)
                && isBLEOpen() && !isBLEPermissionAllowed() && !PreferencesGlobalUtil.getBoolean("HAS_CHOOSE_PROHIBIT_BLE_LOCATE")) {
            checkPermission()
        }
    }

    override fun isBLEOpen(): Boolean {
        return ConfigUtil.hasSupportBLE(activity) && BLEUtil.checkBLEEnabled(activity)
    }

    override fun isBLEPermissionAllowed(): Boolean {
        return PermissionUtil.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun checkPermission() {
        // Runtime requests exist only from Android M; on older versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 123)
        }
    }
}
