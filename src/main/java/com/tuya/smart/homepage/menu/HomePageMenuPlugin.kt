/*
 * Builds the home page menu plugin. Its constructor creates one presenter around a ViewDecorator,
 * and the public methods pass entrance checks and navigation on to that presenter.
 * checkHomeMenuEntrance stores the home id that gotoHomeMutliIpcPage needs later, so it must first
 * run with a non-zero id for that navigation to happen.
 */
package com.tuya.smart.homepage.menu

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.arch.clean.UseCaseThreadPoolScheduler
import com.tuya.smart.homepage.menu.api.HomePageMenuApi
import com.tuya.smart.homepage.menu.api.HomePageMenuContract
import com.tuya.smart.homepage.security.HomeMenuLogic

/**
 * Home page menu plugin that wires the menu view to its presenter.
 */
class HomePageMenuPlugin(context: Context, fragment: Fragment?) : HomePageMenuApi {
    private var mPresenter: HomePageMenuContract.Presenter? = null


    private var currentHomeId = 0L

    companion object {
        private val TAG: String = HomePageMenuPlugin::class.java.simpleName
    }

    init {
        L.d(TAG, "Construct HomePageMenuPlugin.")
        // The fragment reaches ViewDecorator only if it implements the contract's View. Otherwise
        // the decorator gets null, as it also does when the service builds the plugin from a bare
        // Context.
        mPresenter = HomePageMenuPresenter(
                UseCaseHandler.get(UseCaseThreadPoolScheduler()),
                ViewDecorator(context, fragment as? HomePageMenuContract.View<HomePageMenuContract.Presenter?>))
    }


    override fun provideHomePageMenuLogic(fragment: Fragment): HomeMenuLogic {
        // The presenter is assigned in init and never cleared in this class, so the non-null
        // assertion holds.
        return HomeMenuLogic(fragment, mPresenter!!)

    }

    override fun checkHomeMenuEntrance(homeId: Long) {
        currentHomeId = homeId
        mPresenter?.checkHomeElectionGatewayEntrance(homeId)
        mPresenter?.checkHomeEnergyManagementEntrance(homeId, null)
        mPresenter?.checkHomeSecurityEntrance(homeId, null)
        mPresenter?.checkIpcPreviewEntrance(homeId)
    }

    override fun gotoHomeMutliIpcPage(context: Context) {
        // Zero means no home has been checked yet, so this call does nothing until
        // checkHomeMenuEntrance has run with a non-zero id.
        if (0L != currentHomeId) {
            val bundle = Bundle()
            bundle.putLong("homeId", currentHomeId)
            UrlRouter.execute(UrlRouter.makeBuilder(context, "camera_mutli_panel").putExtras(bundle))
        }
    }


    override fun gotoHomeSecurity(context: Context) {
        mPresenter?.gotoHomeSecurity(context)
    }

    override fun gotoHomeEnergyManagement(context: Context) {
        // The context must be an Activity; any other Context makes the cast throw
        // ClassCastException.
        mPresenter?.gotoHomeEnergyManagement(context as Activity)
    }

    override fun gotoHomeElectionGateway(context: Context) {
        mPresenter?.gotoHomeElectionGateway(context as Activity)
    }

    override fun onDestory() {
        mPresenter?.onDestory()
    }
}
