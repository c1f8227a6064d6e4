/*
 * Shows one community group's details and lets the user join, quit or dissolve it, open its chat,
 * edit its name, intro, notice or their own nickname, and toggle do-not-disturb. goToActivity
 * passes isIn, isCreater and activityId as extras. initView reads them, sets up the two avatar
 * grids and loads the chat notification status, and initData asks the presenter for the details.
 * The CommunityActivityDetailView callbacks update the views and the shared isIn and detail
 * fields, which the click handlers then read. Edits go through one popup: confirm sends the text
 * to the presenter and keeps it in stringCache, and the matching success callback copies
 * stringCache into its view.
 */
package com.garvoto.homestead.communityactivities.activity_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.hxy_baseproject.utils.LogUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.communityactivities.BeanComActivityDetail;
import com.garvoto.homestead.communityactivities.apply_administer.ApplyAdministerActivity;
import com.garvoto.homestead.communityactivities.conversation.ConversationActivity;
import com.garvoto.homestead.communityactivities.memberlist.CommunityActivityMemberListActivity;
import com.garvoto.homestead.friendlyneighbor.PersonalDynamicsActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.util.Utils;
import com.garvoto.homestead.widget.DialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Driven by CommunityActivityDetailPresenterImpl through the CommunityActivityDetailView
 * callbacks. It also receives avatar taps from both CommunityUserHeaderImgAdapter grids via
 * onCommunityUserHeaderItemClick.
 */
public class CommunityActivityDetail extends QMBaseActivity<CommunityActivityDetailPresenterImpl> implements CommunityActivityDetailView, CommunityUserHeaderImgAdapter.MyOnItemClickListener {
    /**
     * Patch hook shared by this class's methods and by the lambda built in onCreate. While it is
     * null, every method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    RoundedImageView iv_group_header;
    TextView group_name_max;
    TextView groupName;
    TextView groupManager;
    TextView groupId;
    RecyclerView memberListRv;
    TextView memberListEntrance;
    TextView administer_member_list;
    TextView group_apply_administer;
    RecyclerView administer_group_member_rv;
    TextView createTime;
    TextView groupIntro;
    TextView group_intro_notice;
    ImageView group_intro_arrow;
    TextView group_nick_name_txt;
    TextView group_nick_name;
    TextView joinGroupBtn;
    LinearLayout groupIntroRl;
    SmartRefreshLayout refresh;
    CheckBox disturbCb;
    TextView group_intro_up_notice;
    /**
     * memberList and adminList are created in initRecyclerView and passed to the adapters.
     * getActivityDetailSuccess clears and refills these same list objects and then calls
     * notifyDataSetChanged.
     */
    private List<BeanComActivityDetail.ActivityBean.MemberListBean> memberList;
    private List<BeanComActivityDetail.ActivityBean.MemberListBean> adminList;
    /**
     * Rebuilt on each avatar tap from whichever grid was tapped, so the tapped position can be
     * looked up by index.
     */
    private List<BeanComActivityDetail.ActivityBean.MemberListBean> memberListBeans = new ArrayList<>();
    private CommunityUserHeaderImgAdapter memberAdapter;
    private CommunityUserHeaderImgAdapter adminAdapter;
    /**
     * Stays -1 until initView reads the extra, and also when no extra was passed; initData checks
     * for -1 before requesting details.
     */
    private int activityId = -1;

    /**
     * Both come from intent extras that default to -1. The code tests isCreater only against 1,
     * while isIn is later set to 0 or 1 by the join, quit and detail callbacks.
     */
    int isCreater;//是否是创建者
    int isIn; //是否加入社群
    /**
     * Assigned only once, in initView. finish and the join, quit and detail callbacks compare isIn
     * against it to decide whether to set RESULT_OK.
     */
    int theOriginIsIn; //进入社群时的状态

    /**
     * Holds the last detail loaded; it is null until the first successful load. The branches of
     * onViewClicked that read it check it for null first.
     */
    BeanComActivityDetail detail;
    /**
     * Expand state of the intro for users whose is_admin is not 2: 1 means collapsed to 2 lines
     * and 2 means expanded to 10.
     */
    int num = 1;
    /**
     * Built while the activity object is constructed, so AppUtils.getUserBean() must already
     * return a user at that point, or getId() fails.
     */
    String userId = "acc_" + AppUtils.getUserBean().getId();

