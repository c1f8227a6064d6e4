// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uispecs.component.util;

import android.content.Context;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

public final class FamilyDialogUtils {
    public static void showConfirmAndCancelDialog(Context context, String title, String message) {
        new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showConfirmAndCancelDialog(Context context, String title, String message, ConfirmListener listener) {
        new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirmClick()).show();
    }

    public static void showConfirmAndCancelDialog(Context context, String title, String message, ConfirmAndCancelListener listener) {
        new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onConfirmClick())
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancelClick()).show();
    }

    public static void showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                  String cancelText, BooleanConfirmAndCancelListener listener) {
        showConfirmAndCancelDialog(context, title, message, confirmText, cancelText, true, true, listener);
    }

    public static void showConfirmAndCancelDialog(Context context, String title, String message, String confirmText,
                                                  String cancelText, boolean cancelable, boolean cancelOnTouchOutside,
                                                  BooleanConfirmAndCancelListener listener) {
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirmText, (d, w) -> listener.onConfirm(null))
                .setNegativeButton(cancelText, (d, w) -> listener.onCancel(null))
                .setCancelable(cancelable).create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    public interface ConfirmListener {
        void onConfirmClick();
    }

    public interface ConfirmAndCancelListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
