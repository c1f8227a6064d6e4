// Stand-in for Meituan Robust's RobustApkHashUtils (hot-patch SDK, not served by any registry):
// an MD5 hash of the installed APK file, which tells builds apart; "" when it can't be read.
package com.meituan.robust;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class RobustApkHashUtils {
    private static String cachedHash;

    public static synchronized String readRobustApkHash(Context context) {
        if (cachedHash != null) {
            return cachedHash;
        }
        try (InputStream in = new FileInputStream(context.getPackageCodePath())) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                md5.update(buffer, 0, count);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                hex.append(String.format("%02x", b));
            }
            cachedHash = hex.toString();
        } catch (Exception e) {
            return "";
        }
        return cachedHash;
    }
}
