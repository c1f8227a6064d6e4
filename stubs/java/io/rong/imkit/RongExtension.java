// Stand-in for RongCloud IMKit's RongExtension (IM SDK, not served by any registry): the input bar of the
// conversation screen, built in code. A voice key, the text field, a "+" key listing the plugins of the
// registered extension modules, and a send key. Typing "@" in a group asks the app's group members
// provider and offers the members to mention.
package io.rong.imkit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.mention.MentionBlock;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Unlike the SDK's RongExtension, which is declared in a layout and offers an emoji board and a
 * grid of plugins under the input, this one is built in code for one fragment and conversation,
 * has no emoji key, and lists the plugins in a dialog.
 */
public class RongExtension extends LinearLayout {
    private final ConversationFragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final EditText input;
    private final List<MentionBlock> mentions = new ArrayList<>();
    private IPluginModule pendingPlugin;
    private boolean inserting;

    public RongExtension(Context context, ConversationFragment fragment, Conversation.ConversationType type, String targetId) {
        super(context);
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        setOrientation(HORIZONTAL);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(0xFFF4F4F6);

        Button voice = button(context, "语音");
        voice.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RongExtension.this.fragment.onVoiceInputToggleTouch(v, event);
                return true;
            }
        });
        input = new EditText(context);
        input.setHint("输入消息");
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Where the SDK opens its own member-picking screen on "@", this stub asks the
                // app's provider directly and offers the names in a dialog; the inserting flag
                // stops text the class writes itself, such as a restored draft, from opening it.
                if (!inserting && count == 1 && s.charAt(start) == '@') {
                    offerMembers(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Button plus = button(context, "+");
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlugins();
            }
        });
        Button send = button(context, "发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                List<String> mentioned = getMentionedUserIds(text);
                input.setText("");
                mentions.clear();
                RongExtension.this.fragment.sendText(text, mentioned);
            }
        });
        addView(voice);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(plus);
        addView(send);
        boolean usable = type != null && targetId != null;
        voice.setEnabled(usable);
        input.setEnabled(usable);
        plus.setEnabled(usable);
        send.setEnabled(usable);
    }

    private static Button button(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setAllCaps(false);
        return button;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    /** Starts an activity for a plugin; its result goes to plugin.onActivityResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // The SDK packs the plugin's position into the request code and rejects codes of 256 or
        // more; this stub passes the code unchanged and remembers only the latest plugin, so a
        // second call before the first result arrives sends that result to the second plugin.
        pendingPlugin = plugin;
        fragment.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pendingPlugin;
        pendingPlugin = null;
        if (plugin != null) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void showPlugins() {
        final List<IPluginModule> plugins = new ArrayList<>();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> list = module.getPluginModules(conversationType);
            if (list != null) {
                plugins.addAll(list);
            }
        }
        if (plugins.isEmpty()) {
            return;
        }
        String[] titles = new String[plugins.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = plugins.get(i).obtainTitle(getContext());
        }
        new AlertDialog.Builder(getContext()).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                plugins.get(which).onClick(fragment, RongExtension.this);
            }
        }).show();
    }

    /** In a group, lists the members from the app's provider; the chosen one replaces the typed "@". */
    private void offerMembers(final int atIndex) {
        RongIM.IGroupMembersProvider provider = RongIM.getInstance().getGroupMembersProvider();
        if (conversationType != Conversation.ConversationType.GROUP || provider == null) {
            return;
        }
        provider.getGroupMembers(targetId, new RongIM.IGroupMemberCallback() {
            @Override
            public void onGetGroupMembersResult(final List<UserInfo> members) {
                if (members == null || members.isEmpty() || !isAttachedToWindow()) {
                    return;
                }
                String[] names = new String[members.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = members.get(i).getName();
                }
                new AlertDialog.Builder(getContext()).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Editable text = input.getText();
                        if (atIndex < text.length() && text.charAt(atIndex) == '@') {
                            text.delete(atIndex, atIndex + 1);
                            input.setSelection(atIndex);
                        }
                        insertMention(members.get(which));
                    }
                }).show();
            }
        });
    }

    /** Inserts "@name " at the cursor and remembers whom it names. */
    public void insertMention(UserInfo userInfo) {
        String name = userInfo.getName() == null ? userInfo.getUserId() : userInfo.getName();
        String shown = name.startsWith("@") ? name : "@" + name;
        inserting = true;
        int at = Math.max(input.getSelectionStart(), 0);
        input.getText().insert(at, shown + " ");
        inserting = false;
        mentions.add(new MentionBlock(userInfo.getUserId(), shown));
    }

    /** The users whose mention is still in the text. */
    private List<String> getMentionedUserIds(String text) {
        List<String> ids = new ArrayList<>();
        for (MentionBlock block : mentions) {
            if (text.contains(block.name) && !ids.contains(block.userId)) {
                ids.add(block.userId);
            }
        }
        return ids;
    }

    /** The draft as JSON: "content" is the text, "mention" a string holding a JSON array of {userId, name}. */
    public String getDraft() {
        String text = input.getText().toString();
        if (text.isEmpty()) {
            return null;
        }
        try {
            JSONArray array = new JSONArray();
            for (MentionBlock block : mentions) {
                if (text.contains(block.name)) {
                    array.put(new JSONObject().put("userId", block.userId).put("name", block.name));
                }
            }
            return new JSONObject().put("content", text).put("mention", array.toString()).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public void restoreDraft(String draft) {
        if (TextUtils.isEmpty(draft) || input.length() > 0) {
            return;
        }
        try {
            JSONObject json = new JSONObject(draft);
            JSONArray array = new JSONArray(json.optString("mention", "[]"));
            mentions.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject block = array.getJSONObject(i);
                mentions.add(new MentionBlock(block.optString("userId"), block.optString("name")));
            }
            inserting = true;
            input.setText(json.optString("content"));
            input.setSelection(input.length());
            inserting = false;
        } catch (JSONException e) {
            inserting = false;
        }
    }
}
