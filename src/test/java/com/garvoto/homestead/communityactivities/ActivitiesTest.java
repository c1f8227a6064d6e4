/*
 * Covers activity groups from MainActivity after the IM sign-in as acc_1, which runs before every
 * test. Group details are built straight from intents carrying activityId, isIn and isCreater. The
 * lists are opened by their deep link, and edits go through the popup that each entry opens. Each
 * user action is checked against the groups and tables of standIn.backend, the toasts, the started
 * intents and the IM's messages and settings. Any result that arrives in the background is awaited
 * with waitFor.
 */
package com.garvoto.homestead.communityactivities;

import static com.garvoto.homestead.main.LocalBackend.click;
import static com.garvoto.homestead.friendlyneighbor.Photos.photo;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.communityactivities.activity_detail.CommunityActivityDetail;
import com.garvoto.homestead.communityactivities.addactivities.AddActivitiesActivity;
import com.garvoto.homestead.communityactivities.apply_administer.ApplyAdministerActivity;
import com.garvoto.homestead.communityactivities.memberlist.CommunityActivityMemberListActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.main.StandInTestBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * Activity groups from the program's start, against the backend stand-in: creating one with a
 * cover, the lists, a group's detail (join, quit, dismiss), editing it, do-not-disturb, its member
 * and admin lists and applying to be an admin.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest extends StandInTestBase {
    /**
     * The main screen for this test, reused to open the chat tab and its add dialog.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // The lists and detail screens are built on their own, but the program must still be
        // started and signed in so that they find a session and the IM.
        main = standIn.startMain();
        assertTrue(waitFor(() -> "acc_1".equals(RongIMClient.getInstance().getCurrentUserId())));
    }

    @Test
    public void creatingAGroupWithACover() throws Exception {
        // The chat tab's add button opens the dialog that holds "发起活动".
        click(main.findViewById(R.id.main_shop));
        idle(3);
        click(main.findViewById(R.id.fl_add));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发起活动"));
        AddActivitiesActivity add = (AddActivitiesActivity) StandIn.next();

        ((EditText) add.findViewById(R.id.et_title)).setText("棋友会");
        ((EditText) add.findViewById(R.id.edit_text)).setText("周末楼下下象棋");
        // Without a cover the form stops at the cover toast.
        click(add.findViewById(R.id.btn_add_activities));
        assertEquals("请上传活动头像", ShadowToast.getTextOfLatestToast());
        // The cover is delivered as a gallery result and then uploads in the background.
        add.onActivityResult(1569, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo("cover")))));
        // Once the cover is uploaded, the agreement is what is missing.
        assertTrue(waitFor(() -> {
            // Clicks again on each poll until the toast turns to the agreement message, which
            // shows that the cover has uploaded and only the agreement is missing.
            add.findViewById(R.id.btn_add_activities).performClick();
            return "请阅读并同意《安居公社活动规则》！".equals(ShadowToast.getTextOfLatestToast());
        }));

        ((CheckBox) add.findViewById(R.id.radio_button)).setChecked(true);
        // With the agreement checked, the group is created and the form closes.
        click(add.findViewById(R.id.btn_add_activities));
        // The new group is looked for under id 3, after groups 1 and 2, which the other tests
        // read.
        assertTrue(waitFor(() -> standIn.backend.find("activities", 3) != null && add.isFinishing()));
        JsonObject group = standIn.backend.find("activities", 3);
        assertEquals("棋友会", group.get("title").getAsString());
        assertEquals(7, group.get("community_id").getAsInt());
        // cover_image names a file that was uploaded to the backend.
        assertNotNull(standIn.backend.file(group.get("cover_image").getAsString()));

        // It is the user's own group now.
        Activity mine = myActivities(1);
        // Tab 1 of type 1 lists the groups the user created.
        RecyclerView created = list(mine, 1);
        assertTrue(waitFor(() -> findText(created, "棋友会") != null));
    }

    @Test
    public void browsingByJoinedCreatedAndSort() throws Exception {
        Activity mine = myActivities(1);
        // Type 1, tab 0 (joined) holds 翠湖跑团. It is awaited first, so the list has loaded before
        // 宝妈交流群 is shown to be absent.
        assertTrue(waitFor(() -> findText(list(mine, 0), "翠湖跑团") != null));
        assertNull(findText(list(mine, 0), "宝妈交流群"));
        assertTrue(waitFor(() -> findText(list(mine, 1), "宝妈交流群") != null));

        Activity all = myActivities(2);
        // Type 2 lists both groups. The one expected at the top is checked at position 0 of the
        // first tab.
        assertTrue(waitFor(() -> findText(list(all, 0), "翠湖跑团") != null && findText(list(all, 0), "宝妈交流群") != null));
        // The top one first.
        assertEquals("翠湖跑团", ((TextView) list(all, 0).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_activity_name)).getText().toString());
    }

    @Test
    public void detailQuitJoinAndDismiss() throws Exception {
        // Group 1, already joined, not its owner. The join button therefore quits first: 2 members
        // drop to 1.
        CommunityActivityDetail detail = detail(1, 1, 0);
        TextView join = detail.findViewById(R.id.join_activity_btn);
        assertTrue(waitFor(() -> "共2人".contentEquals(((TextView) detail.findViewById(R.id.member_list_entrance)).getText())));
        click(join);
        assertTrue(waitFor(() -> "共1人".contentEquals(((TextView) detail.findViewById(R.id.member_list_entrance)).getText())));
        assertEquals(1, standIn.backend.find("activities", 1).getAsJsonArray("members").size());
        // Once the user has quit, entering the group's chat is refused with a toast.
        click(detail.findViewById(R.id.goto_activity_btn));
        assertEquals("请先加入", ShadowToast.getTextOfLatestToast());

        // Joining opens the group's chat.
        click(join);
        // Joining again closes the detail and opens the group's chat, with the group's id as
        // targetId.
        assertTrue(waitFor(detail::isFinishing));
        assertEquals(2, standIn.backend.find("activities", 1).getAsJsonArray("members").size());
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", chat.getData().getQueryParameter("targetId"));

        // The owner dismisses their group.
        CommunityActivityDetail own = detail(2, 1, 1);
        // For group 2, the owner's, the same button dismisses the group after a confirm dialog.
        assertTrue(waitFor(() -> "宝妈交流群".contentEquals(((TextView) own.findViewById(R.id.group_name)).getText())));
        click(own.findViewById(R.id.join_activity_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(findText(confirm.getWindow().getDecorView(), "群组一旦解散不可恢复,确认解散吗?"));
        click(confirm.findViewById(R.id.confirm));
        // Dismissing deletes the group from the backend and closes the screen.
        assertTrue(waitFor(() -> standIn.backend.find("activities", 2) == null && own.isFinishing()));
    }

    @Test
    public void ownerEditsTheGroupAndSilencesIt() throws Exception {
        CommunityActivityDetail detail = detail(2, 1, 1);
        assertTrue(waitFor(() -> "宝妈交流群".contentEquals(((TextView) detail.findViewById(R.id.group_name)).getText())));
        // The name entry writes "title" and the intro entry writes "notice".
        edit(detail, R.id.group_name, "宝妈育儿群");
        assertTrue(waitFor(() -> "宝妈育儿群".equals(standIn.backend.find("activities", 2).get("title").getAsString())));
        edit(detail, R.id.group_intro_rl, "分享育儿经验和好物");
        assertTrue(waitFor(() -> "分享育儿经验和好物".equals(standIn.backend.find("activities", 2).get("notice").getAsString())));
        edit(detail, R.id.group_nick_name, "安安妈妈");
        // The nickname is kept on the user's own row (account 1) in group 2's members. "has" is
        // checked first because the row may hold no nickname yet.
        assertTrue(waitFor(() -> member(2, 1).has("nickname") && "安安妈妈".equals(member(2, 1).get("nickname").getAsString())));

        // An announcement is also sent to everyone in the group's chat.
        edit(detail, R.id.group_intro_up_notice, "周六上午亲子活动");
        // After saving "announcement", the app posts the text into group 2's chat. The first
        // message carries the "@所有人 " prefix.
        assertTrue(waitFor(() -> "周六上午亲子活动".equals(standIn.backend.find("activities", 2).get("announcement").getAsString())));
        assertTrue(waitFor(() -> !RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "2").isEmpty()));
        assertEquals("@所有人 周六上午亲子活动", ((TextMessage) RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "2").get(0).getContent()).getContent());

        CheckBox quiet = detail.findViewById(R.id.cb_disturb);
        // Checking the box sets do-not-disturb through the IM, which answers with the "设置成功"
        // toast.
        quiet.setChecked(true);
        assertTrue(waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));
        // A one-element array lets the anonymous callback hand its result back, since a local
        // captured by it must stay effectively final.
        final Conversation.ConversationNotificationStatus[] status = new Conversation.ConversationNotificationStatus[1];
        RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, "2", new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus s) {
                status[0] = s;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // The callback may answer later, so its result is polled.
        assertTrue(waitFor(() -> status[0] == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB));
    }

    @Test
    public void memberAndAdminLists() throws Exception {
        CommunityActivityDetail detail = detail(1, 1, 0);
        assertTrue(waitFor(() -> "共2人".contentEquals(((TextView) detail.findViewById(R.id.member_list_entrance)).getText())));
        click(detail.findViewById(R.id.member_list_entrance));
        CommunityActivityMemberListActivity members = (CommunityActivityMemberListActivity) StandIn.next();
        RecyclerView rows = members.findViewById(R.id.group_member_list_rv);
        // Two rows are awaited, and idle then lets them bind before their text is searched.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        idle(2);
        assertNotNull(findText(rows, "老王"));
        assertNotNull(findText(rows, "安安"));
        // The first row's private-chat button starts a chat with acc_2.
        click(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.member_item_siliao));
        assertEquals("acc_2", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getQueryParameter("targetId"));

        click(detail.findViewById(R.id.administer_member_list));
        CommunityActivityMemberListActivity admins = (CommunityActivityMemberListActivity) StandIn.next();
        RecyclerView adminRows = admins.findViewById(R.id.group_member_list_rv);
        // The admin list opens the same screen and shows only the one admin.
        assertTrue(waitFor(() -> adminRows.getAdapter() != null && adminRows.getAdapter().getItemCount() == 1));
        idle(2);
        assertNotNull(findText(adminRows, "老王"));
    }

    @Test
    public void applyingToBeAnAdmin() throws Exception {
        CommunityActivityDetail detail = detail(1, 1, 0);
        assertTrue(waitFor(() -> "共2人".contentEquals(((TextView) detail.findViewById(R.id.member_list_entrance)).getText())));
        click(detail.findViewById(R.id.group_apply_administer));
        // The apply screen is started for a result, so it is rebuilt here from the recorded
        // intent, which lets its result code be read.
        Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;
        ApplyAdministerActivity apply = Robolectric.buildActivity(ApplyAdministerActivity.class, open).setup().get();
        click(apply.findViewById(R.id.apply_administer_ok));
        // An empty reason is refused with a toast, and nothing is sent.
        assertEquals("请填写申请理由", ShadowToast.getTextOfLatestToast());

        ((EditText) apply.findViewById(R.id.apply_administer_content)).setText("我常组织周末跑步");
        click(apply.findViewById(R.id.apply_administer_ok));
        assertTrue(waitFor(apply::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        // The application is saved with the group's id and the reason as typed.
        JsonObject sent = standIn.backend.table("admin_applications").get(0).getAsJsonObject();
        assertEquals(1, sent.get("group_id").getAsInt());
        assertEquals("我常组织周末跑步", sent.get("apply_reason").getAsString());

        // The owner is an admin already.
        CommunityActivityDetail own = detail(2, 1, 1);
        assertTrue(waitFor(() -> "宝妈交流群".contentEquals(((TextView) own.findViewById(R.id.group_name)).getText())));
        // The owner is refused with a toast, and no apply screen is opened.
        click(own.findViewById(R.id.group_apply_administer));
        assertEquals("您已是管理员", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** "我的活动" (type 1: joined, created) or the community's activities (type 2: by sort), as its link opens it. */
    private static Activity myActivities(int type) {
        // The type query picks the lists. setPackage keeps the resolution inside this app.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("homestead://com.garvoto.homestead/mine/my_activities?type=" + type));
        open.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Checks that the manifest sends this link to MyActivitiesActivity before the screen is
        // built.
        String screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name;
        assertEquals(MyActivitiesActivity.class.getName(), screen);
        Activity activity = Robolectric.buildActivity(MyActivitiesActivity.class, open).setup().get();
        // Runs the looper so that the first tab's list can load.
        idle(15);
        return activity;
    }

    /** The list of the screen's tab. */
    private static RecyclerView list(Activity screen, int tab) {
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.my_activities_ViewPager);
        // Switches without animation, then idles so that the page's list loads.
        pager.setCurrentItem(tab, false);
        idle(15);
        // Takes the fragment at the tab's index, on the premise that the fragment manager lists
        // the pages in tab order.
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().get(tab);
        return page.getView().findViewById(R.id.my_activities_rv);
    }

    private static CommunityActivityDetail detail(int id, int isIn, int isCreater) {
        // The tests pass (1, 1, 0) for the group the user joined and (2, 1, 1) for the group the
        // user owns.
        return Robolectric.buildActivity(CommunityActivityDetail.class, new Intent(RuntimeEnvironment.getApplication(), CommunityActivityDetail.class)
                .putExtra("activityId", id).putExtra("isIn", isIn).putExtra("isCreater", isCreater)).setup().get();
    }

    /** Taps the entry, types the text into the edit popup it opens and confirms. */
    private static void edit(CommunityActivityDetail detail, int entry, String text) throws Exception {
        click(detail.findViewById(entry));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's layout is not known by id, so its first EditText is found by a depth-first
        // search.
        EditText content = (EditText) first(popup.getContentView(), EditText.class);
        content.setText(text);
        click(popup.getContentView().findViewById(R.id.update_confirm));
        // Runs the looper so that the save reaches the backend.
        idle(3);
    }

    private JsonObject member(int group, int account) {
        // Searches group's members for the row whose account_id is account. If none matches, it
        // fails the test with an AssertionError.
        for (JsonElement member : standIn.backend.find("activities", group).getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("account_id").getAsInt() == account) {
                return member.getAsJsonObject();
            }
        }
        throw new AssertionError("no member " + account);
    }

    private static View first(View view, Class<?> type) {
        // Checks the view itself before its children, so the search is depth-first in layout
        // order. It returns null if nothing matches.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
