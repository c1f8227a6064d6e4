/*
 * Derives icon URLs, drawable ids, titles and subtitles for scene conditions, scene actions and
 * execution-log entries. Cloud icons go through a fallback chain: a device or group looked up by
 * entity id, then product and deleted-device pictures, then the default URL. Local icons map the
 * condition entity type or the action executor string to a drawable. Titles and subtitles branch
 * on the same keys and pass work to private helpers that parse the first expression string as JSON
 * or read display and property maps, with null results turned into an empty string.
 */
package com.tuya.smart.scene.business.extensions

import android.annotation.SuppressLint
import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.GeofencingType
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

/*
 * 获取云端 icon
 */
val SceneCondition.cloudIcon: String?
    get() {
        // Entity types listed in notDeviceTypeConditions have no device behind them, so they go
        // straight to the default URL. All other types try the device's own icon first.
        return if (notDeviceTypeConditions.contains(entityType)) {
            this.defaultIconUrl
        } else {
            // The elvis chain runs left to right: a missing entity id or an unknown device falls
            // to productPic, then deleteDevIcon, then defaultIconUrl.
            this.entityId?.let { id ->
                DeviceUtil.getDevice(id)?.iconUrl // 设备的icon
            } ?: productPic ?: deleteDevIcon ?: this.defaultIconUrl
        }
    }

val SceneAction.cloudIcon: String?
    get() {
        return if (deviceTypeActions.contains(this.actionExecutor)) {
            this.entityId?.let { id ->
                DeviceUtil.getDevice(id)?.iconUrl // 设备的icon
            } ?: productPic ?: deleteDevIcon ?: this.defaultIconUrl
        } else if ("deviceGroupDpIssue" == actionExecutor) {
            // Group ids are stored as strings, and toLong throws on a non-numeric id. A group with
            // no icon of its own borrows the first member device's icon. This branch skips
            // productPic.
            this.entityId?.let { id ->
                DeviceUtil.getGroupDevice(id.toLong())?.let { groupBean ->
                    groupBean.iconUrl ?: groupBean.deviceBeans?.firstOrNull()?.iconUrl
                }
            } ?: deleteDevIcon ?: defaultIconUrl
        } else {
            defaultIconUrl
        }
    }

/*
 * 获取本地默认 icon
 */
val SceneCondition.localIcon: Int
    get() {
        // Types 3 and 16 are in the non-device list but have no branch of their own, so they reach
        // the final else and get the device drawable.
        return if (!notDeviceTypeConditions.contains(entityType)) {
            // 设备类型
            R.drawable.scene_ic_device
        } else if (6 == this.entityType) {
            R.drawable.scene_ic_timer
        } else if (10 == this.entityType) {
            R.drawable.scene_ic_geofence
        } else if (99 == this.entityType) {
            R.drawable.scene_ic_manual
        } else {
            // 默认 设备
            R.drawable.scene_ic_device
        }
    }

val SceneAction.localIcon: Int
    get() {
        // Unknown executors, including the device-type ones, get the generic device drawable.
        return when (actionExecutor) {
            "ruleTrigger" -> {
                // 手动执行
                R.drawable.scene_ic_manual
            }
            "ruleDisable",
            "ruleEnable" -> {
                R.drawable.scene_ic_automation
            }
            "delay" -> {
                R.drawable.scene_ic_delay
            }
            "smsSend" -> {
                R.drawable.scene_ic_sms
            }
            "mobileVoiceSend" -> {
                R.drawable.scene_ic_phone
            }
            "appPushTrigger" -> {
                R.drawable.scene_ic_message
            }
            "deviceGroupDpIssue" -> {
                R.drawable.scene_ic_device_group
            }
            else -> {
                R.drawable.scene_ic_device
            }
        }
    }

val ExecuteLogDetail.cloudIcon: String?
    get() {
        // The device lookup runs even when actionEntityUrl is present, because the URL from the
        // log entry is only preferred afterwards.
        val deviceIcon = actionEntityId?.let { id ->
            DeviceUtil.getDevice(id)?.iconUrl // 设备的icon
        }
        return actionEntityUrl ?: deviceIcon
    }

