/*
 * Gives shared access to the scene business services registered in MicroContext. Each service is
 * looked up by its interface name the first time it is read and reused afterwards. Callers go
 * through these properties rather than querying MicroContext themselves.
 */
package com.tuya.smart.scene.business.util

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.service.SceneConditionService
import com.tuya.smart.scene.business.service.SceneConstructService
import com.tuya.smart.scene.business.service.SceneDeviceService
import com.tuya.smart.scene.business.service.SceneHomeService
import com.tuya.smart.scene.business.service.SceneLogService
import com.tuya.smart.scene.business.service.SceneRecommendService

object MicroServiceUtil {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads perform the lookup only
     * once.
     */
    val constructService: SceneConstructService by lazy {
        MicroContext.findServiceByInterface(SceneConstructService::class.java.name)
    }

    val logService: SceneLogService by lazy {
        MicroContext.findServiceByInterface(SceneLogService::class.java.name)
    }

    val homeService: SceneHomeService by lazy {
        MicroContext.findServiceByInterface(SceneHomeService::class.java.name)
    }

    val deviceService: SceneDeviceService by lazy {
        MicroContext.findServiceByInterface(SceneDeviceService::class.java.name)
    }

    val conditionService: SceneConditionService by lazy {
        MicroContext.findServiceByInterface(SceneConditionService::class.java.name)
    }

    val recommendService: SceneRecommendService by lazy {
        MicroContext.findServiceByInterface(SceneRecommendService::class.java.name)
    }
}
