/*
 * Hosts the app's main screen: a bottom bar that swaps four tab fragments in one container, plus a
 * full-screen quick-features popup that holds shortcut tiles and a conversation list. On start it
 * routes a tapped push payload to the matching screen, asks the presenter for the user, newest
 * version and notices, and registers receivers that update badges and reload the user. When the
 * user arrives, getUser saves it, signs in to the Tuya and RongIM SDKs, and after a short delay
 * shows first-run popups, binds the notification receiver and checks for updates. Each incoming
 * RongIM message is mapped to a type number, and that number picks a system notification and a
 * broadcast.
 */
package com.garvoto.homestead.main;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.ActivityStack;
import com.example.hxy_baseproject.utils.LogUtils;
import com.example.hxy_baseproject.utils.NetUtil;
import com.example.hxy_baseproject.utils.PackageUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.FangDongLaiWebFragment;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.ad.AdManager;
import com.garvoto.homestead.ad.IAdEventListener;
import com.garvoto.homestead.base.BaseFragmentPageAdapter;
import com.garvoto.homestead.base.BasePopWindow;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.InputPopupWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.AdvertisementBean;
import com.garvoto.homestead.bean.BaseBeant;
import com.garvoto.homestead.bean.BeanRYGroupInfo;
import com.garvoto.homestead.bean.InitDoorsBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.chat.CommunityChatFragment;
import com.garvoto.homestead.communityactivities.BeanComActivityDetail;
import com.garvoto.homestead.communityactivities.IMAPPContext;
import com.garvoto.homestead.communityactivities.MyActivitiesActivity;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.FriendlyNeighborFragment;
import com.garvoto.homestead.home.HomeFragment;
import com.garvoto.homestead.home.bean.HomeFunctionBean;
import com.garvoto.homestead.home.notice.NoticeActivity;
import com.garvoto.homestead.home.warrantycomplaints.WarrantyComplaintsActivity;
import com.garvoto.homestead.mine.MineFragment;
import com.garvoto.homestead.mine.car_manager.CarNumberManagerActivity;
import com.garvoto.homestead.mine.face_manage.FaceManagerActivity;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;
import com.garvoto.homestead.popupwindow.DoorsOpenPop;
import com.garvoto.homestead.shop.ShopFragment;
import com.garvoto.homestead.steps.step.UpdateUiCallBack;
import com.garvoto.homestead.steps.step.service.StepService;
import com.garvoto.homestead.steps.step.utils.CountDownTimer;
import com.garvoto.homestead.widget.DragFloatActionButton;
import com.garvoto.homestead.widget.ImageDialog;
import com.garvoto.homestead.widget.PopupHelper;
import com.garvoto.homestead.widget.RegisteredSaveQRCodePopWindow;
import com.garvoto.homestead.widget.StatusBarUtil;
import com.garvoto.homestead.widget.YesNoPopupWindow;
import com.tencent.bugly.crashreport.CrashReport;
import com.tuya.smart.android.user.api.IUidLoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;


/**
 * Besides the MainView presenter callbacks, the activity serves as the listener for the version
 * popup's buttons, plain view clicks, door-list taps and ad events, so each of those sources calls
 * back into methods further down.
 */
