package com.garvoto.homestead.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.hxy_baseproject.base.IBasePresenter;

/**
 * Screen around a WebView that the subclass hands over through setWebView(): initView sets the
 * view up (JavaScript, DOM storage, in-view navigation for http(s) links, other schemes to the
 * app that handles them) and reports page start and end to onPageStarted / onPageFinished. By
 * default a finished page's title becomes the screen title.
 */
public abstract class QMBaseWebViewActivity<T extends IBasePresenter> extends QMBaseActivity<T> {

    public abstract WebView setWebView();

    @Override
    public void initView() {
        super.initView();
        WebView webView = setWebView();
        if (webView != null) {
            initWebView(webView);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(final WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return openOutside(request.getUrl());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                QMBaseWebViewActivity.this.onPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                QMBaseWebViewActivity.this.onPageFinished();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                return QMBaseWebViewActivity.this.onShowFileChooser(view, filePathCallback, fileChooserParams);
            }
        });
    }

    /** Links that are not http(s) go to the app that handles them; true when handled so. */
    private boolean openOutside(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    public void loadUrl(String url) {
        WebView webView = setWebView();
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void onPageStarted() {
    }

    public void onPageFinished() {
        WebView webView = setWebView();
        if (webView != null && !TextUtils.isEmpty(webView.getTitle())) {
            setTitleText(webView.getTitle());
        }
    }

    /** A page asks for files; return true after taking the request over. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    @Override
    public void onDestroy() {
        WebView webView = setWebView();
        if (webView != null) {
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.destroy();
        }
        super.onDestroy();
    }
}
