package com.garvoto.homestead.friendlyneighbor;

import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.UselessItemBean;
import com.garvoto.homestead.chat.ReleaseHelpActivity;
import com.garvoto.homestead.communityactivities.ActivitiesAdapter;
import com.garvoto.homestead.communityactivities.MyActivitiesActivity;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.FriendlyNeighborFragment;
import com.garvoto.homestead.friendlyneighbor.mycommunity.BaseCommunityFragment;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.useless.ReleaseUselessActivity;
import com.garvoto.homestead.useless.UselessDetailActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Slips in the neighbour, chat, activity, second-hand and door jobs, each driven through the
 * screen that offers the job, against a backend on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SlipsSocialTest {
    private HttpServer backend;
    /** Data of the reply for a path; any other path gets an empty list. */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final Map<String, Integer> delays = new ConcurrentHashMap<>();
    /** "path body" of every request, in order. */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void logIn() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putBoolean("share_agree", true)
                .putString("login_bean", "{\"token\":\"t1\",\"hasProperty\":2,\"request_time\":" + System.currentTimeMillis() + "}")
                .putString("user_bean", USER)
                .putLong("share_req_overlay", System.currentTimeMillis())
                .commit();
        backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.setExecutor(Executors.newCachedThreadPool());
        backend.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            try {
                Thread.sleep(delays.getOrDefault(path, 0));
            } catch (InterruptedException ignored) {
            }
            byte[] out = ("{\"code\":0,\"message\":\"ok\",\"data\":" + replies.getOrDefault(path, "{\"list\":[]}") + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        });
        backend.start();
        replies.put("/account/profile", USER);
        System.setProperty("homestead.host.MAIN_HOST", "http://127.0.0.1:" + backend.getAddress().getPort() + "/");
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop(0);
        }
        // Keep-alive connections to the stopped backend must not be reused by a later test.
        ((okhttp3.OkHttpClient) RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().callFactory()).connectionPool().evictAll();
    }

    @Test
    public void feedCacheSurvivesOpeningAPost() throws Exception {
        replies.put("/publish/query", "{\"list\":[" + post(101, "hello neighbours") + "," + post(102, "lost cat") + "]}");
        FragmentActivity host = openNeighbourTab();
        RecyclerView own = feed(host, 0);
        RecyclerView all = feed(host, 1);
        assertTrue(waitFor(() -> own.getAdapter().getItemCount() == 2 && all.getAdapter().getItemCount() == 2));

        own.getLayoutManager().findViewByPosition(0).performClick();
        idle(3);

        // Next time the tab opens without a network, the feed comes from the cache.
        backend.stop(0);
        backend = null;
        RecyclerView again = feed(openNeighbourTab(), 0);
        assertTrue("the cached feed is gone after a post was opened", waitFor(() -> again.getAdapter().getItemCount() == 2));
    }

    @Test
    public void doorsOfEveryKindShowWhenUnitGuardsAnswerFirst() throws Exception {
        replies.put("/v2/system/home", "{\"brand\":[],\"notice\":[],\"activity\":[],\"news\":[],\"cards\":[],\"voteActivity\":[]}");
        replies.put("/device/device_list", "{\"list\":[{\"id\":1,\"device_position\":\"Gate A\",\"status\":1}],"
                + "\"hik_list\":[{\"id\":2,\"device_position\":\"Hik B\",\"status\":1}]}");
        replies.put("/unit_guard/lists", "[]");
        delays.put("/device/device_list", 600);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(5);

        main.findViewById(R.id.main_qrCode).performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(waitFor(() -> popupShowing(app, "Gate A")));
        assertNotNull("the Hik door is missing", findText(shadowOf(app).getLatestPopupWindow().getContentView(), "Hik B"));
    }

    @Test
    public void greyEnterButtonOfUnjoinedActivityOpensNoChat() throws Exception {
        replies.put("/activity/activity_list", "{\"list\":[" + activity(41, "Chess club", 1) + "]}");
        MyActivitiesActivity screen = Robolectric.buildActivity(MyActivitiesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyActivitiesActivity.class)).setup().get();
        assertTrue(waitFor(() -> shownActivities(screen) != null));
        RecyclerView list = shownActivities(screen);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_enter_button).performClick();
        assertEquals("41", shadowOf(screen).getNextStartedActivity().getData().getQueryParameter("groupId"));

        // Pulled again, the first activity is now one the user has not joined.
        replies.put("/activity/activity_list", "{\"list\":[" + activity(42, "Book swap", 0) + "]}");
        SmartRefreshLayout refresh = refreshLayoutOf(list);
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        assertTrue(waitFor(() -> findText(list, "Book swap") != null));
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_enter_button).performClick();
        assertNull("the grey button opened a chat", shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void complaintSendsEveryPhoto() throws Exception {
        replies.put("/upload/media", "{\"base\":\"http://img/\",\"path\":[\"/u/a.png\",\"/u/b.png\"]}");
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReleaseHelpActivity.openIt(host);
        ReleaseHelpActivity screen = Robolectric.buildActivity(ReleaseHelpActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        // The gallery returns two photos.
        LocalMedia first = photo("a");
        LocalMedia second = photo("b");
        screen.onActivityResult(1569, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(first, second))));
        ((TextView) screen.findViewById(R.id.release_edit)).setText("lift broken");
        screen.findViewById(R.id.release_fabu).performClick();

        assertTrue(waitFor(() -> request("/activity/suggest") != null));
        String upload = request("/upload/media");
        assertTrue("the photos were not uploaded", upload.contains(first.getPath().substring(first.getPath().lastIndexOf('/') + 1))
                && upload.contains(second.getPath().substring(second.getPath().lastIndexOf('/') + 1)));
        String sent = URLDecoder.decode(request("/activity/suggest"), "UTF-8");
        assertTrue(sent, sent.contains("/u/a.png") && sent.contains("/u/b.png"));
    }

    @Test
    public void replyReceiverNameOpensReceiversProfile() throws Exception {
        replies.put("/idle_goods_comment/list", "{\"list\":[{\"id\":1,\"content\":\"is it new?\",\"create_time\":\"2024-05-01 10:00:00\","
                + "\"sender\":{\"account_id\":21,\"nickname\":\"Bob\"},\"receiver\":{\"account_id\":9,\"nickname\":\"Ann\"},"
                + "\"replies\":[{\"id\":2,\"content\":\"yes\",\"create_time\":\"2024-05-01 11:00:00\","
                + "\"sender\":{\"account_id\":9,\"nickname\":\"Ann\"},\"receiver\":{\"account_id\":21,\"nickname\":\"Bob\"}}]}]}");
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UselessDetailActivity.openIt(host, goods(), 0);
        UselessDetailActivity screen = Robolectric.buildActivity(UselessDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        RecyclerView comments = screen.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 4));
        comments.scrollToPosition(3);
        idle(2);
        TextView reply = (TextView) findText(screen.getWindow().getDecorView(), "回复 Bob：yes");
        ((Spanned) reply.getText()).getSpans(0, reply.length(), ClickableSpan.class)[0].onClick(reply);

        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonalDynamicsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(21, profile.getIntExtra("account_no", 0));
    }

    @Test
    public void editingGoodsWithoutNewPhotosSavesThem() throws Exception {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReleaseUselessActivity.openIt(host, goods(), 0);
        ReleaseUselessActivity screen = Robolectric.buildActivity(ReleaseUselessActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        ((android.widget.CheckBox) screen.findViewById(R.id.release_checkbox)).setChecked(true);
        screen.findViewById(R.id.release_fabu).performClick();

        assertTrue(waitFor(() -> request("/idle_goods/update") != null));
        assertTrue(URLDecoder.decode(request("/idle_goods/update"), "UTF-8").contains("media[]=http://img.example/bike.png"));
    }

    private static final String USER = "{\"id\":7,\"account\":\"u7\",\"profile\":{\"nickname\":\"me\",\"realname\":\"Me\",\"head_photo\":\"\"},"
            + "\"estate\":{\"id\":3,\"community\":{\"id\":12,\"name\":\"Elm\"}}}";

    private static String post(int id, String content) {
        return "{\"id\":" + id + ",\"account_id\":9,\"community_id\":12,\"content\":\"" + content + "\","
                + "\"create_time\":\"2024-05-01 10:00:00\",\"praise_count\":0,\"reply_count\":0,"
                + "\"head_photo\":\"\",\"nickname\":\"Ann\",\"community_name\":\"Elm\",\"media\":[],\"reply\":[],\"praise\":[]}";
    }

    private static String activity(int id, String title, int inGroup) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"member_num\":3,\"notice\":\"\",\"community_name\":\"Elm\","
                + "\"cover_image\":\"\",\"in_group\":" + inGroup + ",\"is_top\":0,\"owner\":9}";
    }

    private static UselessItemBean goods() {
        return new Gson().fromJson("{\"id\":55,\"description\":\"bike\",\"price\":\"10\",\"tags\":\"\",\"media\":[\"http://img.example/bike.png\"],"
                + "\"create_time\":\"2024-05-01 10:00:00\",\"community\":{\"id\":12,\"name\":\"Elm\"},"
                + "\"publisher\":{\"account_id\":9,\"nickname\":\"Ann\"}}", UselessItemBean.class);
    }

    private static LocalMedia photo(String name) throws Exception {
        File file = File.createTempFile("photo-" + name, ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/png");
        return media;
    }

    private String request(String path) {
        for (String r : requests) {
            if (r.startsWith(path + " ")) {
                return r;
            }
        }
        return null;
    }

    /** The main screen's neighbour tab: the fragment added to an activity, as MainActivity does. */
    private static FragmentActivity openNeighbourTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FriendlyNeighborFragment()).commitNow();
        idle(5);
        return host;
    }

    /** The feed of the tab's page (0: own community, 1: all communities). */
    private static RecyclerView feed(FragmentActivity host, int page) {
        Fragment tab = host.getSupportFragmentManager().getFragments().get(0);
        int seen = 0;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof BaseCommunityFragment && seen++ == page) {
                return f.getView().findViewById(R.id.my_community_recyclerView);
            }
        }
        throw new AssertionError("no feed page " + page);
    }

    private static RecyclerView shownActivities(Activity screen) {
        return findList(screen.getWindow().getDecorView());
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ActivitiesAdapter
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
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
        while (!(view instanceof SmartRefreshLayout)) {
            view = (View) view.getParent();
        }
        return (SmartRefreshLayout) view;
    }

    private static boolean popupShowing(Application app, String text) {
        PopupWindow latest = shadowOf(app).getLatestPopupWindow();
        return latest != null && latest.isShowing() && findText(latest.getContentView(), text) != null;
    }

}
