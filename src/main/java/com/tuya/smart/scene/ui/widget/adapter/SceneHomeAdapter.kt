/*
 * Shows one flat list of scenes in which the first recommendCount entries appear as recommendation
 * cards and the rest as manual scene tiles. update copies the list, stores the split point and
 * redraws every row. getItemViewType chooses the type from the position, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder passes each bean with its position.
 */
package com.tuya.smart.scene.ui.widget.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.base.bean.SmartSceneBean
import com.tuya.smart.statapi.StatService
import com.tuya.smart.uibizcomponents.scenesTab.TYScenesTabItemView
import com.tuya.smart.uicomponents.scenerecommendtab.TYSceneRecommendTabView

class SceneHomeAdapter(private val listener: HomeRecommendClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var list: MutableList<SmartSceneBean>? = null
    private var recommendCount = 0
    /**
     * Looked up on first use. If it is null, the recommendation holders skip their statistics
     * events.
     */
    private val statService by lazy {
        MicroContext.getServiceManager().findServiceByInterface(StatService::class.java.name) as StatService?
    }

    fun update(list: List<SmartSceneBean>, recommends: Int) {
        recommendCount = recommends
        // The copy keeps later changes to the caller's list from reaching the adapter until the
        // next update.
        this.list = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HomeRecommendBean.TYPE_RECOMMEND) {
            RecommendViewHolder(TYSceneRecommendTabView(parent.context), listener,statService)
        } else {
            SceneViewHolder(TYScenesTabItemView(parent.context), listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendViewHolder) {
            holder.update(list!![position], position)
        } else if (holder is SceneViewHolder) {
            holder.update(list!![position], position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With recommends = 2, positions 0 and 1 are recommendations and position 2 onward are
        // manual. A count at or above the list size makes every row a recommendation.
        return if (position < recommendCount) {
            HomeRecommendBean.TYPE_RECOMMEND
        } else {
            HomeRecommendBean.TYPE_MANUAL
        }
    }

    override fun getItemCount(): Int {
        return if (list == null) {
            0
        } else {
            list!!.size
        }
    }

}
