/*
 * Web page activity built on WebpagePreviewActivity. It exposes a script bridge named android_cb,
 * replaces the page's back link when the WebView has no history, turns toolbar taps into page
 * script or finish, and returns file chooser picks to the page. onShowFileChooser stores the
 * page's callback and starts a chooser; onActivityResult then hands the picked URIs to
 * onActivityResultAboveL, which answers the callback and clears it. The static gotoActivity
 * methods are the entry points: URLs containing one particular host go to an external viewer, and
 * all others open this activity with title, url and no_title extras.
 */
package com.garvoto.homestead;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.OnClick;

public class FangDongLaiWebActivity extends WebpagePreviewActivity
{
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Holds the page's pending file callback from onShowFileChooser until the result arrives; it
     * is set to null after delivery, so it is answered only once.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private boolean pageLoadFinished = false;

    class MyJavaScriptInterface
    {
        @JavascriptInterface
        public void showToast(String toast)
        {
            Toast.makeText(FangDongLaiWebActivity.this, toast, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void onHomeBack()
        {
            finish();
        }

        @JavascriptInterface
        public void onLogout()
        {
            finish();
        }
    }

    @Override
    public int setLayoutId()
    {
        return R.layout.activity_fang_dong_lai_web;
    }

    @Override
    public void initView()
    {
        super.initView();
        // What setWebView returns may be null, so every use in this class checks it before
        // touching the WebView.
        WebView web = setWebView();

        if (web != null)
        web.addJavascriptInterface(new MyJavaScriptInterface(),"android_cb");
    }

    @Override
    public void onPageStarted()
    {
        super.onPageStarted();
        // Marks each new navigation as unfinished until onPageFinished sets the flag again.
        pageLoadFinished = false;
    }

    @Override
    public void onPageFinished()
    {
        super.onPageFinished();
        pageLoadFinished = true;
        WebView web = setWebView();
        if (web != null)
        {
            // The page's back link is replaced only when there is no WebView history, so on the
            // first page it closes the activity, while deeper pages keep their own link.
            if (!web.canGoBack())
                takeBackEvent();
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams)
    {
        mUploadCallbackAboveL = filePathCallback;
        // createIntent builds the picker intent from the page's input settings; returning true
        // tells the WebView that the callback will be answered later.
        startActivityForResult(Intent.createChooser(fileChooserParams.createIntent(), "选择文件"), REQUEST_SELECT_FILE);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);

        // Results for other request codes, or results arriving with no callback pending, are
        // ignored.
        if (requestCode != REQUEST_SELECT_FILE || mUploadCallbackAboveL == null)
            return;
        onActivityResultAboveL(requestCode, resultCode, data);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data)
    {
        if (requestCode != REQUEST_SELECT_FILE || mUploadCallbackAboveL == null)
        {
            return;
        }

        // Stays null when the user cancels or no data comes back, and passing null tells the
        // WebView nothing was picked. If three photos come back as clip data, results holds three
        // URIs, unless getDataString is also set.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && data != null)
        {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null)
            {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++)
                {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // a single picked file takes precedence over the clip data
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }
    @OnClick({R.id.ll_tool_kit_left, R.id.ll_tool_kit_right})
    public void onViewClicked(View view) {
        // The binder sends both toolbar views here; the left one runs page script and the right
        // one closes the activity.
        switch (view.getId()) {
            case R.id.ll_tool_kit_left:
                onToolkitMore();
                break;
            case R.id.ll_tool_kit_right:
                onToolkitClose();
                break;
        }
    }

    private void onToolkitMore()
    {
        WebView web = setWebView();
        if (web != null)
            web.loadUrl("javascript: (function () {\n" +
                    "    var header = document.getElementsByClassName(\"header-search\")[0];\n" +
                    "    var a = header.children[0];\n" +
                    "    a.click();\n" +
                    "})()");
    }

    private void onToolkitClose()
    {
        finish();
    }

    // replaces the page's back link with one that closes this activity
    private void takeBackEvent()
    {
        WebView web = setWebView();
        if (web != null)
            web.loadUrl("javascript: (function () {\n" +
                    "    var header = document.getElementsByClassName(\"header-l\")[0];\n" +
                    "    header.innerHTML = \"<a></a>\";\n" +
                    "    var a = header.children[0];\n" +
                    "    a.href = \"#\";\n" +
                    "    a.onclick = function () {\n" +
                    "        android_cb.onHomeBack();\n" +
                    "    }\n" +
                    "})()");
    }

    public static void gotoActivity(Context context, String title, String url, int requestCode)
    {
        // Same as the full overload, with the title shown.
        gotoActivity(context, title, false, url, requestCode);
    }

    public static void gotoActivity(Context context, String title, boolean hideTitle, String url, int requestCode)
    {
        // A null context is ignored and nothing is started.
        if (context == null)
            return;

        // The URL is lowercased before the substring test, so the host matches in any letter case
        // and anywhere in the URL, including the query.
        if (!TextUtils.isEmpty(url) && url.toLowerCase().contains("jin.baidu.com"))
        {
            Uri publicAccUri = Uri.parse(url);
            Intent explorer = new Intent(Intent.ACTION_VIEW,publicAccUri);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity))
                explorer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(explorer);
            return;
        }

        Intent intent = new Intent(context, FangDongLaiWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("no_title", hideTitle);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A result is requested only for a positive code from an Activity; with a code of 0 or -1,
        // or an application context, the activity is started plainly and nothing is returned.
        if (requestCode > 0 && context instanceof Activity)
        {
            Activity activity = (Activity)context;
            activity.startActivityForResult(intent, requestCode);
        }
        else
        {
            context.startActivity(intent);
        }
    }
}