public class MainActivity extends QMBaseActivity<MainPresenterImpl> implements MainView,
        UpdateToNewestVersionPop.MyPopupWindowOnClickListener, View.OnClickListener, DoorsOpenPop.MyPopupWindowOnClickListener, IAdEventListener {

    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Request codes that onActivityResult branches on: the install-permission result re-requests
     * the version, the install-version result shows a failure popup that closes the app, and the
     * overlay result re-checks the permission.
     */
    public static final int REQ_CODE_INSTALL_PERMISSION = 1606;
    public static final int REQ_CODE_INSTALL_VERSION = 1608;
    public static final int REQ_CODE_REQUEST_OVERLAY = 1609;

    /**
     * Filled from AppUtils.checkOverlayPermission in initView and again after the overlay settings
     * screen returns; while true, the delayed check in onResume never asks.
     */
    private boolean hasOverlay = false;
    /**
     * Taken from the "type" extra: 1 shows the invitation-code popup and 2 the nickname popup
     * (and, for community 272, the QR popup). The delayed step in getUser sets it to -1
     * afterwards, so later user reloads don't show those popups again.
     */
    private int type = 0;
    /**
     * Set when the launch carries a non-empty targetId; the next successful getUnRead opens the
     * quick-features panel and clears it, so the panel opens once per launch.
     */
    private boolean chatMessage = false;
    /**
     * These three flags come from the "fragmentType" extra in onCreate, and initFragment uses them
     * to pick the first tab when there is no saved state.
     */
    private boolean aboutMy = false;
    private boolean showShop = false;
    private boolean showMine = false;
    private String shopUrl = "";

    /**
     * Set from each HOME_NOTICE_COUNT local broadcast; each HOME_NOTICE_READ broadcast takes one
     * off and sends the new value back out through AppUtils.
     */
    private int unreadNoticeCount = 0;

    /**
     * Time of the last back press that showed the exit toast; onKeyDown closes the app when the
     * next press comes within 2000 ms of it.
     */
    private long mExitTime;
    /**
     * Kept by getNewestVersionSuccess when the server version is higher; onConfirmBtnClick reads
     * its download link and version label.
     */
    private NewestVersionBean newestBean;

    private BroadcastReceiver mReceiverHomeNotice;
    private BroadcastReceiver mReceiverReadNotice;

    /**
     * When the overlay permission was last requested, loaded from storage in initView and written
     * back through setRequestOverlayTime; 0 after the permission is granted.
     */
    private long requestTime = 0;
    /**
     * Once true, this instance never asks for the overlay permission again, however many times it
     * resumes.
     */
    private boolean requestingOverlay = false;

    /**
     * Last total unread chat count, written by getUnRead and updateUnreadChatMessageCount.
     */
    private int unRead = 0;

    /**
     * Set by the property-audit broadcast before it reloads the user; getUser copies it for its
     * delayed step and then clears it.
     */
    private boolean estateAudit = false;
    /**
     * Container for the open-door ad; hidden once after layout in initView and again on each ad
     * event.
     */
    ViewGroup ad_view;

    /**
     * Static handle to the most recent instance, assigned in initView.
     */
    public static MainActivity mainActivity;
    /**
     * Bundle key under which onSaveInstanceState stores the class name of the visible tab.
     */
    private static final String CURRENT_FRAGMENT_NAME = "current_fragment_name";

    /**
     * Pages of the conversation ViewPager in the quick-features popup; quick_features adds a
     * ConversationListFragment, and switchFragment(String) searches this same list by class name.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private HomeFragment homeFragment;
    private CommunityChatFragment chatFragment;
    private MineFragment mineFragment;
    private FriendlyNeighborFragment friendlyNeighborFragment;
    /**
     * The fragment now visible in the container; the next switch hides it, and onActivityResult
     * forwards results to it.
     */
    private Fragment currentFragment;
    private Intent intent;
    /**
     * The bottom bar; the doors popup is shown above it, and Runnables that must wait for the
     * window are posted to it.
     */
    LinearLayout main_bottom_ll;

    /**
     * Badge on the neighbour tab, shown or hidden by the CART_BROADCAST receiver.
     */
    ImageView main_friendly_neighbor_new;
    TextView main_shop_new;

    LinearLayout main_friendly_neighbor;
    View main_shop;
    TextView main_home;
    TextView main_mine;
    /**
     * Floating button whose click opens the quick-features popup.
     */
    DragFloatActionButton main_xuanfu;
    private EditText seting_nickname;
    private ImageView seting_nickname_close;
    private TextView seting_nickname_submission;
    private PopupWindow nickName;


    private ImageView invitation_code_close;
    private PopupWindow mCodePopWindow;
    private TextView invitation_code_text;
    private ImageView invitation_code_wx;
    private ImageView invitation_code_img;
    private ImageView invitation_code_qq;

    private LinearLayout kuaijie_ll;
    private ImageView quick_features_back;
    private RecyclerView quick_features_rv;
    private QuickFeaturesAdapter quickFeaturesAdapter;
    private ViewPager conversation_vp;
    private MyPagerAdapter adapter;
    /**
     * Built once in quick_features; shown from the floating button or from getUnRead, and each
     * dismissal re-reads the unread count.
     */
    private PopupWindow kuaijie;
    /**
     * Root view of the quick-features popup, used by the findViewById override.
     */
    private View popupWindowView;
    private InputPopupWindow realNamePopup;
    /**
     * Local receiver for CART_BROADCAST, registered in initView and unregistered in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    public void initView() {
        super.initView();
        // Stored before the presenters and popups are built, so the static handle is available as
        // soon as initView starts creating them.
        mainActivity = this;
        mPresenter = new MainPresenterImpl(this);
        chatPresenter = new ChatPresenter(this);
        setNeedGesture(false);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.StatusBarLightMode(this);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Registers with the app object, whose finishAllActivity the double-back exit and the
        // download-failure popup call.
        MyApp.getInstance().addActivity(this);
        UserBean userBean = AppUtils.getUserBean();
        // The shared sequence is raised before each JPush call, so every alias request carries a
        // number not used by an earlier one.
        sequence = sequence + 1;
        JPushInterface.setAlias(getApplicationContext(), sequence, userBean.getAlias());
        // Builds the quick-features popup now, since getUnRead and the floating button both call
        // show on kuaijie and need it to exist.
        quick_features();
        requestTime = AppUtils.requestOverlayTime();
        // A data URI means the launch came from a push tap; the payload is a JSON "options" extra
        // whose "rc" object names the message kind in objectName.
        if (getIntent().getData() != null) {
            getIntent().getExtras();
            String options = getIntent().getStringExtra("options");
            JSONObject optionJson = null;
            try {
                // A missing or empty extra leaves optionJson null and skips the whole switch;
                // malformed JSON lands in the catch below.
                optionJson = JSON.parseObject(options);
                if (optionJson != null && optionJson.containsKey("rc")) {
                    JSONObject rc = optionJson.getJSONObject("rc");
                    switch (rc.getString("objectName")) {
                        // Notice: opens the notice list and sends the global NOTIFICATION
                        // broadcast with title "新的通知", which the receiver from bindBroadcast
                        // ignores since it acts only on the property-audit title.
                        case "SC:ManageNoticeMsg":
                            Intent intent = new Intent(this, NoticeActivity.class);
                            startActivity(intent);
                            intent = new Intent("com.garvoto.homstead.ACTION.NOTIFICATION");
                            intent.putExtra("unread_count", 1);
                            intent.putExtra("title", "新的通知");
                            sendBroadcast(intent);
                            break;
                        case "SC:GroupAdminCheckMsg":
                        case "SC:ActivityCreateMsg":
                            Intent intent1 = new Intent(this, MyActivitiesActivity.class);
                            startActivity(intent1);
                            break;
                        // Property under review: opens another MainActivity and sends the
                        // property-audit broadcast, which makes the bound receiver reload the
                        // user.
                        case "SC:EstateWaitCheckMsg":
                            intent = new Intent(this, MainActivity.class);
                            startActivity(intent);
                            intent = new Intent("com.garvoto.homstead.ACTION.NOTIFICATION");
                            intent.putExtra("unread_count", 1);
                            intent.putExtra("title", "房产审核");
                            sendBroadcast(intent);
                            break;
                        // Property reviewed: opens the house list, then sends the same
                        // property-audit broadcast as the waiting case.
                        case "SC:EstateCheckMsg":
                        case "SC:EstateSuccessCheckMsg":
                            intent = new Intent(this, MyHouseActivity.class);
                            startActivity(intent);
                            intent = new Intent("com.garvoto.homstead.ACTION.NOTIFICATION");
                            intent.putExtra("unread_count", 1);
                            intent.putExtra("title", "房产审核");
                            sendBroadcast(intent);
                            break;
                        case "RC:CmdMsg":
                            break;
                        // Neighbour replies and likes open a MainActivity on the neighbour tab,
                        // then send a local CART_BROADCAST with isRefresh 1 so the tab badge
                        // shows.
                        case "SC:NeighborReplyMsg":
                        case "SC:NeighborPraiseMsg":
                            intent = new Intent(this, MainActivity.class);
                            intent.putExtra("fragmentType", "aboutMy");
                            // A time-based action makes each such intent distinct from earlier
                            // ones under Intent.filterEquals.
                            intent.setAction(Long.toString(System.currentTimeMillis()));
                            startActivity(intent);
                            intent = new Intent("android.intent.action.CART_BROADCAST");
                            intent.putExtra("isRefresh", 1);
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                            break;
                        case "SC:ProductNoticeMsg":
                            intent = new Intent(this, MainActivity.class);
                            intent.putExtra("fragmentType", "showShop");
                            intent.setAction(Long.toString(System.currentTimeMillis()));
                            startActivity(intent);
                            break;
                        case "SC:FeedbackMsg":
                            intent = new Intent(this, MainActivity.class);
                            intent.putExtra("fragmentType", "showMine");
                            intent.setAction(Long.toString(System.currentTimeMillis()));
                            startActivity(intent);
                            break;
                        // Any other object name counts as a chat message: a non-empty targetId
                        // sets chatMessage so the panel opens after the unread count loads.
                        default:
                            targetId = rc.getString("targetId");
                            if (!TextUtils.isEmpty(targetId)) {
                                chatMessage = true;
                            }
                            break;
                    }
                }
            } catch (JSONException e) {
                // A parse failure is only logged; the activity carries on with its normal start.
                Log.e("----", e.getMessage());
            }
        }
        String token = AppUtils.getToken();

        // These three requests answer through the MainView callbacks further down, such as getUser
        // and getNewestVersionSuccess.
        mPresenter.getUser();
        mPresenter.getNewestVersion();
        mPresenter.getNoticeList(token);
        intent = getIntent();
        // Reads the plain extras written by openIt and openItFromPush; this replaces a targetId
        // taken from the push payload, but a chatMessage already set to true stays true.
        type = intent.getIntExtra("type", 0);
        targetId = intent.getStringExtra("targetId");
        intent.getStringExtra("name");
        if (!TextUtils.isEmpty(targetId)) {
            chatMessage = true;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CART_BROADCAST");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as 0, so any CART_BROADCAST without isRefresh hides the
                // badge; 1 or more shows it.
                int isRefresh = intent.getIntExtra("isRefresh", 0);
                if (main_friendly_neighbor_new != null) {
                    if (isRefresh > 0) {
                        main_friendly_neighbor_new.setVisibility(View.VISIBLE);
                    } else {
                        main_friendly_neighbor_new.setVisibility(View.GONE);
                    }
                }

            }
        };
        mReceiverHomeNotice = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The badge count is replaced, not added to, by each broadcast; a missing extra
                // resets it to 0.
                unreadNoticeCount = intent.getIntExtra("unread_count", 0);
                updateUnreadNoticeShow();
            }
        };

        mReceiverReadNotice = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // One read notice takes one off the count, and the new total is broadcast back
                // out.
                unreadNoticeCount--;
                AppUtils.sendLocalBroadcastUnreadNoticeCount(unreadNoticeCount);
            }
        };

        // All three local receivers are registered here and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, filter);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiverHomeNotice, new IntentFilter("android.intent.action.HOME_NOTICE_COUNT"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiverReadNotice, new IntentFilter("android.intent.action.HOME_NOTICE_READ"));

        // Crash reports are tagged with the account only when it is non-empty.
        if (!TextUtils.isEmpty(userBean.getAccount()))
            CrashReport.setUserId(userBean.getAccount());
        // Posted so it runs after the view hierarchy has been attached and laid out; the null
        // check covers a view that has gone by then.
        ad_view.post(new Runnable() {
            @Override
            public void run() {
                if (ad_view != null) {
                    ad_view.setVisibility(View.GONE);
                }
            }
        });
        // Unread counting started here is stopped in onDestroy.
        chatPresenter.startListenUnreadCount();
        hasOverlay = AppUtils.checkOverlayPermission(this);
        (hmsCoreUpdateReceiver = new HMSCoreUpdateReceiver(this)).register();
    }

    /**
     * Called whenever a HOME_NOTICE_COUNT broadcast arrives, after unreadNoticeCount has been
     * updated.
     */
    private void updateUnreadNoticeShow() {
    }


    /**
     * Reads RongIM's total unread count asynchronously. It is called after connecting, after each
     * unrecognised incoming message and whenever the quick-features popup closes; the result is
     * stored and may open the panel.
     */
    private void getUnRead() {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer unreadCount) {
                // The callback can arrive after the activity is gone, so it does nothing then.
                if (isActivityDestroy) return;
                // Counts below 1 are stored as 0, for example -1 becomes 0.
                if (unreadCount < 1) {
                    unRead = 0;
                } else {
                    unRead = unreadCount;
                }
                updateUnreadChatMessageCount(unreadCount);
                // Opened from a chat message: show the quick features panel with the conversation list
                if (chatMessage == true) {
                    // A freshly inflated copy of the main layout serves as the parent view passed
                    // to showAtLocation.
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
                    kuaijie.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                    chatMessage = false;
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Keeps the field and the stored value in step, so the weekly check uses the same time after a
     * restart. Passing 0 means any later check finds more than seven days elapsed.
     */
    private void setRequestOverlayTime(long time) {
        requestTime = time;
        AppUtils.saveRequestOverlayTime(time);
    }


    /**
     * The fragmentType extra must be read before initFragment, which picks the first tab from the
     * flags set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String fragmentType = intent.getStringExtra("fragmentType");
        if ("aboutMy".equals(fragmentType)) {
            aboutMy = true;
        } else if ("showShop".equals(fragmentType)) {
            showShop = true;
            // A missing shopUrl extra gives null, which is handed on to ShopFragment unchanged.
            shopUrl = intent.getStringExtra("shopUrl");
        } else if ("showMine".equals(fragmentType)) {
            showMine = true;
        }
        // The step service is started on every creation of this activity.
        StepService.startStepService(this);
        initFragment(savedInstanceState);


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the class name lets initFragment re-select the same tab after the activity is
        // recreated.
        super.onSaveInstanceState(outState);
        if (currentFragment != null) {
            outState.putString(CURRENT_FRAGMENT_NAME, currentFragment.getClass().getName());
        }
    }



    public static ChangeQuickRedirect changeQuickRedirect;
    private ChatPresenter chatPresenter;
    private HMSCoreUpdateReceiver hmsCoreUpdateReceiver;
    /**
     * The same id is used to create the channel on Android O and later and for every notification
     * built in sendNotification.
     */
    String channelId = "chat";

    /**
     * Raises the shared sequence by 2 and builds a copy of the user's tags, adding the account
     * only when the user already has at least one tag; a null user changes nothing.
     */
    public static void updateJPushInfo(UserBean userBean) {
        Log.e("MainActivity", "updateJPushInfo");
        if (userBean == null) {
        } else {
            sequence = sequence + 2;
            Set<String> jPushTags = userBean.getTags();
            Set<String> tagsSet = jPushTags == null ? new HashSet<String>() : new HashSet<>(jPushTags);
            if (jPushTags != null && !jPushTags.isEmpty()) {
                tagsSet.add(userBean.getAccount());
            }
        }
    }

    /**
     * Runs one second with a one-second interval and only logs each tick; it is started when the
     * floating button opens the panel.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            Log.e("hehehe ", millisUntilFinished + " ");
        }

        @Override
        public void onFinish() {
        }
    };
    private String targetId;

    /**
     * Created and registered at most once by bindBroadcast, and unregistered in onDestroy only if
     * it exists.
     */
    private BroadcastReceiver receiver = null;

    /**
     * Registers a global receiver for the NOTIFICATION action, which the push routing and the
     * message listener send. It is first called from getUser's delayed step, so broadcasts sent
     * before that are not seen.
     */
    private void bindBroadcast() {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Log.e("MainActivity:", "BroadcastReceiver : " + AppUtils.buildIntentJson(intent).toString());
                    // A broadcast without a title, or with an empty one, is ignored.
                    String title = intent.hasExtra("title") ? intent.getStringExtra("title") : null;
                    if (TextUtils.isEmpty(title)) {
                        return;
                    }
                    switch (title) {
                        // The property-audit title reloads the user and marks estateAudit, so the
                        // next getUser run can show the QR popup for community 272.
                        case "房产审核":
                            mPresenter.getUser();
                            estateAudit = true;
                            break;
                    }
                }
            };

            registerReceiver(receiver, new IntentFilter("com.garvoto.homstead.ACTION.NOTIFICATION"));

        }
    }

    /**
     * When the step service connects, its binder is cast to StepService.StepBinder and a callback
     * is registered whose updateUi does nothing.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            ((StepService.StepBinder) service).getService()
                    .registerCallback(new UpdateUiCallBack() {
                        @Override
                        public void updateUi(int stepNum) {

                        }
                    });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Connects to RongIM only when a stored token exists and is non-empty. On success it
     * initialises IMAPPContext, sets the offline message duration to 1, loads the unread count and
     * installs the message listener.
     */
    private void rongyunLogin() {
        String token = AppUtils.getRongYunToken();
        if (token != null && token.length() > 0) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    new IMAPPContext(MainActivity.this).init(MainActivity.this);

                    RongIMClient.getInstance().setOfflineMessageDuration(1, new RongIMClient.ResultCallback<Long>() {
                        @Override
                        public void onSuccess(Long duration) {
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }


                    });
                    getUnRead();
                    // Each message is mapped in two steps: the object name sets a type number,
                    // then the number picks the action. Example: "SC:EstateCheckMsg" gives 4,
                    // which posts a notification that opens the house list and sends the
                    // property-audit broadcast, and that broadcast reloads the user.
                    RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
                        @Override
                        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                            String objectName = message.getObjectName();
                            MessageContent content = message.getContent();
                            // Object names not listed keep -1 and reach the default branch, so
                            // ordinary chat messages only refresh the unread count.
                            int type = -1;
                            Intent intent = new Intent();
                            switch (objectName) {
                                case "SC:ManageNoticeMsg":
                                    type = 0;
                                    break;
                                case "SC:EstateDeleteMsg":
                                    type = 1;
                                    break;
                                case "SC:EstateWaitCheckMsg":
                                    type = 2;
                                    break;
                                case "SC:EstateSuccessCheckMsg":
                                    type = 3;
                                    break;
                                case "SC:EstateCheckMsg":
                                    type = 4;
                                    break;
                                case "SC:NeighborPraiseMsg":
                                    type = 5;
                                    break;
                                case "SC:NeighborReplyMsg":
                                    type = 6;
                                    break;
                                case "SC:ProductNoticeMsg":
                                    type = 7;
                                    break;
                                case "SC:ActivityCreateMsg":
                                    type = 8;
                                    break;
                                case "SC:GroupAdminCheckMsg":
                                    type = 9;
                                    break;
                                case "SC:FeedbackMsg":
                                    type = 10;
                                    break;
                                case "RC:CmdMsg":
                                    type = 11;
                                    break;
                            }
                            switch (type) {
                                case 0:
                                case 1:
                                    // Notices and deleted properties share one notification that
                                    // opens the notice list, then the same broadcast as the notice
                                    // push.
                                    intent = new Intent(getContext(), NoticeActivity.class);
                                    sendNotification("新的通知", "您有一条新通知，请尽快查看", intent);
                                    intent = new Intent("com.garvoto.homstead.ACTION.NOTIFICATION");
                                    intent.putExtra("unread_count", 1);
                                    intent.putExtra("title", "新的通知");
                                    sendBroadcast(intent);
                                    break;
                                case 2:
                                    // Property waiting for review: the notification opens
                                    // MainActivity, and the property-audit broadcast reloads the
                                    // user.
                                    intent = new Intent(getContext(), MainActivity.class);
                                    sendNotification("房产审核", "您提交的房产正在审核中，请等待", intent);
                                    intent = new Intent("com.garvoto.homstead.ACTION.NOTIFICATION");
                                    intent.putExtra("unread_count", 1);
                                    intent.putExtra("title", "房产审核");
                                    sendBroadcast(intent);
                                    break;
                                case 3:
                                case 4:
                                    intent = new Intent(getContext(), MyHouseActivity.class);
                                    sendNotification("房产审核", "您提交的房产已审核，请查看！", intent);
                                    intent = new Intent("com.garvoto.homstead.ACTION.NOTIFICATION");
                                    intent.putExtra("unread_count", 1);
                                    intent.putExtra("title", "房产审核");
                                    sendBroadcast(intent);
                                    break;
                                // Both neighbour kinds notify with an intent for the neighbour
                                // tab, then send the local broadcast that shows the tab badge.
                                case 6:
                                case 5:
                                    intent = new Intent(getContext(), MainActivity.class);
                                    intent.putExtra("fragmentType", "aboutMy");
                                    intent.setAction(Long.toString(System.currentTimeMillis()));
                                    sendNotification("友邻通知", "您有一条新的友邻消息", intent);
                                    intent = new Intent("android.intent.action.CART_BROADCAST");
                                    intent.putExtra("isRefresh", 1);
                                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                                    break;
                                // Product notices open MainActivity with the shop flag; no shopUrl
                                // extra is set here, so ShopFragment receives null.
                                case 7:
                                    intent = new Intent(getContext(), MainActivity.class);
                                    intent.putExtra("fragmentType", "showShop");
                                    intent.setAction(Long.toString(System.currentTimeMillis()));
                                    sendNotification("优选通知", "您的优选有新的动态，快来查看吧！", intent);
                                    break;
                                case 8:
                                    intent = new Intent(getContext(), MyActivitiesActivity.class);
                                    sendNotification("创建群通知", "有新的群创建了，快来加入吧！", intent);
                                    break;
                                case 9:
                                    intent = new Intent(getContext(), MyActivitiesActivity.class);
                                    sendNotification("群管理通知", "您申请的群管理员权限，已被审核", intent);
                                    break;
                                // Feedback updates open MainActivity on the mine tab.
                                case 10:
                                    intent = new Intent(getContext(), MainActivity.class);
                                    intent.putExtra("fragmentType", "showMine");
                                    intent.setAction(Long.toString(System.currentTimeMillis()));
                                    sendNotification("投诉报修", "投诉报修状态有更新，请您查看", intent);
                                    break;
                                // Command messages raise no notification and do not refresh the
                                // unread count.
                                case 11:
                                    if (content instanceof CommandMessage) {
                                        CommandMessage command = (CommandMessage) content;
                                        command.getData();
                                    }
                                    break;
                                default:
                                    getUnRead();
                                    break;
                            }
                            // The listener's return value is the message's own offline flag.
                            return offline;
                        }
                    });
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                    // A failed connection is only logged; nothing retries it here.
                    Log.e(MainActivity.class.getSimpleName(), "onError:" + connectionErrorCode.toString());
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                    Log.e(MainActivity.class.getSimpleName(), "onDatabaseOpened:");
                }
            });
        }

    }

    /**
     * Installs a connection status listener whose onChanged does nothing; getUser calls it just
     * before rongyunLogin.
     */
    private void setConnectionStatusListener() {
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
            }
        });
    }


    @Override
    public void onResume() {
        Log.e(TAG, "onResum()");
        // isForeground is static, so it reflects whichever instance resumed or paused last.
        isForeground = true;
        super.onResume();

        // Ask for the overlay permission again at most once a week
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Asks only when no request is pending in this instance, the permission is
                // missing, and seven days have passed. Example: asked on day 0, resumed on day 6,
                // the difference is below 7 * DAY_IN_MILLIS and nothing happens; with requestTime
                // 0 the check always passes.
                if (requestingOverlay == false && hasOverlay == false && currentTimeMillis - requestTime >= 7 * DateUtils.DAY_IN_MILLIS) {
                    // The time is saved before the prompt shows, so a resume while the settings
                    // screen is open cannot ask again.
                    requestingOverlay = true;
                    setRequestOverlayTime(currentTimeMillis);

                    PopupHelper.requestOverlay(MainActivity.this, REQ_CODE_REQUEST_OVERLAY);

                }
            }
        }, 2000);

    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }

    /**
     * Shared by all instances: true between onResume and onPause.
     */
    public static boolean isForeground = false;
    /**
     * Request counter for JPush calls; initView adds 1 and updateJPushInfo adds 2.
     */
    public static int sequence = 1;




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered only if it was created; bindBroadcast may not have run
        // yet.
        if (receiver != null) unregisterReceiver(receiver);
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
        if (mReceiverHomeNotice != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverHomeNotice);
        if (mReceiverReadNotice != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverReadNotice);
        // chatPresenter and hmsCoreUpdateReceiver are both created in initView, so these calls
        // rely on it having run.
        chatPresenter.stopListenUnreadCount();
        hmsCoreUpdateReceiver.unregister();
        TuyaHomeSdk.onDestroy();
    }

    /**
     * Every notification uses request code 0 with FLAG_UPDATE_CURRENT, so intents equal under
     * filterEquals share one PendingIntent, and the time-based actions on MainActivity intents
     * keep those apart. The fixed id 1 means each new notification replaces the one before.
     */
    private void sendNotification(String title, String text, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), channelId);
        Notification notification = builder.setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_MAX)
                .build();
        manager.notify(1, notification);
    }

    /**
     * Called only on Android O and later from getUser; Android allows creating a channel with the
     * same id again.
     */
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    /**
     * Shows a full-screen popup with the invite code from the saved user's estate and a 95 dp
     * square QR image drawn by CodeUtils with the app logo; its buttons report to onClick.
     */
    private void showCodePopupWindow(String communityName, final String communityQRCodeUrl) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_invitation_code, null);
        mCodePopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mCodePopWindow.setContentView(view);
        invitation_code_text = view.findViewById(R.id.invitation_code_text);
        invitation_code_img = view.findViewById(R.id.invitation_code_img);
        invitation_code_wx = view.findViewById(R.id.invitation_code_wx);
        invitation_code_qq = view.findViewById(R.id.invitation_code_qq);
        invitation_code_close = view.findViewById(R.id.invitation_code_close);
        invitation_code_text.setOnClickListener(this);
        invitation_code_img.setOnClickListener(this);
        invitation_code_wx.setOnClickListener(this);
        invitation_code_qq.setOnClickListener(this);
        invitation_code_close.setOnClickListener(this);


        invitation_code_text.setText(AppUtils.getUserBean().getEstate().getInvite_code());

        Bitmap logoBitamp = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        Bitmap bitmap = CodeUtils.createImage("http://app.example/", UIUtils.dip2px(95), UIUtils.dip2px(95), logoBitamp);
        invitation_code_img.setImageBitmap(bitmap);


        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
        mCodePopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    }


    /**
     * Shows a full-screen popup over the decor view; the close and submit buttons report to
     * onClick, which checks and saves the name.
     */
    private void showNichNameSetting() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_nickname, null);
        nickName = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        nickName.setContentView(view);
        seting_nickname_close = view.findViewById(R.id.seting_nickname_close);
        seting_nickname = view.findViewById(R.id.seting_nickname);
        seting_nickname_submission = view.findViewById(R.id.seting_nickname_submission);
        seting_nickname_close.setOnClickListener(this);
        seting_nickname_submission.setOnClickListener(this);
        nickName.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }


    /**
     * Returns at once when the saved profile already has a real name; otherwise it asks again each
     * time getUser's delayed step runs. On OK the text is sent to updateProfile in the third
     * argument, where the nickname submit puts its name in the second.
     */
    private void showRealNamePopupWindow() {
        UserBean.ProfileBean profile = AppUtils.getUserBean().getProfile();
        if (!TextUtils.isEmpty(profile.getRealname())) return;

        realNamePopup = new InputPopupWindow(this);
        realNamePopup.setInputHint("请输入您的真实姓名")
                .setTitleText("告诉小安您的真实姓名吧~")
                .setContentText("")
                .setOkText("提交")
                .setButtonShow(1)
                .setOnButtons(new BasePopupWindow.IOnButtons() {
                    @Override
                    public void onOK() {
                        String inputText = realNamePopup.getInputText().toString();

                        mPresenter.updateProfile(AppUtils.getToken(), null, inputText, null, null, null, null);
                    }

                    @Override
                    public void onNo() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        realNamePopup.show();
    }

    private DoorsOpenPop popupWindowDoors;

    /**
     * Shows the door list for the given community above the bottom bar; taps reach the passed
     * listener, which is this activity from the QR button.
     */
    public void showDoorsDialog(String communityId, DoorsOpenPop.MyPopupWindowOnClickListener onClickListener) {
        popupWindowDoors = new DoorsOpenPop(communityId);
        popupWindowDoors.setCancelOnTouchOutside(true);

        popupWindowDoors.initPopupWindow(this, onClickListener);
        popupWindowDoors.setOnDismissListener(new BasePopWindow.OnPopupWindowDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.doors_ppw, null);
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        rootView.getHeight();

        // The y coordinate is forced to 0 before showAbove, whatever getLocationOnScreen wrote
        // into the array.
        location[1] = 0;
        popupWindowDoors.showAbove(main_bottom_ll, location);


    }

    /**
     * Changes the alpha of the whole window; the context must be an Activity or the cast fails.
     */
    public void setAlpha(Context context, float alpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Lookups of the pager id made before quick_features has run, and lookups of every other id,
     * go to the activity's own layout as usual.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        // The conversation pager lives in the quick features popup, not in the activity layout
        if (id == R.id.quick_features_conversation_vp && popupWindowView != null) {
            return popupWindowView.findViewById(id);
        }
        return super.findViewById(id);

    }

    private List<HomeFunctionBean> quick_featuresFunctionBeanList = new ArrayList<>();

    public void quick_features() {
        // Clearing first keeps a repeat call from duplicating the tiles.
        quick_featuresFunctionBeanList.clear();
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_quick_features, null);
        popupWindowView = contentView;
        kuaijie_ll = (LinearLayout) contentView.findViewById(R.id.kuaijie_ll);
        kuaijie_ll.setOnClickListener(this);
        quick_features_back = (ImageView) contentView.findViewById(R.id.quick_features_back);
        quick_features_back.setOnClickListener(this);
        quick_features_rv = (RecyclerView) contentView.findViewById(R.id.quick_features_rv);
        // The four arrays are indexed together up to ids.length, so they must stay the same length
        // and order; the click handler matches on these labels, so a renamed label needs its case
        // changed too.
        String[] qiTabNameArr = {"人脸识别", "车牌识别", "报修投诉", "专属管家"};
        int[] ids = {R.drawable.renlianguanli, R.drawable.cheliangguanli, R.drawable.tousubaoxiu, R.drawable.zhuanshuguanjia};
        int[] color = {R.drawable.quick_features_red, R.drawable.quick_features_violet, R.drawable.quick_features_yellow,
                R.drawable.quick_features_blue};
        for (int i = 0; i < ids.length; i++) {
            HomeFunctionBean homeFunctionBean = new HomeFunctionBean();
            homeFunctionBean.setLocalImg(getResources().getDrawable(color[i]));
            homeFunctionBean.setDrawable(ids[i]);
            homeFunctionBean.setText(qiTabNameArr[i]);
            quick_featuresFunctionBeanList.add(homeFunctionBean);
        }
        quickFeaturesAdapter = new QuickFeaturesAdapter(getContext(), quick_featuresFunctionBeanList, R.layout.adapter_quick_features);
        quick_features_rv.setAdapter(quickFeaturesAdapter);
        // Four columns, so all four tiles sit in one row.
        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 4);
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        quick_features_rv.setLayoutManager(layoutManager2);
        conversation_vp = (ViewPager) contentView.findViewById(R.id.quick_features_conversation_vp);
        // The conversation list becomes the pager's only page.
        fragmentList.add(getListFragment(R.id.quick_features_conversation_vp));
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        conversation_vp.setAdapter(adapter);
        // A focusable full-screen popup, so taps and the back key go to it while it is open.
        kuaijie = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        kuaijie.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Re-reads the unread count after the panel closes, since chats may have been read
                // inside it.
                getUnRead();
            }

        });
        quickFeaturesAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Work happens only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    UserBean userBean = AppUtils.getUserBean();
                    // Every tile needs a linked property: no estate, or estate id 0, shows a toast
                    // and an error popup and opens nothing.
                    if (userBean.getEstate() == null || userBean.getEstate().getId() == 0) {
                        UIUtils.showToast("请先关联房产");
                        showRequestErrorPopup("请先关联房产");
                        return;
                    }
                    HomeFunctionBean homePopBean = quick_featuresFunctionBeanList.get(position);
                    String text = homePopBean.getText();
                    switch (text) {
                        case "车牌识别":
                            startActivity(new Intent(getContext(), CarNumberManagerActivity.class));
                            break;
                        case "人脸识别":
                            startActivity(new Intent(getContext(), FaceManagerActivity.class));
                            break;
                        case "报修投诉":
                            startActivity(new Intent(getContext(), WarrantyComplaintsActivity.class));
                            break;
                        case "专属管家":
                            // The housekeeper tile first fetches the housekeeper's id, then opens
                            // the chat.
                            getTelId();
                            break;
                    }

                }
            }
        });

    }


    /**
     * Builds the housekeeper URL with the token and current community number, fetches it on the IO
     * thread and handles the answer on the main thread; code 0 starts a RongIM private chat with
     * the returned housekeeper titled "专属管家".
     */
    private void getTelId() {

        Map<String, String> params = new ArrayMap<>();
        params.put("token", AppUtils.getToken());
        String versionUrl = NetUtil.appendParams("community/get_housekeeper",
                "token", AppUtils.getToken(),
                "community_no", AppUtils.getCurrentCommunityId()
        );
        RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit()
                .create(Api.class)
                .getHousekeeper(versionUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw error is always toasted first; HTTP errors then try to show the
                        // message from the error body parsed as BaseBean, and fall back to the
                        // exception message.
                        UIUtils.showToast(e + "");
                        if (e instanceof HttpException || e instanceof retrofit2.HttpException) {
                            ResponseBody body = ((retrofit2.HttpException) e).response().errorBody();
                            try {
                                UIUtils.showToast(new Gson().fromJson(body.string(), BaseBean.class).getMessage());
                            } catch (Exception onError) {

                                UIUtils.showToast(e.getMessage());
                            }
                        } else {
                            UIUtils.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        Gson gson = new Gson();
                        BaseBean bean = gson.fromJson(object, BaseBean.class);
                        // A non-zero code does nothing visible.
                        if (bean.getCode() == 0) {
                            DoorsPasdwBean data = bean.getData(DoorsPasdwBean.class);
                            RongIM.getInstance().startPrivateChat(getContext(), data.getHousekeeper(), "专属管家");

                        }
                    }
                });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the popup's root or the back icon both close the panel, which in turn
            // refreshes the unread count.
            case R.id.kuaijie_ll:
            case R.id.quick_features_back:
                kuaijie.dismiss();
                break;
            case R.id.seting_nickname_close:
                nickName.dismiss();
                break;
            case R.id.seting_nickname_submission:
                // Input is trimmed. An empty name shows a toast and keeps the popup open; a name is
                // saved to the profile as the real-name prompt saves its name.
                String name = seting_nickname.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    UIUtils.showToast("请输入昵称");
                } else {
                    mPresenter.updateProfile(AppUtils.getToken(), name, null, null, null, null, null);
                    nickName.dismiss();
                }
                break;
            // The share buttons have no action here.
            case R.id.invitation_code_wx:

                break;

            case R.id.invitation_code_qq:

                break;
            case R.id.invitation_code_close:

                mCodePopWindow.dismiss();
                break;
        }
    }

    /**
     * With saved state, each tab is looked up by the class-name tag that switchFragment gives it
     * when adding, and a new one is made if absent; the saved tab is re-selected, home by default.
     * A saved FangDongLaiWebFragment name, or any unknown name, selects no tab.
     */
    private void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            String messageReadFragName = savedInstanceState.getString(CURRENT_FRAGMENT_NAME, HomeFragment.class.getName());

            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            chatFragment = (CommunityChatFragment) fragmentManager.findFragmentByTag(CommunityChatFragment.class.getName());
            if (chatFragment == null) {
                chatFragment = new CommunityChatFragment();
            }
            friendlyNeighborFragment = (FriendlyNeighborFragment) fragmentManager.findFragmentByTag(FriendlyNeighborFragment.class.getName());
            if (friendlyNeighborFragment == null) {
                friendlyNeighborFragment = new FriendlyNeighborFragment();
            }
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getName());
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            }



            if (HomeFragment.class.getName().equals(messageReadFragName)) {
                switchFragment(homeFragment);
                setSelectedView(R.id.main_home);
            } else if (MineFragment.class.getName().equals(messageReadFragName)) {
                switchFragment(mineFragment);
                setSelectedView(R.id.main_mine);
            } else if (FriendlyNeighborFragment.class.getName().equals(messageReadFragName)) {
                switchFragment(friendlyNeighborFragment);
                setSelectedView(R.id.main_friendly_neighbor);
            } else if (FangDongLaiWebFragment.class.getName().equals(messageReadFragName)) {
            } else if (CommunityChatFragment.class.getName().equals(messageReadFragName)) {
                switchFragment(chatFragment);
                setSelectedView(R.id.main_shop);

            }
        } else {
            // On a fresh start the flags are checked in order aboutMy, showShop, showMine, so when
            // more than one is set the first wins, and home is the fallback.
            homeFragment = new HomeFragment();
            chatFragment = new CommunityChatFragment();
            mineFragment = new MineFragment();
            friendlyNeighborFragment = new FriendlyNeighborFragment();
            if (aboutMy) {
                friendlyNeighborFragment.postis = 2;
                switchFragment(friendlyNeighborFragment);
                setSelectedView(R.id.main_friendly_neighbor);
            } else if (showShop) {
                // As the home dialog ad does: a shop page that opens the given link once loaded.
                ShopFragment shopFragment = new ShopFragment();
                shopFragment.setGuangao(shopUrl);
                switchFragment(shopFragment);
                setSelectedView(R.id.main_shop);
            } else if (showMine) {
                switchFragment(mineFragment);
                setSelectedView(R.id.main_mine);
            } else {
                switchFragment(homeFragment);
                setSelectedView(R.id.main_home);
            }
        }
    }


    /**
     * Finds a fragment in fragmentList by class name. It switches only when that fragment is one
     * of the four tab fields, which decides the bar item to select; otherwise, or when no class
     * name matches, nothing changes.
     */
    public void switchFragment(String fragmentName) {
        for (Fragment cf : fragmentList) {
            if (cf.getClass().getName().equals(fragmentName)) {
                int id;
                // androidx Fragment.equals is identity, so these checks compare the very instances
                // held in the tab fields.
                if (homeFragment.equals(cf)) {
                    id = R.id.main_home;
                } else if (chatFragment.equals(cf)) {
                    id = R.id.main_shop;
                } else if (friendlyNeighborFragment.equals(cf)) {
                    id = R.id.main_friendly_neighbor;
                } else if (mineFragment.equals(cf)) {
                    id = R.id.main_mine;
                } else {
                    return;
                }
                switchFragment(cf);
                setSelectedView(id);
                return;
            }
        }
    }

    /**
     * Hides the current fragment and adds the new one under its class name on first use, or shows
     * it if already added. commitAllowingStateLoss avoids the exception a commit raises after
     * state is saved. A null argument changes nothing.
     */
    public void switchFragment(Fragment cf) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (cf != null && currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (cf != null) {
            if (!cf.isAdded()) {
                ft.add(R.id.ll_container, cf, cf.getClass().getName()).commitAllowingStateLoss();
            } else {
                ft.show(cf).commitAllowingStateLoss();
            }
            currentFragment = cf;
        }
    }


    /**
     * Marks exactly one bar item selected when the id is one of the four; any other id clears all
     * of them.
     */
    public void setSelectedView(int id) {
        main_home.setSelected(id == R.id.main_home);
        main_shop.setSelected(id == R.id.main_shop);
        main_friendly_neighbor.setSelected(id == R.id.main_friendly_neighbor);
        main_mine.setSelected(id == R.id.main_mine);

    }



    /**
     * Click handler for the bottom bar, QR button and floating button. The shop bar item shows the
     * chat fragment here, while the showShop launch path puts a ShopFragment under the same item.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_home:
                switchFragment(homeFragment);
                setSelectedView(view.getId());
                break;
            case R.id.main_qrCode:

                // The door popup needs a linked property, as the quick-feature tiles do.
                UserBean userBean = AppUtils.getUserBean();
                if (userBean.getEstate() == null || userBean.getEstate().getId() == 0) {
                    UIUtils.showToast("请先关联房产");
                    return;
                }
                showDoorsDialog(AppUtils.getCurrentCommunityId(), this);
                break;

            case R.id.main_shop:
                switchFragment(chatFragment);
                setSelectedView(view.getId());
                break;
            case R.id.main_xuanfu:
                View contentView1 = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
                kuaijie.showAtLocation(contentView1, Gravity.BOTTOM, 0, 0);
                // Starts the one-second logging timer.
                countDownTimer.start();
                break;
            case R.id.main_friendly_neighbor:
                switchFragment(friendlyNeighborFragment);
                setSelectedView(view.getId());
                break;
            case R.id.main_mine:
                switchFragment(mineFragment);
                setSelectedView(view.getId());
                break;

        }
    }




    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the new-version popup is showing, back key events are consumed here, so onKeyDown
        // never sees them and the double-back exit cannot run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mPresenter.isNewVersionWindowShowing()) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: mExitTime starts at 0, so the first press always shows the toast; a press
            // at 10,000 ms stores 10,000, and a press at 11,500 ms is 1,500 ms later, at most
            // 2000, so every activity is closed.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                UIUtils.showToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                MyApp.getInstance().finishAllActivity();
                ActivityStack.getScreenManager().clearAllActivity();
            }
            // Back is always consumed here, so with onBackPressed empty the activity is never
            // finished by the default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the install-permission screen re-requests the version only if permission
        // was granted.
        if (requestCode == REQ_CODE_INSTALL_PERMISSION) {
            if (AppUtils.checkInstallPermission(this)) {
                mPresenter.getNewestVersion();

            } else {
                UIUtils.showToast("您拒绝了");
            }
        } else if (requestCode == REQ_CODE_INSTALL_VERSION) {
            // Any return from the download screen, whatever its resultCode, shows a failure popup
            // that closes all activities when dismissed. It is posted so it opens once the window
            // is ready again.
            main_bottom_ll.post(new Runnable() {
                @Override
                public void run() {
                    new YesNoPopupWindow(MainActivity.this)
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

        } else if (requestCode == REQ_CODE_REQUEST_OVERLAY) {
            // The assignment stores the fresh permission state in hasOverlay and branches on it;
            // when granted, the request time is reset to 0.
            if (hasOverlay = AppUtils.checkOverlayPermission(this)) {
                setRequestOverlayTime(0);
            } else {
                main_bottom_ll.post(new Runnable() {
                    @Override
                    public void run() {
                        PopupHelper.noticeBox(MainActivity.this, "您未开启悬浮窗权限，部分功能将无法正常使用。");
                    }
                });
            }
        }
        // Every result is also passed on to the visible fragment, after the activity's own request
        // codes are handled.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * An empty targetId means initView does not set chatMessage, so the chat panel stays closed.
     */
    public static void openIt(Context context, int type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("targetId", "");
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it; a non-empty targetId makes
     * initView open the chat panel once the unread count loads.
     */
    public static void openItFromPush(Context context, int type, String targetId, String title) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("targetId", targetId);
        intent.putExtra("name", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    /**
     * Logs in to the Tuya SDK with the user's account as the uid; a failure is logged and shown as
     * a toast with the code and message.
     */
    private void loginTuya(UserBean userBean) {
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid(
                "86",
                userBean.getAccount(),
                "TUYA_LOGIN_PASSWORD",
                true,
                new IUidLoginCallback() {
                    @Override
                    public void onSuccess(User user, long homeId) {
                        Log.e("loginOrRegisterWithUid", "homeId:" + homeId);

                    }

                    @Override
                    public void onError(String code, String error) {
                        Log.e("loginOrRegisterWithUid", "code:" + code + "---error:" + error);
                        Toast.makeText(MainActivity.this, "code: " + code + "error:" + error, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * The user is saved first because the later steps, including the delayed popups, read it back
     * through AppUtils. A null response changes nothing.
     */
    @Override
    public void getUser(JsonObject json) {
        if (json == null) {
            return;
        }
        String jsonobj = "";
        jsonobj = json.toString();
        Log.e("TEST", jsonobj);
        Gson gson = new Gson();
        BaseBeant<UserBean> bean = gson.fromJson(jsonobj, new TypeToken<BaseBeant<UserBean>>() {
        }.getType());
        UserBean userBean = bean.getData();
        AppUtils.saveUserBean(userBean);
        loginTuya(userBean);
        setConnectionStatusListener();
        rongyunLogin();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The notification channel is created on Android O and later before any message can
            // raise a notification.
            createNotificationChannel(channelId, "聊天消息", NotificationManager.IMPORTANCE_HIGH);
        }
        // estateAudit is copied and then cleared at the end of this call, so the delayed step sees
        // the value from this call and a later broadcast can set it again.
        final boolean audit = estateAudit;
        // Waits 100 ms before showing popups.
        main_home.postDelayed(new Runnable() {
            @Override
            public void run() {
                showRealNamePopupWindow();
                // The QR popup is shown only for type 2 or a property-audit reload, and only when
                // the user's property is in community 272.
                if (type == 2 || audit) {
                    UserBean userBean = AppUtils.getUserBean();
                    if (userBean != null && userBean.hasEstate()) {
                        UserBean.EstateBean.CommunityBean community = userBean.getEstate().getCommunity();
                        if (community.getId() == 272) {
                            RegisteredSaveQRCodePopWindow.show(MainActivity.this);
                        }
                    }
                }
                // The invitation and nickname popups are skipped while the activity is finishing,
                // destroyed or not running.
                if (isFinishing() || isDestroyed() || !isActivityRunning()) {
                } else {
                    switch (type) {
                        case 1:
                            showCodePopupWindow("", "");
                            break;
                        case 2:
                            showNichNameSetting();
                            break;
                    }
                }
                // After the first run no later user reload shows the invitation or nickname popup
                // again; bindBroadcast registers only once.
                type = -1;
                bindBroadcast();
                requestNewVersion();
            }
        }, 100);
        estateAudit = false;
    }

    /**
     * Does nothing once the activity is destroyed. With install permission it asks for the newest
     * version; otherwise it builds a prompt whose OK opens the install-permission settings with
     * REQ_CODE_INSTALL_PERMISSION, and that result re-requests the version.
     */
    private void requestNewVersion() {
        if (isActivityDestroy) return;
        if (AppUtils.checkInstallPermission(this)) {
            mPresenter.getNewestVersion();
        } else {
            new YesNoPopupWindow(this)
                    .setTitleText("权限提示")
                    .setContentText("为了在更新的时候获取最新内容，" + getString(R.string.app_name_main) + "需要您允许安装APP。")
                    .setOkText("前往设置")
                    .setOnButtons(new BasePopupWindow.IOnButtons() {
                        @Override
                        public void onOK() {
                            AppUtils.setInstallPermission(MainActivity.this, REQ_CODE_INSTALL_PERMISSION);
                        }

                        @Override
                        public void onNo() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    @Override
    public void getNewestVersionSuccess(NewestVersionBean data) {
        try {
            // Versions are compared as doubles: installed "2.3" against server "2.4" gives 2.3 <
            // 2.4, so the dialog opens. A value that isn't a plain number, such as "2.3.1", throws
            // NumberFormatException, which is caught, so no dialog opens.
            if (data != null && Double.parseDouble(PackageUtils.getVersion(this)) < Double.parseDouble(data.getVersion())) {
                mPresenter.showConfirmDialog(MainActivity.this.getContext(), data, this);
                // Stored so the confirm button can read the download link and version.
                newestBean = data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After a door opens, the ad manager shows its ad in ad_view and reports back through
     * onAdLoaded and onAdFinished.
     */
    @Override
    public void doorsClickSuccess(OpenDoorBean entity) {
        AdManager.getInstance().setAdEventListener(this);
        AdManager.getInstance().showOpenDoorPop(this, ad_view);


    }


    @Override
    public void getAdvertisementSuccess(AdvertisementBean advertisementBean) {
        // Only the first advertisement in the list is used, passing its media link, title and
        // target link, with 2 as the last argument.
        new ImageDialog(this, advertisementBean.getList().get(0).getMedia_link(), advertisementBean.getList().get(0).getTitle(), advertisementBean.getList().get(0).getTarget_link(), 2).show();
    }

    @Override
    public void updateUnreadChatMessageCount(int count) {
        unRead = count;
    }

    @Override
    public void updateUnreadNoticeCount(int count) {
        // Passes the count on through AppUtils' local broadcast helper.
        AppUtils.sendLocalBroadcastUnreadNoticeCount(count);
    }

    @Override
    public void onDoorsClick(View view, int position, List<InitDoorsBean.ListBean> dataList, BasePopWindow popWindow) {
        // The door popup is closed first, then the presenter opens the chosen door by id and
        // device type; success arrives in doorsClickSuccess.
        popWindow.disMiss();
        InitDoorsBean.ListBean listBean = dataList.get(position);
        mPresenter.doorsClick(listBean.getId() + "", listBean.getDevice_type());
    }

    @Override
    public void onConfirmBtnClick(View view, BasePopWindow basePopWindow) {
        // Closes the version popup, then opens the download screen with the new version's link and
        // label; its result arrives under REQ_CODE_INSTALL_VERSION.
        mPresenter.cancelPop();
        DownloadActivity.openIt(this, newestBean.getDownload(), null,
                "版本号：V" + newestBean.getVersion(),
                "新版本正在努力更新中，请稍等", REQ_CODE_INSTALL_VERSION);
    }

    private void gotoUpdate(String downloadUrl) {
        // Opens the link with whatever app handles ACTION_VIEW for it.
        Uri uri = Uri.parse(downloadUrl);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        getContext().startActivity(it);
    }

    @Override
    public void onCancelBtnClick(View view, BasePopWindow basePopWindow) {
        mPresenter.cancelPop();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Left empty, so the default back handling never finishes the activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onAdLoaded() {
        if (ad_view != null) ad_view.setVisibility(View.GONE);
    }

    @Override
    public void onAdFinished() {
        // The page-finished call is made after the container is hidden.
        if (ad_view != null) ad_view.setVisibility(View.GONE);
        AdManager.getInstance().onPageFinish();
    }





    /**
     * Reads fragmentList directly, so its count and pages follow that list; every page title is
     * empty.
     */
    private class MyPagerAdapter extends BaseFragmentPageAdapter {
        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    public ConversationListFragment getListFragment(int id) {
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                return findGroupById(groupId);
            }
        }, false);


        ConversationListFragment fragment = (ConversationListFragment) new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        fragment.setUri(uri);
        getSupportFragmentManager().beginTransaction().commit();
        getSupportFragmentManager().executePendingTransactions();

        return fragment;
    }

    /**
     * Last group built by findGroupById; it is what that method returns.
     */
    Group group;

    // Loads the group info asynchronously; returns the last cached group
    private Group findGroupById(String groupId) {
        // Requests the group's activity details with the token and group id. On success a Group is
        // built from the activity's id, title and cover image and pushed into RongIM's cache with
        // refreshGroupInfoCache; parse failures are dropped without a message.
        OkGo.get(HostType.MAIN_HOST.getBaseUrl() + "activity/group_info")
                .params("token", AppUtils.getToken())
                .params("id", groupId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Gson gson = new Gson();
                            LogUtils.d(s);
                            BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                            BeanComActivityDetail info = baseBean.getData(BeanComActivityDetail.class);
                            BeanComActivityDetail.ActivityBean activity = info.getActivities();
                            BeanRYGroupInfo rygroup = gson.fromJson(s, BeanRYGroupInfo.class);
                            group = new Group("" + activity.getId(), activity.getTitle(), Uri.parse(activity.getCover_image()));
                            RongIM.getInstance().refreshGroupInfoCache(group);

                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure the response body, if any, is logged; the cached group stays
                        // as it was.
                        super.onError(call, response, e);
                        if (response != null) {
                            try {
                                if (response.body() != null && response != null && response.body() != null) {
                                    LogUtils.d(response.body().string());
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
        return group;

    }

}
