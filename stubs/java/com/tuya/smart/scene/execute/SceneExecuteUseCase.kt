// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.execute

import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.execute.model.ExecuteStatus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs a tap-to-run scene. Without a network only a local scene runs; device actions need at least one
 * of their devices to be known to a home and locally online.
 */
class SceneExecuteUseCase(private val scene: ExecuteScene, private val net: Boolean) {
    fun execute(): ExecuteStatus {
        if (!net && !scene.isLocal) {
            return ExecuteStatus.EXECUTE_FAILED
        }
        val deviceIds = scene.actions.filter { it.actionExecutor in DEVICE_EXECUTORS }.mapNotNull { it.entityId }
        if (deviceIds.isNotEmpty() && deviceIds.none { isOnline(it) }) {
            return ExecuteStatus.EXECUTE_ALL_OFFLINE
        }
        EXECUTED.add(scene.sceneId)
        return ExecuteStatus.EXECUTE_PUSH_COMPLETE
    }

    private fun isOnline(devId: String): Boolean {
        val manager = TuyaHomeSdk.getHomeManagerInstance()
        var online = false
        manager.queryHomeList(object : ITuyaGetHomeListCallback {
            override fun onSuccess(homeBeans: List<HomeBean>) {
                online = homeBeans.any { home -> home.deviceList.any { it.devId == devId && it.isLocalOnline } }
            }

            override fun onError(errorCode: String?, error: String?) {
            }
        })
        return online
    }

    companion object {
        private val DEVICE_EXECUTORS = setOf("dpIssue", "dpStep", "toggle", "irIssueVii", "irIssue")

        /** Ids of the scenes run so far, oldest first. */
        @JvmField
        val EXECUTED: MutableList<String> = CopyOnWriteArrayList()
    }
}