val ExecuteLogDetail.localIcon: Int
    get() {
        // Unlike SceneAction.localIcon, there is no delay case, and unmatched executors fall back
        // to the device-group drawable rather than the device drawable.
        return when (actionExecutor) {
            "ruleTrigger" -> {
                // 手动执行
                R.drawable.scene_ic_manual_icon
            }
            "ruleDisable",
            "ruleEnable" -> {
                R.drawable.scene_ic_automation
            }
            "smsSend" -> {
                R.drawable.scene_ic_sms
            }
            "mobileVoiceSend" -> {
                R.drawable.scene_ic_phone
            }
            "appPushTrigger" -> {
                R.drawable.scene_ic_message
            }
            else -> {
                R.drawable.scene_ic_device_group
            }
        }
    }

fun SceneCondition.title(context: Context): String {
    // Entity types: 1 uses the stored name, 6 timer, 10 geofence, 16 sunrise or sunset, 99 manual
    // tap. Any other type uses exprDisplay. A null from any branch becomes an empty string.
    return (if (entityType == 1) {
        entityName
    } else if (entityType == 6) {
        getTimerTitle(context, expr)
    } else if (entityType == 10) {
        getGeofenceTitle(context, expr, extraInfo)
    } else if (entityType == 16) {
        getWeatherSunTitle(context, expr)
    } else if (entityType == 99) {
        context.getString(R.string.scene_click_execute)
    } else {
        exprDisplay
    }) ?: ""
}

fun SceneCondition.subtitle(context: Context): String {
    return (if (entityType == 1) {
        exprDisplay
    } else if (entityType == 6) {
        getTimerSubtitle(context, expr)
    } else if (entityType == 16) {
        entityName
    } else if (entityType == 9
        || entityType == 11
    ) {
        // Types 9 and 11 show the members text from extraInfo. A null extraInfo gives an empty
        // subtitle.
        extraInfo?.members
    } else {
        entityName
    }) ?: ""
}

fun SceneAction.title(context: Context): String {
    // For device executors the title is the current device name. An unknown device yields null,
    // which becomes an empty string rather than falling back to entityName.
    return (if (actionExecutor in deviceTypeActions) entityId?.let {
        DeviceUtil.getDevice(it)?.name
    } else if ("deviceGroupDpIssue" == actionExecutor) {
        entityId?.let {
            DeviceUtil.getGroupDevice(it.toLong())?.let { bean ->
                bean.name ?: bean.deviceBeans?.firstOrNull()?.name
            }
        }
    } else if (actionExecutor == "appPushTrigger") {
        context.getString(R.string.scene_push_message_phone)
    } else if (actionExecutor == "smsSend") {
        context.getString(R.string.scene_note_notice)
    } else if (actionExecutor == "mobileVoiceSend") {
        context.getString(R.string.scene_phone_notice)
    } else if (actionExecutor == "delay") {
        context.getString(R.string.scene_delay)
    } else {
        entityName
    }) ?: ""
}

/**
 * The trailing elvis applies to the whole when expression, so a null actionDisplayNew or
 * executorProperty gives an empty subtitle.
 */
fun SceneAction.subtitle(context: Context): String = when (actionExecutor) {
    "ruleEnable" -> "${context.getString(R.string.ty_automatic)}:" +
        "${context.getString(R.string.ty_touch)}"
    "ruleTrigger" -> "${context.getString(R.string.ty_scene)}:" +
        "${context.getString(R.string.ty_exe)}"
    "ruleDisable" -> "${context.getString(R.string.ty_automatic)}:" +
        "${context.getString(R.string.ty_disable)}"
    "appPushTrigger" -> context.getString(R.string.scene_push_message_phone)
    "smsSend", "mobileVoiceSend" -> actionDisplayNew?.let {
        getMessageSubtitle(context, it)
    }
    "delay" -> executorProperty?.let { getDelaySubtitle(context, it) }
    else ->
        actionDisplayNew?.let { getDeviceSubtitle(context, extraProperty, it, executorProperty) }
} ?: ""

