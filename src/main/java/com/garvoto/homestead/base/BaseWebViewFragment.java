/*
 * Gives the parent web fragment its layout and the WebView bound by
 * BaseWebViewFragment$$ViewBinder. On view setup it runs initWebView and then loads the address
 * returned by the subclass's getUrl.
 */
package com.garvoto.homestead.base;

import android.view.View;
import android.webkit.WebView;

import com.garvoto.homestead.R;

public abstract class BaseWebViewFragment extends QMBaseWebViewFragment {

    WebView webView;


    @Override
    public WebView setWebView() {
        return webView;
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_housekeeper;
    }

    public abstract String getUrl();

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        initWebView();
        String url = getUrl();
        loadUrl(url);
    }
}
