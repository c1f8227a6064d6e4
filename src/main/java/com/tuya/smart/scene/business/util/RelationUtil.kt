/*
 * Wraps lazily located app services and plugins in one singleton. It gives scene screens the
 * current home (relation) id and name, the admin flag, coordinates, room-to-device maps for device
 * pickers, and relation changes as flows. Each home query reads the current gid from the relation
 * service and opens a new home instance for it. A missing service or bean gives 0, 0.0, false,
 * null or an empty map. Relation and login listeners are stored in lateinit fields, so each
 * unregister method needs its register counterpart to have run first.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.view.View
import com.tuya.sdk.core.PluginManager
import com.tuya.sdk.user.api.ITuyaUserAggregationPlugin
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService
import com.tuya.smart.commonbiz.relation.api.AbsRelationService
import com.tuya.smart.commonbiz.relation.api.bean.RelationBean
import com.tuya.smart.commonbiz.relation.api.observer.OnRelationChangeObserver
import com.tuya.smart.familylist.api.AbsFamilyListService
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.scene.model.constant.DeviceChooseType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.device.DeviceChooseItem
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

object RelationUtil {

    /**
     * Resolved on first access and then reused, including a null result when the service is not
     * found.
     */
    private val familyListService by lazy {
        MicroContext.findServiceByInterface<AbsFamilyListService>(AbsFamilyListService::class.java.name)
    }
    private val loginService by lazy {
        MicroContext.findServiceByInterface<AbsLoginEventService>(AbsLoginEventService::class.java.name)
    }
    private val userPlugin by lazy {
        PluginManager.service<ITuyaUserAggregationPlugin>(ITuyaUserAggregationPlugin::class.java)
    }
    private val homePlugin by lazy {
        PluginManager.service<ITuyaHomePlugin>(ITuyaHomePlugin::class.java)
    }
    private val relationService by lazy {
        MicroContext.findServiceByInterface<AbsRelationService>(AbsRelationService::class.java.name)
    }
    /**
     * Holds only the observer from the latest flow collection; reading it before any collection
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var relationChangeCallback: OnRelationChangeObserver
    private lateinit var loginCallback: AbsLoginEventService.LoginEventCallback

    /**
     * Each collector of this flow registers its own observer. Values arrive only on later relation
     * shifts, not as an initial current value.
     */
    val relationId: Flow<Long> = registerRelationShift().map { it.gid }

    val relationName: Flow<String> = registerRelationShift().map { it.name }

    fun showFamilyList(context: Activity, anchorView: View) {
        familyListService?.show(context, anchorView)
    }

    /**
     * Falls back to 0 when the relation service is absent, which matches the gid emitted when no
     * relation remains.
     */
    fun getRelationId(): Long = relationService?.currentGid ?: 0L

    fun getRelationName(): String? = relationService?.currentName

    /**
     * Builds a fresh home instance for the current gid on every call rather than caching one.
     */
    fun isAdmin() = homePlugin?.newHomeInstance(getRelationId())?.homeBean?.isAdmin ?: false

    fun getHomeLat() = homePlugin?.newHomeInstance(getRelationId())?.homeBean?.lat ?: 0.0

    fun getHomeLon() = homePlugin?.newHomeInstance(getRelationId())?.homeBean?.lon ?: 0.0

    fun getHomeName(): String? = homePlugin?.newHomeInstance(getRelationId())?.homeBean?.name

    /**
     * Each room becomes one entry whose devices are all tagged COMMON_DEVICE with the caller's
     * choose type. For example, a room holding three devices maps to a list of three items.
     */
    fun getHomeDeviceRooms(deviceChooseType: DeviceChooseType): Map<RoomData, List<DeviceChooseItem>> =
        homePlugin?.newHomeInstance(getRelationId())?.homeBean?.rooms?.associate { room ->
            RoomData(room.roomId, room.name) to (room.deviceList.map { device ->
                DeviceChooseItem(
                    deviceChooseType,
                    device.name,
                    device.devId,
                    device.iconUrl,
                    DeviceType.COMMON_DEVICE
                )
            })
        } ?: emptyMap()

    /**
     * Lists devices first and groups after them, all as action choices. Group ids are turned into
     * strings to share the device id field, so a room with two devices and one group yields three
     * items, with the group last.
     */
    fun getHomeDeviceGroupRooms(): Map<RoomData, List<DeviceChooseItem>> =
        homePlugin?.newHomeInstance(getRelationId())?.homeBean?.rooms?.associate { room ->
            val list = mutableListOf<DeviceChooseItem>()
            list.addAll(room.deviceList.map { device ->
                DeviceChooseItem(
                    DeviceChooseType.DEVICE_CHOOSE_ACTION,
                    device.name,
                    device.devId,
                    device.iconUrl,
                    DeviceType.COMMON_DEVICE
                )
            })
            list.addAll(room.groupList.map { group ->
                DeviceChooseItem(
                    DeviceChooseType.DEVICE_CHOOSE_ACTION,
                    group.name,
                    group.id.toString(),
                    group.iconUrl,
                    DeviceType.GROUP_DEVICE
                )
            })
            RoomData(room.roomId, room.name) to list
        } ?: emptyMap()

    fun isLogin() = userPlugin?.userCoreManager?.isLogin ?: false

    /**
     * Emits a bean on each shift and emits gid 0 with an empty name when no relation is left. Name
     * changes, removals and list updates are ignored.
     */
    fun registerRelationShift(): Flow<RelationBean> = callbackFlow<RelationBean> {
        val callback = object : OnRelationChangeObserver {
            override fun onRelationShift(gid: Long, name: String) {
                val relationBean = RelationBean()
                relationBean.gid = gid
                relationBean.name = name
                offer(relationBean)
            }

            override fun onNotifyNoneRelation(whenRemoved: Boolean) {
                val relationBean = RelationBean()
                relationBean.gid = 0L
                relationBean.name = ""
                offer(relationBean)
            }

            override fun onCurrentRelationNameChanged(name: String) {

            }

            override fun onCurrentRelationRemoved(gid: Long, name: String, byCurrentUser: Boolean) {

            }

            override fun onNotifyAvailableRelationsChanged(relationList: MutableList<RelationBean>, current: RelationBean) {

            }

        }
        // Overwritten by every new collection, so only the newest observer is reachable here.
        relationChangeCallback = callback
        relationService?.registerRelationShiftObserver(callback)
        // 挂起协程，不然flow会被取消
        awaitClose {
            relationService?.unregisterRelationShiftObserver(callback)
        }
    }

    /**
     * Removes only the most recently stored observer. Observers from earlier collections stay
     * registered until their flows close.
     */
    fun unregisterRelationShift() {
        relationService?.unregisterRelationShiftObserver(relationChangeCallback)
    }

    /**
     * Only login events reach the lambda; logout is ignored. Each call replaces the stored
     * callback, so unRegisterLoginCallback removes only the latest one.
     */
    fun registerLoginCallback(callBack: () -> Unit) {
        loginCallback = object : AbsLoginEventService.LoginEventCallback {
            override fun onLogin() {
                callBack()
            }

            override fun onLogout() {

            }
        }
        loginService?.registerLoginEventCallbacks(loginCallback)
    }

    fun unRegisterLoginCallback() {
        loginService?.unregisterLoginEventCallbacks(loginCallback)
    }

}
