// Stand-in for RongCloud IMKit's ConversationListFragment (IM SDK, not served by any registry): the
// conversation list of the in-process IM, built in code. setUri's rong://<package>/conversationlist query
// names the conversation types to show; "true" folds a type's conversations into one entry. Each entry shows
// the name (from RongIM's user or group info), the latest message, the unread count and do-not-disturb;
// a tap opens the conversation through RongIM.startConversation.
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationListFragment extends Fragment {
    private final Map<Conversation.ConversationType, Boolean> types = new LinkedHashMap<>();
    private final List<Row> rows = new ArrayList<>();
    private BaseAdapter adapter;
    private final Runnable observer = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    private static class Row {
        Conversation conversation;
        int unread;
        boolean folded;
    }

    public void setUri(Uri uri) {
        types.clear();
        for (String name : uri.getQueryParameterNames()) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (type.getName().equals(name)) {
                    types.put(type, "true".equals(uri.getQueryParameter(name)));
                }
            }
        }
        refresh();
    }

    /** Shows the current state again. */
    public void onRestoreUI() {
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        ListView listView = new ListView(context);
        TextView empty = new TextView(context);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        empty.setTextColor(0xFF999999);
        root.addView(listView);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(empty);
        adapter = new RowAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = rows.get(position).conversation;
                RongIM.getInstance().startConversation(view.getContext(), conversation.getConversationType(),
                        conversation.getTargetId(), titleOf(conversation));
            }
        });
        refresh();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addObserver(observer);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeObserver(observer);
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        rows.clear();
        Map<Conversation.ConversationType, Row> foldedRows = new HashMap<>();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList(types.keySet())) {
            boolean fold = Boolean.TRUE.equals(types.get(conversation.getConversationType()));
            Row row = fold ? foldedRows.get(conversation.getConversationType()) : null;
            if (row == null) {
                row = new Row();
                row.conversation = conversation;
                row.folded = fold;
                rows.add(row);
                if (fold) {
                    foldedRows.put(conversation.getConversationType(), row);
                }
            }
            row.unread += conversation.getUnreadMessageCount();
        }
        adapter.notifyDataSetChanged();
    }

    private static String titleOf(Conversation conversation) {
        String targetId = conversation.getTargetId();
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(targetId);
            return group != null && group.getName() != null ? group.getName() : targetId;
        }
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE
                || conversation.getConversationType() == Conversation.ConversationType.CUSTOMER_SERVICE) {
            UserInfo user = RongIM.getInstance().getUserInfo(targetId);
            return user != null && user.getName() != null ? user.getName() : targetId;
        }
        return conversation.getConversationType() == Conversation.ConversationType.SYSTEM ? "系统消息" : targetId;
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Row row = rows.get(position);
            Conversation conversation = row.conversation;
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);

            LinearLayout item = new LinearLayout(context);
            item.setPadding(pad, pad, pad, pad);
            item.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            boolean quiet = conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
            String name = row.folded && conversation.getConversationType() != Conversation.ConversationType.SYSTEM
                    ? conversation.getConversationType().getName() : titleOf(conversation);
            title.setText(quiet ? name + "（免打扰）" : name);
            title.setTextSize(16);
            title.setTextColor(0xFF222222);
            TextView latest = new TextView(context);
            // The latest message shows as text only for a TextMessage; any other type shows its
            // object name in brackets. The real list shows a readable summary for each message
            // type.
            latest.setText(conversation.getLatestMessage().getContent() instanceof TextMessage
                    ? ((TextMessage) conversation.getLatestMessage().getContent()).getContent()
                    : "[" + conversation.getLatestMessage().getObjectName() + "]");
            latest.setSingleLine(true);
            latest.setTextColor(0xFF888888);
            column.addView(title);
            column.addView(latest);
            item.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (row.unread > 0) {
                TextView badge = new TextView(context);
                badge.setText(row.unread > 99 ? "99+" : String.valueOf(row.unread));
                badge.setTextColor(Color.WHITE);
                badge.setBackgroundColor(quiet ? 0xFFAAAAAA : 0xFFE53935);
                badge.setPadding(pad / 2, 0, pad / 2, 0);
                item.addView(badge);
            }
            return item;
        }
    }
}
