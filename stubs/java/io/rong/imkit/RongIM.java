// Stand-in for RongCloud IMKit's RongIM (IM SDK, not served by any registry).
// The UI side of the in-process IM in io.rong.imlib.RongIMClient: user and group info from the app's
// providers with their caches, the listeners of the conversation screen, sending through the app's
// send listener, and opening the app's own screens: startConversation sends
// ACTION_VIEW rong://<package>/conversation/<type>?targetId=<id>&title=<title> (type as in
// Conversation.ConversationType.getName(), e.g. "private"; title left out when null).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private final ExecutorService providerThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "RongIM-providers");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final Map<String, UserInfo> userSession = new HashMap<>();
    private final Map<String, Group> groupCache = new HashMap<>();
    private final Map<String, Group> groupSession = new HashMap<>();
    private final Set<String> pending = new HashSet<>();
    private UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private GroupInfoProvider groupInfoProvider;
    private boolean cacheGroupInfo;
    private IGroupMembersProvider groupMembersProvider;
    private ConversationClickListener conversationClickListener;
    private OnSendMessageListener sendMessageListener;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public interface UserInfoProvider {
        /** May block; called off the main thread. Null when not known (yet). */
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        /** May block; called off the main thread. Null when not known (yet). */
        Group getGroupInfo(String groupId);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    /** Each method returns true when it has handled the event, so the default handling is skipped. */
    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public enum SentMessageErrorCode {
        NOT_CONNECTED, INVALID_PARAMETER
    }

    public interface OnSendMessageListener {
        /** Before the message is sent and shown; return it (or a replacement), or null to drop it. */
        Message onSend(Message message);

        /** After sending; errorCode is null on success. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    // ---- static setup ----

    public static void init(Context context, String appKey, boolean enablePush) {
        // The appKey and enablePush arguments are ignored here. The real IMKit uses the app key to
        // reach the RongCloud service; this version only starts the in-process client and
        // registers the default extension module.
        RongIMClient.getInstance().init(context);
        RongExtensionManager.getInstance().registerDefault();
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        // The token goes to the in-process RongIMClient, not to a RongCloud server as in the real
        // SDK.
        RongIMClient.getInstance().connect(token, callback);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        synchronized (INSTANCE) {
            INSTANCE.userInfoProvider = provider;
            INSTANCE.cacheUserInfo = isCacheUserInfo;
            INSTANCE.userSession.clear();
        }
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        synchronized (INSTANCE) {
            INSTANCE.groupInfoProvider = provider;
            INSTANCE.cacheGroupInfo = isCacheGroupInfo;
            INSTANCE.groupSession.clear();
        }
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        INSTANCE.conversationClickListener = listener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.getInstance().setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    // ---- opening screens ----

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri.Builder uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- user and group info ----

    /** The cached info, or null while the provider is asked in the background (screens refresh after). */
    public UserInfo getUserInfo(final String userId) {
        final UserInfoProvider provider;
        synchronized (this) {
            if (userId == null) {
                return null;
            }
            UserInfo info = userCache.containsKey(userId) ? userCache.get(userId) : userSession.get(userId);
            if (info != null || userInfoProvider == null || !pending.add("u/" + userId)) {
                return info;
            }
            provider = userInfoProvider;
        }
        providerThread.execute(new Runnable() {
            @Override
            public void run() {
                UserInfo info = provider.getUserInfo(userId);
                synchronized (RongIM.this) {
                    pending.remove("u/" + userId);
                    if (info != null && provider == userInfoProvider) {
                        (cacheUserInfo ? userCache : userSession).put(userId, info);
                    }
                }
                if (info != null) {
                    changed();
                }
            }
        });
        return null;
    }

    public Group getGroupInfo(final String groupId) {
        final GroupInfoProvider provider;
        synchronized (this) {
            if (groupId == null) {
                return null;
            }
            Group group = groupCache.containsKey(groupId) ? groupCache.get(groupId) : groupSession.get(groupId);
            if (group != null || groupInfoProvider == null || !pending.add("g/" + groupId)) {
                return group;
            }
            provider = groupInfoProvider;
        }
        providerThread.execute(new Runnable() {
            @Override
            public void run() {
                Group group = provider.getGroupInfo(groupId);
                synchronized (RongIM.this) {
                    pending.remove("g/" + groupId);
                    if (group != null && provider == groupInfoProvider) {
                        (cacheGroupInfo ? groupCache : groupSession).put(groupId, group);
                    }
                }
                if (group != null) {
                    changed();
                }
            }
        });
        return null;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (this) {
            userCache.put(userInfo.getUserId(), userInfo);
        }
        changed();
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) {
            return;
        }
        synchronized (this) {
            groupCache.put(group.getId(), group);
        }
        changed();
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public IGroupMembersProvider getGroupMembersProvider() {
        return groupMembersProvider;
    }

    private void changed() {
        RongIMClient.getInstance().post(new Runnable() {
            @Override
            public void run() {
                RongIMClient.getInstance().notifyChanged();
            }
        });
    }

    // ---- messages ----

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    /** Sends as the conversation screen does: the app's send listener sees the message before and after. */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
        }
        // pushContent and pushData are dropped here, so no offline push text goes with the
        // message. In the real SDK they set the push notification's content and payload.
        RongIMClient.getInstance().sendMessage(message, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }
                if (listener != null) {
                    listener.onSent(message, null);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
                if (listener != null) {
                    listener.onSent(message, errorCode == RongIMClient.ErrorCode.NOT_CONNECTED
                            ? SentMessageErrorCode.NOT_CONNECTED : SentMessageErrorCode.INVALID_PARAMETER);
                }
            }
        });
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<String> callback) {
        RongIMClient.getInstance().getTextMessageDraft(type, targetId, callback);
    }

    // ---- blacklist and notifications ----

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().addToBlacklist(userId, callback);
    }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeFromBlacklist(userId, callback);
    }

    public void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        RongIMClient.getInstance().getBlacklistStatus(userId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }
}
