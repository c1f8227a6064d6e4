/*
 * Drives the chat screens of a started program, with the test's local backend and the in-process
 * IM library, and checks both what is shown and what the IM and backend record. Each test begins
 * in start(), which launches the main screen and waits until the IM reports acc_1 as its current
 * user, so messages sent afterward carry that sender. The group test walks one
 * ConversationActivity through a text, an @-mention, a group-buy pick and an incoming message. The
 * private test goes from a user's detail screen into their chat. The helpers find views by type
 * and text, tap switches as a finger would and read the last stored message of a conversation.
 */
package com.garvoto.homestead.communityactivities.conversation;

import static com.garvoto.homestead.main.LocalBackend.click;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.MakeGroupMessageContent;
import com.garvoto.homestead.communityactivities.singlechatdetail.SingleChatDetailActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.shop.ChatMakeGroupItemListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Chat screens from the program's start, against the backend stand-in and the in-process IM: a
 * group's chat with its members (text, an @-mention, the group-buy plug-in, a message received) and
 * a private chat with its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest extends StandInTestBase {
    @Before
    public void start() throws Exception {
        standIn.startMain();
        // Polling for the user id, rather than asserting it once, lets a connection that finishes
        // on a later looper pass complete before any message is sent.
        assertTrue(waitFor(() -> "acc_1".equals(RongIMClient.getInstance().getCurrentUserId())));
    }

    @Test
    public void groupChatWithItsMembers() throws Exception {
        // Opened from the conversation list, which passes no member count; an earlier screen set group 2.
        MyApp.setGroupId("2");
        // Starting through RongIM launches ConversationActivity, and the next line takes that
        // launched screen so its views can be read.
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), Conversation.ConversationType.GROUP, "1", "翠湖跑团");
        ConversationActivity chat = StandIn.next();
        TextView title = chat.findViewById(R.id.tv_tittle);
        // The launch passes no count, so the screen has to obtain the member count itself before
        // the title reads as the group name followed by (2).
        assertTrue(waitFor(() -> "翠湖跑团(2)".contentEquals(title.getText())));

        send(chat, "明早七点见");
        // Sending is expected to move activity 1's active_time past the cutoff while activity 2
        // keeps its seeded value, so only the chatting group's activity changes.
        assertTrue(waitFor(() -> standIn.backend.find("activities", 1).get("active_time").getAsString().compareTo("2026-12-14") > 0));
        assertEquals("2026-12-10 21:00:00", standIn.backend.find("activities", 2).get("active_time").getAsString());

        // "@" offers the group's members; the one chosen is mentioned by the IM's user id.
        EditText input = (EditText) find(chat.getWindow().getDecorView(), EditText.class, null);
        input.setText("@");
        // A lone @ in the input opens a list dialog of members; waitFor polls until that dialog is
        // the latest one and is showing.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog members = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("老王", members.getListView().getAdapter().getItem(0));
        // Choosing the first member inserts the mention, so the text appended next follows it as
        // "@name" plus a space plus the words.
        shadowOf(members).clickOnItem(0);
        input.append("带上水");
        clickSend(chat);
        Message mention = last(Conversation.ConversationType.GROUP, "1");
        assertEquals("@老王 带上水", ((TextMessage) mention.getContent()).getContent());
        assertEquals("acc_2", mention.getContent().getMentionedInfo().getMentionedUserIdList().get(0));

        // The group-buy plug-in sends the picked item into the group.
        click(find(chat.getWindow().getDecorView(), Button.class, "+"));
        AlertDialog plugins = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 3, the fourth entry in the plug-in dialog, is the group-buy one; reordering the
        // plug-ins would make this pick another.
        shadowOf(plugins).clickOnItem(3);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // Robolectric records the started intent without launching anything, so the picker is
        // built by hand from that same intent.
        ChatMakeGroupItemListActivity picker = Robolectric.buildActivity(ChatMakeGroupItemListActivity.class, pick).setup().get();
        RecyclerView items = picker.findViewById(R.id.recycler_view);
        // idle(2) lets the item list load and lay out, so findViewByPosition(0) returns a row
        // instead of null.
        idle(2);
        // Its prices show in yuan, with two decimals.
        View eggs = items.getLayoutManager().findViewByPosition(0);
        assertEquals("￥45.00", ((TextView) eggs.findViewById(R.id.origin_price)).getText().toString());
        // The current price is split over several views under cur_price_ll; shown() joins them so
        // the sign and the amount read as one string.
        assertEquals("￥32.00", shown(eggs.findViewById(R.id.cur_price_ll)));
        click(eggs.findViewById(R.id.check_click));
        // Going back is how the picker sets its result; receiveResult then hands that result to
        // the chat under the same intent, as the system would.
        picker.onBackPressed();
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(waitFor(() -> last(Conversation.ConversationType.GROUP, "1").getContent() instanceof MakeGroupMessageContent));

        // A member's message comes in and shows under the member's name.
        Message incoming = Message.obtain("1", Conversation.ConversationType.GROUP, TextMessage.obtain("好的，不见不散"));
        incoming.setSenderUserId("acc_2");
        // receiveMessage returns whether the IM accepted the message: true here, false for a
        // blacklisted sender in the private test.
        assertTrue(RongIMClient.getInstance().receiveMessage(incoming, null, null));
        View root = chat.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "好的，不见不散") != null && findText(root, "老王") != null));
    }

    @Test
    public void privateChatAndItsDetail() throws Exception {
        // The detail screen is built straight from an intent carrying the IM user id in the extra
        // "id", without going through the program's navigation.
        SingleChatDetailActivity detail = Robolectric.buildActivity(SingleChatDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleChatDetailActivity.class).putExtra("id", "acc_2")).setup().get();
        TextView nickname = detail.findViewById(R.id.user_nickname);
        assertTrue(waitFor(() -> "老王".contentEquals(nickname.getText())));

        // Do-not-disturb puts the user on the IM's blacklist: their messages no longer come in.
        CompoundButton blacklist = detail.findViewById(R.id.blacklist_switch);
        press(blacklist);
        Message blocked = Message.obtain("acc_2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗"));
        blocked.setSenderUserId("acc_2");
        assertFalse(RongIMClient.getInstance().receiveMessage(blocked, null, null));
        // Toggling back takes the user off the blacklist, so the reply at the end of this test is
        // accepted.
        press(blacklist);

        click(detail.findViewById(R.id.user_private_chat));
        ConversationActivity chat = StandIn.next();
        assertEquals("老王", ((TextView) chat.findViewById(R.id.tv_tittle)).getText().toString());
        send(chat, "你好");
        // The last stored private message to acc_2 must be the one just sent, from acc_1, the user
        // start() waited for.
        assertEquals("acc_1", last(Conversation.ConversationType.PRIVATE, "acc_2").getSenderUserId());

        Message reply = Message.obtain("acc_2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好呀"));
        reply.setSenderUserId("acc_2");
        assertTrue(RongIMClient.getInstance().receiveMessage(reply, null, null));
        assertTrue(waitFor(() -> findText(chat.getWindow().getDecorView(), "你好呀") != null));
    }

    /** A finger's tap on the switch: pressed while it toggles. */
    private static void press(CompoundButton button) {
        // Being pressed during toggle() lets a change listener that checks isPressed() treat the
        // change as a tap; idle(3) then lets any work it posts finish.
        button.setPressed(true);
        button.toggle();
        button.setPressed(false);
        idle(3);
    }

    private static Message last(Conversation.ConversationType type, String target) {
        List<Message> messages = RongIMClient.getInstance().getMessages(type, target);
        // The newest message is the list's last element; an empty history makes get(-1) throw.
        return messages.get(messages.size() - 1);
    }

    /** Types into the input bar and presses its send key. */
    private static void send(Activity chat, String text) throws Exception {
        ((EditText) find(chat.getWindow().getDecorView(), EditText.class, null)).setText(text);
        clickSend(chat);
    }

    private static void clickSend(Activity chat) throws Exception {
        // Finds the first Button whose text is exactly 发送; idle(3) lets the send and its callbacks
        // run before callers read the stored messages.
        click(find(chat.getWindow().getDecorView(), Button.class, "发送"));
        idle(3);
    }

    /** The texts under the view, in order, as they read on screen. */
    private static String shown(View view) {
        // A TextView, including a Button or EditText, gives its own text. A group concatenates its
        // children depth-first with no separator, and any other view adds nothing, so ￥ and 32.00
        // in sibling views give ￥32.00.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * Searches depth-first, the parent before its children, and returns the first match or null. A
     * null text matches any view of the type; otherwise the view's text must equal it exactly,
     * compared with contentEquals so that styled text also matches.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
