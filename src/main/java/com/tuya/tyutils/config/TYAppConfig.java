/*
 * Process-wide static holder for app configuration: context, application, flavor, debug flag, OEM
 * tag, and a lazily cached version name and class loader. init sets the context, application,
 * flavor and debug flag. When the application is missing, the accessors fall back to TYUtilsCore.
 * The region and language helpers read the manifest meta-data and the default locale.
 */
package com.tuya.tyutils.config;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tuya.tyutils.core.TYUtilsCore;
import com.tuya.tyutils.logger.TYLogUtil;

import java.util.Locale;

public class TYAppConfig {
    public static final String APP_TAG = "TUYA";

    private static final String TAG = "TYAppConfig";

    private static Context mContext;

    private static Application mApplication;

    // 指定 flavor 为 tuya
    private static String mFlavor = "tuya";

    private static String mVersion;

    private static boolean isOEM;

    private static ClassLoader mClassLoader;

    /**
     * Public and mutable; isDebug returns this same value.
     */
    public static boolean DEBUG = false;

    /**
     * Overwrites any earlier values, including the default flavor.
     */
    public static void init(Context context, String flavor, boolean debug ) {
        DEBUG = debug;
        mContext = context;
        mApplication = (Application) context.getApplicationContext();
        mFlavor = flavor;
    }

    /**
     * Falls back to the application when init was never called, and keeps that value for later
     * calls.
     */
    public static Context getContext() {
        if (mContext == null) {
            mContext = getApplication();
        }
        return mContext;
    }


    public static void setOEMTag(boolean isOEM) {
        TYAppConfig.isOEM = isOEM;
    }

    public static boolean isOEM() {
        return isOEM;
    }

    /**
     * Reads mContext directly, so init or getContext must have run first.
     */
    public static TYRegionEnum getRegionType() {
        try {
            ApplicationInfo ai = mContext.getPackageManager()
                    .getApplicationInfo(
                            mContext.getApplicationContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            String region = ai.metaData == null ? null : ai.metaData.getString("region");
            // Missing meta-data, an empty value, a value matching no enum entry, or a failed
            // lookup all yield FULL.
            if (TextUtils.isEmpty(region)) {
                return TYRegionEnum.FULL;
            }
            // Both sides are lower-cased, so a meta-data value matches an enum value that differs
            // only in case.
            region = region.toLowerCase(Locale.CHINA);
            for (TYRegionEnum type : TYRegionEnum.values()) {
                if (type.getValue().toLowerCase(Locale.CHINA).equals(region)) {
                    return type;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return TYRegionEnum.FULL;
    }


    /**
     * Cached after the first call; on any failure, "1.0.0" is used and cached as well.
     */
    public static synchronized String getVersionName() {
        if (mVersion != null) {
            return mVersion;
        }
        try {
            // getContext runs first, so mContext is set before its package name is read.
            mVersion = getContext().getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            TYLogUtil.e(TAG, "getVersionName exception, msg: " + e.getMessage());
            mVersion = "1.0.0";
        }
        return mVersion;
    }

    /**
     * Synchronized, so concurrent first calls fetch the application only once.
     */
    public static synchronized Application getApplication() {
        if (mApplication == null) {
            mApplication = TYUtilsCore.getApplication();
        }
        return mApplication;
    }

    // app name from package name
    public static String getApplicationName(Context context, String packageName) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null when the package is not found.
            return null;
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * Taken from the application on first use and cached after that.
     */
    public static synchronized ClassLoader getClassLoader() {
        if (mClassLoader == null) {
            mClassLoader = getApplication().getClassLoader();
        }
        return mClassLoader;
    }

    /**
     * 是否是中文语言环境
     */
    public static boolean isChineseLang() {
        // True when the country is ZH or the language is zh; for example, zh_TW has language zh
        // and so returns true.
        String country = Locale.getDefault().getCountry().toUpperCase();
        if (!TextUtils.isEmpty(country) && country.equals("ZH")) {
            return true;
        }
        return Locale.getDefault().getLanguage().equals("zh");
    }


    public static boolean isDebug() {
        return DEBUG;
    }

    public static String getFlavor() {
        return mFlavor;
    }
}
