package com.garvoto.homestead.util;

import android.content.Context;

import com.example.hxy_baseproject.BaseApp;

import java.io.File;

/**
 * The app's cache folders: files (downloads, the notice page) and images (camera and ID shots),
 * under the app's external files folder, or its internal one when there is no external storage.
 * Each path ends with "/".
 */
public class FileCacheUtils {

    /** The single file the face screen writes its shot to. */
    public static final String FACE_CACHE_PATH = getAppImagePath() + "face.jpg";

    private static String root() {
        Context context = BaseApp.getApplication();
        if (context == null) {
            return "";
        }
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return root.getAbsolutePath() + "/";
    }

    private static String dir(String name) {
        String path = root() + name + "/";
        new File(path).mkdirs();
        return path;
    }

    public static String getAppFilesPath() {
        return dir("files");
    }

    public static String getAppImagePath() {
        return dir("images");
    }
}
