/*
 * Opens two screens that no navigation in the app reaches and checks them against the backend data
 * in `standIn`. The housekeeper test puts HousekeeperFragment into MainActivity with
 * switchFragment and finds a keeper's row by its name text. It checks that row's label and state
 * switch, then taps the avatar and reads the chat link that starts. The watch test builds
 * HealthyWatchIndexActivity on its own and checks only that its two tab labels appear.
 */
package com.garvoto.homestead.home;

import static com.garvoto.homestead.main.LocalBackend.item;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;

import com.garvoto.homestead.R;
import com.garvoto.homestead.healthy.ui.HealthyWatchIndexActivity;
import com.garvoto.homestead.housekeeper.HousekeeperFragment;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandInTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The housekeepers and their chat, and the health watch, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeServicesTest extends StandInTestBase {

    @Test
    public void housekeepersOfTheCommunityAndTheirChat() throws Exception {
        MainActivity main = standIn.startMain();
        // Nothing in the app opens this page: it is shown as the home cards show theirs.
        main.switchFragment(new HousekeeperFragment());
        View root = main.getWindow().getDecorView();
        // Both keepers' rows must show before the test goes on, so the whole list has loaded.
        assertTrue(waitFor(() -> findText(root, "姓名：张管家") != null && findText(root, "姓名：刘师傅") != null));
        View keeper = item(findText(root, "姓名：张管家"));
        assertNotNull(findText(keeper, "专属管家"));
        assertTrue(((CompoundButton) keeper.findViewById(R.id.housekeeper_user_state)).isChecked());
        keeper.findViewById(R.id.housekeeper_user_img).performClick();
        // Uri.decode turns the encoded title back into plain text, so the whole link compares as
        // one string; the chat target is the staff id staff_1.
        assertEquals("rong://com.garvoto.homestead/conversation/private?targetId=staff_1&title=专属管家",
                Uri.decode(shadowOf(main).getNextStartedActivity().getDataString()));
    }

    @Test
    public void healthWatchShowsItsTabs() throws Exception {
        // Nothing in the app opens this screen: the mine tab's "健康手表" case has no item.
        Activity watch = Robolectric.buildActivity(HealthyWatchIndexActivity.class).setup().get();
        // A fixed long idle gives the screen time to build its tabs; no waitFor is used, so the
        // checks run straight after it.
        idle(40);
        assertNotNull(findText(watch.getWindow().getDecorView(), "健康"));
        assertNotNull(findText(watch.getWindow().getDecorView(), "安全"));
    }
}
