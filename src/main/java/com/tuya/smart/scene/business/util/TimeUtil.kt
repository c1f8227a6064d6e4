/*
 * Turns millisecond timestamps and calendar fields into display strings. The time-of-day
 * formatters choose a 12- or 24-hour pattern from the device's system setting. The weekday helpers
 * compute the day of the week with the Kim Larsson formula. The label helpers look up localized
 * strings through the application resources obtained from MicroContext. Every pattern uses the
 * default locale, so am/pm markers follow it.
 */
package com.tuya.smart.scene.business.util

import android.content.Context
import android.provider.Settings

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    /**
     * The Long is passed straight to SimpleDateFormat, which treats a Number as epoch
     * milliseconds. A new formatter is created on each call, so no formatter is shared between
     * callers.
     */
    fun format(time: Long, format: String): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(time)
    }

    fun format(context: Context, time: Long): String {
        // Only the exact value "12" selects 12-hour output. "24" or an unset (null) setting falls
        // back to the 24-hour pattern.
        val is12Hour = "12" == Settings.System.getString(
            context.contentResolver,
            Settings.System.TIME_12_24
        )
        val simpleDateFormat: SimpleDateFormat
        if (is12Hour) {
            // For example, this pattern gives "3:05:09 PM" in an English locale, while the 24-hour
            // branch gives "15:05:09".
            simpleDateFormat = SimpleDateFormat("h:mm:ss aa", Locale.getDefault())
        } else {
            simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        }
        return simpleDateFormat.format(Date(time))
    }

    fun formatY(context: Context, time: Long): String {
        val is12Hour = "12" == Settings.System.getString(
            context.contentResolver,
            Settings.System.TIME_12_24
        )
        val simpleDateFormat: SimpleDateFormat
        if (is12Hour) {
            // This uses the same setting check as format, but drops the seconds and puts the am/pm
            // marker first, as in "PM 3:05" versus "15:05".
            simpleDateFormat = SimpleDateFormat("aa h:mm", Locale.getDefault())
        } else {
            simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        }
        return simpleDateFormat.format(Date(time))
    }

    /**
     * Returns 1 for Monday through 7 for Sunday. The formula yields 0 (Monday) to 6 (Sunday), and
     * the when below shifts that up by one. month is 1-based.
     */
    fun formatWeekDay(year: Int, month: Int, day: Int): Int {
        var y = year
        var m = month
        // The formula counts January and February as months 13 and 14 of the previous year.
        if (m == 1 || m == 2) {  //是否是一二月份
            m += 12

            y--
        }
        // Trace for (2000, 3, 1): 1 + 6 + 12/5=2 + 2000 + 500 - 20 + 5 = 2494, and 2494 % 7 = 2, a
        // Wednesday, so this method returns 3. Each division truncates.
        val d =
            (day + 2 * m + 3 * (m + 1) / 5 + y + y / 4 - y / 100 + y / 400) % 7  //基姆拉尔森计算公式
        return when (d) {
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            0 -> 1
            else -> 1
        }
    }

    fun formatWeekDayString(year: Int?, month: Int?, day: Int?): String {
        // The day parameter is shadowed by a var, which is later reused to hold the chosen string
        // resource id.
        var day = day
        if (year != null && month != null && day != null) {
            var y = year
            var m = month
            if (m == 1 || m == 2) {  //是否是一二月份
                m += 12

                y--
            }
            val d =
                (day + 2 * m + 3 * (m + 1) / 5 + y + y / 4 - y / 100 + y / 400) % 7  //基姆拉尔森计算公式
            // This takes the same 0-based result as formatWeekDay and maps it straight to a
            // resource id: 0 picks single_week_one and 6 picks single_week_seven.
            day = when (d) {
                0 -> R.string.single_week_one//"星期一"
                1 -> R.string.single_week_two//"星期二"
                2 -> R.string.single_week_three//"星期三"
                3 -> R.string.single_week_four//"星期四"
                4 -> R.string.single_week_five//"星期五"
                5 -> R.string.single_week_six//"星期六"
                6 -> R.string.single_week_seven//"星期日"
                else -> R.string.single_week_one//"星期一"
            }
            return MicroContext.getApplication().resources.getString(day)
        } else {
            // If any field is null, the method returns an empty string instead of a weekday.
            return ""
        }
    }

    fun formatMonthString(month: String): String {
        // Only two-digit zero-padded months such as "03" match. "3" or any other text falls
        // through to the return below.
        when (month) {
            "01" -> return MicroContext.getApplication().resources.getString(R.string.message_center_jan)
            "02" -> return MicroContext.getApplication().resources.getString(R.string.message_center_feb)
            "03" -> return MicroContext.getApplication().resources.getString(R.string.message_center_mar)
            "04" -> return MicroContext.getApplication().resources.getString(R.string.message_center_apr)
            "05" -> return MicroContext.getApplication().resources.getString(R.string.message_center_may)
            "06" -> return MicroContext.getApplication().resources.getString(R.string.message_center_jun)
            "07" -> return MicroContext.getApplication().resources.getString(R.string.message_center_jul)
            "08" -> return MicroContext.getApplication().resources.getString(R.string.message_center_aug)
            "09" -> return MicroContext.getApplication().resources.getString(R.string.message_center_sep)
            "10" -> return MicroContext.getApplication().resources.getString(R.string.message_center_oct)
            "11" -> return MicroContext.getApplication().resources.getString(R.string.message_center_nov)
            "12" -> return MicroContext.getApplication().resources.getString(R.string.message_center_dec)
        }
        // Unmatched input returns the January label rather than raising an error.
        return MicroContext.getApplication().resources.getString(R.string.message_center_jan)
    }
}
