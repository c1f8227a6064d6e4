/*
 * Opens other app screens by route key. Each launch method builds a UrlBuilder from the context
 * and one of the private route constants, may attach a caller-supplied request code and a Bundle
 * of extras, and then hands the builder to UrlRouter.execute. The geofence and family-setting
 * routes read the home's coordinates, name and id from RelationUtil at call time, so they carry
 * whatever home RelationUtil holds when the method runs.
 */
package com.tuya.smart.scene.business.util

import android.content.Context
import android.os.Bundle

import com.tuya.smart.api.router.UrlBuilder
import com.tuya.smart.api.router.UrlRouter

object RouterManager {

    private const val LOCATION_SETTING_ROUTER = "map_location_setting"
    private const val GEOFENCING_MAP_ROUTER = "map_geofence"
    private const val FAMILY_UPDATE_MAP_ROUTER = "family_location_setting"
    private const val LOGIN_ROUTER = "activity_login"
    private const val GEO_PERMISSION_ROUTER = "request_permission_activity"
    private const val SPEECH_VOICE_ROUTER = "speech"

    fun launchLogin(context: Context) {
        val builder = UrlBuilder(context, LOGIN_ROUTER)
        UrlRouter.execute(builder)
    }

    fun launchGeoPermission(context: Context, requestCode: Int) {
        val builder = UrlBuilder(context, GEO_PERMISSION_ROUTER)
        // Unlike launchLogin and launchSpeech, this route carries the request code the caller
        // passes in.
        builder.setRequestCode(requestCode)
        UrlRouter.execute(builder)
    }

    fun launchGeofencingMap(context: Context, requestCode: Int) {
        val extras = Bundle()
        // The extra keys are plain strings, so renaming "lat" or "lng" here changes what the
        // receiving route is given.
        extras.putDouble("lat", RelationUtil.getHomeLat())
        extras.putDouble("lng", RelationUtil.getHomeLon())

        val builder = UrlBuilder(context, GEOFENCING_MAP_ROUTER)
        builder.setRequestCode(requestCode)
        builder.putExtras(extras)
        UrlRouter.execute(builder)
    }

    fun launchLocationMap(context: Context, requestCode: Int) {
        val builder = UrlBuilder(context, LOCATION_SETTING_ROUTER)
        builder.setRequestCode(requestCode)
        UrlRouter.execute(builder)
    }

    fun launchFamilyUpdateMap(context: Context, requestCode: Int) {
        val bundle = Bundle()
        // A null home name is sent as an empty string, so the extra is always present.
        // familyUpdate is always true on this route.
        bundle.putString("familyName", RelationUtil.getHomeName() ?: "")
        bundle.putLong("homeId", RelationUtil.getRelationId())
        bundle.putBoolean("familyUpdate", true)

        val builder = UrlBuilder(context, FAMILY_UPDATE_MAP_ROUTER)
        builder.setRequestCode(requestCode)
        builder.putExtras(bundle)
        UrlRouter.execute(builder)
    }

    fun launchSpeech(context: Context) {
        val builder = UrlBuilder(context, SPEECH_VOICE_ROUTER)
        UrlRouter.execute(builder)
    }

}
