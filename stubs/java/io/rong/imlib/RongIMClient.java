// Stand-in for RongCloud IMLib's RongIMClient (IM SDK, not served by any registry).
// RongCloud's server can't be had, so this is a small IM that works inside the process: connect with a
// token (the user id is the token's text before its first ':', or the whole token), send and receive
// messages, conversations with unread counts, drafts, do-not-disturb, quiet hours and a blacklist, all in
// memory. Messages from other users come in through receiveMessage, the door a local backend or a test
// uses. Callbacks come on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.push.RongPushClient;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Set<String> blacklist = new HashSet<>();
    private final List<Runnable> observers = new CopyOnWriteArrayList<>();
    private Context context;
    private String currentUserId;
    private boolean connected;
    private int nextMessageId = 1;
    private String openConversationKey;
    private int offlineMessageDays;
    private String quietStart;
    private int quietSpanMinutes;
    private ConnectionStatusListener connectionStatusListener;
    private OnReceiveMessageWrapperListener receiveMessageListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public enum ErrorCode {
        NOT_INITIALIZED("the IM is not initialized"),
        NOT_CONNECTED("not connected"),
        INVALID_PARAMETER("invalid parameter");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        NOT_INITIALIZED, TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    /** getValue() is 0 for a blacklisted user. */
    public enum BlacklistStatus {
        IN_BLACK_LIST(0), NOT_IN_BLACK_LIST(1);

        private final int value;

        BlacklistStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTING, CONNECTED, DISCONNECTED
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /** left: messages still to come in this batch; offline: received while disconnected. */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    // ---- connection ----

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public void connect(final String token, final ConnectCallback callback) {
        final String userId = token == null ? "" : (token.indexOf(':') >= 0 ? token.substring(0, token.indexOf(':')) : token);
        synchronized (this) {
            if (context == null || TextUtils.isEmpty(userId)) {
                final ConnectionErrorCode code = context == null ? ConnectionErrorCode.NOT_INITIALIZED : ConnectionErrorCode.TOKEN_INCORRECT;
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code);
                    }
                });
                return;
            }
            if (!userId.equals(currentUserId)) {
                // Another user's conversations are not shown to this one.
                conversations.clear();
                messages.clear();
                blacklist.clear();
            }
            currentUserId = userId;
            connected = true;
        }
        post(new Runnable() {
            @Override
            public void run() {
                notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                callback.onSuccess(userId);
            }
        });
    }

    public void disconnect() {
        synchronized (this) {
            connected = false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                notifyStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
            }
        });
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public synchronized void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveMessageListener = listener;
    }

    private void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener listener;
        synchronized (this) {
            listener = connectionStatusListener;
        }
        if (listener != null) {
            listener.onChanged(status);
        }
    }

    // ---- messages ----

    /** Sends a message of the current user; the callback may be null. */
    public void sendMessage(final Message message, final IRongCallback.ISendMessageCallback callback) {
        final boolean ok;
        synchronized (this) {
            ok = connected && message != null && !TextUtils.isEmpty(message.getTargetId())
                    && message.getConversationType() != null;
            if (ok) {
                message.setSenderUserId(currentUserId);
                store(message, false);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    if (ok) {
                        callback.onAttached(message);
                        callback.onSuccess(message);
                    } else {
                        callback.onError(message, isConnected() ? ErrorCode.INVALID_PARAMETER : ErrorCode.NOT_CONNECTED);
                    }
                }
                notifyChanged();
            }
        });
    }

    /**
     * The stand-in's door for a message from another user (a local backend or a test calls it): for a
     * private chat targetId and senderUserId are the other user's id, for a group the group id and the
     * member's id. pushContent and pushData travel with it to the push notification. A private message
     * from a blacklisted user is dropped; false is returned when nothing was delivered.
     */
    public boolean receiveMessage(final Message message, String pushContent, String pushData) {
        final boolean notify;
        final OnReceiveMessageWrapperListener listener;
        final boolean offline;
        synchronized (this) {
            if (currentUserId == null || message == null || message.getConversationType() == null
                    || TextUtils.isEmpty(message.getTargetId())) {
                return false;
            }
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                    && blacklist.contains(message.getSenderUserId())) {
                return false;
            }
            boolean counted = store(message, true);
            Conversation conversation = conversations.get(key(message.getConversationType(), message.getTargetId()));
            notify = counted && conversation != null
                    && conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY
                    && !key(message.getConversationType(), message.getTargetId()).equals(openConversationKey)
                    && !inQuietHours();
            listener = receiveMessageListener;
            offline = !connected;
        }
        if (notify && context != null) {
            RongPushClient.notifyMessage(context, message, pushContent, pushData);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The listener always gets left 0 and hasPackage false, because each message
                    // arrives here on its own; the RongCloud SDK hands offline messages over in
                    // batches and counts left down within each batch.
                    listener.onReceived(message, 0, false, offline);
                }
                notifyChanged();
            }
        });
        return true;
    }

    /** Stores the message as its tag says; returns whether it counts as unread. Call with the lock held. */
    private boolean store(Message message, boolean incoming) {
        message.setMessageId(nextMessageId++);
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        MessageTag tag = Message.tagOf(message.getContent());
        int flag = tag == null ? MessageTag.ISPERSISTED | MessageTag.ISCOUNTED : tag.flag();
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return false;
        }
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = conversation(message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        conversation.setLatestMessage(message);
        boolean counted = incoming && (flag & MessageTag.ISCOUNTED) != 0;
        if (counted && !key.equals(openConversationKey)) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
        return counted;
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** The conversations with at least one stored message, of the given types, newest first. */
    public synchronized List<Conversation> getConversationList(Set<Conversation.ConversationType> types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (conversation.getLatestMessage() != null && types.contains(conversation.getConversationType())) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    /** The conversation shown on screen (null for none): it takes no unread count and no notification. */
    public void setOpenConversation(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            openConversationKey = type == null || targetId == null ? null : key(type, targetId);
            if (openConversationKey != null && conversations.containsKey(openConversationKey)) {
                conversations.get(openConversationKey).setUnreadMessageCount(0);
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                notifyChanged();
            }
        });
    }

    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (this) {
            for (Conversation conversation : conversations.values()) {
                total += conversation.getUnreadMessageCount();
            }
        }
        final int count = total;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(count);
            }
        });
    }

    /** How many days the server would keep messages for an offline user; kept for the session. */
    public void setOfflineMessageDuration(int days, final ResultCallback<Long> callback) {
        synchronized (this) {
            // The days are only kept in this field, and no other method reads it, so the setting
            // changes nothing about which messages arrive; in the RongCloud SDK this call sends
            // the setting to RongCloud's server.
            offlineMessageDays = days;
        }
        final long duration = days;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(duration);
                }
            }
        });
    }

    // ---- drafts ----

    public synchronized void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String draft) {
        conversation(type, targetId).setDraft(draft);
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, final ResultCallback<String> callback) {
        final String draft;
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            draft = conversation == null ? null : conversation.getDraft();
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(draft);
            }
        });
    }

    // ---- notification status and quiet hours ----

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  final Conversation.ConversationNotificationStatus status,
                                                  final ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (this) {
            conversation(type, targetId).setNotificationStatus(status);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(status);
                }
                notifyChanged();
            }
        });
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  final ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        final Conversation.ConversationNotificationStatus status;
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            status = conversation == null ? Conversation.ConversationNotificationStatus.NOTIFY : conversation.getNotificationStatus();
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(status);
            }
        });
    }

    /** startTime is "HH:mm:ss"; no notification is shown from then on for spanMinutes. */
    public void setNotificationQuietHours(String startTime, int spanMinutes, final OperationCallback callback) {
        final boolean valid = startTime != null && startTime.matches("\\d{1,2}:\\d{2}:\\d{2}")
                && spanMinutes > 0 && spanMinutes < 1440;
        if (valid) {
            synchronized (this) {
                quietStart = startTime;
                quietSpanMinutes = spanMinutes;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (valid) {
                    callback.onSuccess();
                } else {
                    callback.onError(ErrorCode.INVALID_PARAMETER);
                }
            }
        });
    }

    private boolean inQuietHours() {
        if (quietStart == null) {
            return false;
        }
        String[] parts = quietStart.split(":");
        int start = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return (minute - start + 1440) % 1440 < quietSpanMinutes;
    }

    // ---- blacklist ----

    public void addToBlacklist(String userId, OperationCallback callback) {
        synchronized (this) {
            blacklist.add(userId);
        }
        succeed(callback);
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        synchronized (this) {
            blacklist.remove(userId);
        }
        succeed(callback);
    }

    public void getBlacklistStatus(String userId, final ResultCallback<BlacklistStatus> callback) {
        final BlacklistStatus status;
        synchronized (this) {
            status = blacklist.contains(userId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(status);
            }
        });
    }

    private void succeed(final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    // ---- change observers for the stand-in's screens ----

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    /** Tells the screens that conversations, messages or cached names changed. Main thread. */
    public void notifyChanged() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }

    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
