package com.garvoto.homestead.home.warrantycomplaints;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvoto.homestead.R;
import com.garvoto.homestead.main.LocalBackend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Pattern;

/** Filing a repair request: type, content, the user's contact, and an appointment slot. */
@RunWith(RobolectricTestRunner.class)
public class WarrantyComplaintsActivityTest {
    private LocalBackend backend;

    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
    }

    @Test
    public void submitsARepairWithTheChosenSlot() throws Exception {
        backend = new LocalBackend()
                .reply("/feedback/types", "{\"repairs\":[{\"id\":6,\"title\":\"Plumbing\"}],\"complain\":[{\"id\":9,\"title\":\"Noise\"}]}")
                .reply("/feedback/time_range", "{\"list\":{\"week\":\"周五\",\"curr_date\":\"2024-05-03\",\"prev_date\":\"2024-05-02\","
                        + "\"next_date\":\"2024-05-04\",\"time_range\":[\"09:00-11:00\",\"14:00-16:00\"]}}");
        LocalBackend.logIn();
        WarrantyComplaintsActivity screen = Robolectric.buildActivity(WarrantyComplaintsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WarrantyComplaintsActivity.class)).setup().get();
        Fragment repairTab = screen.getSupportFragmentManager().getFragments().get(0);
        View root = repairTab.getView();
        assertTrue(waitFor(() -> findText(root, "14:00-16:00") != null));
        assertEquals(View.VISIBLE, root.findViewById(R.id.warranty_complaints_Send).getVisibility());
        assertEquals("1-101", ((TextView) root.findViewById(R.id.warranty_complaints_house)).getText().toString());
        ((TextView) root.findViewById(R.id.warranty_complaints_content)).setText("Kitchen tap leaks");
        root.findViewById(R.id.warranty_complaints_type_ll).performClick();
        LocalBackend.idle();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("Plumbing", ((TextView) root.findViewById(R.id.warranty_complaints_type)).getText().toString());

        // A repair needs an appointment slot.
        root.findViewById(R.id.warranty_complaints_Send).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        assertNull(backend.request("POST /feedback/create"));

        ((View) findText(root, "09:00-11:00").getParent()).performClick();
        LocalBackend.idle();
        root.findViewById(R.id.warranty_complaints_Send).performClick();
        assertTrue(waitFor(screen::isFinishing));
        assertEquals("提交成功，请等待相关人员处理", ShadowToast.getTextOfLatestToast());
        String sent = backend.request("POST /feedback/create");
        for (String[] part : new String[][]{{"type_id", "6"}, {"content", "Kitchen tap leaks"}, {"contact_name", "Ann"},
                {"contact_phone", "13800000000"}, {"start_time", "2024-05-03 09:00"}, {"end_time", "2024-05-03 11:00"}, {"is_anonymous", "0"}}) {
            assertTrue(part[0] + " in " + sent, sent.matches("(?s).*name=\"" + Pattern.quote(part[0]) + "\"\r\n[^\r]*\r\n\r\n"
                    + Pattern.quote(part[1]) + "\r\n.*"));
        }
    }
}