/**
 * Condition entity types that are not backed by a device. Shared by cloudIcon and localIcon.
 */
private val notDeviceTypeConditions = arrayOf(6, 10, 3, 16, 99)

/**
 * Executors whose entityId is a device id, used to pick the device lookup path for icon and title.
 */
private val deviceTypeActions = arrayOf("dpIssue", "dpStep",
    "toggle",
    "irIssueVii",
    "irIssue")

private fun getTimerTitle(context: Context, expr: List<String>?): String {
    // Only the first expression is read. An empty list makes first() throw, while a null list
    // leaves the time blank after the timer label.
    val time = expr?.first()?.let {
        JSON.parseObject(it, TimerExpression::class.java).time
    }
    return "${context.getString(R.string.timer)}:${time ?: ""}"
}

private fun getWeatherSunTitle(context: Context, expr: List<String>?): String {
    val stamp = expr?.first()?.let { exprString ->
        JSONObject.parseObject(exprString).let {
            val type = it.getString("type")
            // The type value ("sunrise" or otherwise) names the JSON field holding the offset in
            // minutes. fastjson's getIntValue yields 0 when that field is absent.
            val offset = it.getIntValue(type)
            // The offset is passed to getString to fill the format. Examples: 30 gives the "after
            // minutes" text with 30; -30 gives "before minutes" with 30; 90 gives "after hours"
            // with 1, because of integer division; -150 gives "before hours" with 2.
            if (0 <= offset && offset < 60) {
                String.format(context.getString(if ("sunrise" == type) R.string.scene_sunrise_after_minutes else
                    R.string.scene_sunset_after_minutes, offset))
            } else if (-60 <= offset && offset < 0) {
                String.format(context.getString(if ("sunrise" == type)
                    R.string.scene_sunrise_before_minutes else
                    R.string.scene_sunset_before_minutes, abs(offset)))
            } else if (offset >= 60) {
                String.format(context.getString(if ("sunrise" == type)
                    R.string.scene_sunrise_after_hours else
                    R.string.scene_sunset_after_hours, offset / 60))
            } else if (offset <= -60) {
                String.format(context.getString(if ("sunrise" == type) {
                    R.string.scene_sunrise_before_hours
                } else {
                    R.string.scene_sunset_before_hours
                }, abs(offset) / 60))
            } else {
                ""
            }
        }
    }
    return "${context.getString(R.string.scene_sunsetrise)}:${stamp ?: ""}"
}

private fun getGeofenceTitle(context: Context, expr: List<String>?, extraInfo: ConditionExtraInfo?): String {
    val type = expr?.first()?.let {
        // The expression is a JSON array of strings whose third element carries the geofencing
        // type. Arrays with two or fewer elements give no arrive or leave text.
        val arr = JSONArray.parseArray(it, String::class.java)
        if (arr.size > 2) {
            context.getString(if (arr[2] == GeofencingType.GEOFENCING_TYPE_ENTER.type)
                R.string.ty_geofence_arrive_desc
            else
                R.string.ty_geofence_leave_desc)
        } else {
            ""
        }
    }
    val title = extraInfo?.geotitle.orEmpty()
    // Joined with a space even when either part is empty, so a missing geotitle leaves a leading
    // space.
    return "$title ${type ?: ""}"
}

private fun getTimerSubtitle(context: Context, expr: List<String>?): String? {
    val subtitle = expr?.first()?.let { exprString ->
        JSON.parseObject(exprString, TimerExpression::class.java).let {
            when {
                // loops is matched against the preset TimerType values first. Anything else is
                // treated as a per-day mask.
                it.loops == TimerType.MODE_REPEAT_WEEKDAY.type -> {
                    context.getString(R.string.weekday)
                }
                it.loops == TimerType.MODE_REPEAT_WEEKEND.type -> {
                    context.getString(R.string.weekend)
                }
                it.loops == TimerType.MODE_REPEAT_EVERYDAY.type -> {
                    context.getString(R.string.everyday)
                }
                it.loops == TimerType.MODE_REPEAT_ONCE.type -> {
                    getOnceTimerSubtitle(context, it)
                }
                else -> {
                    // A null loops exits the let with null, which becomes an empty subtitle.
                    getCustomTimerSubtitle(context, it.loops ?: return@let null)
                }
            }
        }
    }
    return subtitle ?: ""
}

