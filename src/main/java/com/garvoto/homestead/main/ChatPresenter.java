package com.garvoto.homestead.main;

import io.rong.imlib.RongIMClient;

/**
 * Keeps MainActivity's unread chat count current: while listening, every change of the IM's
 * conversations reads the total unread count again and hands it to the activity.
 */
public class ChatPresenter {
    private final MainActivity activity;
    private boolean listening;

    private final Runnable unreadObserver = new Runnable() {
        @Override
        public void run() {
            readUnreadCount();
        }
    };

    public ChatPresenter(MainActivity activity) {
        this.activity = activity;
    }

    /** Reads the count now and after each change; paired with stopListenUnreadCount. */
    public void startListenUnreadCount() {
        if (!listening) {
            listening = true;
            RongIMClient.getInstance().addObserver(unreadObserver);
        }
        readUnreadCount();
    }

    public void stopListenUnreadCount() {
        listening = false;
        RongIMClient.getInstance().removeObserver(unreadObserver);
    }

    private void readUnreadCount() {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // The result is posted, so it can arrive after stopListenUnreadCount.
                if (listening) {
                    activity.updateUnreadChatMessageCount(count == null ? 0 : count);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
