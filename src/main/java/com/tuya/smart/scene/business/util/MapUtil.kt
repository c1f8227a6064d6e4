/*
 * Wraps optional location and map services looked up through MicroContext, and checks whether
 * geofence scenes can be used. Location results arrive through a callback as strings, and map
 * availability is exposed as flags. Geofencing needs the location permissions plus a resource
 * flag, and that flag only counts for a foreign account.
 */
package com.tuya.smart.scene.business.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build

import androidx.core.app.ActivityCompat

import com.tuya.smart.api.MicroContext
import com.tuya.smart.map.AbsAmapService
import com.tuya.smart.map.AbsGoogleMapService
import com.tuya.smart.scene.business.R
import com.syteno.listener.LocationImmediateListener
import com.syteno.stencil.location.LocationService

object MapUtil {

    private val locationService: LocationService? by lazy {
        MicroContext.findServiceByInterface(LocationService::class.java.name)
    }

    private val aMapService: AbsAmapService? by lazy {
        MicroContext.findServiceByInterface(AbsAmapService::class.java.name)
    }

    private val googleMapService: AbsGoogleMapService? by lazy {
        MicroContext.findServiceByInterface(AbsGoogleMapService::class.java.name)
    }

    /**
     * Latitude and longitude reach the listener as decimal strings. If no location service is
     * registered, the listener is never called.
     */
    fun getLocation(locationListener: (String?, String?) -> Unit) {
        locationService?.getLocationImmediate(object : LocationImmediateListener {
            override fun getLocationResult(latitude: Double, longitude: Double) {
                locationListener.invoke(latitude.toString(), longitude.toString())
            }

        })
    }

    /**
     * These are evaluated when the object initializes. That triggers both lazy lookups at that
     * point and fixes both flags for the life of the process.
     */
    val hasGoogleMap = googleMapService != null
    val hasAMap = aMapService != null

    fun checkGeofencingPermission(context: Context): Boolean {
        val appCtx: Context = context.applicationContext
        // Runtime permissions start at API 23, so earlier versions pass without any checks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val locManager: LocationManager =
            appCtx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val hasFineLoc = ActivityCompat.checkSelfPermission(
            appCtx,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val hasCoarseLoc = ActivityCompat.checkSelfPermission(
            appCtx,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Before API 29, GPS plus both foreground location permissions are enough. From API 29,
        // background location is also required.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return gpsEnabled && hasCoarseLoc && hasFineLoc
        }
        val hasBacLoc = ActivityCompat.checkSelfPermission(
            appCtx,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        return gpsEnabled && hasCoarseLoc && hasFineLoc && hasBacLoc
    }

    fun isSupportGeofence(context: Context): Boolean {
        return ConfigUtil.isForeignAccount && context.resources.getBoolean(R.bool.is_geofence_support)
    }
}
