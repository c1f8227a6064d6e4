package com.garvoto.homestead.main;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the main screen's shell tests: the stand-in runs for each test, and the weekly overlay
 * prompt was seen today, so that only the popups of the job under test show.
 */
public abstract class StandInTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected StandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = new StandIn();
        app.getSharedPreferences("data", 0).edit().putLong("share_req_overlay", System.currentTimeMillis()).commit();
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }
}
