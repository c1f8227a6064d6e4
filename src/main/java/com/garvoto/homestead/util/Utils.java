package com.garvoto.homestead.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * Small helpers shared by several screens.
 */
public class Utils {

    /**
     * The android.resource:// URI of a resource, as a string that image loaders and Rong user
     * portraits accept in place of a web address.
     */
    public static String imageTranslateUri(Context context, int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + context.getResources().getResourcePackageName(resId) + "/"
                + context.getResources().getResourceTypeName(resId) + "/"
                + context.getResources().getResourceEntryName(resId);
    }

    /** The date as whole seconds since the epoch. */
    public static long getSecondTimestampTwo(Date date) {
        if (date == null) {
            return 0;
        }
        return date.getTime() / 1000;
    }

    /**
     * Once the view is laid out, gives it a height equal to its width (square == true) or to half
     * of it.
     */
    public static void setViewHeightByWidth(final View view, final boolean square) {
        view.post(new Runnable() {
            @Override
            public void run() {
                int width = view.getWidth();
                if (width <= 0) {
                    return;
                }
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = square ? width : width / 2;
                view.setLayoutParams(params);
            }
        });
    }

    /** Downloads an image; null when the address is empty or the download fails. Not on the UI thread. */
    public static Drawable loadImageFromNetwork(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream is = conn.getInputStream();
            try {
                return Drawable.createFromStream(is, url);
            } finally {
                is.close();
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The phone's brand, sent with the login and register requests. */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
