/*
 * Supplies the scene tab for a tab bar: an indicator view built from the tab config, and a
 * fragment from the home service. When the app config says scenes are unsupported, no indicator
 * view is returned.
 */
package com.tuya.smart.scene.business

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.tuya.smart.api.tab.BaseTabWidget
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.tab.TuyaTabConfig
import com.syteno.stencil.bean.appconfig.AppConfigBean
import com.syteno.stencil.config.TuyaAppConfig

class NewSceneTabGetter : BaseTabWidget() {


    override fun getIndicatorView(context: Context): View? {

        val appConfigBean: AppConfigBean = TuyaAppConfig.getAppConfigBean(context)
        if (appConfigBean.isSupportScene) {

            val itemUi = TuyaTabConfig.getInstance().makeTabItem(context)

            itemUi.title = TuyaTabConfig.getInstance().getTitle(context, "scene")

            itemUi.contentView.contentDescription =
                context.resources.getString(R.string.auto_test_tab_smart)

            // A custom drawable for the "scene" key replaces the built-in normal and selected
            // icons; only the built-in icons get the configured tint colors.
            val drawable = TuyaTabConfig.getInstance().getCustomDrawable(context, "scene")
            if (drawable != null) {
                itemUi.setIconDrawable(drawable)
            } else {
                itemUi.setIconDrawable(R.drawable.scene_ic_tab_normal, R.drawable.scene_ic_tab_select)
                itemUi.setIconColorFilter(
                    TuyaTabConfig.getInstance().getIconNormalColor(),
                    TuyaTabConfig.getInstance().getIconSelectedColor()
                )
            }

            return itemUi.contentView
        }
        return null
    }


    override fun getFragment(): Fragment? {
        // Null when the home service is unavailable.
        return MicroServiceUtil.homeService?.providerSceneHomeFragment()
    }
}
