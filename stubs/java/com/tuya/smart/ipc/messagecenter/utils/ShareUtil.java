// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.ipc.messagecenter.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.tuya.smart.camera.utils.IPCCameraUtils;
import java.io.File;

public final class ShareUtil {
    /** Runs the task that puts the file in the cache folder, then offers it to the share sheet. */
    public static void shareCameraMedia(Context context, String fileName, MediaTask task, boolean image) {
        task.run(() -> {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType(image ? "image/*" : "video/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(IPCCameraUtils.CACHE_PATH, fileName)));
            Intent chooser = Intent.createChooser(send, fileName);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        });
    }
}
