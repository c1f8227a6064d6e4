// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uispecs.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/** A loading dialog and a success dialog, one of each at a time. */
public final class ProgressUtils {
    private static Dialog loading;
    private static Dialog success;

    @SuppressWarnings("deprecation")
    public static void showLoadViewInPage(Context context) {
        hideLoadingViewInPage();
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(context);
        dialog.setCancelable(false);
        loading = dialog;
        dialog.show();
    }

    public static void hideLoadingViewInPage() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    public static void showSuccView(Activity activity, String message) {
        hideSuccAndFailView();
        success = new android.app.AlertDialog.Builder(activity).setMessage(message).show();
    }

    public static void hideSuccAndFailView() {
        if (success != null && success.isShowing()) {
            success.dismiss();
        }
        success = null;
    }
}
