package com.garvoto.homestead.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvoto.homestead.FangDongLaiWebActivity;
import com.garvoto.homestead.R;
import com.garvoto.homestead.SecretTestActivity;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.base.BaseSchemeActivity;
import com.garvoto.homestead.communityactivities.MyActivitiesActivity;
import com.garvoto.homestead.login.launcher.EmptyActivity;
import com.garvoto.homestead.util.Value;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * The web screens, handed a page by the screens that link to it (a WebView loads nothing here:
 * what the app hands it is checked), homestead:// links, and the test screens.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * A bare activity, set up again for each test because JUnit makes a new instance per test. It
     * is only the context that starts the screens under test, and `shadowOf(caller)` records the
     * intents it starts.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pageLoadsItsAddressAndBackWalksItsHistory() throws Exception {
        WebpagePreviewActivity.gotoActivity(caller, "《安居公社隐私保护协议》", "portal.example/", 0);
        // The screen that `gotoActivity` started is taken already set up, so its views can be read
        // at once.
        WebpagePreviewActivity page = (WebpagePreviewActivity) StandIn.next();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://portal.example/", shadowOf(web).getLastLoadedUrl());
        assertEquals("《安居公社隐私保护协议》", ((TextView) page.findViewById(R.id.tv_common_title)).getText().toString());

        // Two history entries let the WebView go back, so the first back press must call `goBack`
        // instead of finishing. Once that entry is popped, the second press finds nothing to go
        // back to and finishes the screen.
        shadowOf(web).pushEntryToHistory("http://portal.example/");
        shadowOf(web).pushEntryToHistory("http://portal.example/terms");   // a link in the page
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageScriptsReachTheAppThroughTheBridge() throws Exception {
        // An https address is loaded unchanged, unlike the scheme-less address of the preview
        // screen.
        FangDongLaiWebActivity page = openBridgePage();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://fdl.example/", shadowOf(web).getLastLoadedUrl());
        // Firing `onPageFinished` by hand runs the screen's post-load step, which must load script
        // text calling `android_cb.onHomeBack()` so the page's own back link ends up in the app.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://fdl.example/");   // the page has loaded
        assertTrue("the page's back link is not rewired", shadowOf(web).getLastLoadedUrl().contains("android_cb.onHomeBack()"));

        // Each call reaches the Java object registered under `android_cb`, and `showToast` must
        // surface its text as the latest toast.
        call(web, "showToast", "已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        call(web, "onHomeBack");
        assertTrue(page.isFinishing());
        // `onHomeBack` has already finished the first page, so logout is checked on a newly opened
        // one.
        FangDongLaiWebActivity again = openBridgePage();
        call(again.findViewById(R.id.webView), "onLogout");
        assertTrue(again.isFinishing());
    }

    @Test
    public void linksOpenTheirDeclaredScreenWithTheirQuery() throws Exception {
        // The trailing pair is one query key and its value. The started intent must resolve,
        // through the package manager, to the screen the manifest declares for this path.
        BaseSchemeActivity.openActivity(caller, "homestead://com.garvoto.homestead/mine/my_activities", "type", 1);
        Intent link = shadowOf(caller).getNextStartedActivity();
        assertEquals(MyActivitiesActivity.class.getName(), caller.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        MyActivitiesActivity screen = Robolectric.buildActivity(MyActivitiesActivity.class, link).setup().get();
        // The default passed to `getParams` is 2, so reading 1 proves the value given to
        // `openActivity` reached the screen.
        assertEquals(1, screen.getParams("type", new Value(2)).intValue());

        // With `checkActivities` on, starting an intent that no activity handles throws instead of
        // being recorded. That makes `openActivity` take its missing-screen branch and show its
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        BaseSchemeActivity.openActivity(caller, "homestead://com.garvoto.homestead/mine/nothing");
        assertEquals("activity(activity uri:\"homestead://com.garvoto.homestead/mine/nothing\")不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testScreensOpen() throws Exception {
        // Moving the seek bar must copy its progress into the value text.
        SecretTestActivity secret = Robolectric.buildActivity(SecretTestActivity.class).setup().get();
        ((SeekBar) secret.findViewById(R.id.sb_value)).setProgress(42);
        assertEquals("42", ((TextView) secret.findViewById(R.id.tv_value)).getText().toString());
        TestSipCallActivity.openIt(caller);
        assertTrue(StandIn.next() instanceof TestSipCallActivity);
        // `EmptyActivity` must still be open after setup.
        assertFalse(Robolectric.buildActivity(EmptyActivity.class).setup().get().isFinishing());
    }

    private FangDongLaiWebActivity openBridgePage() throws Exception {
        FangDongLaiWebActivity.gotoActivity(caller, "房东来", "https://fdl.example/", 0);
        return (FangDongLaiWebActivity) StandIn.next();
    }

    /** Calls the bridge as the page's script does. */
    private static void call(WebView web, String method, Object... args) throws Exception {
        // The shadow keeps each object added with `addJavascriptInterface` under its name.
        Object bridge = shadowOf(web).getJavascriptInterface("android_cb");
        // Only declared methods are searched, and every one with a matching name is invoked with
        // the same arguments. A name with no match invokes nothing.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
    }
}
