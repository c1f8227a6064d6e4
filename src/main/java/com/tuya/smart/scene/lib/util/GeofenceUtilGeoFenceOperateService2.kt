/*
 * Looks up the geofence operate plugin from PluginManager afresh on every invocation and returns
 * it.
 */
package com.tuya.smart.scene.lib.util

import com.tuya.sdk.core.PluginManager
import com.tuya.smart.interior.api.ITuyaGeoFenceOperatePlugin

object GeofenceUtilGeoFenceOperateService2 : () -> ITuyaGeoFenceOperatePlugin {
    override fun invoke(): ITuyaGeoFenceOperatePlugin {
        return PluginManager.service(ITuyaGeoFenceOperatePlugin::class.java)
    }
}
