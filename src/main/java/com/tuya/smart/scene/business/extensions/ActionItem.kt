/*
 * Describes one action: icon, name, type and an enabled flag, default true.
 */
package com.tuya.smart.scene.business.extensions

data class ActionItem(
    val actionIcon: Int,
    val actionName: Int,
    val actionType: String,
    val enable: Boolean = true
)
