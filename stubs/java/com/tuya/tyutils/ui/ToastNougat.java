// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.tyutils.ui;

import android.widget.Toast;

/** Works around the Android 7.1 toast BadTokenException; later versions need nothing. */
public final class ToastNougat {
    public static void hook(Toast toast) {
    }
}
