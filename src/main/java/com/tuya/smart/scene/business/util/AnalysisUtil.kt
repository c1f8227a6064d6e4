/*
 * Forwards analytics events to the statistics service found through MicroContext, and defines
 * three event id constants for callers. When no such service is registered, each call does nothing
 * and returns null.
 */
package com.tuya.smart.scene.business.util

import com.tuya.smart.api.MicroContext
import com.tuya.smart.statapi.StatService

object AnalysisUtil {

    const val ANALYSIS_EXECUTE_RESULT = "ty_or0qc4wfs517y8n8d1du2yn56k79lafj"
    const val ANALYSIS_EXECUTE_STATUS = "ty_4smya38jh8q3wqu0rob94o43i1rror3z"
    const val ANALYSIS_ACTION_EXECUTE_RESULT = "ty_in4sf3ep1warq1vxrl8wzrtbgdwmpx75"
    /**
     * The lookup runs once, on first use. A null result is cached as well, so a service registered
     * later is never picked up.
     */
    private val analysisService: StatService? by lazy {
        MicroContext.findServiceByInterface(StatService::class.java.name)
    }

    fun eventMap(eventId: String, map: Map<String, String>): Unit? {
        return analysisService?.event(eventId, map)
    }
    fun eventObjectMap(eventId: String, map: Map<String, Any>): Unit? {
        return analysisService?.eventObjectMap(eventId, map)
    }
}
