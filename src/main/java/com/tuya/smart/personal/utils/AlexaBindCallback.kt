/*
 * Callback for the Alexa bind request: it hides the loading view shown before binding, records a
 * stat event when the bind reports true, and on error falls back to opening the service's URL in a
 * web page.
 */
package com.tuya.smart.personal.utils

import android.app.Activity
import android.content.Context

import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.personal.ui.base.bean.SingleServiceBean
import com.tuya.smart.statapi.StatService
import com.tuya.smart.uispecs.component.ProgressUtils

class AlexaBindCallback(private val context: Context, private val bean: SingleServiceBean) : ITuyaResultCallback<Boolean> {
    override fun onSuccess(result: Boolean) {
        ProgressUtils.hideLoadingViewInPage()
        // A false result only hides the loading view.
        if (result) {
            val statService: MicroService = MicroContext.getServiceManager()
                .findServiceByInterface(StatService::class.java.name)
            (statService as StatService).event("84dd2aead73558e6501eee6a32b6c5e1")
        }
    }

    override fun onError(errorCode: String?, errorMessage: String?) {
        ProgressUtils.hideLoadingViewInPage()
        // A context that is not an Activity passes null as the activity to the web route.
        ThirdServiceUtils.openUrlWithWebActivity(if (context is Activity) context else null, bean.url)
    }
}
