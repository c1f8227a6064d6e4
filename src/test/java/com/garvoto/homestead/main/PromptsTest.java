/*
 * Tests two prompts that MainActivity raises itself. The overlay test clears the time of the last
 * overlay request, which StandInTestBase sets to now before each test, and lets the main screen
 * ask. It then follows the settings intent, returns a cancelled result, and checks that a resume
 * within the week shows no new popup. The background test swaps RxJava's computation scheduler for
 * a TestScheduler so the time spent hidden can be stepped. It also runs io work on the trampoline
 * so that work finishes on the calling thread. resetRx undoes both hooks after each test.
 */
package com.garvoto.homestead.main;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.widget.PopupWindow;

import com.garvoto.homestead.R;
import com.garvoto.homestead.login.launcher.LauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** The main screen's own prompts: the weekly overlay-permission prompt, and the splash after a long background. */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest extends StandInTestBase {
    @After
    public void resetRx() {
        // Restores RxJava's default schedulers so the hooks set by a test do not reach later tests
        // in this JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void overlayPermissionIsAskedOnceAWeek() throws Exception {
        // Removing the key overrides the timestamp written by StandInTestBase, so the prompt
        // counts as due.
        app.getSharedPreferences("data", 0).edit().remove("share_req_overlay").commit();   // never asked
        // The local startMain keeps the ActivityController, which is needed for pause/resume and
        // for delivering the settings result.
        ActivityController<MainActivity> main = startMain();
        idle(25);
        PopupWindow prompt = shadowOf(app).getLatestPopupWindow();
        assertNotNull("no overlay prompt", findText(prompt.getContentView(), "前往设置"));
        prompt.getContentView().findViewById(R.id.confirm).performClick();
        // The confirm button starts the settings screen for a result, so the intent is read from
        // the activity's shadow, not the application's.
        Intent settings = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", settings.getAction());

        // Back from the settings without the permission: the app says what it can't do.
        shadowOf(main.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle(2);
        PopupWindow notice = shadowOf(app).getLatestPopupWindow();
        assertNotNull(findText(notice.getContentView(), "您未开启悬浮窗权限，部分功能将无法正常使用。"));

        // Within the week the next return to the screen asks nothing.
        main.pause().resume();
        // The same idle(25) as before the first prompt, so the check for no new prompt is not
        // passed just by looking too early.
        idle(25);
        // assertSame: the latest popup is still the same notice object, so no popup was created
        // during the resume.
        assertSame(notice, shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void overAMinuteInTheBackgroundShowsTheSplashAgain() throws Exception {
        // Computation timers run on this clock and advance only when the test calls advanceTimeBy.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ActivityController<MainActivity> main = startMain();
        shadowOf(app).clearNextStartedActivities();

        // 30 seconds hidden stays under the minute, so nothing is started; 61 seconds passes it,
        // and LauncherActivity is started again.
        background(main, clock, 30);
        assertNull(shadowOf(app).getNextStartedActivity());
        background(main, clock, 61);
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The resident signs in and the program starts, as StandIn.startMain, keeping the main screen's controller. */
    private ActivityController<MainActivity> startMain() throws Exception {
        // Unlike StandIn.startMain, each wait is asserted, so a launcher that never moves on fails
        // here instead of at a later step.
        standIn.logIn(StandIn.PHONE, StandIn.PASSWORD);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        assertTrue(waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null));
        // getNextStartedActivity also takes the launcher's intent off the application's queue.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> com.garvoto.homestead.AppUtils.getUserBean().getAccount() != null));
        return main;
    }

    /** The app's screens are hidden for the seconds, then the main screen comes back. */
    private static void background(ActivityController<MainActivity> main, TestScheduler clock, int seconds) {
        // pause then stop, followed by onTrimMemory with TRIM_MEMORY_UI_HIDDEN, is how the
        // activity is told that all of the app's UI went out of view.
        main.pause().stop();
        main.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // Advancing the TestScheduler fires any computation timer due within the seconds; idle
        // then runs the main-looper work those timers posted.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
        // A stopped activity comes back through restart, start and resume; the caller then checks
        // whether this return started LauncherActivity.
        main.restart().start().resume();
        idle();
    }
}
