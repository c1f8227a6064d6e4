package com.garvoto.homestead.shop;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseWebViewActivity;

/**
 * Opens a page of the shop (extra "shopUrl") that the shop tab hands on; back walks the page
 * history before closing the screen.
 */
public class ShopWebViewActivity extends QMBaseWebViewActivity<IBasePresenter> {

    private WebView webView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_web_page_preview;
    }

    @Override
    public WebView setWebView() {
        return webView;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
        super.initView();
        Intent intent = getIntent();
        loadUrl(intent.getStringExtra("shopUrl"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
