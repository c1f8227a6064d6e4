/*
 * Gives the device mapper listener two sources: the current home from the family service found
 * through MicroContext, which is null when that service is absent, and the UI bean list, read
 * straight from the given data hub on each call.
 */
package com.tuya.smart.homepage.common.block.common.device

import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.home.sdk.api.ITuyaHome
import com.tuya.smart.homepage.device.list.model.IUIDataHub
import com.tuya.smart.homepage.model.manager.AbsOnDataMapperListener
import com.tuya.smart.homepage.view.bean.HomeItemUIBean
import com.tuya.smart.sdk.bean.DeviceBean

class DeviceMapper(private val dataHub: IUIDataHub) : AbsOnDataMapperListener<DeviceBean>() {
    override fun getCurrentTuyaHome(): ITuyaHome? {
        val familyService = MicroContext.findServiceByInterface(AbsFamilyService::class.java.name) as AbsFamilyService?
        return familyService?.tuyaHome
    }

    override fun getUIBeanList(): List<HomeItemUIBean> {
        return dataHub.getUIBeanList()
    }
}
