/*
 * Cell data: icon font key, group position for corner rounding, new-content badge flag, icon
 * resource.
 */
package com.tuya.smart.personal.plug

import com.tuya.smart.uispec.list.plug.text.TextBean

class TabCellBean : TextBean() {
    var iconFontKey:String? = null
    var value:TabCellPosition = TabCellPosition.CENTER
    var hasNew:Boolean = false
    var iconResId:Int? = null
}
