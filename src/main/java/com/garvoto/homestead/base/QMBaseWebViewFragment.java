package com.garvoto.homestead.base;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.hxy_baseproject.base.IBasePresenter;

/**
 * Fragment around a WebView that the subclass hands over through setWebView(). initWebView()
 * sets it up (JavaScript, DOM storage, in-view navigation for http(s) links, other schemes to
 * the app that handles them) and reports page start and end to onPageStarted / onPageFinished.
 */
public abstract class QMBaseWebViewFragment<T extends IBasePresenter> extends QMBaseFragment<T>
        implements WebViewSetup.Host {

    public abstract WebView setWebView();

    public void initWebView() {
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
    }

    /** A page asks for files; return true after taking the request over. */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    @Override
    public void onDestroyView() {
        WebView webView = setWebView();
        if (webView != null) {
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.destroy();
        }
        super.onDestroyView();
    }
}
