// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.common.utils;

import android.content.Context;

public final class TuyaUtil {
    public static String getCountryCode(Context context, String defaultCode) {
        android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getSimCountryIso();
        if (iso == null || iso.isEmpty()) {
            iso = java.util.Locale.getDefault().getCountry();
        }
        return iso == null || iso.isEmpty() ? defaultCode : iso.toLowerCase(java.util.Locale.ROOT);
    }
}
