// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.ipc.messagecenter.utils;

import android.content.Context;
import java.io.File;

public final class DownloadUtil {
    /** Runs the task that writes the file into the folder, then adds it to the media store. */
    public static void downloadCameraMedia(Context context, String fileName, String folder, MediaTask task, boolean image) {
        task.run(() -> android.media.MediaScannerConnection.scanFile(context,
                new String[]{new File(folder, fileName).getPath()}, new String[]{image ? "image/jpeg" : "video/mp4"}, null));
    }
}
