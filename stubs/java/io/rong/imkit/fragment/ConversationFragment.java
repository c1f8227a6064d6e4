// Stand-in for RongCloud IMKit's ConversationFragment (IM SDK, not served by any registry): the chat screen
// of the in-process IM, built in code. It reads its conversation from the hosting activity's
// rong://<package>/conversation/<type>?targetId=.. intent, lists the messages and sends from its input bar
// (RongExtension). Portrait and message taps go to RongIM's ConversationClickListener.
package io.rong.imkit.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private RongExtension extension;
    private MessageAdapter adapter;
    private ListView listView;
    private final Runnable observer = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readConversation();
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        extension = new RongExtension(context, this, conversationType, targetId);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (conversationType != null) {
            RongIMClient.getInstance().getTextMessageDraft(conversationType, targetId, new RongIMClient.ResultCallback<String>() {
                @Override
                public void onSuccess(String draft) {
                    if (extension != null) {
                        extension.restoreDraft(draft);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
        return root;
    }

    private void readConversation() {
        Activity activity = getActivity();
        Uri data = activity == null || activity.getIntent() == null ? null : activity.getIntent().getData();
        if (data == null || data.getLastPathSegment() == null) {
            return;
        }
        try {
            conversationType = Conversation.ConversationType.valueOf(data.getLastPathSegment().toUpperCase(Locale.US));
            targetId = data.getQueryParameter("targetId");
        } catch (IllegalArgumentException e) {
            conversationType = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversationType != null && targetId != null) {
            RongIMClient.getInstance().setOpenConversation(conversationType, targetId);
        }
        RongIMClient.getInstance().addObserver(observer);
        RongMentionManager.getInstance().setCurrentExtension(extension);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().setOpenConversation(null, null);
        RongIMClient.getInstance().removeObserver(observer);
        if (RongMentionManager.getInstance().getCurrentExtension() == extension) {
            RongMentionManager.getInstance().setCurrentExtension(null);
        }
        if (conversationType != null && targetId != null) {
            RongIMClient.getInstance().saveTextMessageDraft(conversationType, targetId, extension.getDraft());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) {
            extension.onActivityResult(requestCode, resultCode, data);
        }
    }

    public Activity getLifecycleActivity() {
        return getActivity();
    }

    /** The voice key of the input bar. Voice messages are not rebuilt in this stand-in: a press says so. */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && getContext() != null) {
            Toast.makeText(getContext(), "暂不支持语音消息", Toast.LENGTH_SHORT).show();
        }
    }

    /** Sends the input bar's text; in a group the mentioned members go with it. */
    public void sendText(String text, List<String> mentionedUserIds) {
        TextMessage content = TextMessage.obtain(text);
        if (conversationType == Conversation.ConversationType.GROUP && !mentionedUserIds.isEmpty()) {
            content.setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.PART, mentionedUserIds, null));
        }
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null, null);
    }

    private void refresh() {
        if (adapter != null && conversationType != null) {
            adapter.messages = RongIMClient.getInstance().getMessages(conversationType, targetId);
            adapter.notifyDataSetChanged();
        }
    }

    private static String textOf(Message message) {
        // Any non-TextMessage content is shown as its object name in square brackets. The real
        // conversation screen draws each message type, such as images or files, with its own view.
        return message.getContent() instanceof TextMessage
                ? ((TextMessage) message.getContent()).getContent() : "[" + message.getObjectName() + "]";
    }

    private UserInfo userOf(String userId) {
        UserInfo user = RongIM.getInstance().getUserInfo(userId);
        return user != null ? user : new UserInfo(userId, userId, null);
    }

    private class MessageAdapter extends BaseAdapter {
        List<Message> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final Message message = messages.get(position);
            final UserInfo sender = userOf(message.getSenderUserId());
            boolean mine = message.getSenderUserId() != null
                    && message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId());
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (8 * density);

            LinearLayout row = new LinearLayout(context);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(mine ? Gravity.END : Gravity.START);

            // The portrait is the first letter of the sender's name on a flat colour block. The
            // real screen loads the portrait image from the user's info instead.
            TextView portrait = new TextView(context);
            String name = sender.getName() == null ? "" : sender.getName();
            portrait.setText(name.isEmpty() ? "?" : name.substring(0, 1));
            portrait.setGravity(Gravity.CENTER);
            portrait.setTextColor(Color.WHITE);
            portrait.setBackgroundColor(mine ? 0xFF3F7FD9 : 0xFF7A8A99);
            portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
                    if (listener != null) {
                        listener.onUserPortraitClick(context, conversationType, sender, targetId);
                    }
                }
            });
            portrait.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
                    return listener != null && listener.onUserPortraitLongClick(context, conversationType, sender, targetId);
                }
            });

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(mine ? Gravity.END : Gravity.START);
            column.setPadding(pad, 0, pad, 0);
            TextView nameView = new TextView(context);
            nameView.setText(name);
            nameView.setTextSize(12);
            nameView.setTextColor(0xFF888888);
            final TextView content = new TextView(context);
            content.setText(textOf(message));
            content.setTextSize(16);
            content.setTextColor(0xFF222222);
            content.setPadding(pad, pad / 2, pad, pad / 2);
            content.setBackgroundColor(mine ? 0xFFCDE3FF : 0xFFFFFFFF);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMessageTap(context, v, message);
                }
            });
            content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
                    return listener != null && listener.onMessageLongClick(context, v, message);
                }
            });
            column.addView(nameView);
            column.addView(content);

            int size = (int) (40 * density);
            LinearLayout.LayoutParams portraitParams = new LinearLayout.LayoutParams(size, size);
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            if (mine) {
                row.addView(column, columnParams);
                row.addView(portrait, portraitParams);
            } else {
                row.addView(portrait, portraitParams);
                row.addView(column, columnParams);
            }
            return row;
        }
    }

    /** A tap goes to the app's listener; unhandled, a link in the text goes to its link listener, then opens. */
    private void onMessageTap(Context context, View view, Message message) {
        RongIM.ConversationClickListener listener = RongIM.getInstance().getConversationClickListener();
        if (listener != null && listener.onMessageClick(context, view, message)) {
            return;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(textOf(message));
        if (!matcher.find()) {
            return;
        }
        String link = matcher.group();
        if (listener != null && listener.onMessageLinkClick(context, link, message)) {
            return;
        }
        try {
            Uri uri = Uri.parse(link.contains("://") ? link : "http://" + link);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, link, Toast.LENGTH_SHORT).show();
        }
    }
}
