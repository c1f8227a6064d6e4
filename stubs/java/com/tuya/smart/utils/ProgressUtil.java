// Stand-in for Tuya's Android base SDK (network, storage, MVP, utilities). The Tuya cloud is not rebuilt: every API request answers onFailure.
package com.tuya.smart.utils;

import android.app.Dialog;
import android.content.Context;

/** One loading dialog at a time. */
public final class ProgressUtil {
    private static Dialog dialog;

    @SuppressWarnings("deprecation")
    public static void showLoading(Context context, String message) {
        hideLoading();
        android.app.ProgressDialog progress = new android.app.ProgressDialog(context);
        progress.setMessage(message);
        progress.setCancelable(false);
        dialog = progress;
        progress.show();
    }

    public static void hideLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public static boolean isShowLoading() {
        return dialog != null && dialog.isShowing();
    }
}
