package com.garvoto.homestead.base;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.hxy_baseproject.base.IBasePresenter;

/**
 * Screen around a WebView that the subclass hands over through setWebView(): initView sets the
 * view up (JavaScript, DOM storage, in-view navigation for http(s) links, other schemes to the
 * app that handles them) and reports page start and end to onPageStarted / onPageFinished. By
 * default a finished page's title becomes the screen title.
 */
public abstract class QMBaseWebViewActivity<T extends IBasePresenter> extends QMBaseActivity<T>
        implements WebViewSetup.Host {

    public abstract WebView setWebView();

    @Override
    public void initView() {
        super.initView();
        WebView webView = setWebView();
        if (webView != null) {
            WebViewSetup.init(webView, this);
        }
    }

    public void loadUrl(String url) {
        WebView webView = setWebView();
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onPageStarted() {
    }

    @Override
    public void onPageFinished() {
        WebView webView = setWebView();
        if (webView != null && !TextUtils.isEmpty(webView.getTitle())) {
            setTitleText(webView.getTitle());
        }
    }

    /** A page asks for files; return true after taking the request over. */
    @Override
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
