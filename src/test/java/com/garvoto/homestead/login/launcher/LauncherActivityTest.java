/*
 * The tests build LauncherActivity from the manifest launch intent, either against a StandIn
 * backend or against a closed port. They then poll with waitFor until a popup with a given text
 * shows or an activity is started. Tests share state through the "data" shared preferences
 * (share_agree, login_bean) and the homestead.host.MAIN_HOST system property. stopBackend stops
 * whatever StandIn a test created, so its server does not outlive the test.
 */
package com.garvoto.homestead.login.launcher;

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

import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.PrepositionActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.checkupdate.CheckUpdateActivity;
import com.garvoto.homestead.login.registercommunity.RegisterCommunityActivity;
import com.garvoto.homestead.main.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/**
 * The program starts: the Application from the manifest, and the launcher activity that Android
 * starts for the app's launch intent. It checks the newest version at the backend stand-in, asks
 * for the privacy consent on the first start, prompts an update when the stand-in has a newer
 * version, then routes on the stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * Set only by tests that need a backend; it stays null in the network-error test, which is why
     * stopBackend checks for null.
     */
    private StandIn standIn;

    @After
    public void stopBackend() {
        if (standIn != null) {
            standIn.stop();
        }
    }

    @Test
    public void startShowsNetworkErrorWhenVersionCheckFails() throws Exception {
        // A port on this machine that nothing listens on: the version request is refused.
        int closedPort;
        // Binding port 0 lets the system pick a free port. Closing the socket at the end of the
        // try leaves nothing listening, so a connection to that port is refused rather than left
        // hanging.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Points the same property that LocalBackend sets for its own server at the closed port,
        // so the version request fails.
        System.setProperty("homestead.host.MAIN_HOST", "http://127.0.0.1:" + closedPort + "/");

        Context context = RuntimeEnvironment.getApplication();
        // Confirms that the manifest's Application class is in use and that the launch intent
        // resolves to LauncherActivity, so the test covers the real start path.
        assertTrue(context instanceof MyApp);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());

        // setup runs create, start and resume; the version request finishes off the main thread,
        // which is why the popup is polled for rather than checked at once.
        Robolectric.buildActivity(LauncherActivity.class, launch).setup();

        PopupWindow popup = waitForPopup("网络异常，请检查网络后重试。");
        assertNotNull("no network-error popup after the failed version check", popup);
    }

    @Test
    public void firstStartAsksConsentThenOpensLogin() throws Exception {
        standIn = new StandIn();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launchIntent()).setup().get();

        // No share_agree flag is stored on this start, so the consent popup is expected before any
        // routing.
        PopupWindow consent = waitForPopup("重要提示");
        assertNotNull("no consent popup on the first start", consent);
        // After the tap, idle(5) runs 500 ms of looper clock so the work the click posts can run
        // before the stored flag and the started activity are checked.
        findText(consent.getContentView(), "同意并继续").performClick();
        idle(5);

        assertTrue(prefs().getBoolean("share_agree", false));
        assertEquals(PrepositionActivity.class.getName(), nextActivity(launcher));
    }

    @Test
    public void newerVersionAtTheBackendPromptsTheUpdate() throws Exception {
        standIn = new StandIn();
        // Sets the newest version at StandIn to 3.40 with a describe text the prompt should show.
        // The user is logged in so that routing could happen, which makes a null next activity
        // show that the prompt holds routing back.
        standIn.backend.db.getAsJsonObject("version").addProperty("version", "3.40");
        standIn.backend.db.getAsJsonObject("version").addProperty("describe", "新增门禁功能");
        standIn.logIn(StandIn.PHONE, StandIn.PASSWORD);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launchIntent()).setup().get();

        PopupWindow prompt = waitForPopup("新增门禁功能");
        assertNotNull("no update prompt for the newer version", prompt);
        assertNotNull(findText(prompt.getContentView(), "版本号：V3.40"));
        assertEquals(null, nextActivity(launcher));
    }

    @Test
    public void newerThreePartVersionAtTheBackendPromptsTheUpdate() throws Exception {
        standIn = new StandIn();
        // A three-part version must be shown whole in the prompt, as "V3.38.1".
        standIn.backend.db.getAsJsonObject("version").addProperty("version", "3.38.1");
        standIn.logIn(StandIn.PHONE, StandIn.PASSWORD);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launchIntent()).setup().get();

        PopupWindow prompt = waitForPopup("版本号：V3.38.1");
        assertNotNull("no update prompt for the newer version", prompt);
        assertEquals(null, nextActivity(launcher));
    }

    @Test
    public void updateCheckAfterTheIntroRanksVersionsPartByPart() throws Exception {
        standIn = new StandIn();
        // As text, "3.100" sorts before "3.38", but compared part by part 100 is greater than 38,
        // so the prompt shows only if versions are ranked by numeric parts.
        standIn.backend.db.getAsJsonObject("version").addProperty("version", "3.100");   // after 3.38
        standIn.logIn(StandIn.PHONE, StandIn.PASSWORD);
        Robolectric.buildActivity(CheckUpdateActivity.class).setup();

        assertNotNull("no update prompt for the newer version", waitForPopup("版本号：V3.100"));
    }

    @Test
    public void expiredLoginGoesBackToLogin() throws Exception {
        standIn = new StandIn();
        // A request_time two hours before now; the launcher is expected to treat this stored login
        // as expired.
        long twoHoursAgo = System.currentTimeMillis() - 2 * 3600 * 1000L;
        prefs().edit().putBoolean("share_agree", true)
                .putString("login_bean", "{\"token\":\"t1\",\"hasProperty\":2,\"request_time\":" + twoHoursAgo + "}")
                .commit();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launchIntent()).setup().get();

        // Waits until any activity has been started, then checks that it is PrepositionActivity
        // and that the expiry toast was shown.
        waitFor(() -> nextActivity(launcher) != null);
        assertEquals(PrepositionActivity.class.getName(), nextActivity(launcher));
        assertEquals("您的身份信息已过期，请重新登录！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginWithoutPropertyGoesToChoosingACommunity() throws Exception {
        standIn = new StandIn();
        // A freshly signed-up account has no property, so the launcher is expected to route to
        // RegisterCommunityActivity.
        standIn.signUp("13900000007", "newpass123");
        standIn.logIn("13900000007", "newpass123");

        Activity next = StandIn.launch();

        assertEquals(RegisterCommunityActivity.class, next.getClass());
    }

    @Test
    public void freshLoginWithPropertyOpensMainScreen() throws Exception {
        standIn = new StandIn();
        standIn.logIn(StandIn.PHONE, StandIn.PASSWORD);

        Activity next = StandIn.launch();

        assertEquals(MainActivity.class, next.getClass());
        // The user bean is stored after the screen opens, so the test polls until account "u1" is
        // there.
        assertTrue(waitFor(() -> AppUtils.getUserBean() != null && "u1".equals(AppUtils.getUserBean().getAccount())));
    }

    private static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    private static String nextActivity(LauncherActivity launcher) {
        Intent next = shadowOf(launcher).peekNextStartedActivity();
        // peek leaves the intent queued, so repeated calls see the same one; an intent without a
        // component gives null, the same as no intent.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    private static PopupWindow waitForPopup(String text) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda keep the popup it found. Each round checks only the
        // latest popup, so a popup hidden behind a newer one is not found.
        PopupWindow[] found = new PopupWindow[1];
        waitFor(() -> {
            PopupWindow latest = shadowOf(app).getLatestPopupWindow();
            if (latest != null && latest.isShowing() && findText(latest.getContentView(), text) != null) {
                found[0] = latest;
            }
            // If 30 seconds pass without a match, found[0] stays null, and callers assert that it
            // is not null.
            return found[0] != null;
        });
        return found[0];
    }

}