    /**
     * @param context   上下文
     * @param isIn      是否加入社群
     * @param isCreater 是否创建者
     * @param activityId
     */
    public static void goToActivity(Context context, int isIn, int isCreater, int activityId) {
        // Uses the fixed request code 5220 and no new-task flag. Because the code is not 0, the
        // screen starts only when context is an Activity; from any other Context nothing is
        // started.
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{context, new Integer(isIn), new Integer(isCreater), new Integer(activityId)}, null, changeQuickRedirect, true, 851, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            goToActivity(context, isIn, isCreater, activityId, false, 5220);
        } else {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(isIn), new Integer(isCreater), new Integer(activityId)}, null, changeQuickRedirect, true, 851, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * 可以从一个上下文开启另一个上下文，并且可以设置是否在新任务栈中打开
     *
     * @param context
     * @param isIn
     * @param isCreater
     * @param activityId
     * @param isNewTask
     * @param requestCode
     */
    public static void goToActivity(Context context, int isIn, int isCreater, int activityId, boolean isNewTask, int requestCode) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{context, new Integer(isIn), new Integer(isCreater), new Integer(activityId), new Byte(isNewTask ? (byte) 1 : (byte) 0), new Integer(requestCode)}, null, changeQuickRedirect, true, 852, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            // These extra keys are the ones initView reads back with getIntExtra.
            Intent intent = new Intent(context, CommunityActivityDetail.class);
            intent.putExtra("isCreater", isCreater);
            intent.putExtra("isIn", isIn);
            intent.putExtra("activityId", activityId);

            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; callers in that situation pass isNewTask.
            if (isNewTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // A request code of 0 means a plain startActivity with no result. Any other value is
            // used with startActivityForResult, and it is silently skipped when context is not an
            // Activity.
            if (requestCode == 0) {
                context.startActivity(intent);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(isIn), new Integer(isCreater), new Integer(activityId), new Byte(isNewTask ? (byte) 1 : (byte) 0), new Integer(requestCode)}, null, changeQuickRedirect, true, 852, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 853, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onCreate(savedInstanceState);
            setTitleText("");
            showRightText("进入");
            // The dissolve-confirmation listener is built once, here. The join_activity_btn branch
            // of onViewClicked passes it to DialogUtil.showDialog, and it dismisses the dialog
            // field that branch assigns.
            listener = v -> {
                // Inside the lambda, this and changeQuickRedirect refer to the activity, so this
                // listener follows the class-wide patch hook.
                if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 890, new Class[]{View.class}, Void.TYPE)) {
                    // Any button other than cancel counts as confirm and asks the presenter to
                    // dissolve the group; both paths close the dialog.
                    if (v.getId() == R.id.cancel) {
                        dialog.dismiss();
                    } else {
                        //解散社群
                        mPresenter.dismissTheActivity(activityId);
                        dialog.dismiss();
                    }
                } else {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 890, new Class[]{View.class}, Void.TYPE);
                }
            };
        } else {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 853, new Class[]{Bundle.class}, Void.TYPE);
        }
    }

    /**
     * Single click handler for every view bound in the view binder. Ids not listed in the switch
     * are ignored.
     */
    public void onViewClicked(View view) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 857, new Class[]{View.class}, Void.TYPE)) {
            switch (view.getId()) {
                case R.id.group_intro_rl:
                    if (detail != null) {
                        // An is_admin of 2, the same value getActivityDetailSuccess uses to switch
                        // to the creator button, opens the intro editor instead of toggling the
                        // expand state.
                        if (2 == detail.getActivities().getIs_admin()) {
                            //表示是管理员
                            //弹窗
                            showDialog(INTRO);
                            select = INTRO;
                            return;
                        }
                        // Example: from num 1, a tap sets 10 lines, rotates the arrow to 90 and
                        // sets num 2; the next tap returns to 2 lines, rotation 0 and num 1.
                        if (num == 2) {
                            groupIntro.setMaxLines(2);
                            group_intro_arrow.setRotation(0);
                            num = 1;
                        } else {
                            groupIntro.setMaxLines(10);
                            group_intro_arrow.setRotation(90);
                            num = 2;
                        }

                    }
                    break;
                // administer_member_list passes type 2 and member_list_entrance passes type 1, the
                // same numbers initRecyclerView gives adminAdapter and memberAdapter.
                case R.id.administer_member_list:
                    toMemberList(activityId, 2);
                    break;
                case R.id.group_apply_administer:
                    //跳转到申请管理员
                    if (detail != null) {
                        // Any positive is_admin counts as already being an admin here, a wider
                        // test than the == 2 check used for editing.
                        if (detail.getActivities().getIs_admin() > 0) {
                            UIUtils.showToast("您已是管理员");
                            return;
                        }
                        Intent intent = new Intent(this, ApplyAdministerActivity.class);
                        intent.putExtra("activityId", activityId);
                        // Request code 1011 makes onActivityResult reload the details when this
                        // activity returns, whatever its result.
                        startActivityForResult(intent, 1011);
                    }
                    break;
                case R.id.member_list_entrance:
                    toMemberList(activityId, 1);
                    break;
                case R.id.goto_activity_btn:
                    if (detail != null) {
                        // Open to members and to the creator. isIn is kept current by the join,
                        // quit and detail callbacks, while isCreater is only ever read from the
                        // extras.
                        if (isIn == 1 || isCreater == 1) {
                            MyApp.setGroupId("" + detail.getActivities().getId());

                            ConversationActivity.chat(getContext(), "" + detail.getActivities().getId(), detail.getActivities().getTitle(), detail.getActivities().getId() + "", detail.getActivities().getMember_num());
                            // Closing goes through the finish override, which may set RESULT_OK
                            // and, if isIn is 0, also open MainActivity.
                            finish();
                        } else {
                            UIUtils.showToast("请先加入");
                        }

                    }

                    break;
                case R.id.join_activity_btn:
                    if (detail != null) {
                        // For is_admin 2 the button dissolves the group after confirmation.
                        // Otherwise it joins when isIn is 0 and quits for any other isIn,
                        // including -1 when no extra was passed.
                        if (2 == detail.getActivities().getIs_admin()) {
                            //解散社群
                            dialog = DialogUtil.showDialog(getContext(),"提示","群组一旦解散不可恢复,确认解散吗?",listener);
                        } else {
                            if (activityId != -1 && isIn == 0) {
                                //如果没有加入----》那么就加入
                                mPresenter.joinTheActivity(activityId);
                            } else {
                                //如果已经加入---》那么退出
                                mPresenter.quitTheActivity(activityId);
                            }
                        }
                    }
                    break;

                case R.id.group_name:
                    if (detail != null) {
                        // Only is_admin 2 may rename the group; for others the tap does nothing.
                        if (2 != detail.getActivities().getIs_admin()) {
                            return;
                        }
                        showDialog(TITLE);
                        select = TITLE;
                    }
                    break;
                case R.id.group_intro_up_notice:
                    if (detail != null) {
                        // Any positive is_admin may post a notice, matching the visibility rule
                        // for group_intro_up_notice in getActivityDetailSuccess.
                        if (detail.getActivities().getIs_admin() > 0) {
                            showDialog(NOTICE);
                            select = NOTICE;
                        }
                    }
                    break;
                case R.id.group_nick_name:
                    if (detail != null) {
                        // In a group with is_real_name 1 the nickname cannot be changed, and
                        // getActivityDetailSuccess greys its label to show this.
                        if (detail.getActivities().getIs_real_name() == 1) {
                            UIUtils.showToast("本群为实名制群 无法更改昵称");
                            return;
                        }
                        showDialog(nickname);
                        select = nickname;
                    }
                    break;
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 857, new Class[]{View.class}, Void.TYPE);
        }
    }
    /**
     * dialog holds the dissolve confirmation and is null until that branch shows it; listener,
     * which dismisses it, is set in onCreate.
     */
    AlertDialog dialog;
    View.OnClickListener listener;

    /**
     * Opens the member list for activityId; type selects the list, as set by the two callers in
     * onViewClicked.
     */
    private void toMemberList(int activityId, int type) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(activityId), new Integer(type)}, this, changeQuickRedirect, false, 859, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            Intent intent = new Intent(this, CommunityActivityMemberListActivity.class);
            intent.putExtra("activityId", activityId);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(activityId), new Integer(type)}, this, changeQuickRedirect, false, 859, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Only request code 1011, used for ApplyAdministerActivity, triggers a reload. resultCode and
     * data are ignored, so backing out of that screen also reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 858, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1011) {
                mPresenter.getCommunityActivityDetail(activityId);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 858, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_detail;
    }

    /**
     * Reads the extras and builds the grids. initData relies on activityId being set here; if
     * initData ran first it would see -1 and only show a toast.
     */
    @Override
    public void initView() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 855, new Class[0], Void.TYPE)) {
            super.initView();
            // mPresenter is assigned here; initData and every click handler that calls the
            // presenter use it.
            mPresenter = new CommunityActivityDetailPresenterImpl(this);
            isIn = getIntent().getIntExtra("isIn", -1);
            isCreater = getIntent().getIntExtra("isCreater", -1);
            // Snapshot of membership on entry. Later changes to isIn are compared against this
            // value.
            theOriginIsIn = isIn;
            initRefreshLayout(refresh, true, false);
            // The creator flag from the extras sets the button label before any details arrive.
            // getActivityDetailSuccess later re-applies labels from the server data.
            if (isCreater == 1) {
                //是创建人
                setCreater();
            } else {
                if (isIn == 1) {
                    //加入了社群
                    joinGroupBtn.setText("退出群聊");
                }
            }
            // Must be read before the notification listener and the status query below, which
            // build their target id from activityId.
            activityId = getIntent().getIntExtra("activityId", -1);
            initRecyclerView();

            //设置免打扰

            getContext().getSharedPreferences("switch_disturb_anjucommiunity", Context.MODE_PRIVATE);
            //获取免打扰状态
            CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{compoundButton, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 903, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                        String targetId = activityId + "";
                        final CompoundButton.OnCheckedChangeListener self = this;
                        Conversation.ConversationNotificationStatus conversationNotificationStatus;
                        // Checked maps to DO_NOT_DISTURB and unchecked to NOTIFY, for the group
                        // conversation whose target id is activityId as text.
                        if (b) {
                            conversationNotificationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
                        } else {
                            conversationNotificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;
                        }

                        // self is captured first so the error path can re-attach this same
                        // listener after reverting the box.
                        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId, conversationNotificationStatus, new RongIMClient.ResultCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            // The untyped callback casts the result and forwards to the typed
                            // overload below.
                            @Override
                            public void onSuccess(Object result) {
                                if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 905, new Class[]{Object.class}, Void.TYPE)) {
                                    onSuccess((Conversation.ConversationNotificationStatus) result);
                                } else {
                                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 905, new Class[]{Object.class}, Void.TYPE);
                                }
                            }

                            public void onSuccess(Conversation.ConversationNotificationStatus isSuccessfully) {
                                if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{isSuccessfully}, this, changeQuickRedirect, false, 904, new Class[]{Conversation.ConversationNotificationStatus.class}, Void.TYPE)) {
                                    Toast.makeText(getContext(), "设置成功", Toast.LENGTH_LONG).show();
                                    Activity currentActivity = CommunityActivityDetail.this;
                                    // The reply may arrive after the screen has closed, so the
                                    // broadcast is sent only while this activity is neither
                                    // finishing nor destroyed.
                                    if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                                        // Sends a local broadcast with the action
                                        // UPDATE_CONVERSATION to receivers registered within this
                                        // app.
                                        LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(new Intent("android.intent.action.UPDATE_CONVERSATION"));
                                    }
                                } else {
                                    PatchProxy.accessDispatch(new Object[]{isSuccessfully}, this, changeQuickRedirect, false, 904, new Class[]{Conversation.ConversationNotificationStatus.class}, Void.TYPE);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Toast.makeText(getContext(), "设置失败", Toast.LENGTH_LONG).show();
                                // On failure the box is flipped back with its listener detached,
                                // so the revert does not send a second request; the listener is
                                // then put back.
                                compoundButton.setOnCheckedChangeListener(null);
                                compoundButton.setChecked(!b);
                                compoundButton.setOnCheckedChangeListener(self);
                            }
                        });
                    } else {
                        PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 903, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                    }
                }
            };
            Conversation.ConversationType type = Conversation.ConversationType.GROUP;
            String targetId = activityId + "";
            RongIM.getInstance().getConversationNotificationStatus(type, targetId, new RongIMClient.ResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Object obj) {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 907, new Class[]{Object.class}, Void.TYPE)) {
                        onSuccess((Conversation.ConversationNotificationStatus) obj);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 907, new Class[]{Object.class}, Void.TYPE);
                    }
                }

                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{conversationNotificationStatus}, this, changeQuickRedirect, false, 906, new Class[]{Conversation.ConversationNotificationStatus.class}, Void.TYPE)) {
                        Log.e("免打扰状态", "状态");

                        // Only DO_NOT_DISTURB shows as checked; any other status shows as
                        // unchecked.
                        disturbCb.setChecked(conversationNotificationStatus.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB));
                        disturbCb.setOnCheckedChangeListener(listener);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{conversationNotificationStatus}, this, changeQuickRedirect, false, 906, new Class[]{Conversation.ConversationNotificationStatus.class}, Void.TYPE);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    // On error the box keeps its layout default, but the listener is still
                    // attached, so later taps still reach the server.
                    disturbCb.setOnCheckedChangeListener(listener);
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 855, new Class[0], Void.TYPE);
        }
    }

    /**
     * Sets quiet hours starting at startTime for spanMinutes through RongIMClient. Success and
     * failure are only logged.
     */
    private void setNotDisturbTime(String startTime, int spanMinutes) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{startTime, new Integer(spanMinutes)}, this, changeQuickRedirect, false, 856, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, new RongIMClient.OperationCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 908, new Class[0], Void.TYPE)) {
                        Log.e("设置时间成功", "设置时间成功");
                    } else {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 908, new Class[0], Void.TYPE);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{errorCode}, this, changeQuickRedirect, false, 909, new Class[]{RongIMClient.ErrorCode.class}, Void.TYPE)) {
                        Log.e("设置时间成功", "设置时间失败" + errorCode);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{errorCode}, this, changeQuickRedirect, false, 909, new Class[]{RongIMClient.ErrorCode.class}, Void.TYPE);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{startTime, new Integer(spanMinutes)}, this, changeQuickRedirect, false, 856, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        }
    }


    /**
     * Handles the right title text set in onCreate, using the same membership rule as
     * goto_activity_btn but without calling MyApp.setGroupId.
     */
    @Override
    public void onTitleRightTextClick(TextView tvTitleRight) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{tvTitleRight}, this, changeQuickRedirect, false, 854, new Class[]{TextView.class}, Void.TYPE)) {
            super.onTitleRightTextClick(tvTitleRight);
            if (detail != null) {
                if (isIn == 1 || isCreater == 1) {
                    ConversationActivity.chat(getContext(), "" + detail.getActivities().getId(), detail.getActivities().getTitle(), detail.getActivities().getId() + "", detail.getActivities().getMember_num());
                    finish();
                } else {
                    UIUtils.showToast("请先加入");
                }

            }
        } else {
            PatchProxy.accessDispatch(new Object[]{tvTitleRight}, this, changeQuickRedirect, false, 854, new Class[]{TextView.class}, Void.TYPE);
        }
    }

    /**
     * Also called from onPullDownRefresh, so a pull re-requests the same activityId.
     */
    @Override
    public void initData() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 860, new Class[0], Void.TYPE)) {
            super.initData();
            if (activityId != -1) {
                mPresenter.getCommunityActivityDetail(activityId);
            } else {
                UIUtils.showToast("群组ID错误,请稍后再试");
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 860, new Class[0], Void.TYPE);
        }
    }

    private PopupWindow update;
    /**
     * The four edit types. showDialog and its confirm listener compare them with equals; a string
     * matching none of them changes nothing.
     */
    static String TITLE = "1", INTRO = "2", NOTICE = "3", nickname = "4";
    String select;
    /**
     * Text from the last confirm in the popup. A second confirm before the first reply overwrites
     * it, so both success callbacks would then show the later text.
     */
    String stringCache;

    /**
     * Builds a new full-screen PopupWindow on each call and stores it in update, which the success
     * callbacks dismiss. The confirm listener keeps the type passed in here.
     */
    public void showDialog(final String type) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 861, new Class[]{String.class}, Void.TYPE)) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout
                    .dialog_update_community_infor, null);
            // The final true makes the popup focusable, so its EditText can take keyboard input.
            update = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.MATCH_PARENT, true);

            update.setContentView(contentView);
            final EditText content = (EditText) contentView.findViewById(R.id.update_content);
            // The title edit only shows a hint, and the notice field is cleared. Intro and
            // nickname are prefilled with the text currently on screen.
            if (type.equals(TITLE)) {
                ((TextView) contentView.findViewById(R.id.update_title)).setText("修改群名称");
                content.setHint("请输入新的群名称");
            } else if (type.equals(INTRO)) {
                ((TextView) contentView.findViewById(R.id.update_title)).setText("修改群简介");
                content.setText(groupIntro.getText());
            } else if (type.equals(NOTICE)) {
                ((TextView) contentView.findViewById(R.id.update_title)).setText("发布群公告");
                content.setText("");
                content.setHint("请输入新的公告内容...");
            } else if (type.equals(nickname)) {
                ((TextView) contentView.findViewById(R.id.update_title)).setText("修改昵称");
                content.setText(group_nick_name.getText());
            }
            content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 910, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        if (hasFocus) {
                            // Adds FLAG_ALT_FOCUSABLE_IM to the activity's window the first time
                            // the field gains focus; nothing in this class clears the flag.
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 910, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    }
                }
            });
            final TextView confirm = (TextView) contentView.findViewById(R.id.update_confirm);
            final TextView cancel = (TextView) contentView.findViewById(R.id.update_cancel);
            confirm.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 911, new Class[]{View.class}, Void.TYPE)) {
                        // The text is cached before the request. The popup stays open until the
                        // success callback dismisses it; the error callbacks only show a toast, so
                        // the popup stays open for another try.
                        stringCache = content.getText().toString();
                        if (type.equals(TITLE)) {
                            //名称
                            mPresenter.updateModifyTitle(activityId, content.getText().toString());
                        } else if (type.equals(INTRO)) {
                            //简介
                            mPresenter.updateModifyIntro(activityId, content.getText().toString());
                        } else if (type.equals(NOTICE)) {
                            //公告
                            mPresenter.updateReleaseNotice(activityId, content.getText().toString());
                        } else if (type.equals(nickname)) {
                            //昵称
                            mPresenter.updateModifyNickname(activityId, content.getText().toString());
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 911, new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 912, new Class[]{View.class}, Void.TYPE)) {
                        update.dismiss();
                    } else {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 912, new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            View rootView = LayoutInflater.from(this).inflate(R.layout
                    .activity_main, null);
            update.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        } else {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 861, new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * 获取详情成功
     */
    @Override
    public void getActivityDetailSuccess(final BeanComActivityDetail detail) {
        // Stores detail, then fills the cover image, notice, button state, both avatar grids, the
        // nickname and the notice button, and ends the refresh.
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 863, new Class[]{BeanComActivityDetail.class}, Void.TYPE)) {
            this.detail = detail;
            Glide.with(getContext()).load(detail.getActivities().getCover_image()).error (R.drawable.logo)
                    .into(iv_group_header);
            // TextUtils.isEmpty treats both null and "" as empty, so either one shows 无.
            group_intro_notice.setText(TextUtils.isEmpty(detail.getActivities().getAnnouncement())?"无":detail.getActivities().getAnnouncement());
            // is_admin 2 switches to the creator button. Otherwise, when in_group is 0, the user
            // is shown as not joined, and RESULT_OK is set if they had joined on entry. A non-zero
            // in_group leaves isIn and the button unchanged.
            if (2 == this.detail.getActivities().getIs_admin()) {
                //是创建者
                setCreater();
            } else if (this.detail.getActivities().getIn_group() == 0) {
                /* 未加入群组 */
                joinGroupBtn.setText("加入群聊");
                isIn = 0;
                if (0 != theOriginIsIn) {
                    setResult(Activity.RESULT_OK);
                }
            }
            // Shows the server's member_count, not the size of the member list that follows.
            memberListEntrance.setText("共" + detail.getActivities().getMember_count() + "人");
            // The same list object the adapter was given is refilled in place and then redrawn.
            memberList.clear();
            memberList.addAll(detail.getActivities().getMemberList());//设置成员总列表
            memberAdapter.notifyDataSetChanged();

            adminList.clear();
            adminList.addAll(detail.getActivities().getAdminList());//设置管理员列表
            // With no admins the apply link is shown and the admin count is hidden, and no add
            // tile is appended.
            if (adminList.size() == 0 || adminList == null) {
                group_apply_administer.setVisibility(View.VISIBLE);
                administer_member_list.setVisibility(View.GONE);
            } else {
                group_apply_administer.setVisibility(View.GONE);
                administer_member_list.setVisibility(View.VISIBLE);
                administer_member_list.setText("共" + detail.getActivities().getAdmin_count() + "人");
                // The admin grid shows at most 7 admins plus a trailing add tile of type 1.
                // Example: with 10 admins, indexes 9, 8 and 7 are removed to leave 7, then the
                // tile makes 8; with 3 admins the grid holds 3 plus the tile, 4 in all.
                if (adminList.size() < 8) {
                    BeanComActivityDetail.ActivityBean.MemberListBean item = new BeanComActivityDetail.ActivityBean.MemberListBean();
                    item.setType(1);
                    item.setHead_photo(Utils.imageTranslateUri(getContext(), R.drawable.community_add_member));
                    adminList.add(item);
                } else if (adminList.size() > 7) {

                    int size = adminList.size();
                    int sum = size - 1;
                    while (adminList.size() > 7) {
                        adminList.remove(sum);
                        sum--;
                    }
                    BeanComActivityDetail.ActivityBean.MemberListBean item = new BeanComActivityDetail.ActivityBean.MemberListBean();
                    item.setType(1);
                    item.setHead_photo(Utils.imageTranslateUri(getContext(), R.drawable.community_add_member));
                    adminList.add(item);
                }
            }

            adminAdapter.notifyDataSetChanged();

            // A real-name group greys the nickname label, matching the nickname edit being refused
            // in onViewClicked.
            if (detail.getActivities().getIs_real_name() == 1) {
                //是实名制
                group_nick_name_txt.setTextColor(getResources().getColor(R.color.color_838383));
            } else {
                group_nick_name_txt.setTextColor(getResources().getColor(R.color.black));
            }
            group_nick_name.setText(detail.getActivities().getSelf_nickname());

            // Any positive is_admin may publish a notice.
            if (this.detail.getActivities().getIs_admin() > 0) {
                group_intro_up_notice.setVisibility(View.VISIBLE);
            } else {
                group_intro_up_notice.setVisibility(View.GONE);
            }

            // Ends the pull-to-refresh state; getActivityDetailError does the same on failure.
            refreshCompleted();
        } else {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, false, 863, new Class[]{BeanComActivityDetail.class}, Void.TYPE);
        }
    }

    /**
     * 设置为创建者
     */
    public void setCreater() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 864, new Class[0], Void.TYPE)) {
            joinGroupBtn.setText("解散群组");
            joinGroupBtn.setTextColor(Color.RED);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 864, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void setToolbarTitle(String name) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 865, new Class[]{String.class}, Void.TYPE)) {
            setTitleText(name);
        } else {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, 865, new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * The name goes to both the normal and the large title views, as updateModiFytitleSuccess also
     * does.
     */
    @Override
    public void setGroupName(String name) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 866, new Class[]{String.class}, Void.TYPE)) {
            groupName.setText(name);
            group_name_max.setText(name);
        } else {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, 866, new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public void setGroupIntro(String content) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, 867, new Class[]{String.class}, Void.TYPE)) {
            groupIntro.setText(content);
        } else {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, 867, new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public void setGroupManager(String manager) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{manager}, this, changeQuickRedirect, false, 868, new Class[]{String.class}, Void.TYPE)) {
            groupManager.setText(manager);
        } else {
            PatchProxy.accessDispatch(new Object[]{manager}, this, changeQuickRedirect, false, 868, new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public void setGroupId(String id) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 869, new Class[]{String.class}, Void.TYPE)) {
            groupId.setText(id);
            Conversation.ConversationType type = Conversation.ConversationType.GROUP;
            String targetId = id;
            RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, new RongIMClient.ResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Object obj) {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 913, new Class[]{Object.class}, Void.TYPE)) {
                        onSuccess((Conversation.ConversationNotificationStatus) obj);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 913, new Class[]{Object.class}, Void.TYPE);
                    }
                }

                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, 869, new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public void setGroupCreateTime(String time) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, false, 870, new Class[]{String.class}, Void.TYPE)) {
            createTime.setText(time);
        } else {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, false, 870, new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * Assumes detail is loaded. The join button reaches the presenter only when detail is
     * non-null, so this holds for joins started from that button.
     */
    @Override
    public void joinGroupSuccess() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 871, new Class[0], Void.TYPE)) {
            joinGroupBtn.setText("退出群聊");
            isIn = 1;
            // RESULT_OK is set only when the user was not a member on entry. finish repeats the
            // same comparison.
            if (1 != theOriginIsIn) {
                setResult(RESULT_OK);
            }
            //加入后进入会话页面
            MyApp.setGroupId("" + detail.getActivities().getId());
            // Opens the chat right after joining and closes this screen; with isIn now 1, finish
            // does not open MainActivity.
            ConversationActivity.chat(getContext(), "" + detail.getActivities().getId(), detail.getActivities().getTitle(), detail.getActivities().getId() + "", detail.getActivities().getMember_num());
            finish();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 871, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void joinGroupError(String errorMsg) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, 872, new Class[]{String.class}, Void.TYPE)) {
            UIUtils.showToast(errorMsg);
        } else {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, 872, new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * Stays on the screen and reloads the details so they reflect the new membership. Leaving
     * later with isIn 0 also opens MainActivity from finish.
     */
    @Override
    public void quitGroupSuccess() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 873, new Class[0], Void.TYPE)) {
            joinGroupBtn.setText("加入群聊");
            isIn = 0;

            if (0 != theOriginIsIn) {
                setResult(RESULT_OK);
            }
            //重新获取详情
            mPresenter.getCommunityActivityDetail(activityId);

        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 873, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void quitGroupError(String errorMsg) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, 874, new Class[]{String.class}, Void.TYPE)) {
            UIUtils.showToast(errorMsg);
        } else {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, 874, new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * Closes through the finish override, so whether a result is set and whether MainActivity
     * opens depend on isIn at that moment.
     */
    @Override
    public void dismissGroupSuccess() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 875, new Class[0], Void.TYPE)) {
            UIUtils.showToast("解散群聊成功");
            finish();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 875, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void dismissGroupError(String errorMsg) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, 876, new Class[]{String.class}, Void.TYPE)) {
            UIUtils.showToast(errorMsg);
        } else {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, 876, new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * Shows stringCache rather than fetching again, and updates both name views as setGroupName
     * does.
     */
    @Override
    public void updateModiFytitleSuccess() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 877, new Class[0], Void.TYPE)) {
            update.dismiss();
            groupName.setText(stringCache);
            group_name_max.setText(stringCache);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 877, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void updateModiFytitleError(String errorMsg) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, 878, new Class[]{String.class}, Void.TYPE)) {
            UIUtils.showToast(errorMsg);
        } else {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, 878, new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public void updateModifyIntroSuccess() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 879, new Class[0], Void.TYPE)) {
            update.dismiss();
            groupIntro.setText(stringCache);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 879, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void updateModifyIntroError(String errorMsg) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, 880, new Class[]{String.class}, Void.TYPE)) {
            UIUtils.showToast(errorMsg);
        } else {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, 880, new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public void updateModifyNicknameSuccess() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 881, new Class[0], Void.TYPE)) {
            update.dismiss();
            group_nick_name.setText(stringCache);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 881, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void updateModifyNicknameError(String errorMsg) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, 882, new Class[]{String.class}, Void.TYPE)) {
            UIUtils.showToast(errorMsg);
        } else {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, 882, new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * After the notice is saved, it is also sent into the group chat as a text mentioning
     * everyone. The send callbacks do nothing, so the result of the send is not acted on.
     */
    @Override
    public void updateReleaseNoticeSuccess() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 883, new Class[0], Void.TYPE)) {
            update.dismiss();
            group_intro_notice.setText(stringCache);
            MentionedInfo mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null);
            TextMessage rcMsg = TextMessage.obtain("@所有人 " + stringCache);
            rcMsg.setMentionedInfo(mentionedInfo);
            // The target id is activityId as text, the same id used for the do-not-disturb status.
            Message message = Message.obtain(activityId + "", Conversation.ConversationType.GROUP, rcMsg);
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 883, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void updateReleaseNoticeError(String errorMsg) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, 884, new Class[]{String.class}, Void.TYPE)) {
            UIUtils.showToast(errorMsg);
        } else {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, 884, new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public void onPause() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 885, new Class[0], Void.TYPE)) {
            super.onPause();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 885, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 886, new Class[0], Void.TYPE)) {
            super.onDestroy();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 886, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void finish() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 887, new Class[0], Void.TYPE)) {
            // isIn is compared with its value on entry, so joining then quitting in one visit
            // reports nothing. The result is set before finishing, so that it is delivered.
            if (isIn != theOriginIsIn) {
                LogUtils.d("ok");
                setResult(Activity.RESULT_OK);
            }
            super.finish();
            // Leaving without membership, including after a quit or when a non-member backs out,
            // also opens MainActivity via openIt after the screen finishes.
            if (isIn == 0) {
                //跳转首页
                MainActivity.openIt(this, 0);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 887, new Class[0], Void.TYPE);
        }
    }

    /**
     * Both grids are vertical with 8 columns, which matches the cap of 7 admins plus the add tile
     * in getActivityDetailSuccess.
     */
    private void initRecyclerView() {

        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 862, new Class[0], Void.TYPE)) {
            // member
            RecyclerView.LayoutManager manager = new GridLayoutManager(getContext(), 8);
            ((GridLayoutManager) manager).setOrientation(GridLayoutManager.VERTICAL);

            // memberAdapter gets 1 and adminAdapter gets 2 as their last argument, the same values
            // onCommunityUserHeaderItemClick tests as type.
            memberList = new ArrayList<>();
            memberAdapter = new CommunityUserHeaderImgAdapter(memberList, this, this, 1);

            memberListRv.setLayoutManager(manager);
            memberListRv.setAdapter(memberAdapter);

            // admin
            RecyclerView.LayoutManager manager2 = new GridLayoutManager(getContext(), 8);
            ((GridLayoutManager) manager2).setOrientation(GridLayoutManager.VERTICAL);

            adminList = new ArrayList<>();
            adminAdapter = new CommunityUserHeaderImgAdapter(adminList, this, this, 2);

            administer_group_member_rv.setLayoutManager(manager2);
            administer_group_member_rv.setAdapter(adminAdapter);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 862, new Class[0], Void.TYPE);
        }
    }


    @Override
    public void viewTheMember() {

    }

    @Override
    public void onError() {

    }

    /**
     * Restarts the detail request through initData; getActivityDetailSuccess or
     * getActivityDetailError then ends the refresh.
     */
    @Override
    public void onPullDownRefresh() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 888, new Class[0], Void.TYPE)) {
            super.onPullDownRefresh();
            initData();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 888, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void getActivityDetailError(String errorMsg) {
        // The presenter has already shown errorMsg.
        refreshCompleted();
    }

    /**
     * type 1 is the member grid, and any other value is treated as the admin grid. In the admin
     * grid the last position is the add tile appended in getActivityDetailSuccess. Example: with 3
     * admins plus the tile, positions 0 to 2 open a profile and position 3 opens the admin
     * application.
     */
    @Override
    public void onCommunityUserHeaderItemClick(View view, int position, int type) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{view, new Integer(position), new Integer(type)}, this, changeQuickRedirect, false, 889, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            memberListBeans.clear();
            if (type == 1) {
                memberListBeans.addAll(memberList);
            } else {
                memberListBeans.addAll(adminList);
                // detail is read here without a null check; the admin grid has items only after
                // getActivityDetailSuccess has stored it.
                if (position == memberListBeans.size() - 1) {
                    //跳转到申请管理员
                    if (detail.getActivities().getIs_admin() > 0) {
                        UIUtils.showToast("您已是管理员");
                        return;
                    }
                    Intent intent = new Intent(this, ApplyAdministerActivity.class);
                    intent.putExtra("activityId", activityId);
                    startActivityForResult(intent, 1011);
                    return;
                }
            }
            Intent intent = new Intent(getContext(), PersonalDynamicsActivity.class);
            // Opens the tapped member's profile by account id, taken from the copy rebuilt above
            // so the position matches the grid that was tapped.
            intent.putExtra("account_no", memberListBeans.get(position).getAccount_id());
            startActivity(intent);
        } else {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), new Integer(type)}, this, changeQuickRedirect, false, 889, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }
}
