/*
 * A zero-argument function that looks up the panel caller service and returns it. Before
 * returning, if a custom panel service is registered, it inserts that service's first-device-click
 * handler into the panel caller service.
 */
package com.tuya.smart.homepage.common.block.common

import com.tuya.smart.api.MicroContext
import com.tuya.smart.panel.custom.service.api.AbsCustomPanelService
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import kotlin.jvm.internal.Lambda

object HomeActivatorBlockPanelCallerService2: Lambda<AbsPanelCallerService?>(0),
    Function0<AbsPanelCallerService?> {

    override fun invoke(): AbsPanelCallerService? {
        val service = MicroContext.findServiceByInterface<AbsPanelCallerService>(AbsPanelCallerService::class.java.name)
        val customPanelService = MicroContext.findServiceByInterface<AbsCustomPanelService>(AbsCustomPanelService::class.java.name)
        // With no custom panel service, the panel caller service is returned unchanged.
        customPanelService?.let {
            service.insertFirstClickDeal(true, it.generateFirstDeviceClickDeal())
        }
        return service
    }
}
