/*
 * Lays out personal-tab cells as a grid whose column count follows screen width, and binds each
 * cell's card. Spacing comes once, in the companion, from the "personalInfo" feature config, using
 * pad variants on tablets; each holder computes its columns and margins when constructed, and
 * update chooses corner rounding from the cell's group position only when cells stack in one
 * column or have no gap.
 */
package com.tuya.smart.personal.plug

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.api.MicroContext
import com.tuya.smart.personal.R
import com.tuya.smart.uibizcomponents.personalinfocard.TYPersonalInfoCard
import com.tuya.smart.uibizcomponents.personalinfocard.bean.TYPersonalCardFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder
import com.tuya.smart.utils.TyCommonUtil
import com.syteno.stencil.utils.PadUtil

class TabCellViewHolder(itemView: View) : AbsTextViewHolder<TabCellBean>(itemView) {
    companion object {
        /**
         * Read once when the class is first used; the !! on it throws if the config lacks this
         * feature, and AdvertisingViewHolder reads it too.
         */
        val feature = UIConfigUtil.getFeatureBean("personalInfo", TYPersonalCardFeatureBean::class.java)
        val outMargin = feature!!.getSectionSpace(MicroContext.getApplication())
        val innerPadding =
            if (PadUtil.isPad()) feature!!.getPadItemSpace(MicroContext.getApplication()) else feature!!.getItemSpace(MicroContext.getApplication())
        val minWidth =
            if (PadUtil.isPad()) feature!!.getPadMinWidth(MicroContext.getApplication()) else feature!!.getMinWidth(MicroContext.getApplication())
        /**
         * Fits as many columns of minWidth plus gap as the usable width allows, at least one;
         * adding innerPadding back credits the last column, which has no gap after it. Example:
         * width 1080, outMargin 16, innerPadding 12, minWidth 150 gives (1080-32+12)/162 = 6.5, so
         * 6 columns.
         */
        fun getColumn(context: Context): Int {
            val displayMetrics = TyCommonUtil.getDisplayMetrics(context)
            val width = displayMetrics.widthPixels
            val realWidth = width - 2 * outMargin + innerPadding
            return Math.max(1, (realWidth / (minWidth + innerPadding)).toInt())
        }

        /**
         * For column > 1 this is half of innerPadding, so two neighbouring cells together leave
         * one full gap, e.g. 12 gives 6 per side; for one column it is 0/0, NaN, which toInt turns
         * into 0.
         */
        fun getPerPadding(column: Int): Int {
            //pad适当两边留边
            return (innerPadding * (column - 1) * 1f / (2 * (column - 1))).toInt()
        }
    }

    private var column = 1
    private var perPadding = 0

    init {
        val context: Context = itemView.context
        column = getColumn(context)
        perPadding = getPerPadding(column)
        // Margins are set only in a grid; the cast requires the row to carry RecyclerView layout
        // params.
        if (column > 1) {
            val params = itemView.getLayoutParams() as RecyclerView.LayoutParams
            params.setMargins(perPadding, perPadding, perPadding, perPadding)
        }
    }


    override fun update(dataBean: TabCellBean) {
        super.update(dataBean)
        itemView.findViewById<TYPersonalInfoCard>(R.id.personal_info_card)
            .shouldShowRedBadge(dataBean.hasNew)
        // With one column or no gap the cells touch, so rounding depends on the cell's position in
        // its group; otherwise every cell is its own fully rounded card.
        if (innerPadding <= 0 || column == 1) {
            when (dataBean.value) {
                TabCellPosition.TOP -> {
                    itemView.findViewById<TYPersonalInfoCard>(R.id.personal_info_card).setCornerRadii(
                        floatArrayOf(
                            feature!!.cornerRadius,
                            feature!!.cornerRadius,
                            0f,
                            0f
                        )
                    )
                }
                TabCellPosition.BOTTOM -> {
                    itemView.findViewById<TYPersonalInfoCard>(R.id.personal_info_card).setCornerRadii(
                        floatArrayOf(
                            0f,
                            0f,
                            feature!!.cornerRadius,
                            feature!!.cornerRadius
                        )
                    )
                }
                TabCellPosition.TOP_AND_BOTTOM -> {
                    itemView.findViewById<TYPersonalInfoCard>(R.id.personal_info_card).setCornerRadius(
                        feature!!.cornerRadius
                    )
                }
                else -> {
                    itemView.findViewById<TYPersonalInfoCard>(R.id.personal_info_card).setCornerRadius(
                        0f
                    )
                }
            }
        } else {
            itemView.findViewById<TYPersonalInfoCard>(R.id.personal_info_card).setCornerRadius(
                feature!!.cornerRadius
            )
        }

        itemView.findViewById<TYPersonalInfoCard>(R.id.personal_info_card)
            .setContent(dataBean.text)
        if (dataBean.iconFontKey != null)
            itemView.findViewById<TYPersonalInfoCard>(R.id.personal_info_card)
                .setLeftIconFont(dataBean.iconFontKey!!)

    }
}
