/*
 * Opens the quick-features popup by clicking main_xuanfu on a started MainActivity, then works on
 * the popup's content view. A shortcut is found by its text, and the search climbs to the nearest
 * ancestor with a click listener. The activity each shortcut starts is read from the application's
 * queue. The housekeeper chat is resolved through the package manager because its intent carries a
 * URI, not a component. The conversation test injects a group message before opening the panel, so
 * the panel's list already holds it with its unread count.
 */
package com.garvoto.homestead.main;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.garvoto.homestead.R;
import com.garvoto.homestead.communityactivities.conversation.ConversationActivity;
import com.garvoto.homestead.home.warrantycomplaints.WarrantyComplaintsActivity;
import com.garvoto.homestead.mine.car_manager.CarNumberManagerActivity;
import com.garvoto.homestead.mine.face_manage.FaceManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * The floating button's quick-features panel: shortcuts to the face, plate and repair screens,
 * the chat with the community's housekeeper, and the conversations with their unread counts.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickFeaturesTest extends StandInTestBase {
    @Test
    public void shortcutsOpenTheirScreensAndTheHousekeepersChat() throws Exception {
        MainActivity main = standIn.startMain();
        View panel = openPanel(main);

        // The three shortcuts are tapped in turn on the same panel; tap sleeps before each one so
        // the panel's tap limit drops none of them.
        assertEquals(FaceManagerActivity.class.getName(), tap(panel, "人脸识别").getComponent().getClassName());
        assertEquals(CarNumberManagerActivity.class.getName(), tap(panel, "车牌识别").getComponent().getClassName());
        assertEquals(WarrantyComplaintsActivity.class.getName(), tap(panel, "报修投诉").getComponent().getClassName());

        // The housekeeper's chat opens once the stand-in names the housekeeper.
        Intent chat = tap(panel, "专属管家");
        // The chat intent has no component, so its target id and title are read from the URI
        // query. The screen is then found by resolving the intent as the manifest declares it.
        assertEquals("staff_1", chat.getData().getQueryParameter("targetId"));
        assertEquals("专属管家", chat.getData().getQueryParameter("title"));
        assertEquals(ConversationActivity.class.getName(), app.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
    }

    @Test
    public void conversationsShowTheGroupsNameAndUnreadCount() throws Exception {
        MainActivity main = standIn.startMain();
        // The group message is injected only after the connection is polled, and before the panel
        // opens.
        assertTrue(waitFor(() -> RongIMClient.getInstance().isConnected()));
        Message message = Message.obtain("1", Conversation.ConversationType.GROUP, TextMessage.obtain("周六见"));
        message.setSenderUserId("acc_2");
        RongIMClient.getInstance().receiveMessage(message, null, null);
        LocalBackend.idle(2);

        View panel = openPanel(main);
        // The group's name comes from the backend, so it is polled. The last message text and the
        // unread count "1" are then expected in the same panel.
        assertTrue("no group name from the stand-in", waitFor(() -> findText(panel, "翠湖跑团") != null));
        assertNotNull(findText(panel, "周六见"));
        assertNotNull(findText(panel, "1"));
    }

    private View openPanel(MainActivity main) {
        // idle(2) lets the click's work run before the latest popup is read.
        main.findViewById(R.id.main_xuanfu).performClick();
        LocalBackend.idle(2);
        PopupWindow panel = shadowOf(app).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        return panel.getContentView();
    }

    /** Taps the shortcut and gives the screen it starts, once it starts. */
    private Intent tap(View panel, String shortcut) throws InterruptedException {
        Thread.sleep(250);   // the panel takes one tap per 200 ms
        View item = findText(panel, shortcut);
        // The text view found usually has no listener of its own, so the climb stops at the first
        // ancestor that has one.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // waitFor's result is not asserted; when nothing starts, this method returns null.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
