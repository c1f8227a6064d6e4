package com.garvoto.homestead.home;

import static com.garvoto.homestead.main.LocalBackend.item;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.MakeGroupMessageContent;
import com.garvoto.homestead.communityactivities.conversation.ConversationActivity;
import com.garvoto.homestead.healthy.ui.HealthyWatchIndexActivity;
import com.garvoto.homestead.housekeeper.HousekeeperFragment;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.shop.ChatMakeGroupItemListActivity;
import com.garvoto.homestead.widget.MakeGroupPlugin;
import com.garvoto.homestead.main.StandInTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** The housekeepers, their chat, a group-buy item in a group chat and the health watch, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeServicesTest extends StandInTestBase {

    @Test
    public void exclusiveHousekeeperChatFromTheQuickPanel() throws Exception {
        MainActivity main = standIn.startMain();
        main.findViewById(R.id.main_xuanfu).performClick();
        idle(1);
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        item(findText(panel.findViewById(R.id.quick_features_rv), "专属管家")).performClick();
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals("rong://com.garvoto.homestead/conversation/private?targetId=staff_1&title=专属管家",
                Uri.decode(shadowOf(main).peekNextStartedActivity().getDataString()));
        assertNotNull(findText(chat(main).getWindow().getDecorView(), "专属管家"));
    }

    @Test
    public void housekeepersOfTheCommunityAndTheirChat() throws Exception {
        MainActivity main = standIn.startMain();
        // Nothing in the app opens this page: it is shown as the home cards show theirs.
        main.switchFragment(new HousekeeperFragment());
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "姓名：张管家") != null && findText(root, "姓名：刘师傅") != null));
        View keeper = item(findText(root, "姓名：张管家"));
        assertNotNull(findText(keeper, "专属管家"));
        assertTrue(((CompoundButton) keeper.findViewById(R.id.housekeeper_user_state)).isChecked());
        keeper.findViewById(R.id.housekeeper_user_img).performClick();
        assertEquals("rong://com.garvoto.homestead/conversation/private?targetId=staff_1&title=专属管家",
                Uri.decode(shadowOf(main).getNextStartedActivity().getDataString()));
    }

    @Test
    public void groupBuyItemPickedInAGroupChat() throws Exception {
        MainActivity main = standIn.startMain();
        assertTrue(waitFor(() -> findText(main.findViewById(R.id.home_huodong), "翠湖跑团") != null && RongIMClient.getInstance().isConnected()));
        item(findText(main.findViewById(R.id.home_huodong), "翠湖跑团")).performClick();
        Activity chat = chat(main);
        // The group-buy picker, as the chat's plug-in menu hands it the conversation.
        ConversationFragment conversation = null;
        for (Fragment fragment : ((FragmentActivity) chat).getSupportFragmentManager().getFragments()) {
            conversation = fragment instanceof ConversationFragment ? (ConversationFragment) fragment : conversation;
        }
        new MakeGroupPlugin().onClick(conversation, extension(chat.getWindow().getDecorView()));
        Intent open = shadowOf(chat).peekNextStartedActivityForResult().intent;
        Activity items = StandIn.next();
        assertTrue(items instanceof ChatMakeGroupItemListActivity);
        item(findText(items.getWindow().getDecorView(), "东北五常大米")).findViewById(R.id.check_click).performClick();
        items.onBackPressed();
        shadowOf(chat).receiveResult(open, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        idle(2);

        List<Message> sent = RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "1");
        MakeGroupMessageContent offer = (MakeGroupMessageContent) sent.get(sent.size() - 1).getContent();
        assertEquals(2, offer.getItemId());
        assertEquals(69, offer.getPresentPrice());
        assertEquals(1798732800000L, offer.getEndTime());
    }

    private static RongExtension extension(View view) {
        if (view instanceof RongExtension) {
            return (RongExtension) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RongExtension found = extension(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The chat that the app opened last, by its rong:// link. */
    private static Activity chat(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(),
                from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    @Test
    public void healthWatchShowsItsTabs() throws Exception {
        // Nothing in the app opens this screen: the mine tab's "健康手表" case has no item.
        Activity watch = Robolectric.buildActivity(HealthyWatchIndexActivity.class).setup().get();
        idle(40);
        assertNotNull(findText(watch.getWindow().getDecorView(), "健康"));
        assertNotNull(findText(watch.getWindow().getDecorView(), "安全"));
    }
}
