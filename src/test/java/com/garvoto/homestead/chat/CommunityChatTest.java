/*
 * Starts MainActivity through StandInTestBase, waits for the IM sign-in as acc_1, then works the
 * chat tab. Messages are pushed in through RongIMClient.receiveMessage, and the tab is opened by
 * clicking main_shop. Effects are checked through views found by their text, the intents the app
 * starts and the tables of standIn.backend. Loading and uploading run in the background, so each
 * such check is wrapped in waitFor, and idle runs the looper before views are read.
 */
package com.garvoto.homestead.chat;

import static com.garvoto.homestead.main.LocalBackend.click;
import static com.garvoto.homestead.friendlyneighbor.Photos.photo;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.ServiceListAdapter;
import com.garvoto.homestead.bean.ServiceListBean;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.main.StandInTestBase;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * The chat tab from the program's start, against the backend stand-in and the in-process IM: the
 * conversation list with names and unread counts, the service contacts and a complaint with photos.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityChatTest extends StandInTestBase {
    /**
     * Set by startSignedInToIm at the start of each test. The helpers read it, so that call must
     * come first.
     */
    private MainActivity main;

    @Test
    public void conversationListShowsNamesAndUnreadCounts() throws Exception {
        startSignedInToIm();
        // One group message and two private ones from acc_2. The two private messages make up the
        // unread count "2" checked below, and the later one, "在吗", is the row's last message.
        RongIMClient.getInstance().receiveMessage(message(Conversation.ConversationType.GROUP, "1", "acc_2", "明早七点见"), null, null);
        RongIMClient.getInstance().receiveMessage(message(Conversation.ConversationType.PRIVATE, "acc_2", "acc_2", "猫找到了吗"), null, null);
        RongIMClient.getInstance().receiveMessage(message(Conversation.ConversationType.PRIVATE, "acc_2", "acc_2", "在吗"), null, null);
        // The group's name comes from the provider that the program registered on connecting.
        assertTrue(waitFor(() -> {
            Group group = RongIM.getInstance().getGroupInfo("1");
            return group != null && "翠湖跑团".equals(group.getName());
        }));

        // Opens the chat tab; idle lets its conversation list load.
        click(main.findViewById(R.id.main_shop));
        idle(3);
        View list = main.findViewById(R.id.fl_conversation);
        // Both names arrive in the background, so both are awaited before the row is looked up.
        assertTrue(waitFor(() -> findText(list, "翠湖跑团") != null && findText(list, "老王") != null));
        assertNotNull(findText(list, "明早七点见"));
        // The row is the name view's grandparent. This and the ListView cast below depend on how
        // the row layout nests its views.
        View privateRow = (View) findText(list, "老王").getParent().getParent();
        assertNotNull(findText(privateRow, "2"));
        assertNotNull(findText(privateRow, "在吗"));

        ListView rows = (ListView) privateRow.getParent();
        // Clicking the row starts the private chat, and its URI carries the peer as targetId.
        rows.performItemClick(privateRow, rows.getPositionForView(privateRow), 0);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("acc_2", open.getData().getQueryParameter("targetId"));
    }

    @Test
    public void serviceContactsOpenAPrivateChat() throws Exception {
        startSignedInToIm();
        click(main.findViewById(R.id.main_shop));
        idle(3);
        RecyclerView contacts = main.findViewById(R.id.quick_features_rv);
        // Waits for exactly three contacts from the backend before reading them by index.
        assertTrue(waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 3));
        ServiceListAdapter adapter = (ServiceListAdapter) contacts.getAdapter();
        assertEquals("平台客服", ((ServiceListBean.ServiceBean) adapter.get(0)).getNickname());
        assertEquals("刘师傅", ((ServiceListBean.ServiceBean) adapter.get(1)).getNickname());
        // findViewByPosition returns only views that are laid out, so the third contact is
        // scrolled in and laid out first.
        contacts.scrollToPosition(2);
        idle(2);
        // The third contact opens a chat with staff_1 titled 张管家, as the URI's query shows.
        click(contacts.getLayoutManager().findViewByPosition(2));

        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("staff_1", open.getData().getQueryParameter("targetId"));
        assertEquals("张管家", open.getData().getQueryParameter("title"));
    }

    @Test
    public void complaintSendsEveryPhoto() throws Exception {
        // The gallery result is handed straight to onActivityResult with request code 1569, so no
        // picker screen is run.
        ReleaseHelpActivity screen = openComplaint();

        // The gallery returns two photos.
        screen.onActivityResult(1569, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(photo("a"), photo("b")))));
        ((TextView) screen.findViewById(R.id.release_edit)).setText("电梯异响");
        // Sends the form with its text and the two photos.
        click(screen.findViewById(R.id.release_fabu));

        // The complaint is recorded only after every photo has uploaded, so the test waits for the
        // row.
        assertTrue(waitFor(() -> standIn.backend.table("suggestions").size() == 1));
        JsonObject sent = standIn.backend.table("suggestions").get(0).getAsJsonObject();
        assertEquals("电梯异响", sent.get("content").getAsString());
        assertEquals(2, sent.getAsJsonArray("media").size());
        // The second media name points to a stored file, so the upload was not limited to the
        // first photo.
        assertNotNull(standIn.backend.file(sent.getAsJsonArray("media").get(1).getAsString()));
        assertTrue(waitFor(() -> {
            PopupWindow done = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return done != null && done.isShowing() && findText(done.getContentView(), "提交成功") != null;
        }));
    }

    @Test
    public void complaintGalleryReopensWithRoomForNinePhotos() throws Exception {
        ReleaseHelpActivity screen = openComplaint();

        // Four photos picked; the add tile reopens the gallery with them, which may hold nine.
        screen.onActivityResult(1569, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(photo("a"), photo("b"), photo("c"), photo("d")))));
        RecyclerView grid = screen.findViewById(R.id.release_imgs);
        idle(2);
        // Four photos fill positions 0 to 3, so position 4 is the add tile.
        click(grid.getLayoutManager().findViewByPosition(4));
        // The picker keeps its settings in a shared instance that the click fills in: a limit of
        // 9, with the 4 picked photos preselected.
        assertEquals(9, PictureSelectionConfig.getInstance().maxSelectNum);
        assertEquals(4, PictureSelectionConfig.getInstance().selectionMedias.size());
    }

    /** The complaint form, opened from the chat tab's add button. */
    private ReleaseHelpActivity openComplaint() throws Exception {
        startSignedInToIm();
        click(main.findViewById(R.id.main_shop));
        idle(2);
        // fl_add opens a dialog whose entries are found by their text.
        click(main.findViewById(R.id.fl_add));
        click(findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "投诉与反馈"));
        // The cast fails if the entry opened any other screen.
        return (ReleaseHelpActivity) StandIn.next();
    }

    /** The program started after the privacy consent, which starts the IM, and signed in to it. */
    private void startSignedInToIm() throws Exception {
        main = standIn.startMain();
        // IM calls made before the sign-in as acc_1 completes would not land, so every test waits
        // for it.
        assertTrue(waitFor(() -> "acc_1".equals(RongIMClient.getInstance().getCurrentUserId())));
    }

    private static Message message(Conversation.ConversationType type, String target, String sender, String text) {
        // The target is the conversation's id: group "1" or the peer acc_2. The sender is set
        // apart from it, so a group message still names who sent it.
        Message message = Message.obtain(target, type, TextMessage.obtain(text));
        message.setSenderUserId(sender);
        return message;
    }
}
