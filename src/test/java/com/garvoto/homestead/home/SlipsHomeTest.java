package com.garvoto.homestead.home;

import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.utils.SharePreUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.home.notice.NoticeActivity;
import com.garvoto.homestead.home.notice.itemlist.NoticeItemActivity;
import com.garvoto.homestead.home.notice.notice_detail.NoticeDetailWithCommentActivity;
import com.garvoto.homestead.home.warrantycomplaints.BaoXiuFragment;
import com.garvoto.homestead.home.warrantycomplaints.WarrantyComplaintsActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.mine.car_manager.CarNumberManagerActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Slips in the home screens that gave wrong results: the notice menu and its lists, the home
 * cards, and the repair form's media uploads. Each screen runs against a backend on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SlipsHomeTest {
    private HttpServer backend;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = replies.getOrDefault(path, "{\"code\":0,\"message\":\"ok\",\"data\":{}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        backend.start();
        System.setProperty("homestead.host.MAIN_HOST", "http://127.0.0.1:" + backend.getAddress().getPort() + "/");
        SharePreUtils.getUtils().putStringCache("login_bean", "{\"token\":\"t1\",\"hasProperty\":2,\"request_time\":" + System.currentTimeMillis()
                + ",\"estate\":{\"id\":7,\"community\":{\"id\":3,\"name\":\"C\"}}}");
        String user = "{\"id\":1,\"account\":\"u1\",\"alias\":\"a\",\"profile\":{\"nickname\":\"n\",\"realname\":\"R\"},"
                + "\"estate\":{\"id\":7,\"address\":\"1-101\",\"community\":{\"id\":3,\"name\":\"C\"}}}";
        SharePreUtils.getUtils().putStringCache("user_bean", user);
        replies.put("/system/android/version", "{\"code\":0,\"data\":{\"version\":\"3.38\",\"describe\":\"\",\"download\":\"\"}}");
        replies.put("/account/profile", "{\"code\":0,\"data\":" + user + "}");
    }

    @After
    public void stopBackend() {
        backend.stop(0);
    }

    @Test
    public void noticeMenuFollowsNewNoticesAndReads() throws Exception {
        replies.put("/notice/menu", "{\"code\":0,\"data\":{\"list\":[{\"id\":\"3\",\"title\":\"车辆\",\"notice_count\":\"2\",\"notice\":{\"title\":\"N\",\"create_time\":\"2021-07-22 17:40:05\"}}]}}");
        NoticeActivity menu = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = menu.findViewById(R.id.noticeActivity_Rv);
        waitFor(() -> list.getChildCount() > 0);

        // A new notice arrives: MainActivity tells of it with a context-wide broadcast.
        replies.put("/notice/menu", "{\"code\":0,\"data\":{\"list\":[{\"id\":\"3\",\"title\":\"车辆\",\"notice_count\":\"2\",\"notice\":{\"title\":\"N2\",\"create_time\":\"2021-07-22 17:40:05\"}}]}}");
        menu.sendBroadcast(new Intent("com.garvoto.homstead.ACTION.NOTIFICATION").putExtra("unread_count", 1));
        waitFor(() -> findText(list, "N2") != null);
        assertEquals("the menu is not reloaded for a new notice", 2, count("/notice/menu"));

        // A friendly-neighbour message while the menu is open carries no menu id.
        LocalBroadcastManager.getInstance(menu).sendBroadcast(new Intent("android.intent.action.CART_BROADCAST").putExtra("isRefresh", 1));
        idle(2);

        list.getChildAt(0).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(NoticeItemActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("menu_id"));

        // The item list reports a read notice of this menu.
        LocalBroadcastManager.getInstance(menu).sendBroadcast(new Intent("android.intent.action.CART_BROADCAST")
                .putExtra("noticeRefresh", 1).putExtra("menu_id", "3"));
        waitFor(() -> findText(list.getChildAt(0), "1") != null);
        assertNotNull(findText(list.getChildAt(0), "1"));
    }

    @Test
    public void vehicleNoticeOpensOnlyThePlateScreen() throws Exception {
        replies.put("/notice/list", "{\"code\":0,\"data\":{\"list\":[{\"id\":11,\"notice_type\":1,\"is_read\":1,\"media_type\":1,"
                + "\"title\":\"T\",\"content\":\"C\",\"create_time\":\"2021-07-22 17:40:05\",\"author\":\"A\"}]}}");
        NoticeItemActivity items = Robolectric.buildActivity(NoticeItemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeItemActivity.class).putExtra("menu_id", "3").putExtra("title", "车辆"))
                .setup().get();
        RecyclerView list = items.findViewById(R.id.notice_item_Rv);
        waitFor(() -> list.getChildCount() > 0);

        list.getChildAt(0).performClick();
        assertEquals(CarNumberManagerActivity.class.getName(), shadowOf(items).getNextStartedActivity().getComponent().getClassName());
        assertNull("one tap opened a second screen", shadowOf(items).getNextStartedActivity());
    }

    @Test
    public void imageNoticeShowsItsCover() throws Exception {
        replies.put("/notice/list", "{\"code\":0,\"data\":{\"list\":[{\"id\":12,\"notice_type\":0,\"is_read\":1,\"media_type\":2,"
                + "\"title\":\"T\",\"content\":\"<p>C</p>\",\"cover\":\"http://127.0.0.1:1/c.jpg\",\"create_time\":\"2021-07-22 17:40:05\",\"author\":\"A\"}]}}");
        NoticeItemActivity items = Robolectric.buildActivity(NoticeItemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeItemActivity.class).putExtra("menu_id", "5").putExtra("title", "公告"))
                .setup().get();
        RecyclerView list = items.findViewById(R.id.notice_item_Rv);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();

        Activity detail = Robolectric.buildActivity(NoticeDetailWithCommentActivity.class, shadowOf(items).getNextStartedActivity()).setup().get();
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        waitFor(() -> content.getChildCount() > 0);
        assertEquals(View.VISIBLE, content.getChildAt(0).findViewById(R.id.notice_detail_cover).getVisibility());
    }

    @Test
    public void estateCardShowsItsIcon() throws Exception {
        replies.put("/v2/system/home", "{\"code\":0,\"data\":{\"brand\":[],\"activity\":[],\"news\":[],\"voteActivity\":[],"
                + "\"cards\":[{\"id\":1,\"type\":\"estate\",\"hint\":\"1-101\",\"topic\":\"T\",\"content\":\"C\",\"alert\":{\"status\":\"S\",\"tips\":\"P\"}}]}}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView[] address = new TextView[1];
        waitFor(() -> (address[0] = main.get().findViewById(R.id.card_home_address)) != null);
        Drawable icon = address[0].getCompoundDrawables()[0];
        assertNotNull(icon);
        assertTrue("the estate icon has no size: " + icon.getBounds(), icon.getBounds().width() > 0 && icon.getBounds().height() > 0);

        // After the main screen is gone, the unread count that the notice screen sends finds no home.
        main.pause().stop().destroy();
        AppUtils.sendLocalBroadcastUnreadNoticeCount(2);
        idle(1);
    }

    @Test
    public void eachPickUploadsOnlyItsOwnImages() throws Exception {
        WarrantyComplaintsActivity host = Robolectric.buildActivity(WarrantyComplaintsActivity.class).setup().get();
        idle(2);
        BaoXiuFragment repair = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaoXiuFragment && repair == null) {
                repair = (BaoXiuFragment) f;
            }
        }
        assertNotNull(repair);
        repair.onActivityResult(1569, Activity.RESULT_OK, picked(host, "a", "b"));
        waitFor(() -> count("/upload/media") == 1);
        repair.onActivityResult(1569, Activity.RESULT_OK, picked(host, "c"));
        waitFor(() -> count("/upload/media") == 2);

        String second = requests.get(requests.size() - 1);
        int parts = second.split("name=\"media\\[\\]\"", -1).length - 1;
        assertEquals("the second pick uploads the first pick's images again", 1, parts);
    }

    private static Intent picked(Activity activity, String... names) throws Exception {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String name : names) {
            File file = new File(activity.getFilesDir(), name + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(file.getAbsolutePath());
            m.setCompressPath(file.getAbsolutePath());
            m.setCompressed(true);
            m.setMimeType("image/jpeg");
            media.add(m);
        }
        return PictureSelector.putIntentResult(media);
    }

    private int count(String path) {
        int n = 0;
        for (String request : requests) {
            if (request.startsWith(path + " ")) {
                n++;
            }
        }
        return n;
    }

}
