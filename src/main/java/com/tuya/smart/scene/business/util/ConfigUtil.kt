/*
 * Holds app-wide settings read from the SDK and the platform: account region, temperature unit,
 * network reachability and whether the running package is a custom build. Values are computed
 * once, when the object is first touched; only the network check is live.
 */
package com.tuya.smart.scene.business.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.tuya.smart.android.common.utils.TuyaUtil
import com.tuya.smart.api.MicroContext
import com.tuya.smart.sdk.TuyaBaseSdk
import com.tuya.smart.utils.TemperatureUtils
import com.syteno.stencil.app.GlobalConfig

object ConfigUtil {

    /**
     * This is captured when the object initializes, so later changes to the account or the unit
     * setting are not reflected.
     */
    val isForeignAccount = TuyaBaseSdk.isForeignAccount()
    val isFahrenheit = TemperatureUtils.isFahrenheit()
    private val connectivityManager =
        MicroContext.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun getCountryCode(context: Context): String {
        return TuyaUtil.getCountryCode(context, "cn")
    }

    // Network state is read anew on each use
    val isNetAble: Boolean?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, the network counts as reachable only when the active network is
            // validated. The result is null when there is no active network.
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } else {
            connectivityManager.activeNetworkInfo?.isConnected
        }

    private const val PUBLIC_NAME = "com.tuya.smart"
    private const val LIFE_NAME = "com.tuya.smartlife"
    private val packNames = arrayOf(PUBLIC_NAME, LIFE_NAME)

    //是否定制包，true为定制包
    val isOem = !packNames.contains(GlobalConfig.getApplication().packageName)
}
