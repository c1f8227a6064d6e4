package com.garvoto.homestead.login;

import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.AppUtils;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.garvoto.homestead.R;
import com.garvoto.homestead.login.launcher.LauncherActivity;
import com.garvoto.homestead.login.registercommunity.RegisterCommunityActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;
import com.garvoto.homestead.mine.settings.MySettingsActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * Slips in the login, push and logout jobs, driven through the screens that offer them, against a
 * backend on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SlipsLoginTest {
    private HttpServer backend;
    /** Data of the reply for a path; any other path gets an empty object. */
    private final Map<String, String> replies = new ConcurrentHashMap<>();

    @Before
    public void startBackend() throws Exception {
        backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            String data = replies.getOrDefault(exchange.getRequestURI().getPath(), "{}");
            byte[] out = ("{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        });
        backend.start();
        replies.put("/system/android/version", "{\"version\":\"3.38\",\"describe\":\"\",\"download\":\"\"}");
        System.setProperty("homestead.host.MAIN_HOST", "http://127.0.0.1:" + backend.getAddress().getPort() + "/");
    }

    @After
    public void stopBackend() {
        backend.stop(0);
        // Keep-alive connections to the stopped backend must not be reused by a later test.
        ((okhttp3.OkHttpClient) RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().callFactory()).connectionPool().evictAll();
    }

    @Test
    public void tappedEstatePushOpensHousesAndTellsTheRunningScreens() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch.putExtra("rc", "{\"objectName\":\"SC:EstateCheckMsg\"}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();

        assertEquals(MyHouseActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // The home tab and the notice list listen for this broadcast (red dot, refresh).
        Intent notice = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.garvoto.homstead.ACTION.NOTIFICATION".equals(sent.getAction())) {
                notice = sent;
            }
        }
        assertNotNull("no notice broadcast", notice);
        assertEquals("房产审核", notice.getStringExtra("title"));
        assertEquals(1, notice.getIntExtra("unread_count", 0));
    }

    @Test
    public void chosenCommunityBecomesTheStoredEstatesCommunity() throws Exception {
        prefs().edit().putBoolean("share_agree", true)
                .putString("login_bean", "{\"token\":\"t1\",\"hasProperty\":1,\"request_time\":" + System.currentTimeMillis() + "}")
                .commit();
        replies.put("/system/query_areas", "{\"list\":[{\"id\":1,\"province\":\"P\",\"cities\":[{\"id\":2,\"city\":\"C\",\"areas\":"
                + "[{\"id\":3,\"area\":\"A\",\"communities\":[{\"id\":31,\"name\":\"Elm\",\"address\":\"1 Elm St\"}]}]}]}]}");
        // The launcher sends a user without property here, to bind a community.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RegisterCommunityActivity.openIt(host, "", 1, 1);
        RegisterCommunityActivity screen = Robolectric.buildActivity(RegisterCommunityActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_community_list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        idle(2);

        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.bg_click).performClick();
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).peekNextStartedActivity().getComponent().getClassName());

        // The home screen reads the community of the stored estate.
        assertEquals(31, AppUtils.getLoginBean().getEstate().getCommunity().getId());
        assertEquals("Elm", AppUtils.getLoginBean().getEstate().getCommunity().getName());
    }

    @Test
    public void logoutFromSettingsReturnsToTheLauncher() throws Exception {
        prefs().edit().putBoolean("share_agree", true)
                .putString("login_bean", "{\"token\":\"t1\",\"hasProperty\":2,\"request_time\":" + System.currentTimeMillis() + "}")
                .putString("user_bean", "{\"id\":3,\"account\":\"u3\",\"alias\":\"a3\",\"profile\":{\"nickname\":\"Ann\"}}")
                .commit();
        MySettingsActivity settings = Robolectric.buildActivity(MySettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_logout).performClick();
        idle(1);
        Application app = RuntimeEnvironment.getApplication();
        PopupWindow confirm = shadowOf(app).getLatestPopupWindow();
        findText(confirm.getContentView(), "确定退出").performClick();

        assertEquals(LauncherActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppUtils.getLoginBean().isEmpty());
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

}
