/*
 * Runs the app's start screen. It either sends a tapped push message to the matching screen, or
 * waits for the newest-version query and the privacy agreement before showing a launch ad and
 * routing the user on. When the intent's "rc" extra is present, initView maps its objectName to a
 * numeric type, opens a screen for that type and finishes. Otherwise onPostCreate marks the
 * launcher as finished and posts the presenter's version query. afterLauncher goes on only after
 * requestSuccess has stored that result. Once the agreement is accepted, AdManager shows the ad in
 * third_ad, and its end leads to afterAd. afterAd either offers an update or picks login,
 * registration or home from the saved LoginBean.
 */
package com.garvoto.homestead.login.launcher;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.ActivityStack;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.example.hxy_baseproject.utils.LogUtils;
import com.example.hxy_baseproject.utils.PackageUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.PrepositionActivity;
import com.garvoto.homestead.R;
import com.garvoto.homestead.ThirdPartManager;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.ad.AdManager;
import com.garvoto.homestead.ad.IAdEventListener;
import com.garvoto.homestead.base.BasePopWindow;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.base.RequestErrorDialog;
import com.garvoto.homestead.bean.AdBean;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.communityactivities.MyActivitiesActivity;
import com.garvoto.homestead.home.notice.NoticeActivity;
import com.garvoto.homestead.login.AppNewsShowActivity;
import com.garvoto.homestead.login.launcher.presenter.LauncherPresenterImpl;
import com.garvoto.homestead.login.launcher.view.LauncherView;
import com.garvoto.homestead.login.registercommunity.RegisterCommunityActivity;
import com.garvoto.homestead.main.DownloadActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.NewestVersionBean;
import com.garvoto.homestead.main.UpdateToNewestVersionPop;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;
import com.garvoto.homestead.widget.PopupHelper;
import com.garvoto.homestead.widget.YesNoPopupWindow;
import com.stx.xhb.xbanner.XBanner;

import java.io.File;
import java.util.List;

/**
 * Receives presenter results through LauncherView, banner clicks, update-popup button clicks and
 * ad lifecycle events from AdManager.
 */
