package com.garvoto.homestead.mine;

import com.garvoto.homestead.main.StandIn;

import org.junit.After;
import org.junit.Before;

/** Base of the mine tab's tests: the backend stand-in started for each test and stopped after it. */
abstract class OnStandIn {
    protected StandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = new StandIn();
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }
}
