/*
 * Shows a web page inside the app, with title and URL passed as intent extras by gotoActivity.
 * initView reads the extras, sets the title, adds a scheme to a bare URL and loads it. Back
 * presses and the back key step back through the web view's history before leaving the screen.
 * gotoActivity sends URLs containing one matched host to an external viewer instead of this
 * screen.
 */
package com.garvoto.homestead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.base.QMBaseWebViewActivity;

/**
 * 网页预览
 */
public class WebpagePreviewActivity extends QMBaseWebViewActivity<IBasePresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both are read from the launching intent in initView. The title also decides in
     * onPageFinished whether the base handling runs.
     */
    private String title,url;
    @Override
    public int setLayoutId() {
        return R.layout.activity_web_page_preview;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        Intent intent=getIntent();
        url=intent.getStringExtra("url");
        title=intent.getStringExtra("title");
        // Null and empty titles both end up as an empty title text.
        if (TextUtils.isEmpty(title)){
            setTitleText("");
        }else {
            setTitleText(title);
        }
        if (url == null) {
            return;
        }
        if (!url.contains("://")){
            url="http://"+url;
        }
        loadUrl(url);
    }

    WebView webView;

    @Override
    public WebView setWebView() {
        return webView;
    }

    @Override
    public void onPageFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base class's onPageFinished runs only when no title was passed in.
        if (title==null||title.isEmpty()) {
            super.onPageFinished();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A patch may replace this method, and its Boolean result is returned as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 214, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Back with history consumes the event. Any other key, or back on the first page, gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();//goBack()表示返回webView的上一页面
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();//goBack()表示返回webView的上一页面
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 进入网页
     * @param context
     * @param title
     * @param url
     */
    public static void gotoActivity(Context context, String title, String url,int requestCode) {
        if (PatchProxy.proxy(new Object[]{context, title, url, new Integer(requestCode)}, null, changeQuickRedirect, true, 216, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null context starts nothing and reports nothing.
        if (context == null) {
            return;
        }
        //jin.baidu.com 的链接交给外部程序打开
        if (!TextUtils.isEmpty(url) && url.toLowerCase().contains("jin.baidu.com")) {
            // The host check ignores case and matches anywhere in the URL. Matching links go to
            // whatever app handles ACTION_VIEW, not this activity.
            Uri uri = Uri.parse(url);
            Intent explorer = new Intent(Intent.ACTION_VIEW, uri);
            if (!(context instanceof Activity)) {
                explorer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(explorer);
        } else {
            Intent intent = new Intent(context, WebpagePreviewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            //非Activity的上下文启动Activity需要新任务栈
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // A result comes back only when requestCode is positive and the context is an
            // Activity. For example, requestCode 0, or 5 from an Application context, starts the
            // page with no result.
            if (requestCode > 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
