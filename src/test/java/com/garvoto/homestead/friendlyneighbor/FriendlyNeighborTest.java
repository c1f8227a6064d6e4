/*
 * Runs the neighbour tab of a started program against the test's local backend, checking each
 * action both on screen and in the backend's tables of posts, replies, reports and cards. Most
 * tests begin with openTab() or loadedFeed(), which launch MainActivity, store it in main and
 * select the tab; tests that later read main need that call first. List rows exist only for
 * positions laid out on screen, so helpers scroll before reading, and lambdas given to waitFor
 * fetch rows again on each poll. Screens started for a result are built by hand with
 * openStarted(), and their results are handed back with receiveResult.
 */
package com.garvoto.homestead.friendlyneighbor;

import static com.garvoto.homestead.main.LocalBackend.click;
import static com.garvoto.homestead.friendlyneighbor.Photos.photo;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.communityactivities.conversation.ConversationActivity;
import com.garvoto.homestead.friendlyneighbor.aboutmecommunity.AboutMeCommunityFragment;
import com.garvoto.homestead.friendlyneighbor.adapter.CommunityCircleAdapter;
import com.garvoto.homestead.friendlyneighbor.allcommunities.TotalCommunityFragment;
import com.garvoto.homestead.friendlyneighbor.card.CardCommunitiesFragment;
import com.garvoto.homestead.friendlyneighbor.card.CardDetailActivity;
import com.garvoto.homestead.friendlyneighbor.card.PostCardActivity;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.DynamicCommentActivity;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.FriendlyNeighborFragment;
import com.garvoto.homestead.friendlyneighbor.mycommunity.SelfCommunityFragment;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.widget.EnhanceTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The neighbour tab from the program's start, against the backend stand-in: the feeds, the unread
 * badge, likes, comments and replies, a post's detail, deleting and reporting, chatting with an
 * author, a personal page, "about me", publishing with photos and the business cards.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendlyNeighborTest extends StandInTestBase {
    /**
     * Set by openTab() and replaced on each call; it stays null in a test that never calls it.
     */
    private MainActivity main;

    @Test
    public void feedsOfMyCommunityAndOfAllWithTheUnreadBadge() throws Exception {
        Fragment tab = openTab();
        RecyclerView own = feed(tab, SelfCommunityFragment.class);
        RecyclerView all = feed(tab, TotalCommunityFragment.class);
        // Both feeds must finish loading before rows are read, and idle(2) then lets them lay out
        // so that row() returns views.
        assertTrue(waitFor(() -> own.getAdapter().getItemCount() == 2 && all.getAdapter().getItemCount() == 3));
        idle(2);
        assertEquals("谁家的小猫走丢了？在1栋楼下发现一只橘猫。", text(row(own, 0), R.id.circle_user_content));
        // The all-communities feed holds my community's posts 2 and 1 plus post 3, which my own
        // feed lacks, in the order the adapter keeps.
        assertEquals(Arrays.asList(2, 1, 3), posts(all));
        assertEquals(Arrays.asList(2, 1), posts(own));

        // 老王's like and comment on my post are unread.
        View aboutMe = findText(tab.getView().findViewById(R.id.friendly_neighbor_tab), "与我相关");
        // The dot is a sibling of the tab's label, so it is reached through the label's parent.
        View dot = ((View) aboutMe.getParent()).findViewById(R.id.tab_item_dot);
        assertTrue(waitFor(() -> dot.getVisibility() == View.VISIBLE));
    }

    @Test
    public void aRefreshAfterTheCommunitysPostsAreGoneEmptiesTheFeed() throws Exception {
        Fragment tab = openTab();
        RecyclerView own = feed(tab, SelfCommunityFragment.class);
        SmartRefreshLayout layout = page(tab, SelfCommunityFragment.class).getView().findViewById(R.id.refreshLayout_MyCommunity);
        // Waiting for RefreshState.None makes sure the first load has ended, so the refresh
        // started below is a new one.
        assertTrue(waitFor(() -> own.getAdapter().getItemCount() == 2 && layout.getState() == RefreshState.None));
        // With both posts removed from the backend, the next load returns an empty list, and the
        // feed must then drop its two old rows rather than keep them.
        standIn.backend.table("posts").remove(standIn.backend.find("posts", 1));
        standIn.backend.table("posts").remove(standIn.backend.find("posts", 2));

        ((IFragmentRefreshHandler) page(tab, SelfCommunityFragment.class)).refresh();
        assertTrue(waitFor(() -> own.getAdapter().getItemCount() == 0));
    }

    @Test
    public void likeAndUnlike() throws Exception {
        RecyclerView own = loadedFeed();
        // Row 1 holds post 1, following the feed order 2, 1.
        View post = row(own, 1);
        click(post.findViewById(R.id.circle_zan));
        // Account 1 is the signed-in user: the like must land in post 1's praise list, and the
        // row's count must go from 1 to 2. row() is called again inside the lambda because the row
        // view can be rebound after the update.
        assertTrue(waitFor(() -> likers(1).contains(1) && "2".equals(text(row(own, 1), R.id.zan_ct))));

        // A second tap on the same icon removes the like and brings the count back to 1.
        click(row(own, 1).findViewById(R.id.circle_zan));
        assertTrue(waitFor(() -> !likers(1).contains(1) && "1".equals(text(row(own, 1), R.id.zan_ct))));
    }

    @Test
    public void detailShowsTheThreadAndTakesACommentAndAReply() throws Exception {
        RecyclerView own = loadedFeed();
        // Row 0 is post 2, my own post, whose thread already holds another user's comment.
        click(row(own, 0));
        // The feed starts the detail for a result, and openStarted builds it so its views exist.
        DynamicCommentActivity detail = (DynamicCommentActivity) openStarted(own);
        RecyclerView thread = detail.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> shows(thread, "好像是3楼张阿姨家的")));

        ((EditText) detail.findViewById(R.id.et_content_input)).setText("已经找到主人了");
        click(detail.findViewById(R.id.tv_submit));
        assertTrue(waitFor(() -> shows(thread, "已经找到主人了")));
        JsonObject comment = replyRow("已经找到主人了");
        // A top-level comment has parent_id 0, and from_id 1 is the signed-in account.
        assertEquals(0, comment.get("parent_id").getAsInt());
        assertEquals(1, comment.get("from_id").getAsInt());

        // A tap on 老王's comment opens its replies, where a reply goes under it to him.
        click(findRow(thread, "好像是3楼张阿姨家的"));
        // idle(2) lets the reply panel attach in reply_fragment_container before its views are
        // searched.
        idle(2);
        View panel = detail.findViewById(R.id.reply_fragment_container);
        assertNotNull(findText(panel, "谢谢，我去问问"));
        ((EditText) panel.findViewById(R.id.et_content_input)).setText("是橘色的那只吗");
        click(panel.findViewById(R.id.tv_submit));
        assertTrue(waitFor(() -> replyRow("是橘色的那只吗") != null));
        // parent_id 1 ties the reply to the tapped comment, and to_id 2 addresses that comment's
        // author.
        assertEquals(1, replyRow("是橘色的那只吗").get("parent_id").getAsInt());
        assertEquals(2, replyRow("是橘色的那只吗").get("to_id").getAsInt());

        // Back on the feed (once the detail has reloaded), the post shows its new comment count.
        assertTrue(waitFor(() -> shows(thread, "2条回复 >")));
        // The detail was built by hand, so its result is delivered back to the feed's activity
        // explicitly; the feed then reloads and the first row's comment count reads 4.
        shadowOf((Activity) own.getContext()).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(waitFor(() -> "4".equals(text(row(own, 0), R.id.pinglun))));
    }

    @Test
    public void deletingMyPost() throws Exception {
        RecyclerView own = loadedFeed();
        // Only my own post, in row 0, offers deletion; row 1 belongs to another account and hides
        // the icon.
        assertEquals(View.GONE, row(own, 1).findViewById(R.id.circle_delete).getVisibility());
        click(row(own, 0).findViewById(R.id.circle_delete));
        // The confirmation is a PopupWindow, not a Dialog, so it is read from the application
        // shadow's latest popup.
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(findText(confirm, "您确定要删除这条内容吗？"));
        click(findText(confirm, "删除"));

        assertTrue(waitFor(() -> standIn.backend.find("posts", 2) == null));
        assertTrue(waitFor(() -> own.getAdapter().getItemCount() == 1));
        // Deleting the post also leaves no replies with post_id 2 in the backend.
        assertTrue(standIn.backend.where("post_replies", "post_id", 2).isEmpty());
    }

    @Test
    public void reportingAPostWithAReasonNotItsTitle() throws Exception {
        RecyclerView own = loadedFeed();
        // circle_chat on another account's post opens a dialog of actions: chat, profile and
        // report.
        click(row(own, 1).findViewById(R.id.circle_chat));
        Dialog more = ShadowDialog.getLatestDialog();
        click(findText(more.getWindow().getDecorView(), "举报"));
        Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView reasons = report.findViewById(R.id.report_rev);
        idle(2);

        // The title row is no reason.
        click(findRow(reasons, "举报"));
        // idle(3) gives any report sent by the title row time to reach the backend before the
        // table is checked empty.
        idle(3);
        assertTrue(standIn.backend.table("post_reports").size() == 0);
        click(findRow(reasons, "广告信息"));
        assertTrue(waitFor(() -> standIn.backend.table("post_reports").size() == 1));
        JsonObject sent = standIn.backend.table("post_reports").get(0).getAsJsonObject();
        // The report names post 1, the post of row 1, and sends the tapped reason as the number 1.
        assertEquals(1, sent.get("post_id").getAsInt());
        assertEquals(1, sent.get("reason").getAsInt());
        assertTrue(waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
        // A successful report shows a toast and also closes the reasons dialog.
        assertFalse(report.isShowing());
    }

    @Test
    public void chattingWithAnAuthorAndOpeningTheirProfile() throws Exception {
        RecyclerView own = loadedFeed();
        click(row(own, 1).findViewById(R.id.circle_chat));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发起聊天"));
        ConversationActivity chat = StandIn.next();
        assertEquals("老王", ((TextView) chat.findViewById(R.id.tv_tittle)).getText().toString());
        // Account 2 in the backend is the IM user acc_2, and the chat is opened with that id as
        // targetId in the intent's data URI.
        assertEquals("acc_2", chat.getIntent().getData().getQueryParameter("targetId"));

        click(row(own, 1).findViewById(R.id.circle_chat));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看对方资料"));
        // The profile is started but not built, so only the recorded intent is checked: its class
        // and its account_no extra.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalDynamicsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2, profile.getIntExtra("account_no", 0));
    }

    @Test
    public void personalPageShowsTheirPostsAndCounts() throws Exception {
        openTab();
        // The intent takes main as its context, which is why openTab() runs first.
        PersonalDynamicsActivity page = Robolectric.buildActivity(PersonalDynamicsActivity.class,
                new Intent(main, PersonalDynamicsActivity.class).putExtra("account_no", 2)).setup().get();
        View root = page.getWindow().getDecorView();
        assertTrue(waitFor(() -> "老王".contentEquals(((TextView) page.findViewById(R.id.user_name)).getText())));
        assertEquals("爱跑步", ((TextView) page.findViewById(R.id.user_Signature)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.user_publish)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.user_praise)).getText().toString());
        assertTrue(waitFor(() -> findText(root, "周六早上中心花园有跑步活动，欢迎邻居们一起来！") != null));
        // Its header holds the 私聊 and 勿扰 buttons whole, with their words.
        View head = page.findViewById(R.id.personal_head);
        for (int id : new int[]{R.id.private_chat_tv, R.id.donot_touch_state_tv}) {
            TextView button = page.findViewById(id);
            // The rect starts at the button's own size and is moved into the header's coordinates.
            // A 40-pixel-high button at top 100 gives bottom 140, which must not exceed the
            // header's height; a zero height or empty text also fails.
            Rect shown = new Rect(0, 0, button.getWidth(), button.getHeight());
            ((ViewGroup) head).offsetDescendantRectToMyCoords(button, shown);
            assertTrue(button.getText() + " cut off at " + shown, button.length() > 0 && shown.height() > 0 && shown.bottom <= head.getHeight());
        }

        click(page.findViewById(R.id.private_chat));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The private-chat button starts the chat with acc_2, the IM id of account 2.
        assertEquals("acc_2", chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void personalPageRecreatedShowsTheSameAccountOnce() throws Exception {
        openTab();
        ActivityController<PersonalDynamicsActivity> controller = Robolectric.buildActivity(PersonalDynamicsActivity.class,
                new Intent(main, PersonalDynamicsActivity.class).putExtra("account_no", 2)).setup();
        assertTrue(waitFor(() -> "老王".contentEquals(((TextView) controller.get().findViewById(R.id.user_name)).getText())));

        // recreate() destroys and rebuilds the activity as a configuration change would. Fragments
        // come back from saved state, so adding a new page on every create would leave two
        // PersonalDynamicsFragments.
        PersonalDynamicsActivity page = controller.recreate().get();
        long shown = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PersonalDynamicsFragment).count();
        assertEquals(1, shown);
        assertTrue(waitFor(() -> "老王".contentEquals(((TextView) page.findViewById(R.id.user_name)).getText())));
    }

    @Test
    public void aboutMeListsWhatOthersDidAndClearsTheBadge() throws Exception {
        Fragment tab = openTab();
        View aboutMe = findText(tab.getView().findViewById(R.id.friendly_neighbor_tab), "与我相关");
        View dot = ((View) aboutMe.getParent()).findViewById(R.id.tab_item_dot);
        assertTrue(waitFor(() -> dot.getVisibility() == View.VISIBLE));
        ((EnhanceTabLayout) tab.getView().findViewById(R.id.friendly_neighbor_tab)).getTabLayout().getTabAt(2).select();
        RecyclerView list = page(tab, AboutMeCommunityFragment.class).getView().findViewById(R.id.about_me_recyclerView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        idle(2);
        assertNotNull(findText(list, "好像是3楼张阿姨家的"));
        // Opening the page resets the backend's unread count to 0 for the current token.
        assertEquals(0, standIn.get("publish/about_unread?token=" + token()).getAsJsonObject("data").get("count").getAsInt());
        // Shown again, the tab asks for the count anew.
        click(main.findViewById(R.id.main_home));
        click(main.findViewById(R.id.main_friendly_neighbor));
        assertTrue(waitFor(() -> dot.getVisibility() != View.VISIBLE));

        click(list.getLayoutManager().findViewByPosition(0));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicCommentActivity.class.getName(), detail.getComponent().getClassName());
        // The first row concerns post 2, so the detail opens with topic 2.
        assertEquals(2, detail.getIntExtra("topic", 0));
    }

    @Test
    public void publishingAPostWithPhotos() throws Exception {
        RecyclerView own = loadedFeed();
        click(main.findViewById(R.id.friendly_neighbor_release));
        ReleaseCircleActivity release = (ReleaseCircleActivity) openStarted(own);
        // The picker's result is fed straight to onActivityResult, with request code 1569 and the
        // intent PictureSelector builds from two photos, without running the picker.
        release.onActivityResult(1569, Activity.RESULT_OK, PictureSelector.putIntentResult(
                new ArrayList<>(Arrays.asList(photo("a"), photo("b")))));
        ((EditText) release.findViewById(R.id.release_edit)).setText("小区的银杏黄了");
        click(release.findViewById(R.id.release_fabu));
        idle(3);
        // Publishing before the agreement box is checked is refused with a toast.
        assertEquals("请阅读协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) release.findViewById(R.id.release_checkbox)).setChecked(true);
        click(release.findViewById(R.id.release_fabu));
        assertTrue(waitFor(release::isFinishing));
        // The new post takes id 4, after the three seeded posts; both photos are kept as media,
        // and the second's path resolves to an uploaded file.
        JsonObject post = standIn.backend.find("posts", 4);
        assertEquals("小区的银杏黄了", post.get("content").getAsString());
        assertEquals(2, post.getAsJsonArray("media").size());
        assertNotNull(standIn.backend.file(post.getAsJsonArray("media").get(1).getAsString()));

        // My feed grows to three posts, with the new one first.
        assertTrue(waitFor(() -> own.getAdapter().getItemCount() == 3 && "小区的银杏黄了".equals(text(row(own, 0), R.id.circle_user_content))));
    }

    @Test
    public void businessCardsViewedAndPosted() throws Exception {
        Fragment tab = openTab();
        ((EnhanceTabLayout) tab.getView().findViewById(R.id.friendly_neighbor_tab)).getTabLayout().getTabAt(3).select();
        RecyclerView cards = page(tab, CardCommunitiesFragment.class).getView().findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> findText(cards, "王强") != null));
        click(findRow(cards, "王强"));
        CardDetailActivity detail = (CardDetailActivity) StandIn.next();
        assertEquals("安居装饰", ((TextView) detail.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("wangqiang_zx", ((TextView) detail.findViewById(R.id.tv_wechat)).getText().toString());

        // A tap on the detail's head image opens PostCardActivity, where the user's own card is
        // filled in.
        click(detail.findViewById(R.id.ci_head));
        PostCardActivity post = (PostCardActivity) StandIn.next();
        ((EditText) post.findViewById(R.id.et_username)).setText("李安");
        ((EditText) post.findViewById(R.id.et_company)).setText("翠湖书店");
        ((EditText) post.findViewById(R.id.et_mobile)).setText("13800000001");
        click(post.findViewById(R.id.btn_post));
        assertTrue(waitFor(post::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The card saved for account 1 carries the company typed; the query then lists two cards.
        JsonObject card = standIn.backend.where("cards", "account_id", 1).get(0);
        assertEquals("翠湖书店", card.get("company_name").getAsString());
        assertEquals(2, standIn.get("business/card/query?token=" + token()).getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void eachRowsCommentIconFollowsItsOwnReplies() throws Exception {
        RecyclerView all = feed(openTab(), TotalCommunityFragment.class);
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == 3));
        // I replied under posts 2 and 1; nobody replied under post 3.
        assertEquals(Arrays.asList(2, 1, 3), posts(all));
        // Each row's icon is identified by its drawable's resource name, so the icon must follow
        // that row's own replies and not carry over from a recycled row.
        assertEquals(Arrays.asList("comment_true", "comment_true", "comment_false"), commentIcons(all));
    }

    // ---- helpers ----

    /** The program started, its neighbour tab chosen. */
    private Fragment openTab() throws Exception {
        // Each call starts the program anew and stores it in main.
        main = standIn.startMain();
        click(main.findViewById(R.id.main_friendly_neighbor));
        // idle(5) lets the tab's fragment and its child pages attach before the tag lookup.
        idle(5);
        // The tab fragment is found by a tag equal to FriendlyNeighborFragment's class name.
        return main.getSupportFragmentManager().findFragmentByTag(FriendlyNeighborFragment.class.getName());
    }

    /** The feed of my community, loaded. */
    private RecyclerView loadedFeed() throws Exception {
        RecyclerView own = feed(openTab(), SelfCommunityFragment.class);
        // row(own, 1) != null also waits for the second row to be laid out, not only for the
        // adapter to hold it.
        assertTrue(waitFor(() -> own.getAdapter().getItemCount() == 2 && row(own, 1) != null));
        idle(2);
        return own;
    }

    /** The name of the comment icon of each row of the list, scrolled to each in turn. */
    private static List<String> commentIcons(RecyclerView list) {
        List<String> icons = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            ImageView icon = row(list, i).findViewById(R.id.pinglun_img);
            icons.add(list.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId()));
        }
        return icons;
    }

    /**
     * Returns the first child fragment of the tab that is of the given class; a missing page fails
     * the test with AssertionError instead of returning null.
     */
    private static Fragment page(Fragment tab, Class<? extends Fragment> type) {
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return child;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static RecyclerView feed(Fragment tab, Class<? extends Fragment> type) {
        // Both feed pages use the same RecyclerView id, so the page type alone picks the list.
        return page(tab, type).getView().findViewById(R.id.my_community_recyclerView);
    }

    private static View row(RecyclerView list, int position) {
        // Null for a position that is not laid out, which is why text() accepts a null row.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The row of the list that shows the text. */
    private static View findRow(RecyclerView list, String text) {
        // Only attached children are searched, so the row must already be on screen; unlike
        // shows(), nothing is scrolled.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The ids of the posts that the feed holds, in its order. */
    private static java.util.List<Integer> posts(RecyclerView feed) {
        java.util.List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            // The ids come from the adapter's data, not from views, so rows off screen are
            // included.
            ids.add(((CommunityCircleAdapter) feed.getAdapter()).get(i).getId());
        }
        return ids;
    }

    /** Whether the list shows the text in one of its rows, scrolled to each in turn. */
    private static boolean shows(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // idle() after each scroll lets the new rows lay out before the whole list is
            // searched.
            idle();
            if (findText(list, text) != null) {
                return true;
            }
        }
        return false;
    }

    private static String text(View row, int id) {
        // A null row yields null, so waitFor lambdas keep polling instead of throwing while the
        // row is off screen.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The activity that the screen of the view started last, built as Android would. */
    private static Activity openStarted(View from) {
        // Robolectric records started activities without launching them. Only starts made for a
        // result are taken here, and the class named in the intent is built through its lifecycle
        // with that intent.
        Intent intent = shadowOf((Activity) from.getContext()).getNextStartedActivityForResult().intent;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private java.util.List<Integer> likers(int post) {
        java.util.List<Integer> ids = new ArrayList<>();
        // Collects the account_id of each entry in the post's praise array.
        for (JsonElement like : standIn.backend.find("posts", post).getAsJsonArray("praise")) {
            ids.add(like.getAsJsonObject().get("account_id").getAsInt());
        }
        return ids;
    }

    private JsonObject replyRow(String content) {
        // Returns the first reply whose content matches, or null when none does, which lets
        // waitFor poll for it.
        for (JsonElement reply : standIn.backend.table("post_replies")) {
            if (content.equals(reply.getAsJsonObject().get("content").getAsString())) {
                return reply.getAsJsonObject();
            }
        }
        return null;
    }

    private static String token() {
        // The token the program holds after sign-in, so backend queries run as the same user.
        return com.garvoto.homestead.AppUtils.getToken();
    }
}