@SuppressLint("StringFormatMatches")
private fun getOnceTimerSubtitle(context: Context, timerExpression: TimerExpression): String? {
    // The stored date is parsed with the pattern from the ty_scene_date resource. A mismatch makes
    // SimpleDateFormat.parse throw ParseException.
    return timerExpression.date?.let { date ->
        SimpleDateFormat(context.getString(R.string.ty_scene_date), Locale.getDefault()).parse(date)
    }?.let { date2 ->
        val format: String = if (Locale.getDefault().language == Locale.CHINESE.language) {
            context.getString(R.string.scene_month_day)
        } else {
            context.getString(R.string.ty_scene_month_day)
        }
        SimpleDateFormat(format, Locale.getDefault()).format(date2)
    }
}

fun getCustomTimerSubtitle(context: Context, mode: String): String {
    val reusable = arrayOf(R.string.sunday,
        R.string.monday, R.string.tuesday, R.string.wednesday,
        R.string.thursday, R.string.friday,
        R.string.saturday)
    // Each character at index 0 to 6 stands for Sunday to Saturday, and '1' selects that day.
    // Characters past index 6 are ignored. For example, "0100010" yields Monday and Friday, joined
    // with the default ", " separator.
    return mode.mapIndexedNotNull { index, c ->
        return@mapIndexedNotNull if (c == '1' && index < 7) {
            context.getString(reusable[index])
        } else {
            null
        }
    }.joinToString()
}

private fun getMessageSubtitle(context: Context, actionDisplay: Map<String, List<String>>): String? {
    val voice = actionDisplay["voice_package_has_expired"]
    // The first entry under "package_has_expired" wins, then the first voice entry. When both are
    // absent, the open-push prompt is shown instead.
    val sms = actionDisplay["package_has_expired"]?.firstOrNull() ?: voice?.firstOrNull()
    return if (sms != null) {
        sms
    } else {
        context.getString(R.string.scene_push_message_open)
    }
}

private fun getDelaySubtitle(context: Context, property: Map<String, Any?>): String? {
    val subtitlesBuilder = StringBuilder()
    // Values are read through toString and toIntOrNull, so both numbers and numeric strings work.
    // A value like "1.5" counts as missing.
    val minutes = property["minutes"]?.toString()?.toIntOrNull()
    val second = property["seconds"]?.toString()?.toIntOrNull()
    minutes?.let {
        // Minutes are split into hours and a remainder. For example, minutes 90 and seconds 5 give
        // 1 plus the hour unit, 30 plus the minute unit, and 5 plus the second unit. Zero parts
        // are skipped, so all-zero or missing values give an empty string.
        val h = it / 60
        val min = it % 60
        if (h > 0) {
            subtitlesBuilder.append(h).append(context.getString(R.string.scene_time_unit_hour))
        }
        if (min > 0) {
            subtitlesBuilder.append(min).append(context.getString(R.string.scene_time_unit_minute))
        }
    }
    second?.let {
        if (second > 0) {
            subtitlesBuilder.append(it).append(context.getString(R.string.scene_time_unit_second))
        }
    }
    return subtitlesBuilder.toString()
}

private fun getDeviceSubtitle(context: Context, extraProperty: Map<String, String>?,
    actionDisplay: Map<String, List<String>>, executorProperty: Map<String, Any?>?
): String? {
    // Only the first entry of the display map is used. Two or more values render as
    // "first:second", and an empty list makes it[0] throw.
    val values = actionDisplay.values.firstOrNull()
    val subtitle = values?.let {
        if (it.size > 1) {
            "${it[0]}:${it[1]}"
        } else {
            it[0]
        }
    }
    return subtitle ?: ""
}
