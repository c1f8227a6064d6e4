/*
 * Robolectric tests of the Mine tab and the screens it opens, each started through `mineTab`
 * against the base class's in-process backend. Tests seed or edit backend tables first, open
 * screens by clicking header items or named rows, and fill pickers. Results from finished screens
 * are handed back to their openers with `returnResult` in the order the screens were stacked.
 * Checks then cover views, toasts, the cached user bean and backend rows. The `steps` and
 * `feedback` helpers build rows in the shapes those tables keep, and `text` and `input` read a
 * view's text by id.
 */
package com.garvoto.homestead.mine;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static com.garvoto.homestead.mine.MineScreens.mineTab;
import static com.garvoto.homestead.main.StandIn.next;
import static com.garvoto.homestead.mine.MineScreens.openRow;
import static com.garvoto.homestead.main.LocalBackend.pick;
import static com.garvoto.homestead.mine.MineScreens.returnResult;
import static com.garvoto.homestead.mine.MineScreens.row;
import static com.garvoto.homestead.mine.MineScreens.showRow;
import static com.garvoto.homestead.mine.MineScreens.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.main.LocalBackend;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.R;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.mine.complaint_repair.ComplaintRepairDetailsActivity;
import com.garvoto.homestead.mine.complaint_repair.MyComplaintRepairActivity;
import com.garvoto.homestead.mine.healthy_index.HealthyIndexActivity;
import com.garvoto.homestead.mine.information.MineInformationActivity;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;
import com.garvoto.homestead.mine.person_manage.CheckingListActivity;
import com.garvoto.homestead.mine.person_manage.MyInviteActivity;
import com.garvoto.homestead.mine.person_manage.PersonCheckActivity;
import com.garvoto.homestead.mine.person_manage.PersonManagementActivity;
import com.garvoto.homestead.widget.InputItem;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Mine tab from the program's start, against the backend stand-in: the profile header and its
 * editing, houses, members and their admission, the invite code, repairs and complaints with their rating, and the step charts.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends StandInTestBase {

    @Test
    public void headerShowsTheProfile() throws Exception {
        // Name and signature come from the seeded account's profile.
        MainActivity main = mineTab(standIn);

        assertEquals("安安", text(main, R.id.tv_user_name));
        assertEquals("你好，邻居", text(main, R.id.tv_sign));
    }

    @Test
    public void profileIsEditedWithANewPhotoSexAndBirthday() throws Exception {
        MainActivity main = mineTab(standIn);
        main.findViewById(R.id.user_header_ll).performClick();
        MineInformationActivity info = next();
        // The form opens with the saved sex and birthday.
        assertEquals("女", input(info, R.id.sel_sex));
        assertEquals("1990-05-01", input(info, R.id.sel_birthday));

        // Storage permissions let the photo picker start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.iv_user_header).performClick();
        idle(2);
        // A 40x40 PNG written to the files dir is the photo returned as picked.
        // `PictureSelector.putIntentResult` builds the result data in the form the screen reads.
        File photo = new File(info.getFilesDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Saving right after the pick is refused while the upload still runs, and the upload then
        // ends with its own toast.
        info.findViewById(R.id.tv_sure).performClick();
        assertEquals("请等待图片上传完毕！", ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(() -> "上传成功！".equals(ShadowToast.getTextOfLatestToast())));

        ((InputItem) info.findViewById(R.id.input_nick_name)).setText("安安妈");
        info.findViewById(R.id.sel_sex).performClick();
        // The first sex option is stored as sex 1, as the check on the profile shows.
        pick(0);
        info.findViewById(R.id.sel_birthday).performClick();
        // The month is given 1-based, as the stored birth date confirms.
        pick(1991, 3, 8);
        info.findViewById(R.id.tv_sure).performClick();
        assertTrue(waitFor(() -> "信息更新成功！".equals(ShadowToast.getTextOfLatestToast())));

        JsonObject profile = standIn.backend.find("accounts", 1).getAsJsonObject("profile");
        assertEquals("安安妈", profile.get("nickname").getAsString());
        assertEquals(1, profile.get("sex").getAsInt());
        assertEquals("1991-03-08", profile.get("birth_date").getAsString());
        // The stored head photo must match the picked file byte for byte, and the cached user bean
        // must name the same stored photo.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), standIn.backend.file(profile.get("head_photo").getAsString()));
        assertEquals(profile.get("head_photo").getAsString(), AppUtils.getUserBean().getProfile().getHead_photo());
        // Handing the result back to the tab refreshes its header with the new nickname.
        returnResult(info, main, 9600);
        assertEquals("安安妈", text(main, R.id.tv_user_name));
    }

    @Test
    public void housesAreListedAndTheResidentSwitchesHouse() throws Exception {
        // An admitted membership in estate 2 gives the account a second house beside the seeded
        // one in estate 1.
        standIn.backend.insert("members", JsonParser.parseString(
                "{\"estate_id\": 2, \"account_id\": 1, \"role\": 2, \"status\": 1, \"create_time\": \"2026-12-01 10:00:00\"}").getAsJsonObject());
        MainActivity main = mineTab(standIn);
        MyHouseActivity houses = openRow(main, "我的房产");
        RecyclerView list = houses.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(list, "房间号：2栋1单元101") != null));
        assertNotNull(row(list, "房间号：1栋1单元101"));

        // The header address opens the house screen as a chooser. Tapping a house must switch the
        // estate in both the cached user and the backend account, then start MainActivity again.
        main.findViewById(R.id.home_address).performClick();
        MyHouseActivity chooser = next();
        tap(chooser.findViewById(R.id.recycler_view), "房间号：2栋1单元101");
        assertTrue(waitFor(() -> AppUtils.getUserBean().getEstate().getId() == 2));
        assertEquals(2, standIn.backend.find("accounts", 1).get("estate_id").getAsInt());
        assertEquals(MainActivity.class, next().getClass());
    }

    @Test
    public void pendingMemberIsAdmittedWithRoleExpiryAndPermissions() throws Exception {
        MainActivity main = mineTab(standIn);
        PersonManagementActivity people = openRow(main, "人员管理");
        RecyclerView list = people.findViewById(R.id.recycler_view);
        // A red dot on the first group row marks members awaiting admission.
        assertTrue(waitFor(() -> list.getChildAt(0).findViewById(R.id.v_red_point).getVisibility() == View.VISIBLE));
        list.getChildAt(0).findViewById(R.id.item_root).performClick();
        CheckingListActivity checking = next();
        RecyclerView pending = checking.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(pending, "姓名：陈晨") != null));
        row(pending, "姓名：陈晨").findViewById(R.id.tv_mod).performClick();
        PersonCheckActivity check = next();
        assertTrue(waitFor(() -> "陈晨".equals(input(check, R.id.ii_name_input))));
        // The tenant panel is shown for this pending member, which gives the end-time field used
        // below.
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_tenant_panel).getVisibility());

        ((InputItem) check.findViewById(R.id.ii_name_input)).setText("小陈");
        check.findViewById(R.id.si_sel_end_time).performClick();
        pick(2027, 6, 30);
        RecyclerView permissions = check.findViewById(R.id.rv_permission);
        row(permissions, "访客邀请").findViewById(R.id.w_swicth).performClick();
        showRow(permissions, "报修投诉").findViewById(R.id.w_swicth).performClick();
        check.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(check::isFinishing));
        // Results go back down the stack in order. The check screen's result reaches the pending
        // list, which finishes itself. The pending list's result then reaches the people list,
        // which shows the new name.
        returnResult(check, checking, CheckingListActivity.REQ_CODE);
        assertTrue(checking.isFinishing());
        returnResult(checking, people, PersonManagementActivity.REQ_CODE_CHECKING_LIST);
        assertNotNull(row(list, "姓名：小陈"));

        JsonObject member = standIn.backend.find("members", 1);
        // The whole row is compared so that no stray field is written. It must hold role 3, the
        // new mark, the expiry, and deny ids 2 and 4 for the two permissions switched off.
        assertEquals("{\"id\":1,\"estate_id\":1,\"account_id\":3,\"role\":3,\"status\":1,\"create_time\":\"2026-12-01 10:00:00\","
                + "\"mark\":\"小陈\",\"expire_time\":\"2027-06-30\",\"deny\":[2,4]}", member.toString());
        // Admission also moves the member's account into this estate.
        assertEquals(1, standIn.backend.find("accounts", 3).get("estate_id").getAsInt());
        row(list, "姓名：小陈").findViewById(R.id.tv_mod).performClick();
        PersonCheckActivity again = next();
        RecyclerView kept = again.findViewById(R.id.rv_permission);
        assertTrue(waitFor(() -> row(kept, "访客邀请") != null));
        // Reopening shows the saved state: the denied permission off, an untouched one still on,
        // and the saved expiry.
        assertFalse(((Switch) row(kept, "访客邀请").findViewById(R.id.w_swicth)).isChecked());
        assertTrue(((Switch) row(kept, "门禁通行").findViewById(R.id.w_swicth)).isChecked());
        assertEquals("2027-06-30", input(again, R.id.si_sel_end_time));
    }

    @Test
    public void admittedMemberIsRemoved() throws Exception {
        // With status 1 the seeded member counts as already admitted, so it is listed for removal
        // instead of awaiting a check.
        standIn.backend.find("members", 1).addProperty("status", 1);
        PersonManagementActivity people = openRow(mineTab(standIn), "人员管理");
        RecyclerView list = people.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(list, "姓名：陈晨") != null));

        row(list, "姓名：陈晨").findViewById(R.id.tv_del).performClick();
        assertTrue(waitFor(() -> row(list, "姓名：陈晨") == null));
        assertEquals(0, standIn.backend.table("members").size());
        // With no one pending, the group's red dot is hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.v_red_point).getVisibility());
    }

    @Test
    public void inviteCodeIsShownAndCopied() throws Exception {
        MyInviteActivity invite = openRow(mineTab(standIn), "我的邀请码");
        // The code comes from the seeded account, and a QR drawable must be set beside it.
        assertEquals("AJ7K2Q", text(invite, R.id.tv_my_invite_code));
        assertNotNull(((ImageView) invite.findViewById(R.id.iv_qr_code)).getDrawable());

        invite.findViewById(R.id.ll_copy).performClick();
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AJ7K2Q", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void repairsArePagedAndComplaintsListed() throws Exception {
        // Fifteen older repairs join the seeded ones, with minutes 11 to 25 so that each time is
        // distinct.
        for (int i = 1; i <= 15; i++) {
            standIn.backend.insert("feedbacks", feedback("BX202501" + (100 + i), "旧报修" + i, "2025-01-01 08:" + (10 + i) + ":00"));
        }
        MainActivity main = mineTab(standIn);
        MyComplaintRepairActivity repairs = openRow(main, "我的报修");
        RecyclerView list = repairs.findViewById(R.id.recycler_view);
        // The first page holds 15 rows and must include the seeded recent repair. One load-more
        // brings the remaining 2, for 17 in all.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 15));
        assertNotNull(row(list, "阳台推拉门卡住，关不严"));
        ((SmartRefreshLayout) repairs.findViewById(R.id.refresh_layout)).autoLoadMore();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 17));

        // Complaints open the same screen class but must list only the one seeded complaint, none
        // of the repairs.
        MyComplaintRepairActivity complaints = openRow(main, "我的投诉");
        RecyclerView complaintList = complaints.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(complaintList, "楼上夜间装修噪音") != null));
        assertEquals(1, complaintList.getAdapter().getItemCount());
    }

    @Test
    public void repairDetailIsShownAndRated() throws Exception {
        MyComplaintRepairActivity repairs = openRow(mineTab(standIn), "我的报修");
        tap(repairs.findViewById(R.id.recycler_view), "厨房水龙头漏水");
        ComplaintRepairDetailsActivity details = next();
        // The type field filling in shows that the detail has loaded.
        assertTrue(waitFor(() -> "水电维修".equals(input(details, R.id.tv_complaint_type))));
        // The track and comment panels are opened, and the track list must show the finished step.
        details.findViewById(R.id.click_track).performClick();
        idle(3);
        details.findViewById(R.id.click_comment).performClick();
        idle(3);
        assertNotNull(findText(details.findViewById(R.id.rv_track_list), "维修完成"));

        for (int id : new int[]{R.id.mark_speed, R.id.mark_manner, R.id.mark_service}) {
            View stars = details.findViewById(id);
            // An ACTION_UP just past the right edge of each star bar sets its full mark, as the
            // stored 5 for each of the three confirms.
            stars.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                    stars.getWidth() + 1, stars.getHeight() / 2f, 0));
        }
        ((TextView) details.findViewById(R.id.et_suggest)).setText("师傅很专业");
        details.findViewById(R.id.btn_submit_common).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> "评价成功！".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject comment = standIn.backend.find("feedbacks", 1).getAsJsonObject("comment");
        // The three bars map to speed_star, attitude_star and service_star, followed by the
        // written suggestion.
        assertEquals("{\"speed_star\":5,\"attitude_star\":5,\"service_star\":5,\"content\":\"师傅很专业\"}", comment.toString());

        // A fresh screen built from the same intent must reload the saved comment and hide the
        // submit button, so a rated repair offers no second rating.
        ComplaintRepairDetailsActivity again = Robolectric.buildActivity(ComplaintRepairDetailsActivity.class, details.getIntent()).setup().get();
        assertTrue(waitFor(() -> "师傅很专业".equals(text(again, R.id.tv_suggest))));
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit_common).getVisibility());
    }

    @Test
    public void stepChartsShowTheWeekAndTheMonth() throws Exception {
        LocalDate today = LocalDate.now();
        // This picks a day of this month outside this week: the 1st if it falls before this week's
        // Monday, else the month's last day. On Wednesday the 10th the Monday is the 8th, so the
        // 1st is used. On Tuesday the 2nd the Monday is the 1st, which is not before it, so the
        // last day is used.
        LocalDate monthOnly = today.withDayOfMonth(1).isBefore(today.with(DayOfWeek.MONDAY))
                ? today.withDayOfMonth(1) : today.withDayOfMonth(today.lengthOfMonth());
        // The account's existing step rows are removed so that only the two rows below count.
        standIn.backend.where("steps", "account_id", 1).forEach(standIn.backend.table("steps")::remove);
        standIn.backend.insert("steps", steps(today, 9000));
        standIn.backend.insert("steps", steps(monthOnly, 3000));
        HealthyIndexActivity health = openRow(mineTab(standIn), "我的健康");

        // The week holds only today's 9000, so its total and average are both 9000. The month adds
        // 3000 on a second day, giving 12000 and an average of 6000 over the two days with data.
        assertTrue(waitFor(() -> "9000".equals(text(health, R.id.tv_totalSteps))));
        // The month's figures came too, and the week's still show.
        assertTrue(waitFor(() -> ReflectionHelpers.getField(health, "totle_month") != null));
        assertEquals("9000", text(health, R.id.tv_averageSteps));
        assertEquals("9000", text(health, R.id.tv_totalSteps));
        // Two chart fragments are kept, week first, and the month's stays hidden until its button
        // is pressed.
        assertTrue(health.getSupportFragmentManager().getFragments().get(1).isHidden());
        LocalBackend.click(health.findViewById(R.id.btn_month));
        assertTrue(waitFor(() -> "6000".equals(text(health, R.id.tv_averageSteps))));
        assertEquals("12000", text(health, R.id.tv_totalSteps));
        assertTrue(health.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertFalse(health.getSupportFragmentManager().getFragments().get(1).isHidden());

        // Every value label of the week's and the month's charts shows whole, inside the label column's margin.
        idle(1);
        for (Fragment tab : health.getSupportFragmentManager().getFragments()) {
            for (int id : new int[]{R.id.barChart, R.id.lineChart}) {
                BarLineChartBase<?> chart = tab.getView().findViewById(id);
                // Value labels must stay 4dp clear of the left padding, and density turns those dp
                // into pixels.
                float margin = chart.getPaddingLeft() + 4 * chart.getResources().getDisplayMetrics().density;
                List<String> labels = new ArrayList<>();
                List<String> cut = new ArrayList<>();
                // A Canvas subclass records each right-aligned text, which is how the chart draws
                // its left value labels. It flags any label whose left edge, x minus its measured
                // width, falls inside the margin.
                chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
                    @Override
                    public void drawText(String text, float x, float y, Paint paint) {
                        if (paint.getTextAlign() == Paint.Align.RIGHT) {
                            labels.add(text);
                            if (x - paint.measureText(text) < margin) {
                                cut.add(text);
                            }
                        }
                    }
                });
                assertFalse("no value labels drawn", labels.isEmpty());
                assertEquals(Collections.emptyList(), cut);
            }
        }
    }

    private static JsonObject steps(LocalDate date, int steps) {
        // The date is written in LocalDate's yyyy-mm-dd form.
        return JsonParser.parseString("{\"account_id\": 1, \"community_id\": 7, \"step_date\": \"" + date + "\", \"step_num\": " + steps + "}").getAsJsonObject();
    }

    /** A repair filed from the home tab, as its feedback/create keeps it. */
    private static JsonObject feedback(String number, String content, String time) {
        // The fixed fields make an unrated repair of type 1 for account 1 in estate 1, with no
        // media and no trace. Only the number, text and time vary per call.
        JsonObject row = JsonParser.parseString("{\"account_id\": 1, \"estate_id\": 1, \"community_id\": 7, \"type\": \"repair\", \"type_id\": 1, "
                + "\"type_text\": \"水电维修\", \"contact_name\": \"李安\", \"contact_phone\": \"13800000001\", \"is_anonymous\": 0, "
                + "\"image\": [], \"video\": [], \"voice\": [], \"status\": 0, \"status_text\": \"已提交\", \"trace\": []}").getAsJsonObject();
        row.addProperty("number", number);
        row.addProperty("content", content);
        row.addProperty("create_time", time);
        return row;
    }

    static String text(Activity activity, int id) {
        CharSequence text = ((TextView) activity.findViewById(id)).getText();
        // A null text stays null instead of becoming the string "null".
        return text == null ? null : text.toString();
    }

    static String input(Activity activity, int id) {
        return ((InputItem) activity.findViewById(id)).getInput().toString();
    }
}
