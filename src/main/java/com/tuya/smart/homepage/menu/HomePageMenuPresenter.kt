/*
 * Decides which home page menu entrances are shown. When the presenter is built, it looks up the
 * energy management, security and election gateway services. From each service it finds, it
 * obtains a per-fragment API and registers a visibility listener that turns the service's
 * visibility reports into show or hide calls on the view. The check and goto methods pass on to
 * those per-fragment APIs and do nothing when a service or fragment is absent. The IPC preview
 * entrance is decided here from stored settings and the cached home item list, and onDestory drops
 * the APIs and unregisters the listeners that init registered.
 */
package com.tuya.smart.homepage.menu

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View

import com.tuya.smart.android.base.database.StorageHelper
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener
import com.tuya.smart.homepage.election.api.AbsElectionGatewayService
import com.tuya.smart.homepage.election.api.ElectionGatewayApi
import com.tuya.smart.homepage.energy.management.api.AbsEnergyManagementService
import com.tuya.smart.homepage.energy.management.api.EnergyManagementApi
import com.tuya.smart.homepage.energy.management.api.VisibilityListener
import com.tuya.smart.homepage.energy.management.api.business.EnergyManagementResultListener
import com.tuya.smart.homepage.menu.api.HomePageMenuContract
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager
import com.tuya.smart.homepage.security.api.AbsSecurityService
import com.tuya.smart.homepage.security.api.SecurityApi
import com.tuya.smart.homepage.view.bean.HomeItemUIBean

/**
 * Presenter of the home page menu; forwards to the energy management,
 * security and election gateway services and drives entrance visibility.
 */
