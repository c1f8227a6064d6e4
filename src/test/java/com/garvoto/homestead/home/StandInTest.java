package com.garvoto.homestead.home;

import static com.garvoto.homestead.main.LocalBackend.idle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.main.StandIn;

import org.junit.After;
import org.junit.Before;

/** A test of the home tab's jobs against the backend stand-in, started before each test and stopped after it. */
public abstract class StandInTest {
    protected StandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = new StandIn();
    }

    @After
    public void stopStandIn() {
        idle(1); // ButterKnife takes clicks again once the main looper runs
        standIn.stop();
    }

    /** The item of a list that holds the view. */
    public static View item(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
