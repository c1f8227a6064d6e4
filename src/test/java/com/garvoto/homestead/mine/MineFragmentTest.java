package com.garvoto.homestead.mine;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.communityactivities.MyActivitiesActivity;
import com.garvoto.homestead.main.LocalBackend;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.mine.complaint_repair.MyComplaintRepairActivity;
import com.garvoto.homestead.mine.information.MineInformationActivity;
import com.garvoto.homestead.mine.person_manage.MyInviteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mine tab: the user's header, and entries that open their screens by homestead:// links. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private LocalBackend backend;

    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
    }

    @Test
    public void entriesOpenTheirScreensThroughTheManifestsLinks() throws Exception {
        backend = new LocalBackend().reply("/feedback/query_my",
                "{\"list\":[{\"number\":\"R-77\",\"status_text\":\"处理中\",\"content\":\"Leaking tap\",\"create_time\":\"2024-05-03 08:00\"}]}");
        LocalBackend.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_mine).performClick();
        LocalBackend.idle();
        assertTrue(main.findViewById(R.id.main_mine).isSelected());
        assertEquals("Ann", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());

        main.findViewById(R.id.user_header_ll).performClick();
        assertEquals(MineInformationActivity.class.getName(), resolve(shadowOf(main).getNextStartedActivityForResult().intent));
        RecyclerView entries = main.findViewById(R.id.mine_function_rv);
        assertEquals(MyInviteActivity.class.getName(), resolve(tap(main, entries, 2)));
        assertEquals(MyActivitiesActivity.class.getName(), resolve(tap(main, entries, 6)));

        // My repairs: the link's type reaches the list query, and the list shows the reply.
        Intent repairs = tap(main, entries, 3);
        assertEquals(MyComplaintRepairActivity.class.getName(), resolve(repairs));
        MyComplaintRepairActivity list = Robolectric.buildActivity(MyComplaintRepairActivity.class, repairs).setup().get();
        View root = list.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "Leaking tap") != null));
        assertNotNull(findText(root, "我的报修"));
        assertNotNull(backend.request("GET /feedback/query_my?token=t1&type=repair&page=1&limit=15"));
    }

    /** Taps the entry at this position and gives the intent it starts. */
    private static Intent tap(MainActivity main, RecyclerView entries, int position) {
        entries.scrollToPosition(position);
        LocalBackend.idle();
        entries.findViewHolderForAdapterPosition(position).itemView.performClick();
        LocalBackend.idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The activity that the installed manifest resolves an intent to. */
    private static String resolve(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing handles " + intent.getData(), info);
        return info.activityInfo.name;
    }
}
