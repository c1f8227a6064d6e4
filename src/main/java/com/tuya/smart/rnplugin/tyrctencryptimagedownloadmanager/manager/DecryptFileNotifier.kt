/*
 * Runnable that, when run, asks AlbumUtils to register the file's path as a JPEG.
 */
package com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.manager

import com.syteno.stencil.utils.AlbumUtils

import java.io.File

/**
 * 解密文件刷放系统相册
 */
class DecryptFileNotifier(private val decryptFile: File) : Runnable {
    override fun run() {
        AlbumUtils.getInstance().notifyAlbum(decryptFile.path, "image/jpg")
    }
}
