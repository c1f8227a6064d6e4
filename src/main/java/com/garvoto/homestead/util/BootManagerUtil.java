/*
 * Sends the user to a vendor-specific auto-start or security app chosen from Build.BRAND, and
 * otherwise asks the system to exempt the app from battery optimization. Every navigation ends in
 * the three-argument showActivity, which uses startActivityForResult only for an Activity with a
 * positive requestCode. The vendor helpers try known package or activity names in order and move
 * to the next one when launching throws. The last attempt in each chain is not caught, so its
 * exception propagates to the caller of toBootSetting.
 */
package com.garvoto.homestead.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

public class BootManagerUtil {
    /**
     * These lowercase values are matched against Build.BRAND.toLowerCase(), and honor and huawei
     * share one handler.
     */
    public static final String BRAND_SAMSUNG = "samsung";
    public static final String BRAND_HONOR = "honor";
    public static final String BRAND_HUAWEI = "huawei";
    public static final String BRAND_XIAOMI = "xiaomi";
    public static final String BRAND_MEIZU = "meizu";
    public static final String BRAND_OPPO = "oppo";
    public static final String BRAND_VIVO = "vivo";
    public static final String BRAND_LETV = "letv";
    public static final String BRAND_SMARTISAN = "smartisan";

    /**
     * Tries the startup manager activity first, then the boot-start activity if starting the first
     * one throws.
     */
    private static void goHuaweiSetting(Context context, int requestCode) {
        try {
            showActivity(context, "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui" +
                            ".StartupNormalAppListActivity",
                    requestCode);
        } catch (Exception e) {
            showActivity(context, "com.huawei.systemmanager",
                    "com.huawei.systemmanager.optimize.bootstart" +
                            ".BootStartActivity",requestCode);
        }
    }
    private static void goXiaomiSetting(Context context, int requestCode) {
        showActivity(context, "com.miui.securitycenter",
                "com.miui.permcenter.autostart" +
                        ".AutoStartManagementActivity",
                requestCode);
    }
    /**
     * Four packages are tried in order, and each catch moves on to the next one.
     */
    private static void goOPPOSetting(Context context, int requestCode) {
        try {
            showActivity(context, "com.coloros.phonemanager", requestCode);
        } catch (Exception e1) {
            try {
                showActivity(context, "com.oppo.safe", requestCode);
            } catch (Exception e2) {
                try {
                    showActivity(context, "com.coloros.oppoguardelf", requestCode);
                } catch (Exception e3) {
                    showActivity(context, "com.coloros.safecenter",requestCode);
                }
            }
        }
    }
    private static void goVIVOSetting(Context context, int requestCode) {
        showActivity(context, "com.iqoo.secure",
                "com.iqoo.secure/.ui.phoneoptimize" +
                        ".AddWhiteListActivity",
                requestCode);
    }
    /**
     * The second package is tried only if launching the first one throws.
     */
    private static void goSamsungSetting(Context context, int requestCode) {
        try {
            showActivity(context, "com.samsung.android.sm_cn", requestCode);
        } catch (Exception e) {
            showActivity(context, "com.samsung.android.sm", requestCode);
        }
    }
    private static void goMeizuSetting(Context context, int requestCode) {
        showActivity(context, "com.meizu.safe", requestCode);
    }
    private static void goLetvSetting(Context context, int requestCode) {
        showActivity(context, "com.letv.android.letvsafe",
                "com.letv.android.letvsafe" +
                        ".AutobootManageActivity",
                requestCode);
    }
    private static void goSmartisanSetting(Context context, int requestCode) {
        showActivity(context, "com.smartisanos.security", requestCode);
    }

    /**
     * 只查询是否已忽略电池优化，不跳转设置页
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        // Passing show as true means only the status is checked, so requestCode 0 is never used
        // here.
        return isIgnoringBatteryOptimizations(context, 0, true);
    }

    /**
     * show 为 false 且未忽略电池优化时，跳转到请求忽略电池优化的页面
     */
    @TargetApi(23)
    public static boolean isIgnoringBatteryOptimizations(Context context, int requestCode, boolean show) {
        // The exemption API exists only from API 23 (M), so older devices always count as exempt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            boolean is = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
            if (!is && !show) {
                Intent intent = new Intent(
                        Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                showActivity(context, requestCode, intent);
            }
            // Returns the status from before any page opens, so a request that has just been
            // started still reports false.
            return is;
        }
        // Without a PowerManager, the app is reported as not exempt and nothing is shown.
        return false;
    }

    /*
     * 跳转到各品牌的自启动管理页面，
     * 未适配的品牌则请求忽略电池优化
     */
    public static void toBootSetting(Context context,int requestCode) {
        // This stays true only for a non-null brand listed in the switch; otherwise the
        // battery-optimization request below runs instead.
        boolean can_showInSetting = false;

        String brand = Build.BRAND;
        if (brand == null) can_showInSetting = false;
        else {
            can_showInSetting = true;
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The match ignores case, e.g. "HUAWEI" and "Huawei" both reach the Huawei handler.
            switch (brand.toLowerCase()) {
                case BRAND_SAMSUNG:
                    goSamsungSetting(context, requestCode);
                    break;
                case BRAND_HONOR:
                case BRAND_HUAWEI:
                    goHuaweiSetting(context, requestCode);
                    break;
                case BRAND_XIAOMI:
                    goXiaomiSetting(context, requestCode);
                    break;
                case BRAND_MEIZU:
                    goMeizuSetting(context, requestCode);
                    break;
                case BRAND_LETV:
                    goLetvSetting(context, requestCode);
                    break;
                case BRAND_SMARTISAN:
                    goSmartisanSetting(context, requestCode);
                    break;
                case BRAND_OPPO:
                    goOPPOSetting(context, requestCode);
                    break;
                case BRAND_VIVO:
                    goVIVOSetting(context, requestCode);
                    break;
                default:
                    can_showInSetting = false;
            }
        }
        if (!can_showInSetting) {
            // Passing show as false makes this open the request page when the app is not yet
            // exempt; the returned status is ignored.
            isIgnoringBatteryOptimizations(context, requestCode, false);
        }
    }

    @SuppressWarnings("HardCodedStringLiteral")
    public static void showActivity(Context context,
                                    String packageName, int requestCode) {
        // Opens the package's launcher activity rather than a specific settings screen.
        showActivity(context, requestCode, context.getPackageManager()
                .getLaunchIntentForPackage(packageName));
    }

    @SuppressWarnings("HardCodedStringLiteral")
    private static void showActivity(Context context,
                                     String packageName,
                                     String activityDir, int requestCode) {
        Intent intent = new Intent();
        // Targets an explicit component in another package, with activityDir as the class name.
        intent.setComponent(new ComponentName(packageName, activityDir));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        showActivity(context, requestCode, intent);
    }

    @SuppressWarnings("HardCodedStringLiteral")
    private static void showActivity(Context context, int requestCode, Intent intent) {
        // A requestCode of 0 or below, or a non-Activity context, falls back to plain
        // startActivity, so no result comes back.
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity)context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
