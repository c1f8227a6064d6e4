package com.example.hxy_baseproject.utils;

import android.content.Context;

import com.example.hxy_baseproject.BaseApp;

import java.io.File;

/**
 * The app's image folders (avatars and other pictures) under its own files folder.
 */
public class FileUtils {
    public static String File_Avatar_Path = rootPath() + "avatar/";
    public static String File_OtherImage_Path = rootPath() + "image/";

    private static String rootPath() {
        Context context = BaseApp.getApplication();
        File root = context == null ? null : context.getExternalFilesDir(null);
        if (root == null && context != null) {
            root = context.getFilesDir();
        }
        return root == null ? "" : root.getAbsolutePath() + "/";
    }

    /** Creates the image folders. */
    public static void initFiles() {
        new File(File_Avatar_Path).mkdirs();
        new File(File_OtherImage_Path).mkdirs();
    }

    /** The suffix of a file path with its dot (".jpg"), or "" when it has none. */
    public static String getFileSuffix(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash ? path.substring(dot) : "";
    }
}
