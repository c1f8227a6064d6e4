/*
 * Robolectric tests for the second-hand goods screens, each run after standIn.startMain() has
 * logged in and left main as the context and launching activity. A screen is reached in one of two
 * ways. Either its openIt helper starts it and the started intent is read back through
 * shadowOf(...).getNextStartedActivityForResult and built with Robolectric, or it is built
 * directly from a plain intent. Lists are checked by waiting on adapter counts, then letting rows
 * bind before searching their text. Effects are checked in the backend's tables through
 * standIn.backend.find, table and file. goods fetches the list endpoint and turns one JSON row
 * into the UselessItemBean that the detail screen needs.
 */
package com.garvoto.homestead.useless;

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
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.UselessItemBean;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.main.StandInTestBase;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Second-hand goods from the program's start, against the backend stand-in: the hall with its
 * search, my goods, a goods' detail with comments and replies, editing and deleting, publishing with
 * photos and tags, and the feedback screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UselessTest extends StandInTestBase {
    /**
     * Set before each test; serves as the context for intents and as the activity from which
     * openIt starts screens.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = standIn.startMain();
    }

    @Test
    public void hallWithSearch() throws Exception {
        // The hall is a fragment, so it is hosted in a bare FragmentActivity and added with
        // commitNow so its view exists at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UselessHallFragment hall = new UselessHallFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        RecyclerView grid = hall.getView().findViewById(R.id.rv_content_list);
        // The unfiltered hall shows two goods; the 绘本 search must narrow the adapter to one.
        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2));

        ((EditText) hall.getView().findViewById(R.id.et_search_input)).setText("绘本");
        click(hall.getView().findViewById(R.id.btn_search));
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 1));
        // Lets the rows bind so that their texts can be found.
        idle(2);
        assertNotNull(findText(grid, "儿童绘本一套20本"));
        // Tapping the first row starts the detail screen for a result from the host.
        click(grid.getLayoutManager().findViewByPosition(0));
        Intent detail = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(UselessDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void myGoods() throws Exception {
        MineUselessActivity.openIt(main);
        MineUselessActivity mine = (MineUselessActivity) StandIn.next();
        // The nick name and community come from the logged-in account; the list holds one of the
        // hall's two goods.
        assertEquals("安安", ((TextView) mine.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("翠湖花园", ((TextView) mine.findViewById(R.id.tv_community_name)).getText().toString());
        RecyclerView list = mine.findViewById(R.id.rv_list);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        idle(2);
        assertNotNull(findText(list, "儿童绘本一套20本"));
    }

    @Test
    public void detailWithCommentsAndReplies() throws Exception {
        UselessDetailActivity detail = detail(goods(1));
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        // Four rows before anything is posted; each posted comment adds one row.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 4));

        View input = detail.findViewById(R.id.view_comment_publish);
        ((EditText) input.findViewById(R.id.et_content_input)).setText("能送到2栋吗");
        click(input.findViewById(R.id.tv_submit));
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 5));
        JsonObject comment = comment("能送到2栋吗");
        // A comment typed without first tapping a reply has parent_id 0.
        assertEquals(0, comment.get("parent_id").getAsInt());
        assertEquals(2, comment.get("receiver_id").getAsInt());

        // A tap on 老王's reply answers him under the first comment.
        View reply = null;
        // Only bound rows can be searched by text, so the list is scrolled one position at a time
        // until the reply shows.
        for (int i = 0; reply == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            idle(2);
            reply = findText(rows, "回复 安安：在的，350可以");
        }
        // The reply text sits inside the row whose ll_content_click view carries the click
        // listener.
        while (reply.getId() != R.id.ll_content_click) {
            reply = (View) reply.getParent();
        }
        click(reply);
        ((EditText) input.findViewById(R.id.et_content_input)).setText("好，明天来拿");
        click(input.findViewById(R.id.tv_submit));
        assertTrue(waitFor(() -> comment("好，明天来拿") != null));
        // After that tap, the next comment is filed under comment 1, with the same receiver_id 2.
        assertEquals(1, comment("好，明天来拿").get("parent_id").getAsInt());
        assertEquals(2, comment("好，明天来拿").get("receiver_id").getAsInt());
    }

    @Test
    public void editingAndDeletingMyGoods() throws Exception {
        UselessDetailActivity detail = detail(goods(2));
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0));
        idle(2);
        // The manage button shows a popup window; its edit item starts the edit screen for a
        // result.
        click(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_manage));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_edit));
        Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;
        ReleaseUselessActivity edit = Robolectric.buildActivity(ReleaseUselessActivity.class, open).setup().get();
        EditText price = edit.findViewById(R.id.et_price_input);
        // The edit screen opens already filled with the goods' current price.
        assertEquals("60", price.getText().toString());
        price.setText("45");
        ((CheckBox) edit.findViewById(R.id.release_checkbox)).setChecked(true);
        click(edit.findViewById(R.id.release_fabu));
        assertTrue(waitFor(edit::isFinishing));
        // The backend row takes the new price, 45 in place of 60, and keeps its description.
        assertEquals("45", standIn.backend.find("idle_goods", 2).get("price").getAsString());
        assertEquals("儿童绘本一套20本", standIn.backend.find("idle_goods", 2).get("description").getAsString());

        // The delete item in the same popup removes the row and finishes the detail screen with
        // RESULT_OK.
        click(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_manage));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_delete));
        assertTrue(waitFor(() -> standIn.backend.find("idle_goods", 2) == null && detail.isFinishing()));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void publishingGoodsWithPhotosAndTags() throws Exception {
        ReleaseUselessActivity release = Robolectric.buildActivity(ReleaseUselessActivity.class,
                new Intent(main, ReleaseUselessActivity.class)).setup().get();
        ViewGroup tags = release.findViewById(R.id.tag_checkable);
        assertTrue(waitFor(() -> tags.getChildCount() == 8));
        // The photo is delivered straight to onActivityResult, with an intent built by
        // PictureSelector.putIntentResult, so no picker screen is opened.
        release.onActivityResult(1569, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo("cover")))));
        ((EditText) release.findViewById(R.id.release_edit)).setText("宜家书架");
        ((EditText) release.findViewById(R.id.et_price_input)).setText("0");
        tags.getChildAt(0).performClick();
        ((CheckBox) release.findViewById(R.id.release_checkbox)).setChecked(true);
        click(release.findViewById(R.id.release_fabu));
        // A price of 0 is refused with a toast, and nothing is published.
        assertEquals("请输入合法的价格！", ShadowToast.getTextOfLatestToast());

        ((EditText) release.findViewById(R.id.et_price_input)).setText("120");
        click(release.findViewById(R.id.release_fabu));
        assertTrue(waitFor(release::isFinishing));
        // The new goods gets id 3, after the two existing ones; the first tag checked is stored as
        // 九成新.
        JsonObject goods = standIn.backend.find("idle_goods", 3);
        assertEquals("宜家书架", goods.get("description").getAsString());
        assertEquals("120", goods.get("price").getAsString());
        assertEquals("九成新", goods.get("tags").getAsString());
        assertEquals(7, goods.get("community_id").getAsInt());
        // The first media entry must name a file that the backend stores.
        assertNotNull(standIn.backend.file(goods.getAsJsonArray("media").get(0).getAsString()));
    }

    @Test
    public void feedbackOpenedFromItsIntentPostsToTheNeighbourFeed() throws Exception {
        // Opened from a plain intent; publishing adds row 4 to posts, under account 1.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, new Intent(main, FeedBackActivity.class)).setup().get();
        ((EditText) feedback.findViewById(R.id.release_edit)).setText("建议增加快递柜");
        ((CheckBox) feedback.findViewById(R.id.release_checkbox)).setChecked(true);
        click(feedback.findViewById(R.id.release_fabu));
        assertTrue(waitFor(feedback::isFinishing));
        JsonObject post = standIn.backend.find("posts", 4);
        assertEquals("建议增加快递柜", post.get("content").getAsString());
        assertEquals(1, post.get("account_id").getAsInt());
    }

    private UselessItemBean goods(int id) throws Exception {
        // Reads the first page of up to 10 goods with an empty search and the current token, and
        // converts the matching row with Gson; an id that is not on that page fails the test.
        for (JsonElement item : standIn.get("idle_goods/list?page=1&limit=10&_search_keywords=&token=" + com.garvoto.homestead.AppUtils.getToken())
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return new Gson().fromJson(item, UselessItemBean.class);
            }
        }
        throw new AssertionError("no goods " + id);
    }

    private UselessDetailActivity detail(UselessItemBean goods) {
        // openIt starts the detail screen for a result from main; the started intent is read back
        // and built into an activity with Robolectric.
        UselessDetailActivity.openIt(main, goods, 9600);
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(UselessDetailActivity.class, open).setup().get();
    }

    private JsonObject comment(String content) {
        // Returns the first row of idle_goods_comments with exactly this content, or null, which
        // lets waitFor poll until the comment arrives.
        for (JsonElement row : standIn.backend.table("idle_goods_comments")) {
            if (content.equals(row.getAsJsonObject().get("content").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }
}
