/*
 * Starts a delayed device-discovery scan each time the block is run, but only when several checks
 * pass: the discover feature is on in pack config, the user has not turned it off in global
 * preferences, and the user is an admin of a current home that holds fewer devices than the
 * allowed maximum. The bundle's comma-separated "type" string chooses the scan types. Each run
 * rebuilds that list, cancels any pending scan and reposts it two seconds later. A discover
 * response dispatches true as the block's data. Destroy cancels the pending scan, detaches the
 * limit listener and stops discovery.
 */
package com.tuya.smart.homepage.common.block.common

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.activator.config.api.IResponse
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.android.ble.api.ScanType
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.service.R
import com.tuya.smart.homepage.common.block.base.ObservableBaseLogicBlock
import com.tuya.smart.homepage.simple.SimpleMaxAllowDeviceNumLogic
import com.tuya.smart.tuyapackconfig.PackConfig
import com.syteno.stencil.utils.PreferencesGlobalUtil

class ScanBlock(lifecycleOwner: LifecycleOwner, private val resources: Resources) : ObservableBaseLogicBlock<Boolean>(lifecycleOwner, "start_auto_scan") {
    val tag = this::class.java.simpleName

    private val deviceMaxAllowNum: SimpleMaxAllowDeviceNumLogic by lazy {
        SimpleMaxAllowDeviceNumLogic(null)
    }

    /**
     * Reading the lazy limit logic here creates it at construction, so its change listener is
     * registered from the start; onDestroy undoes this with removeObserver.
     */
    init {
        deviceMaxAllowNum.addMaxAllowNumChangeListener()
    }

    private val handler: Handler by lazy {
        Handler()
    }

    private val response: IResponse by lazy {
        object : IResponse {
            override fun onResponse() {
                // 扫描后抛出通知
                dispatchDataChange(true)
            }
        }
    }

    private val runner: Runnable by lazy {
        // scanTypes is read when this fires, not when it is posted, so a scan() call within the
        // delay changes what runs; an empty list uses the manager's default scan.
        Runnable {
            L.d(tag, "scanning")
            if (scanTypes.isEmpty()) {
                TuyaDeviceActivatorManager.getDiscoverManager().startScan(response)
            } else {
                TuyaDeviceActivatorManager.getDiscoverManager().startScan(response, *scanTypes.toTypedArray())
            }
        }
    }

    private val scanTypes: ArrayList<ScanType> by lazy {
        ArrayList()
    }

    override fun run(bundle: Bundle?) {
        L.d(tag, "receive start scan message")
        // The resource boolean is only the fallback value passed to the pack config lookup.
        if (!PackConfig.getBoolean("is_open_home_device_discover", resources.getBoolean(R.bool.is_open_home_device_discover))) {
            return
        }
        if (PreferencesGlobalUtil.getBoolean("home_device_discover_close")) {
            return
        }
        L.d(tag, "pre check ok")

        // Without a registered family service nothing happens and no scan is posted.
        val familyService = MicroContext.findServiceByInterface(AbsFamilyService::class.java.name) as AbsFamilyService?
        familyService?.let {
            if (isAdmin(familyService) && isDeviceBelowMaxNum(familyService)) {
                L.d(tag, "user check ok, start scan")
                scan(bundle)
            }
        }
    }

    private fun scan(bundle: Bundle?) {
        scanTypes.clear()
        // Example: "mesh,foo,single" gives [MESH, SINGLE]; unknown names are dropped, duplicates
        // kept, and no spaces are trimmed, so " single" is ignored; without a "type" the list
        // stays empty.
        bundle?.getString("type")?.let {
            val arrays = it.split(",")
            arrays.forEach { type ->
                when (type) {
                    "normal" -> scanTypes.add(ScanType.NORMAL)
                    "single" -> scanTypes.add(ScanType.SINGLE)
                    "mesh" -> scanTypes.add(ScanType.MESH)
                    "sig_mesh" -> scanTypes.add(ScanType.SIG_MESH)
                    "single_qr" -> scanTypes.add(ScanType.SINGLE_QR)
                    "ty_beacon" -> scanTypes.add(ScanType.TY_BEACON)
                }
            }
        }
        // Removing first makes repeated runs inside the two seconds collapse into one scan.
        handler.removeCallbacks(runner)
        //延迟执行
        handler.postDelayed(runner, 2000)
    }

    /**
     * 校验当前家庭设备数是否低于上限
     */
    private fun isDeviceBelowMaxNum(familyService: AbsFamilyService): Boolean {
        val currentHomeId = familyService.currentHomeId
        // Zero means there is no current home, so scanning is refused.
        if (currentHomeId == 0L) {
            return false
        }
        val deviceBeans = TuyaHomeSdk.getDataInstance().getHomeDeviceList(currentHomeId)
        // Elvis binds tighter than <, so a null list counts as 0; with a maximum of 10, 9 devices
        // allow a scan and 10 do not.
        return deviceBeans?.size ?: 0 < deviceMaxAllowNum.maxAllowNum
    }

    /**
     * 校验用户是否是家庭管理员
     */
    private fun isAdmin(familyService: AbsFamilyService): Boolean {
        val currentHomeId = familyService.currentHomeId
        if (currentHomeId == 0L) {
            return false
        }
        val homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(currentHomeId)
        // A home bean that cannot be found counts as not admin.
        return if (null != homeBean) {
            homeBean.isAdmin
        } else false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        handler.removeCallbacks(runner)
        deviceMaxAllowNum.removeObserver()
        TuyaDeviceActivatorManager.getDiscoverManager().stopScan()
    }
}
