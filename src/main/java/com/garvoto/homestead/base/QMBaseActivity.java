/*
 * A base activity that presenter-driven screens extend. It adds shared behaviour: tracking whether
 * the screen is resumed, and timing how long the app stays hidden, opening the launcher screen
 * after about a minute away. It also sets up a common title bar and a swipe-gesture detector in
 * initView, wires SmartRefreshLayout events to overridable hooks, and requests runtime permissions
 * through AndPermission, repeating the request after the user returns from the settings dialog.
 * The static fields MyApp.inBackground and MyApp.inBackgroundDispose are shared by every instance.
 * initView must run before touch events while gestures are enabled, and initRefreshLayout must run
 * before any completion method.
 */
package com.garvoto.homestead.base;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.hxy_baseproject.base.BaseActivity;
import com.example.hxy_baseproject.base.IBasePresenter;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.login.launcher.LauncherActivity;
import com.garvoto.homestead.steps.step.utils.CountDownTimer;
import com.garvoto.homestead.widget.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class QMBaseActivity<T extends IBasePresenter> extends BaseActivity<T>
        implements OnLoadMoreListener, OnRefreshListener, MyPermissionListener {
    // 设置页返回时的请求码
    private static final int REQUEST_CODE = 400;

    /**
     * Registered in onCreate and unregistered in onDestroy; holds the seconds counted while the
     * app was hidden.
     */
    private QMBaseActivity<T>.MemoryCallback memoryCallback;
    /**
     * Bound to the main looper and created before super.onCreate, so it already exists during that
     * call.
     */
    private Handler mHandler;
    /**
     * True only between onResume and onPause; gates the delayed error popup.
     */
    private boolean isActivityRunning = false;
    private boolean isBlack = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mHandler = new Handler(getMainLooper());
        super.onCreate(savedInstanceState);
        //在Activity中或Application中注册内存异常监听
        memoryCallback = new MemoryCallback();
        // Each instance registers its own callback, so every live subclass instance reacts when
        // the UI is hidden.
        registerComponentCallbacks(memoryCallback);
    }

    /**
     * Runs for 2000 ms with 1000 ms ticks, logging the remaining time and setting isBlack when it
     * ends.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(2000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            Log.e("hehehe ", millisUntilFinished + " ");
        }

        @Override
        public void onFinish() {
            isBlack = true;
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        isActivityRunning = true;
        // Set by MemoryCallback when the UI is hidden; the first base activity resumed afterwards
        // clears it and handles the return.
        if (MyApp.inBackground) {
            MyApp.inBackground = false;
            // The disposable may be null here if the activity that started the counter was
            // destroyed while hidden.
            if (MyApp.inBackgroundDispose != null) {
                // Stops the counter so inBackgroundTime keeps its final value for the check below.
                MyApp.inBackgroundDispose.dispose();
            }
            // The first tick is immediate and take caps the count at 61, so a value above 60 means
            // at least 60 seconds hidden. For example, 30 s hidden gives about 31 and stays on
            // this screen, while 90 s hidden gives 61 and opens the launcher.
            if (memoryCallback.inBackgroundTime > 60) {
                //只要是超过一分钟，都要回到启动页
                startActivity(new Intent(this, LauncherActivity.class));
            }
            // Reset so the next hidden period starts counting from zero.
            memoryCallback.inBackgroundTime = 0;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        isActivityRunning = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops trim callbacks to this destroyed instance.
        unregisterComponentCallbacks(memoryCallback);
        // Disposes only when the shared subscription is the one this instance started, so a
        // counter owned by another activity keeps running; nulling it lets onResume skip the
        // dispose.
        if (memoryCallback.counter != null && memoryCallback.counter == MyApp.inBackgroundDispose) {
            MyApp.inBackgroundDispose.dispose();
            MyApp.inBackgroundDispose = null;
        }
    }

    public final boolean isActivityRunning() {
        return isActivityRunning;
    }

    public final boolean isActivityAvailable() {
        // Resumed, not finishing and not destroyed, so UI work on this activity still makes sense.
        return isActivityRunning && !isDestroyed() && !isFinishing();
    }

    @Override
    public void showRequestErrorPopup(String errorMessage) {
        // No popup is scheduled while the screen is paused.
        if (!isActivityRunning()) {
            return;
        }
        // After the 600 ms delay the running state is checked again, because the activity may have
        // paused in the meantime.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActivityRunning()) {
                    RequestErrorDialog dialog = new RequestErrorDialog(QMBaseActivity.this);
                    dialog.setIcon(R.drawable.img_error)
                            .setTitleText("提示")
                            .setContentText(errorMessage)
                            .setOkText("确定")
                            .setOnButtons(new BasePopupWindow.IOnButtons() {
                                @Override
                                public void onOK() {
                                    // Confirming the error closes this screen.
                                    finish();
                                }

                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onNo() {
                                }
                            }).show();
                }
            }
        }, 600);
    }

    public void setStatusBar() {
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    private TextView tv_common_title;
    private FrameLayout fl_back, fl_iv_right, fl_tv_right;
    private ImageView iv_back, iv_right;
    private TextView tv_right;
    private RelativeLayout rl_title_container;

    @Override
    public void initView() {
        try {
            // Wrapped so any exception from the orientation request is printed and initView
            // continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Layouts without a title bar leave these fields null; the title helpers below check
            // for that before use.
            tv_common_title = findViewById(R.id.tv_common_title);
            tv_right = findViewById(R.id.tv_right);
            iv_back = findViewById(R.id.iv_back);
            fl_back = findViewById(R.id.fl_back);
            fl_iv_right = findViewById(R.id.fl_iv_right);
            fl_tv_right = findViewById(R.id.fl_tv_right);
            iv_right = findViewById(R.id.iv_right);
            rl_title_container = findViewById(R.id.rl_title_container);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initGestureDetector();
    }

    GestureDetector mGestureDetector;

    private void initGestureDetector() {
        if (mGestureDetector == null) {
            // Created once; the application context keeps the detector from holding the activity
            // as its context.
            mGestureDetector = new GestureDetector(getApplicationContext(), new BackGestureListener(this));
        }
    }

    /**
     * When false, dispatchTouchEvent skips the detector entirely.
     */
    private boolean mNeedGesture = true;

    public final void setNeedGesture(boolean mNeedGesture) {
        this.mNeedGesture = mNeedGesture;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An event the detector consumes never reaches the view tree; mGestureDetector is null
        // until initView runs.
        if (mNeedGesture && mGestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void showRightImage(int srcid) {
        // Does nothing when the layout has no right-image slot.
        if (fl_iv_right == null || iv_right == null) {
            return;
        }
        iv_right.setImageResource(srcid);
        fl_iv_right.setVisibility(View.VISIBLE);
        // Each call replaces the listener; the click goes to the overridable
        // onTitleRightImageClick.
        fl_iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleRightImageClick(v);
            }
        });
    }

    public void showRightText(String text) {
        if (fl_tv_right == null || tv_right == null) {
            return;
        }
        tv_right.setText(text);
        fl_tv_right.setVisibility(View.VISIBLE);
        fl_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the text view itself, not the clicked frame.
                onTitleRightTextClick(tv_right);
            }
        });
    }

    public void setTitleText(String title) {
        // A null title leaves the bar untouched, including the hidden back button.
        if (title == null) {
            return;
        }
        if (tv_common_title == null || fl_back == null) {
            return;
        }
        tv_common_title.setText(title);
        // The back button is shown only once a title has been set.
        fl_back.setVisibility(View.VISIBLE);
        fl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subclasses override onTitleGoBackImgClick to change the back behaviour.
                onTitleGoBackImgClick(v);// 处理自定义逻辑
            }
        });
    }

    public void onTitleGoBackImgClick(View v) {
        onBackPressed();
    }

    public void onLeftGesture() {
    }

    /**
     * By default a right gesture acts like pressing back.
     */
    public void onRightGesture() {
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The back key goes through onBackPressed and is consumed, so the superclass does not
        // handle it as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These getters return null before initView or when the layout lacks the view.
     */
    public TextView getTv_title() {
        return tv_common_title;
    }

    public ImageView getIv_back() {
        return iv_back;
    }

    public FrameLayout getFl_back() {
        return fl_back;
    }

    public FrameLayout getFl_iv_right() {
        return fl_iv_right;
    }

    public ImageView getIv_right() {
        return iv_right;
    }

    public FrameLayout getFl_tv_right() {
        return fl_tv_right;
    }

    public TextView getTv_right() {
        return tv_right;
    }

    public RelativeLayout getRl_title_container() {
        return rl_title_container;
    }

    public void onTitleRightImageClick(View view) {
    }

    public void onTitleRightTextClick(TextView textView) {
    }

    private SmartRefreshLayout refreshLayout;

    /**
     * 配置SmartRefreshLayout的一些属性
     *
     * @param refreshLayout
     * @param enableRefresh
     * @param enableLoadMore
     */
    public void initRefreshLayout(SmartRefreshLayout refreshLayout, boolean enableRefresh, boolean enableLoadMore) {
        // Stored for the completion methods, which call it without a null check.
        this.refreshLayout = refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableRefresh(enableRefresh);
        refreshLayout.setEnableLoadMore(enableLoadMore);
        // This activity listens to both events and forwards them to onPullLoadMore and
        // onPullDownRefresh.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    public void initRefreshLayout(SmartRefreshLayout refreshLayout) {
        // Enables both pull-to-refresh and load-more.
        initRefreshLayout(refreshLayout, true, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onPullDownRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onPullLoadMore();
    }

    public void onPullDownRefresh() {
    }

    public void onPullLoadMore() {
    }

    public void refreshCompleted(int delayed) {
        // The delay is in milliseconds; 0 ends the refresh animation at once.
        refreshLayout.finishRefresh(delayed);
    }

    public void refreshCompleted() {
        refreshCompleted(0);
    }

    public void loadMoreCompleted(int delayed) {
        refreshLayout.finishLoadMore(delayed);
    }

    public void loadMoreCompleted() {
        // Same as loadMoreCompleted(0).
        refreshLayout.finishLoadMore(0);
    }


    /**
     * Returns only the permissions not yet granted. For example, [CAMERA, LOCATION] with CAMERA
     * granted gives [LOCATION].
     */
    public String[] checkNeedRequestPermissions(String[] permissions) {
        ArrayList<String> result = new ArrayList<>();
        for (String item : permissions) {
            if (ContextCompat.checkSelfPermission(this, item) != PackageManager.PERMISSION_GRANTED) {
                result.add(item);
            }
        }
        if (result.size() == 0) {
            // All granted yields null, not an empty array, so callers must check for null.
            return null;
        }
        String[] requestPermissions = new String[result.size()];
        return result.toArray(requestPermissions);
    }


    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Resumes at once, so the request continues without showing an explanation.
            rationale.resume();
        }
    };

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if (AndPermission.hasPermission(QMBaseActivity.this, grantPermissions)) {
                onPermissionGranted(requestCode, grantPermissions);
            } else {
                // 权限并未真正授予，引导用户去设置中授权。
                AndPermission.defaultSettingDialog(QMBaseActivity.this, REQUEST_CODE).setTitle("权限申请失败").setMessage("您拒绝了我们必要的一些权限，已经没法愉快的玩耍了，请在设置中授权！").setPositiveButton("好，去设置").show();
            }

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (isFinishing()) {
                return;
            }

            // Permissions denied with "don't ask again" can only be granted in settings, so the
            // settings dialog is shown; other denials reach onPermissionDenied.
            if (AndPermission.hasAlwaysDeniedPermission(QMBaseActivity.this, deniedPermissions)) {
                // 用自定义的提示语。
                AndPermission.defaultSettingDialog(QMBaseActivity.this, REQUEST_CODE)
                        .setTitle("权限申请失败")
                        .setMessage("您拒绝了我们必要的一些权限，已经没法愉快的玩耍了，请在设置中授权！")
                        .setPositiveButton("好，去设置")
                        .show();
            }else {
                onPermissionDenied(requestCode,deniedPermissions);
            }
        }
    };

    /**
     * Only the most recent request is kept, for replay when returning from settings.
     */
    private int requestCode;
    private List<String> permissions = new ArrayList<>();

    public void requestPermission(int requestCode, String... permissions) {
        this.requestCode = requestCode;
        // Cleared so permissions from an earlier request are not replayed.
        this.permissions.clear();
        this.permissions.addAll(Arrays.asList(permissions));
        AndPermission.with(this).requestCode(requestCode).permission(permissions).rationale(rationaleListener).callback(listener).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings dialog repeats the saved request, and the listener reports
        // the new result.
        if (requestCode == REQUEST_CODE) {
            String[] pers = new String[permissions.size()];
            requestPermission(this.requestCode,permissions.toArray(pers));
        }
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> permissionList) {

    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> permissionList) {

    }

    public void permissionGranted(int requestCode) {
        // Passes a null list, so overrides must not assume permissionList is non-null.
        onPermissionGranted(requestCode, null);
    }

    public void permissionDenied(int requestCode) {
        onPermissionDenied(requestCode,null);
    }

    /**
     * 检测应用进入后台
     */
    class MemoryCallback implements ComponentCallbacks2 {
        /**
         * Read and reset by onResume; incremented on the main thread.
         */
        public int inBackgroundTime = 0;
        /**
         * This instance's subscription, compared in onDestroy with the shared one.
         */
        private Disposable counter;

        @Override
        public void onTrimMemory(int i) {
            // Only the UI_HIDDEN level starts timing; other trim levels are ignored.
            if (i == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {//表示应用程序从可见到不可见
                MyApp.inBackground = true;
                // Disposing the previous counter keeps a single app-wide counter running.
                if (MyApp.inBackgroundDispose != null) {
                    MyApp.inBackgroundDispose.dispose();
                }

                // An initial delay of 0 makes the first tick immediate. The count is incremented
                // on the main thread, the same thread as onResume, which reads and resets it.
                // Counting stops once it passes 60, since a larger count changes nothing.
                MyApp.inBackgroundDispose = counter = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(61)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                inBackgroundTime++;
                            }
                        }, new Consumer<Throwable>() {
                            // Errors from the interval are ignored.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
        }

        @Override
        public void onConfigurationChanged(Configuration configuration) {

        }

        //应用程序内存不够会调用这个方法
        @Override
        public void onLowMemory() {

        }
    }


    /**
     * 判断本应用是否在前台
     */
    public static boolean isForeground(Context context) {
        // The app counts as foreground only for a process whose name equals the package name.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The app counts as foreground when its main process has foreground importance.
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && context.getPackageName().equals(info.processName)) {
                    return true;
                }
            }
        }
        // Also returned when the process list is null.
        return false;
    }

    public void setFullScreen(){
        // Window features must be requested before content is set, so call this before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
