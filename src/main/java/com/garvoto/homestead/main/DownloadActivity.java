/*
 * Shows a full-screen download page for one file, checks storage and install permissions,
 * downloads the file over HTTP and passes it to AppUtils for installation. openIt packs the URL
 * and texts into an Intent. initView reads them and, after a short delay, runs the permission
 * checks, which lead to startDownload or to a dialog, system prompt or settings screen whose
 * result callbacks repeat the checks. Network callbacks report through handler messages 100
 * (percent), 101 (saved path) and 102 (error text). A failure returns RESULT_CANCELED, with an
 * optional message, and closes the page.
 */
package com.garvoto.homestead.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.util.FileCacheUtils;
import com.garvoto.homestead.util.ProgressResponseBody;
import com.garvoto.homestead.widget.YesNoPopupWindow;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadActivity extends QMBaseActivity<IBasePresenter> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request codes tell onActivityResult and onRequestPermissionsResult which screen or prompt is
     * returning.
     */
    private static final int SETTING_WRITE_CODE = 9606;
    private static final int REQUEST_CODE = 9607;
    private static final int SETTING_INSTAL_CODE = 9608;
    /**
     * Both storage permissions must be granted before startDownload can be reached;
     * checkReadWritePermissions tests them together.
     */
    private static final String[] NEEDED_PERMISSIONS = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    // bound by DownloadActivity$$ViewBinder
    ProgressBar progress_bar;
    TextView tv_title_main;
    TextView tv_title_small;
    TextView tv_content;
    View title_bg;
    View thumb_view;
    TextView tv_progress_text;

    /**
     * Gap in pixels between the progress label and the thumb; it is set to 3dp at the end of
     * initView.
     */
    private int left_progress_text_padding;

    /**
     * Download address taken from the launching Intent and used as-is by startDownload to build
     * the request.
     */
    private String url;
    /**
     * Set by the handler after the first 101 or 102 message, so the network result reaches
     * downloadFinish at most once; failures raised on the permission paths call downloadFinish
     * directly and do not set it.
     */
    boolean isFinished = false;

    /**
     * Runs on the main looper, so network threads can hand results to the UI. msg.what selects the
     * action, and msg.obj carries an Integer percent for 100 or a String for 101 and 102.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(final Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2684, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    int progress = (int) msg.obj;
                    // Progress can arrive after the page has gone away, so it is dropped unless
                    // the activity is still usable.
                    if (!isActivityAvailable()) {
                        return;
                    }
                    updateProgress(progress);
                    break;
                case 101:
                    // A success message installs the saved file. Any later 101 or 102 is ignored
                    // because isFinished is already set.
                    if (!isFinished) {
                        downloadFinish(true, (String) msg.obj);
                        isFinished = true;
                    }
                    break;
                case 102:
                    if (!isFinished) {
                        downloadFinish(false, (String) msg.obj);
                        isFinished = true;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    public void initView() {
        // When PatchProxy reports the call as supported, the method returns before running its own
        // steps.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2656, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // Empty defaults cover a missing Intent. A missing extra yields null, which
        // TextUtils.isEmpty treats like empty, so the fallback texts below still apply.
        String title_main = "";
        String title_small = "";
        String content = "";
        Intent intent = getIntent();
        if (intent != null) {
            title_main = intent.getStringExtra("title_main");
            title_small = intent.getStringExtra("title_small");
            content = intent.getStringExtra("content");
            url = intent.getStringExtra("download_url");
        }
        if (TextUtils.isEmpty(title_main)) {
            title_main = "正在下载";
        }
        if (TextUtils.isEmpty(title_small)) {
            title_small = "";
        }
        if (TextUtils.isEmpty(content)) {
            content = "请耐心等待下载完成...";
        }
        tv_title_main.setText(title_main);
        tv_title_small.setText(title_small);
        tv_content.setText(content);
        // Starts the bar and label at 0% before any network data arrives.
        updateProgress(0);

        // The permission checks run 100 ms after setup. Read/write permission must pass first,
        // then install permission, and only then does the download start. Otherwise the matching
        // request or dialog is shown.
        tv_title_main.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2672, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (checkReadWritePermissions()) {
                    if (AppUtils.checkInstallPermission(DownloadActivity.this)) {//已获取权限
                        startDownload();
                    } else {
                        askInstallPermission();//请求权限
                    }
                } else {//请求权限
                    requestPermissions();;
                }
            }
        }, 100);

        // After 500 ms the title background has a measured width, and its height is set to that
        // width divided by a fixed ratio; a width of 1020 px gives round(444.87) = 445 px.
        title_bg.postDelayed(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2679, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                int l = Math.round(title_bg.getMeasuredWidth() / 2.2927928f);
                ViewGroup.LayoutParams params = title_bg.getLayoutParams();
                params.height = l;
                title_bg.setLayoutParams(params);
            }
        }, 500);

        left_progress_text_padding = SmartUtil.dp2px(3);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2657, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2658, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The translucent status bar flag is added to the window before the base class's onCreate
        // runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);

    }

    /**
     * Back presses are ignored, so the user cannot leave the page mid-download. The only exit in
     * this class is parentBackPress, reached through the failure branch of downloadFinish.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Invokes the inherited back handling that onBackPressed suppresses in this class.
     */
    private void parentBackPress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2660, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive after the activity is no longer usable are ignored.
        if (!isActivityAvailable()) {
            return;
        }
        switch (requestCode) {
            // Returning from the app details settings repeats the same checks as initView. A
            // storage permission that is still missing now ends the page instead of asking again.
            case SETTING_WRITE_CODE://设置结果
                if (checkReadWritePermissions()) {
                    if (AppUtils.checkInstallPermission(DownloadActivity.this)) {//已获取权限
                        startDownload();
                    } else {
                        askInstallPermission();//请求权限
                    }
                } else {
                    downloadFinish(false, "权限拒绝");
                }
                break;
            // Returning from the install-permission screen. Here a missing install permission
            // fails the download instead of showing the dialog again.
            case SETTING_INSTAL_CODE://请求安装结果
                if (checkReadWritePermissions()) {
                    if (AppUtils.checkInstallPermission(DownloadActivity.this)) {//已获取权限
                        startDownload();
                    } else {
                        downloadFinish(false, "权限拒绝"); //取消安装
                    }
                } else {
                    downloadFinish(false, "权限拒绝");
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 2661, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // REQUEST_CODE answers the system prompt opened by requestPermissions. If storage access
        // is still denied, a dialog offers to open app settings instead of prompting again.
        switch (requestCode) {
            case REQUEST_CODE:
                if (checkReadWritePermissions()) {//判断是否有权限读写
                    if (AppUtils.checkInstallPermission(DownloadActivity.this)) {//已获取权限
                        startDownload();
                    } else {
                        askInstallPermission();//请求安装权限
                    }
                } else {
                    askReadWritePermission();//请求权限
                }
                break;
        }
    }


    /**
     * On success saveFile is the saved path; the file goes to the installer and the page stays
     * open. On failure saveFile holds the message text, which is returned under "message" when it
     * is not empty. The page then closes through parentBackPress.
     */
    private void downloadFinish(boolean isSuccess, String saveFile) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), saveFile}, this, changeQuickRedirect, false, 2662, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isSuccess) {
            AppUtils.installApp(DownloadActivity.this, new File(saveFile));
        } else {
            if (!TextUtils.isEmpty(saveFile)) {
                Intent intent = new Intent();
                intent.putExtra("message", saveFile);
                setResult(Activity.RESULT_CANCELED, intent);
            } else {
                setResult(Activity.RESULT_CANCELED);
            }
            parentBackPress();
        }
    }

    private void requestPermissions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2663, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityCompat.requestPermissions(DownloadActivity.this, NEEDED_PERMISSIONS,
                REQUEST_CODE);
    }

    /**
     * Builds a new client for each call and enqueues one GET request for url. OkHttp delivers
     * onFailure and onResponse on its own threads, so every outcome is posted to handler rather
     * than touching views directly.
     */
    private void startDownload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2664, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A network interceptor replaces the response body with a ProgressResponseBody. Byte
        // counts then reach the listener as that body is read, which happens here when onResponse
        // writes it to disk.
        builder.addNetworkInterceptor(
                new Interceptor() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 2680, new Class[]{Chain.class}, Response.class);
                        if (proxy.isSupported) {
                            return (Response) proxy.result;
                        }
                        Response originalResponse = chain.proceed(chain.request());
                        //包装响应体并返回
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(), new ProgressResponseBody.ProgressListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    @Override
                                    public void onProgress(long bytesRead, long contentLength, boolean done) {
                                        if (PatchProxy.proxy(new Object[]{new Long(bytesRead), new Long(contentLength), new Byte(done ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2681, new Class[]{Long.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        Log.e("onProgress", bytesRead + "/" + contentLength);
                                        // A zero length means the file is empty, and the download
                                        // fails with an error. A negative length means the size is
                                        // unknown, so no percentage is sent and the bar stays
                                        // where it was.
                                        if (contentLength == 0) {
                                            handler.sendMessage(handler.obtainMessage(102, "文件为空！"));
                                            return;
                                        }
                                        if (contentLength < 0) {
                                            return;
                                        }
                                        // Example: 512 of 2048 bytes gives round(0.25 * 100) = 25,
                                        // sent as message 100.
                                        int progress = (int) Math.round(((double) bytesRead / contentLength) * 100);
                                        handler.sendMessage(handler.obtainMessage(100, progress));
                                    }
                                }))
                                .build();
                    }
                }
        );

        OkHttpClient okHttpClient = builder.build();
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onFailure(Call call, IOException e) {
                if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 2682, new Class[]{Call.class, IOException.class}, Void.TYPE).isSupported) {
                    return;
                }
                handler.sendMessage(handler.obtainMessage(102, "下载异常！"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 2683, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // A response that is not successful is closed without being read and is
                    // reported as a download error.
                    if (!response.isSuccessful()) {
                        response.close();
                        handler.sendMessage(handler.obtainMessage(102, "下载异常！"));
                        return;
                    }
                    // The body is written under the app files path with the extension apk. An
                    // empty returned path counts as a failed write.
                    String outpath = AppUtils.writeResponseBodyToDisk(response.body(), FileCacheUtils.getAppFilesPath(), "apk");
                    if (TextUtils.isEmpty(outpath)) {
                        handler.sendMessage(handler.obtainMessage(102, "下载异常！"));
                    } else {
                        handler.sendMessage(handler.obtainMessage(101, outpath));                                                    //update UI
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendMessage(handler.obtainMessage(102, "下载异常！"));
                }
            }
        });
    }

    private boolean checkReadWritePermissions() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2665, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // With no permissions listed there is nothing to check. Otherwise &= keeps the result true
        // only if each listed permission is granted.
        if (NEEDED_PERMISSIONS == null || NEEDED_PERMISSIONS.length == 0) {
            return true;
        }
        boolean allGranted = true;
        for (String neededPermission : NEEDED_PERMISSIONS) {
            allGranted &= ContextCompat.checkSelfPermission(DownloadActivity.this, neededPermission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return allGranted;
    }

    private void askReadWritePermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is posted 100 ms later on the progress bar's queue. OK opens the app's
        // details settings, whose result returns as SETTING_WRITE_CODE. No fails the download, and
        // cancelling the dialog does nothing.
        progress_bar.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2685, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                new YesNoPopupWindow(DownloadActivity.this)
                        .setTitleText("权限拒绝")
                        .setContentText("下载文件需要您允许读取、写入文件,否则无法获取内容，是否立即前往设置？")
                        .setOkText("立即设置")
                        .setNoText("狠心拒绝")
                        .setOnButtons(new BasePopupWindow.IOnButtons() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            @Override
                            public void onOK() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2686, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                toSettings();
                            }

                            @Override
                            public void onNo() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2687, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                downloadFinish(false, "权限拒绝");
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
            }
        }, 100);

    }

    private void askInstallPermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2667, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the same dialog pattern for install permission. OK asks AppUtils to open the
        // install-permission screen, which returns to onActivityResult as SETTING_INSTAL_CODE. No
        // fails the download.
        progress_bar.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2688, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                new YesNoPopupWindow(DownloadActivity.this)
                        .setTitleText("权限拒绝")
                        .setContentText("安装新版本需要您允许，是否立即前往设置？")
                        .setOkText("立即设置")
                        .setNoText("狠心拒绝")
                        .setOnButtons(new BasePopupWindow.IOnButtons() {

                            public static ChangeQuickRedirect changeQuickRedirect;
                            @Override
                            public void onOK() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2689, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                AppUtils.setInstallPermission(DownloadActivity.this, SETTING_INSTAL_CODE);
                            }

                            @Override
                            public void onNo() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2690, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                downloadFinish(false, "权限拒绝");
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
            }
        }, 100);
    }

    /**
     * Sets the bar and the "N%" label, then moves the thumb and label to match the bar's new
     * progress.
     */
    private void updateProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 2668, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        progress_bar.setProgress(progress);
        tv_progress_text.setText(progress + "%");
        updateThubmAndTextPosition();
    }

    /**
     * Opens this app's page in system settings; closing it comes back to onActivityResult as
     * SETTING_WRITE_CODE.
     */
    private void toSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, SETTING_WRITE_CODE);
    }

    /**
     * Positions the thumb and the percentage label by setting their left margins from the bar's
     * progress, measured size, position and padding.
     */
    private void updateThubmAndTextPosition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        float seek = progress_bar.getProgress();
        float p1 = seek / progress_bar.getMax();
        int pw = progress_bar.getMeasuredWidth();
        int pl = progress_bar.getLeft() + progress_bar.getPaddingLeft();
        int pr = pw - progress_bar.getPaddingRight() - progress_bar.getPaddingLeft();
        // ml is the x position of the current progress inside the padded track, pl plus the
        // progress fraction times the track width. Example: progress 50 of 100, width 600, left 0
        // and paddings of 10 give pl 10, pr 580 and ml = round(0.5 * 580 + 10) = 300.
        int ml = Math.round(p1 * (pl - pl + pr) + pl);

        // set thumb view position
        final int thumb_size = thumb_view.getMeasuredWidth() / 2;
        // The thumb is centred on ml but may not start left of the track. A 40 px thumb at ml 300
        // starts at 280; at 0%, ml is 10, which gives -10, raised to 10.
        int thumb_left = ml - thumb_size;
        if (thumb_left <= pl) {
            //check thumb check out of the left progress bar
            thumb_left = Math.max(thumb_left, pl);
        }
        ((ViewGroup.MarginLayoutParams) thumb_view.getLayoutParams()).leftMargin = thumb_left;

        // set progress text position
        final int text_size = tv_progress_text.getMeasuredWidth();
        int text_left;
        final int thumb_h = thumb_view.getMeasuredHeight() / 2;
        // The label sits to the left of the thumb in white when it fits inside the track; a 50 px
        // label with a 9 px gap and the thumb at 280 starts at 221. Otherwise, as at 0%, it is
        // placed at ml minus half the thumb's height and drawn in black.
        if (thumb_left - left_progress_text_padding - text_size > pl) {
            text_left = thumb_left - left_progress_text_padding - text_size;
            tv_progress_text.setTextColor(Color.WHITE);
        } else {
            text_left = ml - thumb_h;
            tv_progress_text.setTextColor(Color.BLACK);
        }

        ((ViewGroup.MarginLayoutParams) tv_progress_text.getLayoutParams()).leftMargin = text_left;


    }
    /**
     * Starts the download page. A positive requestCode with an Activity context uses
     * startActivityForResult, so only then can the caller receive RESULT_CANCELED and its message
     * extra. Any other case starts the page without a result.
     */
    public static void openIt(Context context, String download_url, String titile_main, String titile_small, String content, int requestCode) {
        if (PatchProxy.proxy(new Object[]{context, download_url, titile_main, titile_small, content, new Integer(requestCode)}, null, changeQuickRedirect, true, 2671, new Class[]{Context.class, String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, DownloadActivity.class);
        intent.putExtra("download_url", download_url);
        intent.putExtra("title_main", titile_main);
        intent.putExtra("title_small", titile_small);
        intent.putExtra("content", content);
        if (requestCode > 0 && context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
            return;
        }
        context.startActivity(intent);
    }
}
