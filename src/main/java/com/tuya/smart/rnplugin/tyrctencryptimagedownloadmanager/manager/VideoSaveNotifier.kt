/*
 * Runnable that, when run, registers the video path with AlbumUtils as MP4.
 */
package com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.manager

import com.syteno.stencil.utils.AlbumUtils

class VideoSaveNotifier(private val videoPath: String) : Runnable {
    override fun run() {
        AlbumUtils.getInstance().notifyAlbum(videoPath, "video/mp4")
    }
}
