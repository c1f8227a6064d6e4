/*
 * Names the two geofence trigger directions, each paired with its string type.
 */
package com.tuya.smart.scene.model.constant

enum class GeofencingType(val type: String) {
    GEOFENCING_TYPE_ENTER("enter"),

    GEOFENCING_TYPE_EXIT("exit");
}
