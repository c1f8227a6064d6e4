/*
 * Starts the launcher with the app's launch intent plus an "rc" JSON extra whose objectName is
 * SC:EstateCheckMsg. It then checks that the launcher starts MyHouseActivity and that the
 * application sent a notification broadcast with a title and an unread count of 1.
 */
package com.garvoto.homestead.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garvoto.homestead.login.launcher.LauncherActivity;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Slips in the launcher's push routing: a tapped push that starts the program.
 */
@RunWith(RobolectricTestRunner.class)
public class SlipsLoginTest {
    @Test
    public void tappedEstatePushOpensHousesAndTellsTheRunningScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // This is the manifest's launch intent, so the launcher starts the way it does for a
        // normal start; the "rc" extra is what turns it into a tapped push.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch.putExtra("rc", "{\"objectName\":\"SC:EstateCheckMsg\"}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();

        assertEquals(MyHouseActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // The home tab and the notice list listen for this broadcast (red dot, refresh).
        Intent notice = null;
        // Scans every broadcast the application sent and keeps the last one with the notification
        // action, so other broadcasts are ignored.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.garvoto.homstead.ACTION.NOTIFICATION".equals(sent.getAction())) {
                notice = sent;
            }
        }
        assertNotNull("no notice broadcast", notice);
        assertEquals("房产审核", notice.getStringExtra("title"));
        // The default of 0 makes a missing extra fail the check instead of passing by chance.
        assertEquals(1, notice.getIntExtra("unread_count", 0));
    }
}
