/*
 * Delegates cloud project listing and unbinding to an AuthManageBusiness instance, passing the
 * callers' result listeners through unchanged. The business object is created with the model and
 * released in onDestroy, and results arrive only through the listeners.
 */
package com.tuya.smart.safety.base.model

import android.content.Context
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.android.mvp.model.BaseModel
import com.tuya.smart.android.network.Business
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.personal.base.bean.CloudProjectBean
import com.tuya.smart.safety.base.business.AuthManageBusiness

class CloudProjectModel(context: Context, safeHandler: SafeHandler?): BaseModel(context, safeHandler), ICloudProjectModel {
    private var authManageBusiness: AuthManageBusiness? = AuthManageBusiness()

    companion object {
        const val MENU_TAG_TYPE_CLOUD_PROJECT = "cloudProject"
        const val MENU_TAG_TYPE_EMPTY = "empty"
    }

    override fun getCloudProjectList(listener: Business.ResultListener<java.util.ArrayList<CloudProjectBean>>) {
        authManageBusiness?.requestCappList(listener)
    }

    /**
     * Unbinding needs the signed-in user's uid; with no user, nothing is sent and the listener is
     * never called.
     */
    override fun sendUnbind(listener: Business.ResultListener<Boolean>, cappid: String) {
        val user = TuyaHomeSdk.getUserInstance().user
        if (user != null) {
            authManageBusiness?.unBindCapp(listener, cappid, user.uid)
        }
    }

    override fun onDestroy() {
        authManageBusiness?.onDestroy()
    }
}
