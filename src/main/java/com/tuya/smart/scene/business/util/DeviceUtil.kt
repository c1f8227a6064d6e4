/*
 * Resolves devices and groups through the scene plugin's service and decides whether they are
 * reachable on the local network. A group's status is built from its members' status.
 */
package com.tuya.smart.scene.business.util

import com.tuya.sdk.core.PluginManager
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.api.ITuyaNewScenePlugin
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

object DeviceUtil {

    val sceneService: ISceneService by lazy {
        PluginManager.service(ITuyaNewScenePlugin::class.java).sceneServiceInstance()
    }

    fun getDevice(deviceId: String): DeviceBean? {
        return sceneService.extService().getDevice(deviceId)
    }

    fun getGroupDevice(groupId: Long): GroupBean? {
        return sceneService.extService().getGroupDevice(groupId)
    }

    /**
     * If the device's communicationId resolves to another device, that linked device's local state
     * decides. Otherwise the device's own flag is used.
     */
    fun isDeviceLocalOnline(device: DeviceBean): Boolean {
        val linkDevice =
            device.communicationId?.let {
                getDevice(it)
            }
        return if (linkDevice != null) linkDevice.isLocalOnline else device.isLocalOnline
    }

    fun isGroupDeviceLocalOnline(groupDevice: GroupBean): Boolean {
        val deviceList = groupDevice.deviceBeans
        // A null member list counts as offline, but an empty list counts as online because no
        // member fails. With three members and one offline, the result is false.
        return if (deviceList==null) {
            false
        } else {
            !deviceList.any {
                !isDeviceLocalOnline(it)
            }
        }
    }
}
