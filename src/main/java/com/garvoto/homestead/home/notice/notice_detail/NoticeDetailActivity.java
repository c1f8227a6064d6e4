/*
 * Shows one notice, taking the title from the launching intent and the body from a
 * shared-preference cache under "fromHtml", as plain text or as HTML with a cover image depending
 * on the intent's type. A WebView path loads the cached value as a local file and, once the page
 * finishes, widens every image through injected JavaScript. Also holds helpers for screen width,
 * pixel-to-dip conversion and reading an asset file as text.
 */
package com.garvoto.homestead.home.notice.notice_detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hxy_baseproject.utils.SharePreUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.widget.UrlImageGetter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 通知详情
 *
 */

public class NoticeDetailActivity extends QMBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used as notice text in initView and as a local file path in initWebSettings.
     */
    private String content;

    /**
     * Package-visible and non-final so the ViewBinder can assign them and later set them to null.
     */
    TextView notice_detail_title;
    TextView notice_detail_content;
    ImageView notice_detail_cover;
    WebView webView;
    @Override
    public int setLayoutId() {
        return R.layout.activity_notice_detail;
    }



    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1930, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        setTitleText("");
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        notice_detail_title.setText(title);
        // With the default 0, or any value other than 1 or 2, only the title is set and the body
        // and cover stay as the layout defines them.
        int type = intent.getIntExtra("type",0);
        String cover = intent.getStringExtra("cover");
        // The body comes from the cache rather than the intent, so the caller must have stored it
        // under "fromHtml" beforehand.
        content = SharePreUtils.getUtils().getStringCache("fromHtml");

        if (type==1){
            notice_detail_content.setText(content);
            notice_detail_cover.setVisibility(View.GONE);
        } else if (type==2){
            // Type 2 shows the cover, loaded by Glide from the cover extra, and renders content as
            // HTML through UrlImageGetter.
            notice_detail_cover.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(cover).into(notice_detail_cover);
            UrlImageGetter.setTextFromHtml(this, notice_detail_content,content);
        }
    }
    private void loadJS(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1931, new Class[0], void.class).isSupported) {
            return;
        }
        // Sets the width attribute of every img element to 100% so images scale to the page width;
        // a page without images runs the loop zero times.
        webView.loadUrl("javascript:(function("
        + "){ "
        + "var imgs = document.getElementsByTagName(\"img\"); "
        + "var len = imgs ? imgs.length : 0;"
        + "for(var i=0;i < len; ++i){"
        + "    imgs[i].setAttribute('width', \'100%\');"
        + "}"
        + "})()");
    }


    private void initWebSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1932, new Class[0], void.class).isSupported) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVisibility(View.VISIBLE);
        WebSettings webSettings;
        webView.getSettings().setJavaScriptEnabled(true);
        webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        // A wide viewport with overview mode fits the page to the screen width, and SINGLE_COLUMN
        // reflows content into one column.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.loadUrl("file://"+content);
        webView.setWebViewClient(new WebViewClient(){
            // Runs after each page load and applies the image widening.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadJS();
            }
        });
    }

    /**
     * Returns the display width in pixels, or 0 when the window manager or its default display is
     * unavailable.
     */
    @SuppressWarnings("deprecation")
    private int getScreenWidthPX() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1933, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        WindowManager wm = (WindowManager) this
        .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        if (wm == null || wm.getDefaultDisplay() == null) {
            return 0;
        }
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public int px2dip(float pxValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(pxValue)}, this, changeQuickRedirect, false, 1934,
                new Class[]{float.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds half up: 301 px at density 2.0 gives 150.5 + 0.5 =
        // 151, and 300 px gives 150 + 0.5 = 150.5, truncated to 150.
        return (int) (pxValue / scale + 0.5f);
    }
    /*
     * 获取本地assts文件里面的JSON
     */
    public String getJson(Context context, String fileName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, fileName}, this, changeQuickRedirect, false, 1935,
                new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = context.getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips line breaks and nothing puts them back, so a multi-line file
                // comes back as one line.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // The error is only printed; the method still returns what was read before it,
            // possibly an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
