package com.tuya.smart.scene.business.util

/**
 * Room id paired with its display name
 */
data class RoomData(
    val roomId: Long,
    val roomName: String
)
