/*
 * Builds a list row whose content is an ad banner from the advertisement service, set up once in
 * the constructor; update leaves the row as it is.
 */
package com.tuya.smart.personal.plug

import android.view.View
import android.view.ViewGroup

import com.tuya.smart.advertisement.api.AbsAdvertisementService
import com.tuya.smart.api.MicroContext
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder

class AdvertisingViewHolder constructor(itemView: View) :
    AbsTextViewHolder<AdvertisingBean>(itemView) {
    override fun update(dataBean: AdvertisingBean) {
    }

    init {
        // With no registered service or no banner returned, the inflated row is kept; otherwise
        // its children are replaced by the banner, padded on top by the section spacing.
        val service = MicroContext.findServiceByInterface(
            AbsAdvertisementService::class.java.name
        ) as AbsAdvertisementService?
        val adBannerView = service?.getADBannerView(itemView.context, "ty_user_center")
        adBannerView?.apply {
            setPadding(
                paddingLeft,
                TabCellViewHolder.feature!!.getSectionSpace(itemView.context).toInt(),
                paddingRight,
                paddingBottom
            )
            (itemView as ViewGroup).apply {
                removeAllViews()
                addView(adBannerView)
            }
        }

    }


}
