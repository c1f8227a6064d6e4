/*
 * Drives three social jobs through Robolectric against the local backend held in `standIn`: the
 * neighbour feed keeping its cache after a post is opened, the enter button of activity groups,
 * and the receiver name inside a reply on a second-hand item. Each test starts from the
 * MainActivity that `start` opens, or from a screen built from an intent. It waits with `waitFor`
 * until a list fills, then clicks rows and reads the Intent that the activity's shadow records as
 * started next. `feed`, `findList` and `refreshLayoutOf` find the needed views: a community page's
 * list, a filled ActivitiesAdapter list, and the refresh layout around a view.
 */
package com.garvoto.homestead.friendlyneighbor;

import static com.garvoto.homestead.main.LocalBackend.click;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.UselessItemBean;
import com.garvoto.homestead.communityactivities.ActivitiesAdapter;
import com.garvoto.homestead.communityactivities.MyActivitiesActivity;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.FriendlyNeighborFragment;
import com.garvoto.homestead.friendlyneighbor.mycommunity.BaseCommunityFragment;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.useless.UselessDetailActivity;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Slips in the neighbour, activity and second-hand jobs, each driven through the screen that offers
 * the job, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SlipsSocialTest extends StandInTestBase {
    /**
     * Set before each test by start; the second test builds its own screen instead of using it.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = standIn.startMain();
    }

    @Test
    public void feedCacheSurvivesOpeningAPost() throws Exception {
        click(main.findViewById(R.id.main_friendly_neighbor));
        idle(5);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(FriendlyNeighborFragment.class.getName());
        // Page 0 is the own-community feed and page 1 the all-communities feed, in the order that
        // feed counts BaseCommunityFragment children.
        RecyclerView own = feed(tab, 0);
        RecyclerView all = feed(tab, 1);
        // Both counts must hold at once, so the wait lasts until both pages have loaded from the
        // backend.
        assertTrue(waitFor(() -> own.getAdapter().getItemCount() == 2 && all.getAdapter().getItemCount() == 3));
        idle(2);
        // Opening the first own-community post is the step whose effect on the stored feed this
        // test checks.
        click(own.getLayoutManager().findViewByPosition(0));
        idle(3);

        // Next time the tab opens without a network, the feed comes from the cache.
        standIn.stop();
        // From here nothing answers requests, so whatever fills the new fragment's feed must come
        // from what was stored earlier.
        standIn = null;
        // A bare FragmentActivity hosts a new FriendlyNeighborFragment without MainActivity's
        // start-up; commitNow adds it at once, before idle lets it load.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FriendlyNeighborFragment()).commitNow();
        idle(5);
        // The host holds only this fragment, so index 0 of its fragments is it.
        RecyclerView again = feed(host.getSupportFragmentManager().getFragments().get(0), 0);
        assertTrue("the cached feed is gone after a post was opened", waitFor(() -> again.getAdapter().getItemCount() > 0));
    }

    @Test
    public void greyEnterButtonOfUnjoinedActivityOpensNoChat() throws Exception {
        // The deep link with type=2 opens MyActivitiesActivity; its list is found by searching the
        // window, and only counts once its adapter has rows.
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("homestead://com.garvoto.homestead/mine/my_activities?type=2"));
        MyActivitiesActivity screen = Robolectric.buildActivity(MyActivitiesActivity.class, open).setup().get();
        assertTrue(waitFor(() -> shownActivities(screen) != null));
        RecyclerView list = shownActivities(screen);
        idle(2);
        // The first row is a group the user is in, so its enter button starts a chat whose data
        // carries groupId 1.
        click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_enter_button));
        assertEquals("1", shadowOf(screen).getNextStartedActivity().getData().getQueryParameter("groupId"));

        // Pulled again after leaving that group, the first activity is now one the user is not in.
        assertEquals(0, standIn.post("activity/quit_group", "token", AppUtils.getToken(), "id", "1", "type", "1").get("code").getAsInt());
        // autoRefresh is called only once the layout is back to RefreshState.None, so the pull it
        // starts comes after the group was left.
        SmartRefreshLayout refresh = refreshLayoutOf(list);
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // The list still has two activities; the refresh must also have ended so the rows shown
        // come from the new pull.
        assertTrue(waitFor(() -> ((ActivitiesAdapter) list.getAdapter()).getItemCount() == 2 && refresh.getState() == RefreshState.None));
        idle(2);
        click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_enter_button));
        // getNextStartedActivity already took the earlier chat Intent, so null here means this
        // click started nothing.
        assertNull("the grey button opened a chat", shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void replyReceiverNameOpensReceiversProfile() throws Exception {
        // The second item on the first page of second-hand goods, read straight from the backend
        // and parsed with Gson, is the item whose detail screen opens.
        UselessItemBean bike = new Gson().fromJson(standIn.get("idle_goods/list?page=1&limit=10&_search_keywords=&token=" + AppUtils.getToken())
                .getAsJsonObject("data").getAsJsonArray("list").get(1), UselessItemBean.class);
        UselessDetailActivity.openIt(main, bike, 0);
        // StandIn.next gives the activity that openIt started, cast here to the detail screen.
        UselessDetailActivity screen = (UselessDetailActivity) StandIn.next();

        RecyclerView comments = screen.findViewById(R.id.recycler_view);
        // Four comment rows are expected; scrolling to the last one makes its view exist so
        // findText can reach the reply.
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 4));
        comments.scrollToPosition(3);
        idle(2);
        // The reply text carries a ClickableSpan on the receiver's name; the first span's onClick
        // is called directly, as a tap on the name would.
        TextView reply = (TextView) findText(screen.getWindow().getDecorView(), "回复 安安：在的，350可以");
        ((Spanned) reply.getText()).getSpans(0, reply.length(), ClickableSpan.class)[0].onClick(reply);

        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonalDynamicsActivity.class.getName(), profile.getComponent().getClassName());
        // account_no must be 1, the receiver's account; 0 is the default returned when the extra
        // is missing.
        assertEquals(1, profile.getIntExtra("account_no", 0));
    }

    /** The feed of the tab's page (0: own community, 1: all communities). */
    private static RecyclerView feed(Fragment tab, int page) {
        // seen counts only BaseCommunityFragment children; the post-increment compares the count
        // before this child, so page 0 matches the first such child and page 1 the second.
        int seen = 0;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof BaseCommunityFragment && seen++ == page) {
                return f.getView().findViewById(R.id.my_community_recyclerView);
            }
        }
        // Reached when the tab has fewer community pages than asked for.
        throw new AssertionError("no feed page " + page);
    }

    /**
     * Returns null until a matching list has rows, which is what the caller's waitFor polls for.
     */
    private static RecyclerView shownActivities(Activity screen) {
        return findList(screen.getWindow().getDecorView());
    }

    private static RecyclerView findList(View view) {
        // Only a RecyclerView with an ActivitiesAdapter that already has items matches, so an
        // empty list gives null and the search goes on.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ActivitiesAdapter
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        // Depth-first in child order; the first match found is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static SmartRefreshLayout refreshLayoutOf(View view) {
        // The view must lie inside a SmartRefreshLayout: the loop has no other stop.
        while (!(view instanceof SmartRefreshLayout)) {
            view = (View) view.getParent();
        }
        return (SmartRefreshLayout) view;
    }
}
