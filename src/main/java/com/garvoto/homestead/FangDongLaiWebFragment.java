/*
 * Hosts a web page in the base web-view fragment and lets that page call back into the app through
 * an object registered as android_cb. The page URL is built on first use from the current user
 * bean's account and then cached. After each load, if there is no back history, injected
 * JavaScript rewrites the page header so its back link calls android_cb.onHomeBack. File inputs on
 * the page open a system chooser, and its result is handed back to the waiting WebView callback in
 * onActivityResult.
 */
package com.garvoto.homestead;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.BaseWebViewFragment;
import com.garvoto.homestead.widget.WarringPopupWindow;

public class FangDongLaiWebFragment extends BaseWebViewFragment {

    private boolean pageLoadFinished = false;
    private String url;

    @Override
    public void initWebView() {
        super.initWebView();
        // setWebView returns the base fragment's WebView or null, and every caller in this class
        // checks for null.
        WebView webView = setWebView();
        if (webView != null) {
            // The name android_cb must match the object that the script in takeBackEvent calls.
            webView.addJavascriptInterface(new MyJavaScriptInterface(), "android_cb");
        }
    }

    // 供网页 js 调用的安卓接口

    class MyJavaScriptInterface {

        @JavascriptInterface
        public void showToast(String toast) {
            Context context = getContext();
            if (context != null) {
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        }

        @JavascriptInterface
        public void onLogout() {
            // The confirm dialog is shown only while the activity is alive. Confirming logs out,
            // cancelling does nothing, and choosing No reloads the page from getUrl.
            Activity activity = getLifecycleActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                WarringPopupWindow popupWindow = new WarringPopupWindow(activity);
                popupWindow.setTitleText("提示").setContentText("您确定要退出当前登录的账号吗？").setOkText("确定退出").setNoText("我再想想")
                        .setOnButtons(new BasePopupWindow.IOnButtons() {
                            @Override
                            public void onOK() {
                                AppUtils.logout(activity);
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onNo() {
                                // WebView's loadUrl must run on the main thread, and this callback
                                // may not, so the reload is posted to the main looper.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 重新加载
                                        loadUrl(getUrl());
                                    }
                                });

                            }
                        }).show();
            }
        }

        /**
         * Called by the back link that takeBackEvent injects. Its body is empty, so that link has
         * no effect on the app side.
         */
        @JavascriptInterface
        public void onHomeBack() {
        }
    }

    // 危险：以下代码用 js 操作原页面，如果页面有改动，必须修改 js

    @Override
    public void onPageStarted() {
        super.onPageStarted();
        // Cleared at each new load, so the flag is true only between a page's finish and the next
        // start.
        pageLoadFinished = false;
    }

    @Override
    public void onPageFinished() {
        super.onPageFinished();
        pageLoadFinished = true;
        WebView webView = setWebView();
        // The header back link is rewired only when the WebView has no history to go back to. On
        // deeper pages the page's own back link is left alone.
        if (webView != null && !webView.canGoBack()) {
            takeBackEvent();
        }
    }

    /**
     * Returns true when it consumed the back press by moving the WebView one step back. It returns
     * false, so the caller handles the press, when there is no history or no WebView.
     */
    public boolean onBack() {
        WebView webView = setWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    public boolean canGoBack() {
        WebView webView = setWebView();
        if (webView != null && webView.canGoBack()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Held from onShowFileChooser until the activity result. A new chooser request overwrites it,
     * so only one request can be pending at a time.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    public static final int REQUEST_SELECT_FILE = 100;

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback,
                                     final WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true tells WebView that the fragment will answer later through
        // filePathCallback.
        mUploadCallbackAboveL = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_SELECT_FILE);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the base class.
        if (requestCode != REQUEST_SELECT_FILE) {
            return;
        }
        if (mUploadCallbackAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, data);
        }
    }

    /**
     * 把选择的文件回传给网页
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_SELECT_FILE || mUploadCallbackAboveL == null) {
            return;
        }
        // A null result, sent on a cancelled pick or a missing intent, tells the page that no file
        // was chosen.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            // A single data URI replaces any clip list. For example, one URI in data and two in
            // clipData gives a one-element array holding the data URI.
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        // Cleared after answering, so a later result cannot reach a callback that has already been
        // answered.
        mUploadCallbackAboveL = null;
    }

    public void onViewClicked(View view) {
        // Handles the two toolkit clicks bound by the view binder; any other view id is ignored.
        switch (view.getId()) {
            case R.id.ll_tool_kit_left:
                onToolkitMore();
                break;
            case R.id.ll_tool_kit_right:
                onToolkitClose();
                break;
        }
    }

    private void onToolkitClose() {
    }

    private void onToolkitMore() {
        WebView webView = setWebView();
        if (webView != null) {
            //直接调用 H5的js 点击页面头部搜索栏的第一个元素
            String action = "javascript: (function () {\n" +
                    "    var header = document.getElementsByClassName(\"header-search\")[0];\n" +
                    "    var a = header.children[0];\n" +
                    "    a.click();\n" +
                    "})()";
            // Clicks the first child of the first header-search element. If the page has no such
            // element, the script throws inside the page and nothing else happens.
            webView.loadUrl(action);
        }
    }

    private void takeBackEvent() {//设置 后退按钮 带回安卓本地 android_cb
        WebView webView = setWebView();
        if (webView != null) {
            //直接调用 H5的js 给添加的元素设置点击事件
            String action = "javascript: (function () {\n" +
                    "    var header = document.getElementsByClassName(\"header-l\")[0];\n" +
                    "    header.innerHTML = \"<a></a>\";\n" +
                    "    var a = header.children[0];\n" +
                    "    a.href = \"#\";\n" +
                    "    a.onclick = function () {\n" +
                    "        android_cb.onHomeBack();\n" +
                    "    }\n" +
                    "})()";
            // Replaces the content of the first header-l element with a link to # whose click
            // calls android_cb.onHomeBack. The class name must match the loaded page's markup.
            webView.loadUrl(action);
        }
    }

    @Override
    public int bindingLayout() {
        return R.layout.activity_fang_dong_lai_web;
    }

    @Override
    public String getUrl() {
        // Builds lazily: the first call composes the URL, and later calls return the cached value.
        buildUrl();
        return url;
    }

    private void buildUrl() {
        if (!TextUtils.isEmpty(url)) {
            return;
        }
        String origin = "https://host.example/aj_login.html";
        // The account is read only on the first build; after that, url stays set and is reused.
        origin = NetUtil.appendParams(origin, "account", AppUtils.getUserBean().getAccount(), "password", "YOUR_PASSWORD");
        url = origin;
    }
}
