/*
 * Binds the user header row: after the base text binding, it fills the profile picture view with
 * the avatar, nickname, phone number and a red badge for temporary accounts.
 */
package com.tuya.smart.personal.plug

import android.text.TextUtils
import android.view.View

import com.tuya.smart.personal.R
import com.tuya.smart.uibizcomponents.profilePicture.TYProfilePictureView
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder
import com.syteno.stencil.utils.PadUtil

class HeadTextViewHolder(itemView: View) : AbsTextViewHolder<HeadTextBean>(itemView) {
    override fun update(dataBean: HeadTextBean) {
        super.update(dataBean)
        val headUrl: String? = dataBean.headUrl
        // A null or empty URL falls back to the default user icon; the !! below cannot fail
        // because isEmpty already ruled out null.
        if (TextUtils.isEmpty(headUrl)) {
            itemView.findViewById<TYProfilePictureView>(R.id.ty_profile_view).mIvHeadPicture.setActualImageResource(
                R.drawable.personal_user_icon_default
            )
        } else {
            itemView.findViewById<TYProfilePictureView>(R.id.ty_profile_view)
                .setHeadPictureIcon(headUrl!!)
        }
        // The avatar is cropped to a circle whichever branch set it.
        itemView.findViewById<TYProfilePictureView>(R.id.ty_profile_view).setCircleHeadPicture()
        //平板不显示箭头
        if (!PadUtil.isPad()) {
            itemView.findViewById<TYProfilePictureView>(R.id.ty_profile_view).setShowArrowIcon(true)
        } else {
            itemView.findViewById<TYProfilePictureView>(R.id.ty_profile_view)
                .setShowArrowIcon(false)
        }
        // A null nickname or user name is shown as an empty string, so a reused row never keeps
        // the previous user's text.
        itemView.findViewById<TYProfilePictureView>(R.id.ty_profile_view)
            .setNickName(dataBean.nickName ?: "")

        itemView.findViewById<TYProfilePictureView>(R.id.ty_profile_view)
            .setPhoneNo(dataBean.userName ?: "")
        itemView.findViewById<TYProfilePictureView>(R.id.ty_profile_view)
            .shouldShowHeadPictureRedBadge(dataBean.isTemporary)
    }

}
