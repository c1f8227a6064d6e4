/*
 * Opens system settings screens where the user can let this app auto-start or skip battery
 * optimization, choosing a vendor screen from the device brand. Every launch goes through the
 * private showActivity(Context, int, Intent). That method uses startActivityForResult when the
 * request code is positive and the context is an Activity, and plain startActivity otherwise.
 * toBootSetting picks a component by brand and SDK level. It falls back to the app details
 * settings page when no component matches or the launch throws. isIgnoringBatteryOptimizations can
 * either only query the whitelist status or also prompt the user to be added.
 */
package com.garvoto.homestead.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Holds only static members and keeps no state between calls.
 */
public class BootManagerUtil_bck {


    /**
     * Lowercase brand identifiers matched against the lowercased Build.BRAND in toBootSetting;
     * only some of them have a case there, and the rest end up on the app details page.
     */
    public static final String BRAND_HUAWEI = "huawei";//华为
    public static final String BRAND_HONOR = "honor";//荣耀
    public static final String BRAND_XIAOMI = "xiaomi";
    public static final String BRAND_OPPO = "oppo";
    public static final String BRAND_VIVO = "vivo";
    public static final String BRAND_MEIZU = "meizu";
    public static final String BRAND_SAMSUNG = "samsung";
    public static final String BRAND_LETV = "letv";
    public static final String BRAND_SMARTISAN = "smartisan";

    /**
     * The second component is tried only if launching the first one throws.
     */
    private static void goHuaweiSetting(Context context, int fromWhere) {
        try {
            showActivity(context, "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity", fromWhere);
        } catch (Exception e) {
            showActivity(context, "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart.BootStartActivity", fromWhere);
        }
    }

    private static void goXiaomiSetting(Context context, int fromWhere) {
        showActivity(context, "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity", fromWhere);
    }

    /**
     * Four packages are tried in order, each only when the previous launch throws; if the last one
     * also fails, its exception reaches the caller.
     */
    private static void goOPPOSetting(Context context, int fromWhere) {
        try {
            showActivity(context, "com.coloros.phonemanager", fromWhere);
        } catch (Exception e1) {
            try {
                showActivity(context, "com.oppo.safe", fromWhere);
            } catch (Exception e2) {
                try {
                    showActivity(context, "com.coloros.oppoguardelf", fromWhere);
                } catch (Exception e3) {
                    showActivity(context, "com.coloros.safecenter", fromWhere);
                }
            }
        }
    }

    private static void goVIVOSetting(Context context, int fromWhere) {
        showActivity(context, "com.iqoo.secure", "com.iqoo.secure/.ui.phoneoptimize.AddWhiteListActivity", fromWhere);
    }

    /**
     * The second package is tried only when launching the first one throws.
     */
    private static void goSamsungSetting(Context context, int fromWhere) {
        try {
            showActivity(context, "com.samsung.android.sm_cn", fromWhere);
        } catch (Exception e) {
            showActivity(context, "com.samsung.android.sm", fromWhere);
        }

    }

    private static void goMeizuSetting(Context context, int fromWhere) {
        showActivity(context, "com.meizu.safe", fromWhere);
    }

    private static void goLetvSetting(Context context, int fromWhere) {
        showActivity(context, "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity", fromWhere);
    }

    private static void goSmartisanSetting(Context context, int fromWhere) {
        showActivity(context, "com.smartisanos.security", fromWhere);
    }


    /**
     * app是否在电池优化白名单
     *
     * @param context       Context
     * @param fromWhere     请求码，大于0且context为Activity时用startActivityForResult打开
     * @param justDetection 是否不显示设置界面，有的时候只是为了查询
     * @return boolean
     */
    public static boolean isIgnoringBatteryOptimizations(Context context, int fromWhere, boolean justDetection) {
        // Before API 23 there is no whitelist, so the method reports true and never opens a
        // screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //6.0以前没有电池优化白名单
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Stays false when the PowerManager service is unavailable, so the method then returns
        // false without prompting.
        boolean result = false;
        if (powerManager != null) {
            result = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
            // The prompt opens only when the app is not whitelisted and the caller wants more than
            // detection. The returned value is still the status read before the prompt, so the
            // user's choice is not reflected in it.
            if (!result && !justDetection) {//没有加入到电池优化白名单
                Intent i = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                i.setData(Uri.parse("package:" + context.getPackageName()));
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                showActivity(context, fromWhere, i);
            }
        }
        return result;
    }

