/*
 * Shared no-op scan listener that ignores the path and URI of each finished scan.
 */
package com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.util

import android.media.MediaScannerConnection
import android.net.Uri

object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
    }
}
