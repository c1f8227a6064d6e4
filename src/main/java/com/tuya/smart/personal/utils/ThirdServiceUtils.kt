/*
 * Opens a third-party service: beans whose attributeKey is "GOOGLE_HOME_SUPPORT" or "ECHO_SUPPORT"
 * start an account bind for the current home, and every other bean opens its URL through the
 * "tuyaweb" route. Binding first shows a loading view, which AlexaBindCallback hides on either
 * outcome. The login helpers query LoginUserService and fall back quietly when it is not
 * registered.
 */
package com.tuya.smart.personal.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.loginapi.LoginUserService
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.bind.TuyaSocialLoginBindManager
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.personal.ui.base.bean.SingleServiceBean
import com.tuya.smart.uispecs.component.ProgressUtils

object ThirdServiceUtils {

    fun jumpThirdService(bean: SingleServiceBean, context: Context) {
        if (bean.attributeKey != null) {
            when (bean.attributeKey) {
                "GOOGLE_HOME_SUPPORT" -> {
                    ProgressUtils.showLoadViewInPage(context)
                    val familyService: MicroService = MicroContext.getServiceManager()
                            .findServiceByInterface(AbsFamilyService::class.java.name)
                    // A missing family service yields home id 0, and a current home of 123 is
                    // passed as "123".
                    val homeId = (familyService as AbsFamilyService?)?.currentHomeId ?: 0L
                    // The cast throws ClassCastException unless context is an Activity, so this
                    // key needs one.
                    TuyaSocialLoginBindManager.getInstance().googleBind(context as Activity, homeId.toString(), GoogleBindCallback(context, bean))
                    return
                }
                "ECHO_SUPPORT" -> {
                    ProgressUtils.showLoadViewInPage(context)
                    val familyService: MicroService = MicroContext.getServiceManager()
                            .findServiceByInterface(AbsFamilyService::class.java.name)
                    val homeId = (familyService as AbsFamilyService?)?.currentHomeId ?: 0L
                    TuyaSocialLoginBindManager.getInstance().alexaBind(context as Activity, homeId.toString(), AlexaBindCallback(context, bean))
                    return
                }
            }
        }
        // A null attributeKey or any other key ends up here.
        openUrlWithWebActivity(if (context is Activity) context else null, bean.url)
    }

    fun openUrlWithWebActivity(activity: Activity?, url: String?) {
        val bundle = Bundle()
        // The URL travels under the "Uri" key, even when it is null.
        bundle.putString("Uri", url)
        UrlRouter.execute(UrlRouter.makeBuilder(activity, "tuyaweb", bundle))
    }

    fun gotoCompleteUserInfoViewController(context: Context) {
        MicroContext.getServiceManager().findServiceByInterface<LoginUserService>(LoginUserService::class.java.name)?.gotoCompleteUserInfoViewController(context)
    }

    /**
     * Reports false when no LoginUserService is registered; gotoCompleteUserInfoViewController
     * also does nothing in that case.
     */
    fun isTemporaryUser() = MicroContext.getServiceManager().findServiceByInterface<LoginUserService>(LoginUserService::class.java.name)?.isTemporaryUser ?: false
}
