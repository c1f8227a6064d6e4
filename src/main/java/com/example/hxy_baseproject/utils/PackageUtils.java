/*
 * Both getters read the PackageInfo of the running app's own package and fall back to "" or 0 when
 * the package manager does not find it.
 */
package com.example.hxy_baseproject.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version name and code.
 */
public class PackageUtils {

    private static PackageInfo getInfo(Context context) throws PackageManager.NameNotFoundException {
        // Flags 0 asks for no extra sections; the version fields are filled regardless.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static String getVersion(Context context) {
        try {
            return getInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return getInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
