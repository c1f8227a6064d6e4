// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.camera.utils;

import android.content.Context;
import java.io.File;

public final class IPCCameraUtils {
    public static final String CACHE_PATH = new File(System.getProperty("java.io.tmpdir"), "ipc_cache").getPath();
    public static final String DOWNLOAD_PATH = new File(System.getProperty("java.io.tmpdir"), "ipc_download").getPath();

    public static String getCachePath(Context context, String name) {
        return new File(context.getCacheDir(), name).getPath();
    }
}
