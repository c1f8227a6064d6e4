/*
 * Fetches a remote config when the block runs, writes its fields into two key-value stores, asks
 * the custom panel service to reload, and then takes the "config" entry off the container's
 * auto-start list. Only a successful, non-null response changes anything. A failed or empty
 * response leaves the stored values and the auto-start entry as they were. The lazily built
 * business object is shared by run and onDestroy, which releases it unless it is already canceled.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.base.database.StorageHelper
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.bean.ConfigBean
import com.tuya.smart.homepage.business.ConfigBusiness
import com.tuya.smart.homepage.common.LogicContainer
import com.tuya.smart.panel.custom.service.api.AbsCustomPanelService
import com.syteno.stencil.utils.PreferencesGlobalUtil

class ConfigBlock(private val container: LogicContainer, lifecycleOwner: LifecycleOwner) :
    BaseLogicBlock(lifecycleOwner, "config") {

    /**
     * Created lazily on first access and reused by every later run and by onDestroy.
     */
    private val business by lazy {
        ConfigBusiness()
    }

    override fun run(bundle: Bundle?) {
        business.getConfig(object : Business.ResultListener<ConfigBean>() {
            override fun onSuccess(
                businessResponse: BusinessResponse?,
                configBean: ConfigBean?,
                apiName: String?
            ) {
                // A null bean ends the callback here, so nothing is stored and "config" stays in
                // auto-start.
                configBean?: return

                StorageHelper.setBooleanValue("ipc_switch", configBean.isIpcSwitch)
                StorageHelper.setIntValue("ipc_threshold", configBean.ipcThreshold)
                StorageHelper.setStringValue(
                    "auth_guide_category",
                    configBean.authGuideCategory
                )
                StorageHelper.setStringValue("auth_guide_url", configBean.authGuideUrl)
                PreferencesGlobalUtil.set("group_guide_url", configBean.deviceGroupGuideUrl)
                PreferencesGlobalUtil.set("panel_common_config", configBean.panelCommonConfig)

                // Let the custom panel service reload its config after the new values are stored
                val customService = MicroContext.findServiceByInterface<AbsCustomPanelService>(AbsCustomPanelService::class.java.name)
                customService?.reloadConfig()

                // This runs only after the values above are saved, so a later auto-start pass
                // skips the config fetch.
                container.removeFromAutoStart("config")
            }

            // Failure is ignored: no values change and the block remains registered for
            // auto-start.
            override fun onFailure(
                businessResponse: BusinessResponse?,
                configBean: ConfigBean?,
                apiName: String?
            ) {

            }

        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (!business.isCanceled) business.onDestroy()
    }
}
