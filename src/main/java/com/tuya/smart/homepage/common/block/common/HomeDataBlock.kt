/*
 * Loads home data through one of three actions chosen by the bundle's "action" key. One shared
 * callback stores the result in a LiveData. That LiveData's observer copies the bean into a
 * wrapper that also carries the error code and message, and dispatches the wrapper to listeners. A
 * successful load takes "home_data" off the container's auto-start list. While the owner is
 * active, onCreate makes every change to the device UI list run the "home_refresh" block.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.commonbiz.api.family.ITuyaHomeResultCallbackEx
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.log
import com.tuya.smart.homepage.bean.HomeDataWrapper
import com.tuya.smart.homepage.common.LogicContainer
import com.tuya.smart.homepage.common.block.base.ObservableBaseLogicBlock
import com.tuya.smart.homepage.device.list.client.api.TuyaDeviceListBizClient

class HomeDataBlock(
    private val activity: FragmentActivity,
    private val container: LogicContainer
) : ObservableBaseLogicBlock<HomeDataWrapper>(activity,"home_data") {

    /**
     * Adds the hash code so that log lines from separate instances can be told apart.
     */
    private val tag = "${this::class.java.simpleName} : ${hashCode()}"

    private val autoStartTag = "home_data"

    private val deviceListUC by lazy { TuyaDeviceListBizClient.getManager(MicroContext.getApplication()).getDeviceListUseCase() }

    private val dataHub by lazy { deviceListUC.getUIDataHub() }

    private val callback by lazy {
        object : ITuyaHomeResultCallbackEx() {
            override fun onSuccess(homeBean: HomeBean?, hasCache: Boolean) {
                removeFromAutoStart()
                log(tag, "load data success, cache: $hasCache")
                // Clears a previous failure's code and message so they are not dispatched along
                // with fresh data.
                wrapper.errMsg = null
                wrapper.errCode = null
                data.value = homeBean
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                log(tag, "failed to load home data:{$errorCode == $errorMsg}")
                wrapper.errCode = errorCode
                wrapper.errMsg = errorMsg
                // Setting null still triggers the observer, so listeners get the wrapper with a
                // null bean and the error fields filled in.
                data.value = null
            }
        }
    }

    private val wrapper by lazy { HomeDataWrapper(activity) }

    /**
     * The observer is attached to the activity on first access, so dispatch happens only while the
     * activity is at least started.
     */
    private val data
            by lazy {
                MutableLiveData<HomeBean>().apply {
                    observe(activity, Observer {
                        log(tag, "start dispatch home data state")
                        wrapper.homeBean = it
                        dispatchDataChange(wrapper)
                    })
                }
            }

    private fun removeFromAutoStart() {
        container.removeFromAutoStart(autoStartTag)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // While the owner is active, changes of the device UI list trigger the "home_refresh" block.
        dataHub.getUIBeanListLiveData().observe(owner, Observer {
            val service = MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
            service?.executeBlock("home_refresh")
        })
    }

    override fun run(bundle: Bundle?) {
        // A missing bundle or key falls back to "load2". For example, run(null) calls
        // getHomeDetail. Any other action string does nothing.
        when (bundle?.getString("action") ?: "load2") {
            "load" -> {
                // Without a bundle, or without the key, the fetch does not use the cache.
                val useCache = bundle?.getBoolean("useCache", false) ?: false
                log(tag, "start loading with cache:$useCache")
                deviceListUC.fetchDeviceList(callback, useCache)
            }
            "update_cache" -> {
                log(tag, "update home data cache")
                dataHub.updateCacheData()
            }
            "load2" -> {
                val service = MicroContext.findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)
                service?.getHomeDetail(callback, false)
            }
        }
    }
}