class HomePageMenuPresenter(
        val useCaseHandler: UseCaseHandler,
        private val viewDecorator: HomePageMenuContract.View<HomePageMenuContract.Presenter>
) : HomePageMenuContract.Presenter {
    private var mEnergyManagementApi: EnergyManagementApi? = null
    private var mEnergyManagementVisibilityListener: VisibilityListener? = null

    private var mSecurityApi: SecurityApi? = null
    private var mSecurityVisibilityListener: com.tuya.smart.homepage.security.api.VisibilityListener? =
            null

    private var mElectionGatewayApi: ElectionGatewayApi? = null
    private var mElectionGatewayVisibilityListener: com.tuya.smart.homepage.election.api.VisibilityListener? =
            null

    /**
     * Each service is looked up once per presenter; a null result leaves that entrance without
     * API, listener or registration.
     */
    val energyManagementService =
            MicroContext.findServiceByInterface<AbsEnergyManagementService>(AbsEnergyManagementService::class.java.name)

    val securityService =
            MicroContext.findServiceByInterface<AbsSecurityService>(AbsSecurityService::class.java.name)

    val electionGatewayService =
            MicroContext.findServiceByInterface<AbsElectionGatewayService>(AbsElectionGatewayService::class.java.name)

    companion object {
        private val TAG: String = HomePageMenuPresenter::class.java.simpleName
    }

    init {

        energyManagementService?.let {
            // The API is obtained only when the view supplies a fragment; without one the API
            // stays null while the listener below is still registered.
            mEnergyManagementApi = viewDecorator?.fragment()?.let { fragment ->
                energyManagementService?.obtain(fragment)
            }

            mEnergyManagementVisibilityListener = object : VisibilityListener {
                override fun onVisibilityChanged(visibility: Int) {
                    // Only View.VISIBLE shows the entrance; INVISIBLE, GONE or any other value
                    // hides it.
                    if (visibility == View.VISIBLE) {
                        requestShowEnergyManagementEntrance()
                    } else {
                        requestHideEnergyManagementEntrance()
                    }
                }
            }
            it.registerEnergyManagementIconVisibilityListener(mEnergyManagementVisibilityListener!!)
        }

        securityService?.let {
            mSecurityApi = viewDecorator?.fragment()?.let { fragment ->
                securityService?.obtain(fragment)
            }

            mSecurityVisibilityListener = object : com.tuya.smart.homepage.security.api.VisibilityListener {
                override fun onVisibilityChanged(visibility: Int) {
                    if (visibility == View.VISIBLE) {
                        requestShowSecurityEntrance()
                    } else {
                        requestHideSecurityEntrance()
                    }
                }
            }
            it.registerSecurityIconVisibilityListener(mSecurityVisibilityListener!!)
        }

        electionGatewayService?.let {
            mElectionGatewayApi = viewDecorator?.fragment()?.let { fragment ->
                electionGatewayService?.obtain(fragment)
            }

            mElectionGatewayVisibilityListener = object : com.tuya.smart.homepage.election.api.VisibilityListener {
                override fun onVisibilityChanged(visibility: Int) {
                    if (visibility == View.VISIBLE) {
                        requestShowElectionGatewayEntrance()
                    } else {
                        requestHideElectionGatewayEntrance()
                    }
                }
            }
            it.registerElectionGatewayIconVisibilityListener(mElectionGatewayVisibilityListener!!)
        }
    }

    override fun requestClearCurrentMenu() {
        viewDecorator.clearCurrentMenu()
    }

    /**
     * Each show or hide request maps to one boolean call on the view; these methods are what the
     * visibility listeners from init call.
     */
    override fun requestShowSecurityEntrance() {
        viewDecorator?.onSecurityEntranceVisible(true)
    }

    override fun requestHideSecurityEntrance() {
        viewDecorator?.onSecurityEntranceVisible(false)
    }

    override fun gotoHomeSecurity(context: Context) {
        mSecurityApi?.gotoHomeSecurity(context)
    }

    override fun checkHomeSecurityEntrance(homeId: Long,
            listener: OnResultCallbackListener?) {
        // The listener is passed on unchanged; when there is no security API, this code never
        // hands it anywhere.
        mSecurityApi?.checkHomeSecurityEntrance(homeId, listener)
    }

    override fun checkHomeSecurityAlarm(homeId: Long,
            listener: OnAlarmStatusListener?) {
        mSecurityApi?.checkHomeSecurityAlarm(homeId, listener)
    }

    override fun requestShowEnergyManagementEntrance() {
        viewDecorator?.onEnergyManagementEntranceVisible(true)
    }

    override fun requestHideEnergyManagementEntrance() {
        viewDecorator?.onEnergyManagementEntranceVisible(false)
    }

    override fun gotoHomeEnergyManagement(context: Activity) {
        mEnergyManagementApi?.gotoHomeEnergyManagement(context)
    }

    override fun checkHomeEnergyManagementEntrance(homeId: Long,
            listener: EnergyManagementResultListener?) {
        mEnergyManagementApi?.checkHomeEnergyManagementEntrance(homeId, null)
    }

    override fun requestShowElectionGatewayEntrance() {
        viewDecorator?.onElectionGatewayEntranceVisible(true)
    }

    override fun requestHideElectionGatewayEntrance() {
        viewDecorator?.onElectionGatewayEntranceVisible(false)
    }

    override fun gotoHomeElectionGateway(context: Activity) {
        mElectionGatewayApi?.gotoHomeElectionGateway(context)
    }

    override fun checkHomeElectionGatewayEntrance(homeId: Long) {
        mElectionGatewayApi?.checkHomeElectionGatewayEntrance(homeId)
    }

    override fun checkIpcPreviewEntrance(homeId: Long) {

        // Counts over the item list cached in FamilyHomeDataManager.
        val list = FamilyHomeDataManager.getInstance().uiBeanList
        getIpcCount(list)
    }

    /**
     * Shows the IPC preview entrance when the switch is on and the list holds at least
     * the configured threshold of non-shared items of category "sp".
     */
     fun getIpcCount(itemList: List<HomeItemUIBean>?) {

       // Both settings come from StorageHelper. A missing threshold reads as 0, which, like a
       // switched-off flag, keeps the entrance hidden.
       val ipcSwitch=StorageHelper.getBooleanValue("ipc_switch")
        val ipcThreshold=StorageHelper.getIntValue("ipc_threshold",0)
        if(!ipcSwitch||ipcThreshold==0){
            viewDecorator.onIpcPreviewVisible(false)
            return
        }

        var ipcCount = 0

        itemList?.forEach {
            // Items with a null category are skipped, as are shared items below; only non-shared
            // items whose category equals "sp" add to the count.
            if (it.category == null) {
                return@forEach
            }
            if (!it.isShared) {
                if (TextUtils.equals(it.category, "sp")) {
                    ipcCount++
                    if (ipcCount >= ipcThreshold) {
                        return@forEach
                    }
                }
            }
        }
        // Example: a threshold of 2 with two non-shared "sp" items and one shared "sp" item gives
        // a count of 2, so the preview is shown; with only one non-shared item the count is 1 and
        // it is hidden. A null list leaves the count at 0, which hides it for any threshold above
        // 0.
        if (ipcCount >= ipcThreshold) {
            viewDecorator.onIpcPreviewVisible(true)
        } else {
            viewDecorator.onIpcPreviewVisible(false)
        }

    }


    override fun onDestory() {
        // With the APIs cleared, later check and goto calls do nothing.
        mEnergyManagementApi = null
        mSecurityApi = null
        mElectionGatewayApi = null

        // init assigns each listener whenever its service was found, so the assertions hold for
        // every non-null service. The same service instances are used here as for registering.
        securityService?.unregisterSecurityIconVisibilityListener(mSecurityVisibilityListener!!)
        energyManagementService?.unregisterEnergyManagementIconVisibilityListener(mEnergyManagementVisibilityListener!!)
        electionGatewayService?.unregisterElectionGatewayIconVisibilityListener(mElectionGatewayVisibilityListener!!)
    }

    /**
     * Only logs; all setup happens in init.
     */
    override fun start() {
        L.v(TAG, "start")
    }
}
