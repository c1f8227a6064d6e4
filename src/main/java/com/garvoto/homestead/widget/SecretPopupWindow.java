/*
 * A yes/no popup whose content view is a WebView: the text passed to setContentText is kept as a
 * URL rather than shown, and show() loads that URL after the base window appears. initWindow casts
 * the content view to WebView and configures it for JavaScript, a wide viewport fitted to the
 * screen, no zoom and no caching. setContentText must be called before show, since show reads the
 * stored url.
 */
package com.garvoto.homestead.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;

/**
 * 用户协议弹出窗口
 */
public class SecretPopupWindow extends YesNoPopupWindow {


    private WebView agreement_wv;
    private String url;

    public SecretPopupWindow(Context mContext, View parent) {
        // Both short constructors fall back to the popup_secret layout; the longer ones let a
        // caller supply another layout with the same ids.
        this(mContext, parent, R.layout.popup_secret);
    }

    public SecretPopupWindow(Activity context) {
        this(context, R.layout.popup_secret);
    }

    public SecretPopupWindow(Context context, View view, int layoutId) {
        super(context, view, layoutId);
    }

    public SecretPopupWindow(Activity context, int layoutId) {
        super(context, layoutId);
    }


    @Override
    public int setOKId() {
        return R.id.confirm;
    }

    @Override
    public int setTitleId() {
        return R.id.tv_title;
    }

    @Override
    public int setContentId() {
        return R.id.tv_content;
    }

    @Override
    public int setNoId() {
        return R.id.no;
    }

    public void initWebView(WebView wv) {
        WebSettings mWebSettings = wv.getSettings();
        //允许执行JavaScript脚本
        mWebSettings.setJavaScriptEnabled(true);
        // 支持viewport
        mWebSettings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        mWebSettings.setLoadWithOverviewMode(true);
        // 关闭缩放
        mWebSettings.setSupportZoom(false);
        // 关闭缩放
        mWebSettings.setBuiltInZoomControls(false);
        // 关闭缩放面板
        mWebSettings.setDisplayZoomControls(false);


        if (Build.VERSION.SDK_INT >= 21) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // LOAD_NO_CACHE makes each load fetch fresh content rather than reuse a cached page.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setDatabaseEnabled(false);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setDomStorageEnabled(false);
    }

    @Override
    public void initWindow(View view, PopupWindow popupWindow) {
        super.initWindow(view, popupWindow);
        // The cast throws ClassCastException if the view returned by getContentView is not a
        // WebView.
        agreement_wv = (WebView) getContentView();
        initWebView(agreement_wv);
    }

    @Override
    public void show() {
        super.show();
        // Loads the url stored by setContentText into the WebView set up in initWindow.
        agreement_wv.loadUrl(url);
    }

    @Override
    public BasePopupWindow setContentText(CharSequence msg) {
        // Overrides the base text setter: the value is taken as the page address and nothing is
        // written to a text view; a null msg throws here.
        url = msg.toString();
        return this;
    }
}
