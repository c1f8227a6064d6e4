/*
 * dip2px and getResources need BaseApp's application to be set, while the toast methods silently
 * do nothing without it or without a message.
 */
package com.example.hxy_baseproject.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.hxy_baseproject.BaseApp;

/**
 * Toasts, sizes and resources through the application, for code that holds no Context.
 */
public class UIUtils {
    /**
     * Toasts are shown on the main thread; when called from another thread, show posts the same
     * toast through this handler.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        final Context context = BaseApp.getApplication();
        if (context == null || msg == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, duration).show();
                }
            });
        }
    }

    public static Resources getResources() {
        return BaseApp.getApplication().getResources();
    }

    public static int dip2px(int dip) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; e.g. 10dp at density 1.75 gives
        // 17.5 + 0.5 = 18 px.
        return (int) (dip * density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Reads the platform's own status_bar_height dimension, giving 0 when the platform has
        // none.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
