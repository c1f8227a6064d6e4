/*
 * Shows a toast after passing it to ToastNougat.hook, using the short duration when none is given.
 * The package-private constructor means only code in this package can create it.
 */
package com.tuya.tyutils.ui;

import android.content.Context;
import android.widget.Toast;

public class DefaultToast implements IToast {
    DefaultToast() {
    }

    @Override
    public void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void show(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context, msg, duration);
        ToastNougat.hook(toast);
        toast.show();
    }
}
