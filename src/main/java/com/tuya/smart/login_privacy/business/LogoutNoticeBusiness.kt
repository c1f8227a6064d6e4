/*
 * Two server calls through the Business base class: checkNoticeMsg fetches the logout notice and
 * hands it to the listener as a LogoutNoticeBean, and confirmNotice reports that the user accepted
 * it.
 */
package com.tuya.smart.login_privacy.business

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.login_privacy.bean.LogoutNoticeBean

class LogoutNoticeBusiness : Business() {

    /**
     * 检查页面信息
     */
    fun checkNoticeMsg(listener: ResultListener<LogoutNoticeBean>) {
        val apiParams = ApiParams("tuya.m.user.logout.notice.get", "1.0")
        asyncRequest(apiParams, LogoutNoticeBean::class.java, listener)
    }

    /**
     * 点击确定
     */
    fun confirmNotice() {
        val apiParams = ApiParams("tuya.m.user.logout.notice.confirm", "1.0")
        asyncRequest(apiParams)
    }

}
