/*
 * Drives MainActivity's handling of pushes by injecting RongIM messages with receiveMessage,
 * sending notifications' content intents, and broadcasting a third-party push state. The results
 * are read from Robolectric shadows. receive posts a system-account message that has only an
 * object name. tapTarget reads notification 1 and the intent it would start. tapPush sends every
 * notification whose text matches, and StandIn.next then builds the activity that was started.
 * Each helper ends with idle(2) so that posted work runs before the next assertion.
 */
package com.garvoto.homestead.main;

import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garvoto.homestead.R;
import com.garvoto.homestead.home.notice.NoticeActivity;
import com.garvoto.homestead.login.launcher.LauncherActivity;
import com.garvoto.homestead.push.CustomPushMessageReceiver;
import com.garvoto.homestead.shop.ShopFragment;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;

/**
 * Messages as the push services deliver them to the signed-in resident: the IM's messages while
 * connected, a tapped vendor push, and a push that launches the app; each goes to its screen and
 * moves the unread marks of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends StandInTestBase {
    @Test
    public void messagesWhileConnectedNotifyAndLightTheMarks() throws Exception {
        // Putting 1 into every notice's read_by makes the notice dot start hidden. Its later
        // VISIBLE can then come only from the pushed message.
        for (JsonElement notice : standIn.backend.table("notices")) {
            notice.getAsJsonObject().getAsJsonArray("read_by").add(1);
        }
        MainActivity main = start();
        View noticeDot = main.findViewById(R.id.home_information_new);
        assertTrue(waitFor(() -> noticeDot.getVisibility() == View.GONE));

        receive("SC:ManageNoticeMsg");
        assertTrue(waitFor(() -> noticeDot.getVisibility() == View.VISIBLE));
        // tapTarget checks that notification 1 now carries this title and that its intent names
        // NoticeActivity.
        assertEquals(NoticeActivity.class.getName(), tapTarget("新的通知").getComponent().getClassName());

        receive("SC:NeighborReplyMsg");
        assertTrue(waitFor(() -> main.findViewById(R.id.main_friendly_neighbor_new).getVisibility() == View.VISIBLE));
        // The neighbour reply also uses notification id 1, so tapTarget now sees the newer title.
        // Its intent opens MainActivity with fragmentType aboutMy, not a separate screen.
        Intent neighbours = tapTarget("友邻通知");
        assertEquals(MainActivity.class.getName(), neighbours.getComponent().getClassName());
        assertEquals("aboutMy", neighbours.getStringExtra("fragmentType"));
    }

    @Test
    public void tappedPushOpensItsScreen() throws Exception {
        start();
        receive("SC:FeedbackMsg");
        // For these system messages, the text the test expects in the notification is the object
        // name in brackets.
        tapPush("[SC:FeedbackMsg]");
        // The feedback push starts MainActivity with fragmentType showMine; the intent is only
        // read here, and no activity is built from it.
        Intent mine = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("showMine", mine.getStringExtra("fragmentType"));

        // A neighbour's chat message opens the main screen on the quick panel's conversations.
        Message chat = Message.obtain("acc_2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在家吗？"));
        // A private message from acc_2; its text is the notification text that tapPush matches
        // below.
        chat.setSenderUserId("acc_2");
        RongIMClient.getInstance().receiveMessage(chat, null, null);
        LocalBackend.idle(2);
        tapPush("在家吗？");
        // StandIn.next builds the started MainActivity with its intent, so the activity sees
        // targetId and opens the quick panel whose conversation pager is checked below.
        MainActivity opened = (MainActivity) StandIn.next();
        assertEquals("acc_2", opened.getIntent().getStringExtra("targetId"));
        assertTrue(waitFor(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.quick_features_conversation_vp) != null));
    }

    @Test
    public void tappedProductPushOpensTheShopTab() throws Exception {
        start();
        receive("SC:ProductNoticeMsg");
        tapPush("[SC:ProductNoticeMsg]");
        // Here the activity is built so its state can be checked: the container holds ShopFragment
        // and the shop tab is selected.
        MainActivity main = StandIn.next();

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.ll_container) instanceof ShopFragment);
        assertTrue(main.findViewById(R.id.main_shop).isSelected());
    }

    @Test
    public void launchedByANeighbourPushOpensTheNeighbourTab() throws Exception {
        // startMain and then finish leave the login and the consent stored, as after an earlier
        // run.
        standIn.startMain().finish();   // an earlier run, then the app is closed
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The rc extra carries the push payload as JSON with only an objectName.
        launch.putExtra("rc", "{\"objectName\":\"SC:NeighborPraiseMsg\"}");
        // It finishes in onCreate, where Android stops its lifecycle.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).create().get();

        assertTrue(launcher.isFinishing());
        // StandIn.next builds the MainActivity that the launcher started, and that activity should
        // select the neighbour tab.
        MainActivity main = (MainActivity) StandIn.next();
        assertTrue(main.findViewById(R.id.main_friendly_neighbor).isSelected());
    }

    @Test
    public void huaweiAskingForAnHmsUpdateReachesTheMainScreen() throws Exception {
        MainActivity main = start();
        // The intent uses PushMessageReceiver's action and extras for a Huawei connect result. It
        // is limited to the app's package so only the app's receivers get it.
        Intent state = new Intent(PushMessageReceiver.ACTION_THIRD_PARTY_PUSH_STATE).setPackage(app.getPackageName())
                .putExtra("pushType", PushType.HUAWEI.name()).putExtra("action", "connect").putExtra("resultCode", 907135003L);
        app.sendBroadcast(state);
        LocalBackend.idle(2);

        // The chain is checked in three steps. First, the receiver sets needUpdate. Second,
        // HMS_CORE_NEED_UPDATE was broadcast, matched with filterEquals, which ignores extras.
        // Third, a registered HMSCoreUpdateReceiver belongs to this main screen.
        assertTrue(CustomPushMessageReceiver.needUpdate);
        Intent update = new Intent("android.intent.action.HMS_CORE_NEED_UPDATE");
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(update::filterEquals));
        assertTrue("no screen waits for the HMS update", shadowOf(app).getReceiversForIntent(update).stream()
                .anyMatch(r -> r instanceof HMSCoreUpdateReceiver && ((HMSCoreUpdateReceiver) r).getActivity() == main));
    }

    /** The program's start after the consent: the SDKs start, the resident signs in and the IM connects. */
    private MainActivity start() throws Exception {
        MainActivity main = standIn.startMain();
        // startMain waits only for the profile, so the IM connection is polled separately before
        // any message is injected.
        assertTrue(waitFor(() -> RongIMClient.getInstance().isConnected()));
        LocalBackend.idle(2);
        return main;
    }

    /** A message of the property office's system account. */
    private static void receive(String objectName) {
        // The message has no content; the object name, the system sender and the SYSTEM
        // conversation type are all that the app receives.
        Message message = Message.obtain("system", Conversation.ConversationType.SYSTEM, null);
        message.setObjectName(objectName);
        message.setSenderUserId("system");
        RongIMClient.getInstance().receiveMessage(message, null, null);
        LocalBackend.idle(2);
    }

    /** The screen that the main screen's notification with this title opens. */
    private Intent tapTarget(String title) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only notification id 1 is read, so each call sees the latest message posted under that
        // id.
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        assertEquals(title, shadowOf(notification).getContentTitle().toString());
        // getSavedIntent gives the intent the PendingIntent holds without sending it, so nothing
        // is started.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** Taps the IM's push notification that says this. */
    private void tapPush(String text) throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared first so that the next started activity is one started by the tap.
        shadowOf(app).clearNextStartedActivities();
        // Every notification with matching text is sent, not only the first. String.valueOf turns
        // a missing text into "null", which no caller passes.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                n.contentIntent.send();
            }
        }
        LocalBackend.idle(2);
    }
}
