package com.garvoto.homestead.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.garvoto.homestead.R;

/**
 * Shows the web page given to newInstance; links open inside the fragment and back walks its
 * history through goBack().
 */
public class WebViewFragment extends QMBaseWebViewFragment<IBasePresenter> {

    private static final String ARG_URL = "url";
    private WebView webView;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_web_view;
    }

    @Override
    public WebView setWebView() {
        return webView;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        webView = rootView.findViewById(R.id.webView);
        initWebView();
        loadUrl(getArguments() == null ? null : getArguments().getString(ARG_URL));
    }

    /** Steps back in the page history; false when there is none. */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