public class LauncherActivity extends QMBaseActivity<LauncherPresenterImpl> implements
        LauncherView, XBanner.OnItemClickListener, UpdateToNewestVersionPop.MyPopupWindowOnClickListener, IAdEventListener {

    public static final String TAG = LauncherActivity.class.getSimpleName();

    @Override
    public int setLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * Filled by the view binder, which looks up each view by its resource id.
     */
    LinearLayout launcher_view;
    ImageView launcher_logo;
    FrameLayout third_ad;

    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them when the
     * started screen returns.
     */
    public static final int REQ_CODE_INSTALL_VERSION = 1608;
    private static final int REQ_CODE_WEB_PAGE = 9600;
    private static final int REQ_CODE_WIFI_SETTING = 9601;

    // 启动页显示结束与最新版本查询完成两个标识都满足后才继续
    private boolean isLauncherFinished = false;
    private boolean newVersionChecked = false;

    /**
     * Set by requestSuccess for request code 53. It stays null until then, and also if the
     * response carries no data.
     */
    private NewestVersionBean newestVersionBean;
    /**
     * These version values are filled once by loadVersions. The decimal forms come from
     * parseVersion and the names are used by needUpdate.
     */
    private double newestVersion;
    private double savedVersion;
    private double curVersion = 0;
    private String curVersionName;
    private String newestVersionName;

    private int AD_PLAY_TIME_SECONDS = 5;// 广告展示时间
    private int ad_seconds = 5;
    private int video_play_scheduler = 0;

    /**
     * True from onPause until the next onResume.
     */
    private boolean runInBackground = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
        //关掉只留启动页面
        MyApp.getApplication().finishSpecialActivity(getClass());
        MyApp.getApplication().addActivity(this);
    }

    /**
     * Creates the presenter here, before onPostCreate uses it to query the newest version.
     */
    public void initView() {
        super.initView();
        mPresenter = new LauncherPresenterImpl(this);

        setNeedGesture(false);
        //接受推送
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String rc = extras.getString("rc");
            String channelName = extras.getString("channelName");
            // With no "rc" payload the method returns before finish(), so the normal launch flow
            // still runs.
            if (TextUtils.isEmpty(rc)){
                return;
            }
            JSONObject jsonObject = JSON.parseObject(rc);
            // Example: "SC:ManageNoticeMsg" sets no type, so it keeps 0 and opens the notice list.
            // Any objectName not listed becomes -1 and takes the default branch.
            int jpushType = 0;//根据type跳转到不同的页面
            String objectName = jsonObject == null || jsonObject.getString("objectName") == null ? "" : jsonObject.getString("objectName");
            switch (objectName) {
                case "SC:GroupAdminCheckMsg":
                    // 邻里工作群指派管理员通知
                    jpushType = 4;
                    break;
                case "SC:ProductNoticeMsg":
                    // 商品通知
                    jpushType = 8;
                    break;
                case "SC:EstateWaitCheckMsg": {
                    // 房产待审核通知
                    jpushType = 5;
                    break;
                }
                case "SC:EstateSuccessCheckMsg": {
                    // 房产审核通过通知
                    jpushType = 1;
                    break;
                }
                case "SC:EstateCheckMsg": {
                    // 房产审核
                    jpushType = 2;
                    break;
                }
                case "SC:ActivityCreateMsg": {
                    // 创建活动提醒通知
                    jpushType = 3;
                    break;
                }
                case "SC:ManageNoticeMsg": {
                    // 管理中心(物业)推送通知
                    break;
                }
                case "SC:NeighborPraiseMsg": {
                    // 点赞
                    jpushType = 6;
                    break;
                }
                case "SC:NeighborReplyMsg": {
                    // 评论
                    jpushType = 7;
                    break;
                }
                case "SC:FeedbackMsg": {
                    // 反馈回复提醒通知
                    jpushType = 9;
                    break;
                }
                case "RC:CmdMsg": {
                    // 命令消息，不跳转
                    jpushType = 10;
                    break;
                }
                default:
                    jpushType = -1;
                    break;
            }
            // Each branch opens a target screen. Some branches also broadcast an unread-count
            // update so the receiving screens can refresh their badges.
            switch (jpushType) {
                case 0: {
                    // 通知
                    Intent intent = new Intent(LauncherActivity.this, NoticeActivity.class);
                    startActivity(intent);
                    intent = new Intent("com.garvoto.homstead.ACTION.NOTIFICATION");
                    intent.putExtra("unread_count", 1);
                    intent.putExtra("title", "新的通知");
                    sendBroadcast(intent);
                    break;
                }
                case 1:
                case 2: {
                    //房产审核
                    Intent intent = new Intent(LauncherActivity.this, MyHouseActivity.class);
                    startActivity(intent);
                    //通知房产
                    intent = new Intent("com.garvoto.homstead.ACTION.NOTIFICATION");
                    intent.putExtra("unread_count", 1);
                    intent.putExtra("title", "房产审核");
                    sendBroadcast(intent);
                    break;
                }
                case 3:
                case 4:
                    //活动相关通知，跳转至活动列表
                    startActivity(new Intent(LauncherActivity.this, MyActivitiesActivity.class));
                    break;
                // Pending-review estate messages open MainActivity rather than the house list used
                // for types 1 and 2.
                case 5: {
                    //待验证房产审核
                    Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                    startActivity(intent);
                    //通知房产
                    intent = new Intent("com.garvoto.homstead.ACTION.NOTIFICATION");
                    intent.putExtra("unread_count", 1);
                    intent.putExtra("title", "房产审核");
                    sendBroadcast(intent);
                    break;
                }
                case 6:
                case 7: {
                    //广播更新未读消息
                    Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                    intent.putExtra("fragmentType", "aboutMy");
                    // The current time in milliseconds gives each of these intents a different
                    // action string.
                    intent.setAction(Long.toString(System.currentTimeMillis()));
                    startActivity(intent);
                    Intent intent2 = new Intent("android.intent.action.CART_BROADCAST");
                    intent2.putExtra("isRefresh", 1);
                    // Sent through LocalBroadcastManager, so only receivers inside this process
                    // get it, unlike the global sendBroadcast calls in the other branches.
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                    break;
                }
                case 8: {
                    Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                    intent.putExtra("fragmentType", "showShop");
                    intent.setAction(Long.toString(System.currentTimeMillis()));
                    startActivity(intent);
                    break;
                }
                case 9: {
                    Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                    intent.putExtra("fragmentType", "showMine");
                    intent.setAction(Long.toString(System.currentTimeMillis()));
                    startActivity(intent);
                    break;
                }
                case 10:
                    break;
                // Unlisted message names pass their targetId and the channelName extra to
                // MainActivity.openItFromPush with code 10086.
                default: {
                    String targetId = jsonObject.getString("targetId");
                    MainActivity.openItFromPush(getContext(), 10086, targetId, channelName);
                }
            }
            // Every routed push ends here, including command messages (type 10), which open no
            // screen.
            finish();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        LogUtils.e("[HM_TEST] onPostCreate");
        // Sets isLauncherFinished first. The version query is only posted on the next line, so in
        // this flow the call returns early and the rest runs later from requestSuccess.
        afterLauncher();
        // Posted through launcher_view, so the query starts from the UI thread's queue after
        // onPostCreate has returned.
        launcher_view.post(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    mPresenter.getNewestVersion();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    private void loadAd() {

    }

    /**
     * Opens MainActivity with argument 3 and closes the launcher.
     */
    private void toHome() {
        MainActivity.openIt(this, 3);
        finish();
    }

    /**
     * Both screens are started in this order, so the registration screen opens above
     * PrepositionActivity.
     */
    private void toRegister() {

        PrepositionActivity.openIt(this);
        RegisterCommunityActivity.openIt(this, "", 1, 1);
        finish();
    }

    private void toLogin() {

        PrepositionActivity.openIt(this);
        finish();
    }

    private void afterAd() {
        // When the launcher is not the root of its task, it closes without routing anywhere.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        if (needUpdate()) {
            showUpdate();
        } else {
            switchPages();
        }
    }

    /**
     * Shows the logo layout again in place of the ad container. The presenter's confirm dialog
     * then reports its buttons to onConfirmBtnClick or onCancelBtnClick.
     */
    private void showUpdate() {
        // 显示升级
        launcher_view.setVisibility(View.VISIBLE);
        third_ad.setVisibility(View.GONE);
        //安装版本
        mPresenter.showConfirmDialog(LauncherActivity.this, newestVersionBean, LauncherActivity.this);
    }


    private void setTimeShow(int time) {

    }

    private void showAd(boolean isImage, List<AdBean> newsList) {

    }

    private void showTopFlowAd() {

    }

    private void skipAd() {

    }

    /**
     * Example: an empty login leads to login. A login for which isTimeOut(3600) is true shows a
     * toast and leads to login. If hasProperty is 0 or 1 the user goes to registration, and any
     * other value goes home.
     */
    private void switchPages() {
        LoginBean loginBean = AppUtils.getLoginBean();
        if (loginBean.isEmpty()) {
            toLogin();
        } else if (loginBean.isTimeOut(3600)) {
            //登录过期之后，直接跳转登录页
            UIUtils.showToast("您的身份信息已过期，请重新登录！");
            toLogin();
        } else {
            if (loginBean.getHasProperty() == 0
                    || loginBean.getHasProperty() == 1) {
                toRegister();
            } else {
                toHome();
            }
        }
    }

    /**
     * This method is reached from onPostCreate and from requestSuccess, and only the call made
     * after both flags are true gets past the guard. Without a prior agreement, checkAgreement
     * shows a popup and returns false, so no ad is started here.
     */
    private void afterLauncher() {
        isLauncherFinished = true;
        if (!newVersionChecked) {
            return;
        }
        loadVersions();
        LogUtils.e("[HM_TEST] will checkAgreement");
        boolean agreed = checkAgreement();
        LogUtils.e("[HM_TEST] after checkAgreement:" + agreed);
        if (agreed) {
            // The listener is set before showLauncher, so that onAdLoaded and onAdFinished come
            // back to this activity.
            AdManager.getInstance().setAdEventListener(this);
            AdManager.getInstance().showLauncher(LauncherActivity.this, third_ad);
        }
    }

    /**
     * The curVersion == 0 guard makes this run once. If the installed version name parses to 0,
     * however, it is recomputed on each call.
     */
    private void loadVersions() {
        if (curVersion == 0) {
            savedVersion = AppUtils.getVersionCode();
            // needUpdate compares the version names part by part; the decimal values keep only the
            // first two parts of each name.
            curVersionName = PackageUtils.getVersion(this);
            curVersion = parseVersion(curVersionName);
            newestVersionName = newestVersionBean != null ? newestVersionBean.getVersion() : null;
            newestVersion = parseVersion(newestVersionName);
        }
    }

    /**
     * Example: "2.10.3" is split with limit 3 into "2", "10" and "3", rebuilt as "2.10" and parsed
     * as 2.1, the same value "2.1" gives. Empty or null input and non-numeric text return 0.
     */
    private static double parseVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        String[] parts = version.split("\\.", 3);
        try {
            return Double.parseDouble(parts.length > 1 ? parts[0] + "." + parts[1] : parts[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Compares the dotted parts as numbers, left to right, and returns -1, 0 or 1. Missing parts
     * and null names count as zeros. Example: "1.9" against "1.10" compares 9 with 10 and returns
     * -1. "1.2" against "1.2.0" returns 0.
     */
    public static int compareVersions(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long va = i < pa.length ? versionPart(pa[i]) : 0;
            long vb = i < pb.length ? versionPart(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    private static long versionPart(String part) {
        // Drops the first non-digit and everything after it. Example: "3-beta" gives 3 and "beta"
        // gives "", which means 0. "-3" also gives "", because it starts with a non-digit.
        String digits = part.trim().replaceAll("\\D.*", "");
        try {
            // Digit runs too long for a long throw NumberFormatException, which is caught below
            // and treated as 0.
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private boolean newVersionFirstLaunch() {
        // True when the installed version is at least the server's and the stored version code is
        // lower. Example: current 2.1, newest 2.1 and saved 2.0 give true.
        return curVersion >= newestVersion && savedVersion < curVersion;
    }

    private boolean needUpdate() {
        // With no server version, the newest name is null and counts as all zeros, so any nonzero
        // installed version means no update. Example: "1.9.0" against "1.10" gives -1, so an
        // update is offered.
        return compareVersions(curVersionName, newestVersionName) < 0;
    }

    private void toWebPage(String title, String url) {
        // The page's return arrives in onActivityResult as REQ_CODE_WEB_PAGE, which calls afterAd.
        WebpagePreviewActivity.gotoActivity(LauncherActivity.this, title, url, REQ_CODE_WEB_PAGE);
    }

    private void toAppNews() {
        Intent intent = new Intent(LauncherActivity.this, AppNewsShowActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns the stored agreement state. If the user has not agreed yet, it anchors the secret
     * popup at ll_pop and returns false. Only the popup's OK continues the flow, and it skips the
     * launch ad by going straight to afterAd. Cancel and No do nothing here.
     */
    private boolean checkAgreement() {
        final boolean alreadyAgree = AppUtils.isAgreeSecret();
        if (!alreadyAgree) {
            BasePopupWindow.IOnButtons onButtons = new BasePopupWindow.IOnButtons() {
                @Override
                public void onOK() {
                    if (!alreadyAgree) {
                        MyApp context = MyApp.getApplication();
                        boolean main = false;
                        String processName = AppUtils.getProcessName(context);
                        // A process name equal to the package name marks the main process.
                        // ThirdPartManager.initSecret receives that flag along with the name.
                        if ("com.garvoto.homestead".equals(processName)) {
                            //主进程
                            main = true;
                        } else {
                            main = false;
                        }
                        ThirdPartManager.initSecret(context, processName, main);
                    }

                    newVersionFirstLaunch();
                    afterAd();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onNo() {

                }
            };

            PopupHelper.showSecretPopup(this, findViewById(R.id.ll_pop), onButtons);
        }
        return alreadyAgree;
    }

    private void visibleWindowLayout(BasePopupWindow.IOnButtons onButtons) {
        View view = findViewById(R.id.ll_pop);
    }

    @Override
    public void showLoadingDialog(DialogInterface.OnDismissListener cancelListener) {

    }

    @Override
    public void requestError(String msg, int requestCode) {
        // Returns at once if the activity is closing, so that no dialog is attached to a finishing
        // window.
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        // The dialog appears after 100 ms, so the closing check is repeated inside the delayed
        // task.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (LauncherActivity.this.isFinishing() || LauncherActivity.this.isDestroyed()) {
                    return;
                }
                // "View settings" opens Wi-Fi settings, and on return onActivityResult restarts
                // the app. "Retry now" restarts the app directly.
                new RequestErrorDialog(LauncherActivity.this)
                        .setIcon(R.drawable.img_error)
                        .setButtonShow(3)
                        .setTitleText("提示")
                        .setContentText("网络异常，请检查网络后重试。")
                        .setOkText("查看设置")
                        .setNoText("立即重试")
                        .setOnButtons(new BasePopupWindow.IOnButtons() {
                            @Override
                            public void onOK() {
                                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                startActivityForResult(intent, REQ_CODE_WIFI_SETTING);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onNo() {
                                restartApp();
                            }
                        })
                        .show();
            }
        }, 100);
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
    }

    @Override
    public void requestSuccess(JsonObject result, int requestCode) {
        // Code 53 carries the newest-version result. Code 3 carries an ad list, where the
        // response-level "type" is copied onto every AdBean and an empty or missing list returns
        // early.
        switch (requestCode) {
            case 53:
                BaseBean baseBean = GsonUtil.jsonToBean(result, BaseBean.class);
                newestVersionBean = baseBean.getData(NewestVersionBean.class);
                // The flag is set even when the parsed data is null. In that case needUpdate finds
                // no newer version, and the launch continues without offering an update.
                newVersionChecked = true;
                LogUtils.e("[HM_TEST] requestSuccess RequestCode_GetNewestVersion isLauncherFinished:" + isLauncherFinished);
                // Continues the launch only if onPostCreate has already run afterLauncher;
                // otherwise that call picks the result up later.
                if (isLauncherFinished) {
                    afterLauncher();
                }
                break;
            case 3: {
                JsonObject data = result.getAsJsonObject("data");
                JsonArray list = data.getAsJsonArray("list");
                List<AdBean> adBeans = GsonUtil.jsonArrayToList(list, AdBean.class);
                if (adBeans == null || adBeans.isEmpty()) {
                    return;
                }
                String type = data.get("type").getAsString();
                for (AdBean adBean : adBeans) {
                    adBean.setType(type);
                }

                String packageName = getPackageName();
                String absolutePath = getFilesDir().getAbsolutePath();
                String separator = File.separator;

                break;
            }
            default:
        }
    }

    @Override
    public void onConfirmBtnClick(View view, BasePopWindow basePopWindow) {
        // Closes the update popup, then opens DownloadActivity with the server's download address
        // and version label. Its return arrives as REQ_CODE_INSTALL_VERSION.
        mPresenter.cancelPop();
        DownloadActivity.openIt(LauncherActivity.this, newestVersionBean.getDownload(), null,
                "版本号：V" + newestVersionBean.getVersion(),
                "新版本正在努力更新中，请稍等", REQ_CODE_INSTALL_VERSION);
    }

    @Override /*取消升级*/
    public void onCancelBtnClick(View view, BasePopWindow basePopWindow) {
        mPresenter.cancelPop();
    }

    private void restartApp() {
        // Clears the activity stack, then starts a fresh launcher and finishes this instance, so
        // the whole start-up sequence runs again.
        ActivityStack.getScreenManager().clearAllActivity();
        startActivity(new Intent(this, LauncherActivity.class));
        finish();
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        skipAd();
        AdBean adBean = (AdBean) model;
        toWebPage(adBean.getTitle(), adBean.getTarget_link());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Returning from Wi-Fi settings restarts the app, which repeats the version query.
            case REQ_CODE_WIFI_SETTING:
                restartApp();
                break;
            case REQ_CODE_WEB_PAGE:
                afterAd();
                break;
            case REQ_CODE_INSTALL_VERSION: {
                // Any return with this code shows the download-failed popup, whatever the
                // resultCode is. It is posted through launcher_view so that it runs from the UI
                // thread's queue. Dismissing it closes all activities through both the application
                // list and ActivityStack.
                launcher_view.post(new Runnable() {
                    @Override
                    public void run() {
                        new YesNoPopupWindow(LauncherActivity.this)
                                .setTitleText("下载失败")
                                .setContentText("将要关闭APP，请检查网络以及相关权限后重试！")
                                .setOkText("知道了，立即关闭")
                                .setButtonShow(1)
                                .setOnDismiss(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        MyApp.getInstance().finishAllActivity();
                                        ActivityStack.getScreenManager().clearAllActivity();
                                    }
                                })
                                .show();
                    }
                });
                break;
            }
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // AdManager is told about resumes only after the privacy agreement has been accepted.
        if (AppUtils.isAgreeSecret()) {
            AdManager.getInstance().onActivityResume();
        }
        runInBackground = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        runInBackground = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells AdManager the page is gone, whatever state the ad is in.
        AdManager.getInstance().onPageFinish();
    }

    @Override
    public void onAdLoaded() {
        // Hides the logo layout and shows the ad container once an ad is ready. The null checks
        // cover a callback that arrives after the views have been unbound.
        if (launcher_view != null) {
            launcher_view.setVisibility(View.GONE);
        }
        if (third_ad != null) {
            third_ad.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFinished() {
        // The end of the ad continues the flow through afterAd, which offers an update or routes
        // to login, registration or home.
        afterAd();
    }
}
