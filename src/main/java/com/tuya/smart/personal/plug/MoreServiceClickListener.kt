/*
 * Handles a click on the service entry: temporary users go to complete their profile, and everyone
 * else opens the configured "more_service" link.
 */
package com.tuya.smart.personal.plug

import android.os.Bundle
import android.view.View

import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.personal.RouterConstants
import com.tuya.smart.personal.config.ConfigUtils
import com.tuya.smart.personal.utils.ThirdServiceUtils

class MoreServiceClickListener(private val itemView: View): View.OnClickListener {

    override fun onClick(view: View) {
        if (ThirdServiceUtils.isTemporaryUser()) {
            ThirdServiceUtils.gotoCompleteUserInfoViewController(itemView.context)
        } else {
            // RouterConstants' URI for the same key goes in as the second argument, and the
            // resulting link opens with extra_service_type set to 1.
            val configUrlBean = ConfigUtils.path("more_service", RouterConstants.getUri("more_service"))
            val bundle = Bundle()
            bundle.putInt("extra_service_type", 1)
            UrlRouter.execute(itemView.context, configUrlBean.link, bundle)
        }
    }
}
