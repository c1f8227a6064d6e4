/*
 * Text-list item bean that carries a name, icon URL, service list and type, and is compared by
 * value.
 */
package com.tuya.smart.personal.plug

import com.tuya.smart.personal.ui.base.bean.SingleServiceBean
import com.tuya.smart.uispec.list.plug.text.TextBean

class ThirdVoiceServiceBean : TextBean() {

    var itemName: String? = null
    var iconUrl: String? = null
    var list: List<SingleServiceBean>? = null
    var type: ThirdType = ThirdType.NONE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance never equals this one, and fields
        // inherited from TextBean are not compared.
        if (javaClass != other?.javaClass) return false
        other as ThirdVoiceServiceBean

        if (itemName != other.itemName) return false
        if (iconUrl != other.iconUrl) return false
        if (list != other.list) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields as equals, with null counting as 0 and each step multiplying
        // by 31, so equal beans hash alike.
        var result = itemName?.hashCode() ?: 0
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        return result
    }
}
