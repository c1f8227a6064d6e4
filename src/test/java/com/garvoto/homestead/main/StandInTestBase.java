package com.garvoto.homestead.main;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests against the backend stand-in: the stand-in runs for each test, views take taps
 * (an earlier test of this JVM may have left ButterKnife's shut), and the weekly overlay prompt was
 * seen today, so that only the popups of the job under test show.
 */
public abstract class StandInTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected StandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = new StandIn();
        LocalBackend.clickable();
        app.getSharedPreferences("data", 0).edit().putLong("share_req_overlay", System.currentTimeMillis()).commit();
    }

    @After
    public void stopStandIn() {
        if (standIn != null) {
            standIn.stop();
        }
    }
}
