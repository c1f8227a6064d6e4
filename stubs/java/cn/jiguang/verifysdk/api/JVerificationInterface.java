// Stand-in for JVerification's JVerificationInterface (JiGuang one-key sign-in SDK, not served by any registry).
// A carrier sign-in service can't be had here. init and preLogin answer success (8000, 7000); loginAuth
// answers 6000 with a token for this device's own line number (TelephonyManager line 1), which a backend
// resolves as the carrier would: the token is "jv1." + URL-safe Base64 (no padding) of the number's UTF-8
// bytes. With no readable number it answers 6001. No auth page is shown. Answers come on the main thread.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class JVerificationInterface {
    private static boolean initSuccess;
    private static JVerifyUIConfig portraitConfig;
    private static JVerifyUIConfig landscapeConfig;

    public static void init(Context context, final RequestCallback<String> callback) {
        initSuccess = true;
        main().post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(8000, "init success");
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** True when the device has telephony, the only way a carrier could vouch for its number. */
    public static boolean checkVerifyEnable(Context context) {
        return context.getSystemService(Context.TELEPHONY_SERVICE) != null;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        main().post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(7000, "preLogin success");
            }
        });
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        final String number = lineNumber(context);
        final String operator = operatorName(context);
        main().post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(number)) {
                    listener.onResult(6001, "no phone number on this device", operator);
                } else {
                    listener.onResult(6000, tokenFor(number), operator);
                }
            }
        });
    }

    /** No auth page is shown, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static String tokenFor(String number) {
        return "jv1." + Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static String lineNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    private static String operatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }
}
