// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.android.common.utils;

public final class Base64 {
    public static byte[] decodeBase64(byte[] data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }
}