    public static void toBootSetting(Context context, int fromWhere) {
        // Set only after a launch returns without throwing; a null brand leaves it false and goes
        // straight to the fallback.
        boolean hasOpen = false;
        String brand = android.os.Build.BRAND;
        if (brand != null) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cn = null;
            // Lowercasing lets a brand reported in any letter case match the lowercase constants;
            // brands without a case here leave cn null, which selects the app details page.
            switch (brand.toLowerCase()) {
                case BRAND_HUAWEI:
                case BRAND_HONOR:
                    // The screen depends on SDK level: P and above share a component with M
                    // through N, O uses a different one, and releases below M use a third.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        cn = new ComponentName("com.huawei.systemmanager",
                                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        cn = new ComponentName("com.huawei.systemmanager",
                                "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        cn = new ComponentName("com.huawei.systemmanager",
                                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                    } else {
                        cn = new ComponentName("com.huawei.systemmanager",
                                "com.huawei.systemmanager.com.huawei.permissionmanager.ui.MainActivity");
                    }
                    break;
                case BRAND_XIAOMI:
                    cn = new ComponentName("com.miui.securitycenter",
                            "com.miui.permcenter.autostart.AutoStartManagementActivity");
                    break;
                case BRAND_OPPO:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        cn = new ComponentName("com.coloros.safecenter",
                                "com.coloros.safecenter.startupapp.StartupAppListActivity");
                    } else {
                        cn = new ComponentName("com.color.safecenter",
                                "com.color.safecenter.permission.startup.StartupAppListActivity");
                    }
                    break;
                case BRAND_VIVO:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        cn = new ComponentName("com.vivo.permissionmanager",
                                "com.vivo.permissionmanager.activity.PurviewTabActivity");
                    } else {
                        cn = new ComponentName("com.iqoo.secure",
                                "com.iqoo.secure.ui.phoneoptimize.SoftwareManagerActivity");
                    }
                    break;
                case BRAND_SAMSUNG:
                    cn = new ComponentName("com.samsung.android.sm_cn",
                            "com.samsung.android.sm_cn.com.samsung.android.sm.ui.ram.AutoRunActivity");
                    break;
                case BRAND_SMARTISAN:
                    cn = new ComponentName("com.samsung.android.sm_cn",
                            "com.samsung.android.sm_cn.com.samsung.android.sm.ui.ram.AutoRunActivity");
                    break;
            }
            // A failure at this point is swallowed so that the fallback below runs instead.
            try {
                if (cn != null) {
                    intent.setComponent(cn);
                } else {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                }
                showActivity(context, fromWhere, intent);
                hasOpen = true;
            } catch (Exception e) {
                // 打开失败时走下面的应用详情设置页
            }
        }
        // This fallback launch sits outside any try, so if it throws, the exception reaches the
        // caller.
        if (!hasOpen) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            showActivity(context, fromWhere, intent);
        }
    }


    /**
     * Launches the package's default launch activity; getLaunchIntentForPackage returns null when
     * the package is not installed or has no launch activity.
     */
    public static void showActivity(final Context context, final String ps, final int fromWhere) {
        showActivity(context, fromWhere, context.getPackageManager().getLaunchIntentForPackage(ps));
    }

    /**
     * Targets an explicit package and class and always adds FLAG_ACTIVITY_NEW_TASK, whatever the
     * context type.
     */
    private static void showActivity(Context context, String packageName, String activityDir, int fromWhere) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        showActivity(context, fromWhere, intent);
    }


    /**
     * Example: fromWhere 5 with an Activity context starts for result with request code 5.
     * fromWhere 0, or any value with a non-Activity context, uses startActivity and no result
     * comes back.
     */
    private static void showActivity(Context context, int fromWhere, Intent intent) {
        if (fromWhere > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, fromWhere);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Returns true for any context without querying PowerManager, unlike the three-argument
     * overload.
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        return true;
    }
}
