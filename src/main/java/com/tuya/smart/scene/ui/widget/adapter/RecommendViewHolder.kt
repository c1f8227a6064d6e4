/*
 * Binds one recommended scene to a recommendation tab view and forwards taps on the card and its
 * delete control to a HomeRecommendClickListener. The handlers are set once in init and read the
 * data and pos fields, so update must run before any tap. Each bind and each card click also
 * reports an exposure event through the optional StatService.
 */
package com.tuya.smart.scene.ui.widget.adapter

import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.base.bean.SmartSceneBean
import com.tuya.smart.scene.base.utils.ExposeUtil
import com.tuya.smart.scene.biz.ui.R
import com.tuya.smart.statapi.StatService
import com.tuya.smart.uicomponents.scenerecommendtab.TYSceneRecommendTabView
import com.syteno.stencil.utils.ViewUtil

class RecommendViewHolder(private val view: TYSceneRecommendTabView, private val listener: HomeRecommendClickListener,
                          private val service: StatService?) : RecyclerView.ViewHolder(view) {
    private var pos = -1
    /**
     * Set by update. The handlers read this field rather than a captured bean, so a recycled
     * holder reports whichever scene was bound last.
     */
    private lateinit var data: SmartSceneBean

    init {
        ViewUtil.preventRepeatedClick(view) { _ ->
            listener.onItemClick(data, pos)
            service?.event("ty_GZQvmAlmoh3CM9eb2nvvrXOmaCnD7IOD", ExposeUtil.getSceneExposureParam("home", "1", data))
        }
        view.setScenceDeleteOnClickListener { _ ->
            listener.onDeleteClick(data, pos)
        }
    }

    fun update(bean: SmartSceneBean, position: Int) {
        pos = position
        data = bean
        view.setSceneIconImageURI(Uri.parse(bean.coverIcon))
        view.setSceneTitle(itemView.resources.getString(R.string.ty_home_Intelligent_recommendation))
        view.setSceneContent(data.name)
        // Fires on every bind, so scrolling the same position back into view sends the event
        // again.
        service?.event("ty_4uwJR4BCDofrJ2L0LsvYnIAzsVUFm9j0", ExposeUtil.getSceneExposureParam("smart", "1", data))
    }
}
