/*
 * Works out which vendor ROM the device runs, and its version, by reading vendor system properties
 * through a getprop subprocess. The first call to check performs the detection and caches the
 * outcome in sName and sVersion, and each later call just compares sName with the requested ROM
 * string. The isX methods are thin wrappers over check, and getName and getVersion trigger a
 * detection when nothing is cached yet. Every public method first lets PatchProxy answer through
 * changeQuickRedirect and runs its own body only when that result is not supported.
 */
package com.garvoto.homestead.widget;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 描述：判断当前用户所用系统，厂商等
 */
public class OSUtils {
    private static final String TAG = "Rom";
    /**
     * Redirect hook consulted by every static method here, each passing a null instance to
     * PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //    EMUI华为
    public static boolean isEmui() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4590, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return check(ROM_EMUI);
    }

    //    MIUI小米
    public static boolean isMiui() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4591, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return check(ROM_MIUI);
    }

    //    vivo
    public static boolean isVivo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4592, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return check(ROM_VIVO);
    }

    //    oppo
    public static boolean isOppo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4593, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return check(ROM_OPPO);
    }

    //    魅族
    public static boolean isFlyme() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4594, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return check(ROM_FLYME);
    }

    //    360
    public static boolean is360() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4595, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // No property probe yields the name 360, so that string can only match through the
        // manufacturer fallback in check.
        return check(ROM_QIKU) || check("360");
    }

    //    锤子
    public static boolean isSmartisan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4596, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return check(ROM_SMARTISAN);
    }

    public static String getName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4597, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Calls check only to fill the cache; its boolean result is discarded.
        if (sName == null) {
            check("");
        }
        return sName;
    }

    public static String getVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4598, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Same lazy fill as getName, so calling either getter is enough to run detection once.
        if (sVersion == null) {
            check("");
        }
        return sVersion;
    }

    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_QIKU = "QIKU";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_VIVO = "VIVO";

    private static final String KEY_VERSION_MIUI = "ro.miui.ui.version.name";
    private static final String KEY_VERSION_EMUI = "ro.build.version.emui";
    private static final String KEY_VERSION_OPPO = "ro.build.version.opporom";
    private static final String KEY_VERSION_SMARTISAN = "ro.smartisan.version";
    private static final String KEY_VERSION_VIVO = "ro.vivo.os.version";

    /**
     * Cached ROM name; null until the first check call, after which it short-circuits every later
     * check without starting a subprocess.
     */
    private static String sName;
    /**
     * Version string set together with sName: the winning property's value, Build.DISPLAY for
     * Flyme, or unknown in the manufacturer fallback.
     */
    private static String sVersion;

    public static boolean check(String rom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rom}, null, changeQuickRedirect, true, 4599,
                new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (sName != null) {
            return sName.equals(rom);
        }

        // Probes run in this order and the first non-empty property wins; each condition also
        // stores the read value in sVersion, so a device exposing both the MIUI and EMUI keys is
        // reported as MIUI.
        if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_MIUI))) {
            sName = ROM_MIUI;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_EMUI))) {
            sName = ROM_EMUI;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_OPPO))) {
            sName = ROM_OPPO;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_VIVO))) {
            sName = ROM_VIVO;
        } else if (!TextUtils.isEmpty(sVersion = getProp(KEY_VERSION_SMARTISAN))) {
            sName = ROM_SMARTISAN;
        } else {
            // Without a vendor property, Flyme is recognised by its marker in the build display
            // string, compared case-insensitively through toUpperCase.
            sVersion = Build.DISPLAY;
            if (sVersion.toUpperCase().contains(ROM_FLYME)) {
                sName = ROM_FLYME;
            } else {
                // Fallback: the upper-cased manufacturer string becomes the name, so a device
                // whose manufacturer is acme gets sName ACME, and check("ACME") then returns true.
                sVersion = "unknown";
                sName = Build.MANUFACTURER.toUpperCase();
            }
        }
        return sName.equals(rom);
    }

    public static String getProp(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 4600,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String line = null;
        BufferedReader input = null;
        Process p = null;
        try {
            // Runs getprop with the key as its argument and keeps only the first line of output;
            // TextUtils.isEmpty in check treats both a null line and an empty one as an absent
            // property.
            p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e(TAG, "Unable to read prop " + name, ex);
            // A failed launch or read yields null rather than throwing, so check moves on to the
            // next probe.
            return null;
        } finally {
            // Closes the reader again and destroys the process whether or not the read succeeded;
            // closing an already closed BufferedReader has no effect.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }
}
