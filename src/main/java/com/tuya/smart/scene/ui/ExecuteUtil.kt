/*
 * Runs a manual scene in the background and answers its outcome in the UI. executeManual copies
 * each action of the scene into a new SceneAction and wraps them, with the scene id and
 * local-scene flag, in an ExecuteScene. SceneExecuteUseCase runs it on the IO dispatcher together
 * with the current network check. The returned status then decides, on the main thread, whether to
 * show the execute dialog, an all-offline notice or the scene editor.
 */
package com.tuya.smart.scene.ui

import android.content.Context
import com.tuya.smart.scene.base.bean.SmartSceneBean
import com.tuya.smart.scene.base.manager.SceneClickExecuteManager
import com.tuya.smart.scene.base.utils.NetUtils
import com.tuya.smart.scene.execute.ExecuteAnalysisUtil
import com.tuya.smart.scene.execute.SceneExecuteUseCase
import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.syteno.stencil.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ExecuteUtil {
    /**
     * A SupervisorJob keeps one failed launch from cancelling the shared scope, so later
     * executeManual calls can still start.
     */
    private val job = SupervisorJob()

    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    fun executeManual(scene: SmartSceneBean, context: Context) {
        // Main overrides the scope's IO default, so the dialogs and navigation that follow the IO
        // call run on the UI thread.
        coroutineScope.launch(Dispatchers.Main) {
            val executeStatus = withContext(Dispatchers.IO) {
                SceneExecuteUseCase(
                    ExecuteScene(
                        scene.id,
                        scene.actions?.map {
                            SceneAction().apply {
                                entityId = it.entityId
                                actionExecutor = it.actionExecutor
                                actionDisplayNew = it.actionDisplayNew
                                // Every extraProperty value is turned into its string form, for
                                // example the number 5 becomes "5"; a null map stays null.
                                extraProperty = it.extraProperty?.mapValues { it.value.toString() }
                                executorProperty = it.executorProperty
                                isDevDelMark = it.isDevDelMark
                                entityName = it.entityName
                                devIcon = it.devIcon
                                uiid = it.uiid
                                id = it.id
                                productId = it.productId
                                productPic = it.productPic
                                defaultIconUrl = it.defaultIconUrl
                                deleteDevIcon = it.deleteDevIcon
                            }
                        } ?: emptyList(),
                        scene.isNewLocalScene
                    ),
                    net = NetUtils.isNetSystemUsable(context)
                ).execute()
            }
            when(executeStatus) {
                ExecuteStatus.EXECUTE_PUSH_COMPLETE -> {
                    // The completion is reported for this scene id before the execute dialog
                    // appears.
                    ExecuteAnalysisUtil.analysisExecuteStatus(
                        scene.id,
                        ExecuteStatus.EXECUTE_PUSH_COMPLETE
                    )
                    SceneClickExecuteManager.getInstance().showExecuteDialog(
                        context,
                        scene
                    )
                }
                ExecuteStatus.EXECUTE_ALL_OFFLINE -> {
                    // Only the offline message is shown, with an empty title and a confirm
                    // callback that does nothing.
                    FamilyDialogUtils.showConfirmAndCancelDialog(
                        context,
                        context.getString(R.string.ty_smart_scene_all_device_offline),
                        "",
                        object : FamilyDialogUtils.ConfirmListener {
                            override fun onConfirmClick() {
                            }

                        })
                }
                else -> {
                    // Every status other than the two above opens the manual scene editor for this
                    // scene, with false as the third argument.
                    SceneClickExecuteManager.getInstance().gotoEditManualScene(context, scene, false)
                }
            }

        }
    }

}
