/*
 * Hosts the shop web page. initView shows the WebView, moves its container below the status bar
 * and calls initWebView. initWebView configures the settings, loads the shop OAuth page with the
 * user token, and registers a JavaScript bridge and a progress listener. The listener counts
 * completed loads of the shop home page and, on the first one, loads the ad address set through
 * setGuangao. The bridge's getPath opens later pages in ShopWebViewActivity and steps the WebView
 * back.
 */
package com.garvoto.homestead.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseFragment;

public class ShopFragment extends QMBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Ad page address. When it is null, no ad is loaded and getPath compares against an empty
     * string.
     */
    private String guangao;
    private String TAG = "ShopFragment";
    WebView shop_web;
    /**
     * Set by the bridge when the page reports the shop home path; until then getPath opens no new
     * activity.
     */
    private boolean toWeb= false;
    /**
     * Cleared after the ad is loaded, so the ad loads at most once per fragment instance.
     */
    private boolean isShop = true;
    LinearLayout shop_ll;
    /**
     * Number of times the shop home page has reached 100 percent progress.
     */
    int webhome = 0;

    public String getGuangao() {
        return guangao;
    }

    public void setGuangao(String guangao) {
        this.guangao = guangao;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3672, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        super.initView(view);
        shop_web.setVisibility(View.VISIBLE);
        int statusBarHeight = UIUtils.getStatusBarHeight(getContext());

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shop_ll.getLayoutParams();
        // A top margin equal to the status bar height keeps the content below the status bar.
        layoutParams.setMargins(0,statusBarHeight,0,0);
        shop_ll.setLayoutParams(layoutParams);

        initWebView();

    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3673, new Class[0], void.class).isSupported) {
            return;
        }
        WebSettings webSettings = shop_web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        // 隐藏原生的缩放控件
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            // This call replaces the one above, so the WebView uses compatibility mode for mixed
            // content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);// 5.0以上开启混合模式加载
        }
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8"); // 设置编码格式

        webSettings.setDatabaseEnabled(false); // 关闭webview中的数据库存储
        webSettings.setGeolocationEnabled(true); // 开启地理定位

        webSettings.setDomStorageEnabled(false); //禁用DOM存储

        StringBuilder sb = new StringBuilder();
        sb.append("https://shop.mall.example/oauth");
        sb.append("?oauth=");
        sb.append(AppUtils.getToken());

        shop_web.loadUrl(sb.toString());
        // Exposes getPath to page scripts under the name "android"; only methods marked
        // @JavascriptInterface can be called from the page.
        shop_web.addJavascriptInterface(new JsOperation(getLifecycleActivity()),"android");
        shop_web.setWebChromeClient(new WebChromeClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 3677,
                        new Class[]{WebView.class, int.class}, void.class).isSupported) {
                    return;
                }
                Log.i("shopwebview",String.valueOf(view.getUrl()));
                super.onProgressChanged(view, newProgress);
                //加载完成
                if ("https://shop.mall.example/".equals(view.getUrl()) && newProgress ==100){
                    webhome++;
                    if (webhome == 1&&guangao != null&&isShop)
                    {//第一次进入商城加载广告
                        shop_web.loadUrl(guangao);
                        isShop = false;
                    }
                    Log.i(TAG, view.getUrl() + ">>>>>>>加载完成");
                }
            }

        });
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_shop;
    }
    //JS向原生传递参数
    private class JsOperation {
        public static ChangeQuickRedirect changeQuickRedirect;
        Activity mActivity;
        public JsOperation(Activity activity) {
            super();
            mActivity = activity;
        }
        @JavascriptInterface
        public void getPath(String data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3678, new Class[]{String.class},
                    void.class).isSupported) {
                return;
            }
            String dataUrl = "";
            if (guangao!=null){//获取广告的路径  从第八个位置开始截取
                // Drops the first eight characters, the length of an https scheme prefix, so the
                // result can be compared with the scheme-less path the page sends. An address
                // shorter than eight characters throws StringIndexOutOfBoundsException.
                dataUrl = guangao.substring(8);
            }
            // For example, the page first reports the home path, so toWeb becomes true. A later
            // path that differs from the ad path opens ShopWebViewActivity with that path as
            // shopUrl, and the WebView then goes back a page.
            if ("shop.mall.example/".equals(data)){
                toWeb = true;
            }else if (!dataUrl.equals(data)&&toWeb){
                Intent intent = new Intent(mActivity, ShopWebViewActivity.class);
                intent.putExtra("shopUrl",data);
                startActivity(intent);
                // Bridge calls arrive on the bridge's own thread; the WebView is used on the main thread.
                shop_web.post(new Runnable() {
                    @Override
                    public void run() {
                        shop_web.goBack();
                    }
                });
            }
        }
    }
}
