package com.garvoto.homestead.main;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.home.HomeFragment;
import com.garvoto.homestead.home.notice.NoticeActivity;
import com.garvoto.homestead.mine.property_payment.bill_details.BillDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen opens on the home tab, which loads the dashboard of the user's community. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private LocalBackend backend;

    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
    }

    @Test
    public void startsOnHomeTabAndShowsTheCommunityDashboard() throws Exception {
        backend = new LocalBackend()
                .reply("/v2/system/home", "{\"brand\":[],\"notice\":[\"Water off on Friday\"],"
                        + "\"activity\":[{\"id\":4,\"title\":\"Chess club\",\"member_num\":12,\"notice\":\"Sundays\",\"member_avatar\":[],\"isIn\":0}],"
                        + "\"news\":[{\"id\":9,\"title\":\"New playground\",\"create_time\":\"2024-05-01\"}],"
                        + "\"cards\":[{\"type\":\"bill\",\"hint\":\"1-101\",\"topic\":\"May fee\",\"content\":\"88.00\",\"alert\":{\"id\":\"31\"}}],"
                        + "\"voteActivity\":[{\"id\":2,\"title\":\"Best garden\",\"community\":{\"name\":\"Garden\"}}]}")
                .reply("/system/websites", "{\"community_id\":7,\"mini_program_id\":\"gh_1\"}");
        LocalBackend.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();

        assertTrue(waitFor(() -> findText(root, "New playground") != null));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.ll_container) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.main_home).isSelected());
        assertNotNull(backend.request("GET /v2/system/home?community=7&token=t1"));
        assertEquals("Garden", ((TextView) main.findViewById(R.id.home_address)).getText().toString());
        assertNotNull(findText(root, "Chess club"));
        assertNotNull(findText(root, "12人报名"));
        assertNotNull(findText(root, "88.00"));
        assertNotNull(findText(root, "Water off on Friday"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_vote_ll).getVisibility());
        // The community has a mini program, so the third shortcut is group buying.
        assertTrue(waitFor(() -> findText(root, "社区团购") != null));

        // The bill card opens the bill it names.
        main.findViewById(R.id.card_pay_go_money).performClick();
        Intent bill = shadowOf(main).getNextStartedActivity();
        assertEquals(BillDetailsActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("31", bill.getStringExtra("bill_id"));

        // The bell opens the notices.
        main.findViewById(R.id.home_information).performClick();
        assertEquals(NoticeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
