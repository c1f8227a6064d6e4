package com.garvoto.homestead.login.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvoto.homestead.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;

/**
 * The program starts: the Application from the manifest, and the launcher activity that Android
 * starts for the app's launch intent, which checks the newest version first. With no backend to
 * answer, it shows its network-error popup.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void startShowsNetworkErrorWhenVersionCheckFails() throws Exception {
        // A port on this machine that nothing listens on: the version request is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("homestead.host.MAIN_HOST", "http://127.0.0.1:" + closedPort + "/");

        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApp);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(LauncherActivity.class, launch).setup();

        PopupWindow popup = null;
        for (int i = 0; i < 100 && popup == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (latest != null && latest.isShowing()) {
                popup = latest;
            }
        }
        assertNotNull("no popup after the failed version check", popup);
        assertTrue(containsText(popup.getContentView(), "网络异常，请检查网络后重试。"));
    }

    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
