/*
 * Binds a manual scene to a scene tab tile. update stores the bean and position, loads the cover
 * icon tinted white and fills the background with the scene's cover color. The click handler set
 * in init reads those fields, so it reports whichever scene was bound last.
 */
package com.tuya.smart.scene.ui.widget.adapter

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.base.bean.SmartSceneBean
import com.tuya.smart.uibizcomponents.scenesTab.TYScenesTabItemView
import com.syteno.stencil.utils.ViewUtil

class SceneViewHolder(private val view: TYScenesTabItemView, private val listener: HomeRecommendClickListener) : RecyclerView.ViewHolder(view) {
    private var pos = -1
    private lateinit var data: SmartSceneBean

    init {
        ViewUtil.preventRepeatedClick(view) {
            listener.onItemClick(data, pos)
        }
    }

    fun update(bean: SmartSceneBean, position: Int) {
        data = bean
        pos = position
        view.setIconImageURI(Uri.parse(bean.getCoverIcon()))
        view.setSceneIconColorFilter(Color.WHITE)
        view.setContent(data.name)
        // The bean's color comes without a leading "#", which getCoverColor adds before parsing.
        view.setBackgroundColor(getCoverColor(data.getCoverColor()))
    }

    // Falls back to the default cover color when none is set
    private fun getCoverColor(color: String) = Color.parseColor("#" + if (TextUtils.isEmpty(color)) "63A993" else color)
}
