package com.garvoto.homestead.communityactivities.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.example.hxy_baseproject.utils.LogUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.communityactivities.BeanComActivityDetail;
import com.garvoto.homestead.communityactivities.IMAPPContext;
import com.garvoto.homestead.communityactivities.activity_detail.CommunityActivityDetail;
import com.garvoto.homestead.communityactivities.singlechatdetail.SingleChatDetailActivity;
import com.garvoto.homestead.friendlyneighbor.PersonalDynamicsActivity;
import com.garvoto.homestead.util.Utils;
import com.garvoto.homestead.util.Value;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.MentionBlock;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 融云 會話界面
 */
public class ConversationActivity extends QMBaseActivity<CommunityActivityMemberListPresenterImpl>
        implements CommunityActivityMemberListView, RongIM.IGroupMembersProvider {

    /**
     * Saved by getGroupMembers and answered in getMemberListSuccess; a newer request replaces an
     * older pending one.
     */
    private RongIM.IGroupMemberCallback callback;

    /**
     * Set by ButterKnife.bind in initView; null before that, so updateTitle must not run earlier.
     */
    TextView titleTv;
    LinearLayout returnLl;
    LinearLayout rightLl;

    private String mTargetId;
    /**
     * Falls back to mTargetId when the URI has no groupId; later parsed as an int for the
     * presenter and the detail screen.
     */
    private String mGroupId;
    private Conversation.ConversationType mConversationType;

    private static final int cpu = Runtime.getRuntime().availableProcessors();
    /**
     * The pool size is clamped to the range 2..4: 8 cores give min(7,4)=4, then max(2,4)=4; 2
     * cores give min(1,4)=1, then max(2,1)=2. The pool is static, so every instance of this screen
     * shares it.
     */
    private static final int code_loop = Math.max(2, Math.min(cpu - 1, 4));
    // 群聊
    private static Executor mExec = Executors.newFixedThreadPool(code_loop);
    /**
     * Stays -1 until read from the URI. A value of zero or less keeps the count out of the title
     * and, for groups, triggers getGroupInfo.
     */
    private int groupMemNumber = -1;


    /**
     * Looks up a user's group profile; it is called from background threads below.
     */
    IMAPPContext imappContext;

    /**
     * An empty or missing title makes updateTitle use the default text for the conversation type.
     */
    private String title;

    @Override
    public void initView() {
        super.initView();
        ContextCompat.getColor(this, R.color.background);
        ButterKnife.bind(this);
        // getData must be non-null, so the screen has to be opened with a URI like the one chat
        // builds.
        mTargetId = getIntent().getData().getQueryParameter("targetId");
        mGroupId = getIntent().getData().getQueryParameter("groupId");
        groupMemNumber = new Value(getIntent().getData().getQueryParameter("groupMemNumber")).intValue();
        // For example, a URI carrying only targetId=17 gives a group id of "17" as well.
        if (mGroupId == null) {
            mGroupId = mTargetId;
        }
        imappContext = new IMAPPContext(this);
        // The presenter reports back through the CommunityActivityMemberListView methods at the
        // end of this class.
        mPresenter = new CommunityActivityMemberListPresenterImpl(this);

        LogUtils.d(mGroupId);
        LogUtils.d("target:" + mTargetId);

        // The type below comes from the last path segment, upper-cased, so "group" becomes GROUP;
        // a segment that matches no enum name throws IllegalArgumentException.
        title = getIntent().getData().getQueryParameter("title");

        //intent.data LastPathSegment : private/group/chatroom/customer_service/system
        mConversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.US));

        // Runs after the type is parsed, because updateTitle reads mConversationType to pick the
        // default text and to decide whether to show the count.
        updateTitle();

        //群组新加成员的暱稱(注意：從緩存獲取，如果有更新一定要refreshUserInfoCache)
        if (mConversationType == Conversation.ConversationType.GROUP) {
            // Covers the -1 default too; getGroupInfoSuccess then stores the fetched count and
            // redraws the title.
            if (groupMemNumber <= 0) {
                mPresenter.getGroupInfo(AppUtils.getToken(), new Value(mGroupId).intValue());
            }
            // The activity is registered globally, so RongIM calls getGroupMembers below when it
            // needs this group's member list.
            RongIM.getInstance().setGroupMembersProvider(this);

            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                @Override
                public UserInfo getUserInfo(final String userId) {
                    // Each request starts a new thread that looks the user up for this group and
                    // pushes the result into RongIM's cache with refreshUserInfoCache.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            UserInfo user = imappContext.getGroupUserInfo(userId, mGroupId);
                            RongIM.getInstance().refreshUserInfoCache(user);
                        }
                    }).start();
                    // Returning null means no info is available yet; the refreshed cache entry
                    // supplies it once the thread finishes.
                    return null;
                }
            }, false);
        }


        /**
         * 设置会话界面操作的监听器。
         */
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(final Context context, Conversation.ConversationType conversationType, final UserInfo user, final String targetId) {
                Log.i("RongIM", "用户头像点击事件");
                Intent intent = new Intent(getContext(), PersonalDynamicsActivity.class);
                // The account number is everything after the first underscore: "acc_123" gives
                // index 3 and then 123, and "staff_7" gives 7. An id with no underscore gives
                // index -1, so the whole id is parsed; a non-numeric remainder throws
                // NumberFormatException.
                String userId_ = user.getUserId();
                int indexOf = userId_.indexOf("_"); //返回索引值
                String substring = userId_.substring(indexOf + 1);//获取account_no
                int acc_no = Integer.parseInt(substring);
                intent.putExtra("account_no", acc_no);
                startActivity(intent);
                return false; //true表示消费了该事件，false 表示用户没有消费
            }

            @Override
            public boolean onUserPortraitLongClick(final Context context, final Conversation.ConversationType conversationType, final UserInfo user, final String targetId) {

                Log.i("RongIM", "用户头像长按事件");
                // Outside group chats the long press is left to RongIM's default handling.
                if (conversationType != Conversation.ConversationType.GROUP) {
                    return false;
                }

                mExec.execute(new Runnable() {
                    @Override
                    public void run() {
                        // targetId is the group the long press came from, passed in by RongIM
                        // rather than taken from mGroupId.
                        final UserInfo nickUser = imappContext.getGroupUserInfo(user.getUserId(), targetId);

                        //去UI线程做操作
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                if (nickUser != null) {
                                    // The name is recorded before "@" is prepended below, so
                                    // stored nicknames never start with "@"; onSent adds it back
                                    // when it matches text.
                                    if (TextUtils.equals(nickUser.getUserId(), "acc_52252") || TextUtils.equals(nickUser.getUserId(), "52252")) {
                                        addXiaoAnNickName(nickUser.getName());
                                    }

                                    // This changes the name on the looked-up UserInfo object
                                    // itself before it is handed to the mention manager.
                                    nickUser.setName("@" + nickUser.getName());

                                    RongMentionManager.getInstance().mentionMember(nickUser);
                                }
                            }
                        });
                    }
                });
                return true;//长按事件,不再接受处理.
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                Log.i("RongIM", "消息点击事件");
                // Returning false leaves the tap to RongIM's normal handling.
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                Log.i("RongIM", "消息超链接内容点击事件");
                // Lower-casing is used only for the prefix test; the original string is opened.
                // Other links, such as mailto:, are not opened, and true is returned either way.
                String link = s.toLowerCase();
                if (link.startsWith("http") || link.startsWith("https")) {
                    WebpagePreviewActivity.gotoActivity(context, "", s, 0);
                }
                return true;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                Log.i("RongIM", "消息长按事件");
                // Every message long press is consumed here, so RongIM's own long-press handling
                // never runs.
                return true;
            }
        });

        //发送消息監聽：
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
                                                        // Called for every outgoing message before it is
                                                        // shown. Only group messages trigger a side request
                                                        // here; every message passes through.
                                                        @Override
                                                        public Message onSend(Message message) {
                                                            /**
                                                             * 消息在UI展现之前。
                                                             * 可以直接return message。
                                                             * message.getContent()为消息体内容。
                                                             * */

                                                            if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                                                                // Sends the user's token and the group id to
                                                                // updateActiveTime on an IO thread, with results
                                                                // delivered on the main thread.
                                                                Map<String, String> map = new ArrayMap<>();
                                                                map.put("token", AppUtils.getToken());
                                                                // The response is ignored in every callback, and
                                                                // the message is returned unchanged whatever the
                                                                // request does.
                                                                map.put("id", mGroupId);

                                                                RetrofitManager
                                                                        .getInstance(HostType.MAIN_HOST)
                                                                        .getRetrofit()
                                                                        .create(Api.class)
                                                                        .updateActiveTime(map)
                                                                        .subscribeOn(Schedulers.io())
                                                                        .observeOn(AndroidSchedulers.mainThread())
                                                                        .subscribe(new BaseSubscriber(new IBaseRequestCallBack() {
                                                                            @Override
                                                                            public void requestSuccess(BaseBean baseBean, int requestCode) {

                                                                            }

                                                                            @Override
                                                                            public void requestSuccess(JsonObject jsonObject, int requestCode) {

                                                                            }

                                                                            @Override
                                                                            public void requestSuccess(JsonObject jsonObject, int requestCode, boolean isDialog) {

                                                                            }

                                                                            @Override
                                                                            public void requestError(BaseBean baseBean, int requestCode) {

                                                                            }

                                                                            @Override
                                                                            public void requestError(String errorMsg, int requestCode) {

                                                                            }

                                                                            @Override
                                                                            public void beforeRequest() {

                                                                            }

                                                                            @Override
                                                                            public void requestComplete() {

                                                                            }
                                                                        }, 101));
                                                            }

                                                            // The request above is not awaited, so sending goes
                                                            // ahead at once.
                                                            return message;
                                                        }

                                                        @Override
                                                        public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                                                            /**
                                                             * 消息在UI展现后执行，无论消息发送成功还是失败都会执行。
                                                             * 如果是发送成功，则 SentMessageErrorCode 返回空。
                                                             * message.getContent()为消息体内容。
                                                             * */

                                                            if (sentMessageErrorCode == null) {
                                                                // Filled by getTextMessage with the text body. A
                                                                // non-text message stops here, and nothing is
                                                                // forwarded for it.
                                                                StringBuilder builder = new StringBuilder();
                                                                if (!getTextMessage(message, builder)) {
                                                                    return false;
                                                                }

                                                                if (Conversation.ConversationType.GROUP.equals(message.getConversationType())) {
                                                                    MentionedInfo mentionedInfo = message.getContent().getMentionedInfo();
                                                                    // Only a PART mention, which names particular users,
                                                                    // can continue; no mention info or any other type
                                                                    // stops here.
                                                                    if (mentionedInfo == null || !MentionedInfo.MentionedType.PART.equals(mentionedInfo.getType())) {
                                                                        return false;
                                                                    }

                                                                    //判断是否@小安
                                                                    List<String> userIds = mentionedInfo.getMentionedUserIdList();
                                                                    // At most two ids are allowed, and one form of the
                                                                    // account must be among them. [acc_52252] and
                                                                    // [acc_52252, 52252] pass. [acc_52252, acc_9] passes
                                                                    // this test but fails the loop below. Any list of
                                                                    // three ids fails here.
                                                                    if (userIds == null || userIds.size() > 2
                                                                            || !(userIds.contains("acc_52252") || userIds.contains("52252"))) {
                                                                        return false;
                                                                    }

                                                                    // Stays true only if every mentioned id is acc_52252
                                                                    // or 52252; the first other id ends the loop.
                                                                    boolean only_xiaoan = true;
                                                                    for (String id : userIds) {
                                                                        boolean isXiaoAn = false;
                                                                        switch (id) {
                                                                            case "acc_52252":
                                                                            case "52252":
                                                                                isXiaoAn = true;
                                                                                break;
                                                                        }
                                                                        if (!isXiaoAn) {
                                                                            only_xiaoan = false;
                                                                            break;
                                                                        }
                                                                    }

                                                                    if (!only_xiaoan) {
                                                                        return false;
                                                                    }

                                                                    //移除文本内容中的小安昵称

                                                                    if (xiaoAnNickNames.isEmpty()) {
                                                                        Log.e("AT小安", "咋回事？at消息都发出去了，还不知道被at的人的昵称？？？");
                                                                    } else {
                                                                        // Sorts by descending length, so longer nicknames
                                                                        // are removed from the text first.
                                                                        Collections.sort(xiaoAnNickNames, new Comparator<String>() {
                                                                            @Override
                                                                            public int compare(String o1, String o2) {
                                                                                return (o2.length() - o1.length());
                                                                            }
                                                                        });

                                                                        // Each stored nickname is matched with a leading
                                                                        // "@". With the sorted list ["Bo Bot", "Bo"], the
                                                                        // text "@Bo Bot hi" loses "@Bo Bot" first and
                                                                        // becomes " hi"; removing "@Bo" first would have
                                                                        // left " Bot hi". The sort reorders the shared list
                                                                        // in place on each send.
                                                                        for (String nickName : xiaoAnNickNames) {
                                                                            nickName = "@" + nickName;
                                                                            int index = -1;
                                                                            // indexOf searches from the start again after each
                                                                            // removal, so every occurrence goes, including one
                                                                            // formed when removed text joins its neighbours.
                                                                            while ((index = builder.indexOf(nickName)) >= 0) {
                                                                                builder.replace(index, index + nickName.length(), "");
                                                                            }
                                                                        }
                                                                    }

                                                                    //发起聊天
                                                                    Log.e("群聊AT测试", "消息：" + builder);
                                                                    // Only the stripped text and the group id go to the
                                                                    // presenter; atXiaoAnSuccess and atXiaoAnError below
                                                                    // ignore the outcome.
                                                                    mPresenter.atXiaoAn(AppUtils.getToken(), mGroupId, builder.toString());
                                                                } else if (Conversation.ConversationType.PRIVATE.equals(message.getConversationType())) {
                                                                    //判断是否是与小安的单聊
                                                                    if (mTargetId.equals("acc_52252")) {
                                                                        // This private branch acts only when the target is
                                                                        // exactly "acc_52252", not the bare "52252".
                                                                        UserBean result = AppUtils.getUserBean();
                                                                        // A user without an estate sends "0"; otherwise the
                                                                        // id of the estate's community is sent as a string.
                                                                        String community_id = "0";
                                                                        if (result.hasEstate()) {
                                                                            community_id = "" + result.getEstate().getCommunity().getId();
                                                                        }
                                                                        mPresenter.chatWithXiaoAn(AppUtils.getToken(), community_id, builder.toString());
                                                                    }
                                                                }
                                                            }

                                                            // Returns false whether or not a request was sent.
                                                            return false;
                                                        }
                                                    }
        );

        // Reads the saved draft of this conversation to recover the nickname shown for acc_52252.
        // That way, an @mention restored from a draft can still be stripped in onSent. Errors are
        // ignored.
        RongIM.getInstance().getTextMessageDraft(mConversationType, mTargetId, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                //从草稿的 mention 信息中取回小安的昵称
                JsonElement json = GsonUtil.parseJson(s);
                // The draft must be a JSON object whose "mention" member is a string that itself
                // holds a JSON array of mention blocks; any other shape returns quietly.
                if (json == null || !json.isJsonObject()) {
                    return;
                }

                JsonObject root = json.getAsJsonObject();
                if (!root.has("mention")) {
                    return;
                }

                json = root.get("mention");
                if (json == null || !json.isJsonPrimitive()) {
                    return;
                }

                String mention = json.getAsString();
                if (TextUtils.isEmpty(mention)) {
                    return;
                }

                // getAsJsonArray throws if the inner string is not a JSON array.
                List<MentionBlock> blocks = GsonUtil.jsonArrayToList(GsonUtil.parseJson(mention).getAsJsonArray(), MentionBlock.class);
                if (blocks == null || blocks.size() == 0) {
                    return;
                }

                for (MentionBlock block : blocks) {
                    // Blocks for other users are skipped, so only this account's names are stored.
                    if (!TextUtils.equals(block.userId, "acc_52252") && !TextUtils.equals(block.userId, "52252")) {
                        continue;
                    }

                    String name = block.name;
                    // Strips one leading "@": "@Bo" becomes "Bo", and a lone "@" becomes "".
                    if (name != null && name.charAt(0) == '@') {
                        if (name.length() > 1) {
                            name = name.substring(1);
                        } else {
                            name = "";
                        }
                    }
                    addXiaoAnNickName(name);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Returns true only when the object name is "RC:TxtMsg" and the content is a TextMessage; in
     * that case the builder's whole contents are replaced by the text. Otherwise the builder is
     * emptied, so stale text never survives a reused builder.
     */
    private boolean getTextMessage(Message message, StringBuilder builder) {
        MessageContent content = message.getContent();
        boolean text_message = "RC:TxtMsg".equals(message.getObjectName()) &&
                content != null && content instanceof TextMessage;

        if (text_message) {
            builder.replace(0, builder.length(), ((TextMessage) content).getContent());
        } else {
            builder.replace(0, builder.length(), "");
        }

        return text_message;
    }

    /**
     * Holds the nicknames, without "@", under which acc_52252 has shown up in this screen: from
     * member lists, long-press mentions and the draft. onSent reads them, and they last only as
     * long as this instance.
     */
    private ArrayList<String> xiaoAnNickNames = new ArrayList<>();

    /**
     * indexOf uses equals, so each distinct name, null included, is stored at most once.
     */
    private void addXiaoAnNickName(String nickName) {
        int index = xiaoAnNickNames.indexOf(nickName);
        if (index < 0) {
            xiaoAnNickNames.add(nickName);
        }
    }

    /**
     * Builds the title. An empty title in a group of 12 gives "群聊(12)". "Book club" in a private
     * chat gives just "Book club", because the count appears only for groups with a positive
     * number.
     */
    private void updateTitle() {
        StringBuilder sb = new StringBuilder();

        boolean isGroup = mConversationType.equals(Conversation.ConversationType.GROUP);
        if (!TextUtils.isEmpty(title)) {
            sb.append(title);
        } else {
            sb.append(isGroup ? "群聊" : "聊天");
        }

        if (isGroup && groupMemNumber > 0) {
            sb.append("(");
            sb.append(groupMemNumber);
            sb.append(")");
        }

        titleTv.setText(sb);
    }

    /**
     * The view binder's listeners call this. For ll_right, a private chat opens its detail screen
     * and a system chat does nothing. Every other type opens the group detail screen using the
     * group id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return://返回
                finish();
                break;
            case R.id.ll_right://更多
                if (mConversationType == Conversation.ConversationType.PRIVATE) {
                    SingleChatDetailActivity.goToActivity(getContext(), mTargetId);
                } else if (mConversationType == Conversation.ConversationType.SYSTEM) {
                    // 系统会话不处理
                } else {
                    try {
                        // A non-numeric group id throws NumberFormatException here; the catch only
                        // prints it, so the tap has no effect.
                        CommunityActivityDetail.goToActivity(this, 1, -1, Integer.parseInt(mGroupId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_conversation;
    }

    /**
     * 启动群聊
     *
     * @param context
     * @param targetUserId 会话目标 Id
     * @param title        聊天的标题，为空时显示默认标题
     * @param groupId      组.
     * @param count        群成员数
     */
    public static void chat(Context context, String targetUserId, String title, String groupId, int count) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetUserId).appendQueryParameter("title", title)
                .appendQueryParameter("groupId", groupId).appendQueryParameter("groupMemNumber", String.valueOf(count))
                .build();
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        context.startActivity(intent);
    }

    @Override
    public void getGroupMembers(String s, RongIM.IGroupMemberCallback callback) {
        // The group id must parse as an int; otherwise parseInt throws before any request is made.
        this.callback = callback;
        int groupId = Integer.parseInt(mGroupId);
        mPresenter.getGroupAllMemberList(1, 40, groupId);
    }


    /**
     * Turns each member into a RongIM UserInfo. Type 1 uses head_photo and nickname, type 2 uses
     * icon and username, and any other type starts empty. Empty or null values fall back to the
     * logo image and "游客". For example, a type 2 member with account 7 and no icon becomes
     * "staff_7" with the logo.
     */
    @Override
    public void getMemberListSuccess(List<BeanComActivityDetail.ActivityBean.MemberListBean> list) {
        List<UserInfo> userInfos = new ArrayList<>();
        for (BeanComActivityDetail.ActivityBean.MemberListBean memberBean : list) {
            String userIcon = "";
            String userName = "";
            if (memberBean.getType() == 1) {
                userIcon = memberBean.getHead_photo();
                userName = memberBean.getNickname();
            } else if (memberBean.getType() == 2) {
                userIcon = memberBean.getIcon();
                userName = memberBean.getUsername();
            }

            if (userIcon == null || "".equals(userIcon)) {
                userIcon = Utils.imageTranslateUri(getContext(), R.drawable.logo);
            }
            if (userName == null || "".equals(userName)) {
                userName = "游客";
            }

            // The user id is the chat's: "staff_" and the id for staff (type 2), else "acc_" and the id.
            UserInfo info = new UserInfo((memberBean.getType() == 2 ? "staff_" : "acc_") + memberBean.getAccount_id(), userName, Uri.parse(userIcon));

            // Records the name this list gives acc_52252, so onSent can strip it from later
            // messages.
            if (TextUtils.equals(info.getUserId(), "acc_52252") || TextUtils.equals(info.getUserId(), "52252")) {
                addXiaoAnNickName(userName);
            }

            userInfos.add(info);
        }

        // The whole converted list goes back to RongIM in one call, through the callback saved by
        // getGroupMembers.
        callback.onGetGroupMembersResult(userInfos);
    }

    /**
     * On failure the saved callback is never answered.
     */
    @Override
    public void getMemberListError(String msg) {

    }

    /**
     * Results of the texts forwarded to the presenter are not shown; this callback and the three
     * after it do nothing.
     */
    @Override
    public void atXiaoAnSuccess(BaseBean result) {

    }

    @Override
    public void atXiaoAnError(String msg) {

    }

    @Override
    public void chatWithXiaoAnSuccess(BaseBean result) {

    }

    @Override
    public void chatWithXiaoAnError(String msg) {

    }


    @Override
    public void getGroupInfoSuccess(BeanComActivityDetail result) {
        // Replaces the count missing from the URI; updateTitle then adds "(n)" when n is above
        // zero.
        groupMemNumber = result.getActivities().getMember_num();
        updateTitle();
    }

    /**
     * A new intent closes this instance and starts a fresh one with the new URI. initView then
     * runs again and registers the global RongIM hooks for the new target.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }
}
