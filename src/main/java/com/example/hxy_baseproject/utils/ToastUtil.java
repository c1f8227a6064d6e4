package com.example.hxy_baseproject.utils;

import android.widget.Toast;

import com.example.hxy_baseproject.BaseApp;

/**
 * Short makes a toast for the caller to show (new ToastUtil().Short(text).show()); Long shows
 * its toast itself.
 */
public class ToastUtil {

    public Toast Short(CharSequence text) {
        return Toast.makeText(BaseApp.getApplication(), text, Toast.LENGTH_SHORT);
    }

    public void Long(CharSequence text) {
        Toast.makeText(BaseApp.getApplication(), text, Toast.LENGTH_LONG).show();
    }
}
