package com.garvoto.homestead.friendlyneighbor;

import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.allcommunities.TotalCommunityFragment;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.DynamicCommentActivity;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.FriendlyNeighborFragment;
import com.garvoto.homestead.friendlyneighbor.mycommunity.SelfCommunityFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The neighbour tab of the main screen, as MainActivity shows it: the community feed from the
 * backend, the unread badge, liking a post and the local cache of the feed, commenting on a post
 * from its detail screen, and publishing a post.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendlyNeighborTest {
    private static final int ME = 7;

    private HttpServer backend;
    /** Path and body of every request the backend got, in order. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** Post 101's likes and comment, and a published post, as the backend holds them. */
    private volatile int likes = 5;
    private volatile String reply;
    private volatile String newPost;

    @Before
    public void logIn() throws Exception {
        prefs().edit().putBoolean("share_agree", true)
                .putString("login_bean", "{\"token\":\"t1\",\"hasProperty\":2,\"request_time\":" + System.currentTimeMillis() + "}")
                .putString("user_bean", "{\"id\":" + ME + ",\"profile\":{\"nickname\":\"me\",\"head_photo\":\"\"},"
                        + "\"estate\":{\"id\":3,\"community\":{\"id\":12,\"name\":\"Elm\"}}}")
                .commit();
        backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.createContext("/", this::answer);
        backend.start();
        System.setProperty("homestead.host.MAIN_HOST", "http://127.0.0.1:" + backend.getAddress().getPort() + "/");
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop(0);
        }
    }

    @Test
    public void feedShowsPostsAndUnreadBadge() throws Exception {
        FragmentActivity host = openTab();
        RecyclerView list = feed(host, SelfCommunityFragment.class);
        waitForLoad(list, 12);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "hello neighbours"));

        View aboutMeTab = findText(host.findViewById(R.id.friendly_neighbor_tab), "与我相关");
        View dot = ((View) aboutMeTab.getParent()).findViewById(R.id.tab_item_dot);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void likeShowsInListAndSurvivesCache() throws Exception {
        FragmentActivity host = openTab();
        RecyclerView list = feed(host, SelfCommunityFragment.class);
        // Both feed pages keep their first page in the same cache; the like goes in after both.
        waitForLoad(list, 12);
        waitForLoad(feed(host, TotalCommunityFragment.class), 0);
        row(list, 0).findViewById(R.id.circle_zan).performClick();
        waitFor(() -> "6".equals(text(row(list, 0), R.id.zan_ct)));
        assertTrue(requests.contains("/publish/praise topic=101&token=t1"));
        assertEquals("6", text(row(list, 0), R.id.zan_ct));

        // Next time the tab opens, without a network, the feed comes from the cache.
        backend.stop(0);
        backend = null;
        RecyclerView again = feed(openTab(), SelfCommunityFragment.class);
        waitFor(() -> again.getAdapter().getItemCount() == 2);
        assertEquals("6", text(row(again, 0), R.id.zan_ct));
    }

    @Test
    public void commentFromDetailShowsInThreadAndFeed() throws Exception {
        FragmentActivity host = openTab();
        RecyclerView list = feed(host, SelfCommunityFragment.class);
        waitForLoad(list, 12);
        row(list, 0).performClick();
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(DynamicCommentActivity.class.getName(), open.getComponent().getClassName());

        DynamicCommentActivity detail = Robolectric.buildActivity(DynamicCommentActivity.class, open).setup().get();
        RecyclerView thread = detail.findViewById(R.id.recycler_view);
        waitFor(() -> requests.contains("/publish/details?token=t1&topic=101"));
        ((EditText) detail.findViewById(R.id.et_content_input)).setText("welcome!");
        detail.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> findText(thread, "welcome!") != null);
        assertNotNull("the comment is not in the thread", findText(thread, "welcome!"));
        assertTrue(requests.contains("/publish/reply parent=&topic=101&content=welcome!&token=t1"));

        // Back on the feed, the post shows its new comment count.
        shadowOf(host).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        idle(3);
        assertEquals("1", text(row(list, 0), R.id.pinglun));
    }

    @Test
    public void publishedPostNeedsAgreementThenShowsInFeed() throws Exception {
        FragmentActivity host = openTab();
        RecyclerView list = feed(host, SelfCommunityFragment.class);
        waitForLoad(list, 12);
        host.findViewById(R.id.friendly_neighbor_release).performClick();
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        ReleaseCircleActivity release = Robolectric.buildActivity(ReleaseCircleActivity.class, open).setup().get();

        ((EditText) release.findViewById(R.id.release_edit)).setText("garage sale sunday");
        release.findViewById(R.id.release_fabu).performClick();
        idle(3);
        assertEquals("请阅读协议", ShadowToast.getTextOfLatestToast());
        assertTrue(requests.stream().noneMatch(r -> r.startsWith("/upload/media")));

        ((CheckBox) release.findViewById(R.id.release_checkbox)).setChecked(true);
        release.findViewById(R.id.release_fabu).performClick();
        waitFor(release::isFinishing);
        assertTrue("the post screen stays open", release.isFinishing());
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("/upload/media") && r.contains("release_circle")));
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("/publish/posts") && r.contains("garage sale sunday")));

        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("garage sale sunday", text(row(list, 0), R.id.circle_user_content));
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        requests.add(query != null ? path + "?" + query : path + (body.isEmpty() ? "" : " " + body));
        String data = "null";
        if (path.equals("/publish/query")) {
            data = "{\"list\":[" + (newPost == null ? "" : newPost + ",") + post(101, "hello neighbours", likes, reply)
                    + "," + post(102, "lost cat", 0, null) + "]}";
        } else if (path.equals("/publish/details")) {
            data = "{\"details\":" + post(101, "hello neighbours", likes, reply) + "}";
        } else if (path.equals("/publish/about_unread")) {
            data = "{\"count\":3}";
        } else if (path.equals("/publish/about") || path.equals("/business/card/query")) {
            data = "{\"list\":[]}";
        } else if (path.equals("/publish/praise")) {
            likes++;
        } else if (path.equals("/publish/reply")) {
            reply = "{\"id\":501,\"parent_id\":0,\"from_id\":" + ME + ",\"from_nickname\":\"me\",\"from_head_photo\":\"\","
                    + "\"to_id\":9,\"to_nickname\":\"Ann\",\"to_head_photo\":\"\",\"content\":\"welcome!\","
                    + "\"create_time\":\"2024-05-01 11:00:00\"}";
        } else if (path.equals("/upload/media")) {
            data = "{\"base\":\"\",\"path\":[]}";
        } else if (path.equals("/publish/posts")) {
            newPost = post(103, "garage sale sunday", 0, null);
        }
        byte[] out = ("{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static String post(int id, String content, int praise, String reply) {
        return "{\"id\":" + id + ",\"account_id\":9,\"community_id\":12,\"content\":\"" + content + "\","
                + "\"create_time\":\"2024-05-01 10:00:00\",\"praise_count\":" + praise + ",\"reply_count\":" + (reply == null ? 0 : 1) + ","
                + "\"head_photo\":\"\",\"nickname\":\"Ann\",\"community_name\":\"Elm\",\"media\":[],\"reply\":[" + (reply == null ? "" : reply) + "],\"praise\":[]}";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        String text = buffer.toString(StandardCharsets.UTF_8.name());
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8.name());
        } catch (IllegalArgumentException notAForm) {
            // A multipart upload carries file bytes, which need not decode as a form.
            return text;
        }
    }

    /** The main screen's neighbour tab: the fragment added to an activity, as MainActivity does. */
    private static FragmentActivity openTab() throws InterruptedException {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FriendlyNeighborFragment()).commitNow();
        idle(5);
        return host;
    }

    private static RecyclerView feed(FragmentActivity host, Class<? extends Fragment> page) {
        Fragment tab = host.getSupportFragmentManager().getFragments().get(0);
        for (Fragment child : tab.getChildFragmentManager().getFragments()) {
            if (page.isInstance(child)) {
                return child.getView().findViewById(R.id.my_community_recyclerView);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Waits until the page's first request is answered and its refresh has ended. */
    private void waitForLoad(RecyclerView list, int communityNo) throws InterruptedException {
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        waitFor(() -> requests.contains("/publish/query?page=1&limit=10&token=t1&community_no=" + communityNo)
                && layout.getState() == RefreshState.None);
        idle(2);
    }

    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

}
