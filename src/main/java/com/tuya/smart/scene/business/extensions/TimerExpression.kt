/*
 * Holds the fields of a timer and turns its loops value into a display label.
 */
package com.tuya.smart.scene.business.extensions

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.R
import java.io.IOException

data class TimerExpression(
    val date: String?,
    val timeZoneId: String?,
    val loops: String?,
    val time: String?,
) {

    @Throws(IOException::class)
    fun covertModeToShow(): String {
        // Known loop types map to localized labels. Any other non-null loops value goes to
        // getCustomTimerSubtitle, and a null loops or a null subtitle yields an empty string.
        return when {
            // Each check is exact string equality, so a loops value that differs by any character
            // falls through to the custom branch.
            loops == TimerType.MODE_REPEAT_WEEKDAY.type -> {
                MicroContext.getApplication().getString(R.string.weekday)
            }
            loops == TimerType.MODE_REPEAT_WEEKEND.type -> {
                MicroContext.getApplication().getString(R.string.weekend)
            }
            loops == TimerType.MODE_REPEAT_EVERYDAY.type -> {
                MicroContext.getApplication().getString(R.string.everyday)
            }
            loops == TimerType.MODE_REPEAT_ONCE.type -> {
                MicroContext.getApplication().getString(R.string.once_day)
            }

            else -> {
                loops?.let {
                    getCustomTimerSubtitle(MicroContext.getApplication(), it)
                }
            }
        } ?: ""
    }

}
