/*
 * Tests the notice screens reached from the bell on the home tab, using the backend in `standIn`
 * on a screen 1600dp tall so that lists lay out more rows. Each test starts from MainActivity and
 * opens the menu screen through `openMenus`. From there it follows rows found by their text with
 * `row` into the item list and the detail screen. Started screens come from `StandIn.next` and the
 * shadow's recorded Intents. Unread counts and read state are checked both on screen and in the
 * backend's notice rows.
 */
package com.garvoto.homestead.home.notice;

import static com.garvoto.homestead.main.LocalBackend.item;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.home.notice.itemlist.NoticeItemActivity;
import com.garvoto.homestead.home.notice.vehicle_payment.VehiclePaymentActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.mine.car_manager.CarNumberManagerActivity;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Notices from the home tab's bell, against the backend stand-in: menus, reading, comments, vehicle notices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NoticeActivityTest extends StandInTestBase {
    /**
     * Set by start before each test; openMenus taps the bell on it.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = standIn.startMain();
    }

    @Test
    public void noticesByMenuAreReadAndTheCountFalls() throws Exception {
        Activity menus = openMenus();
        View menuRoot = menus.getWindow().getDecorView();
        // The menu row shows its unread count and latest title; this menu starts with 2 unread.
        View propertyMenu = row(menuRoot, "物业通知");
        assertNotNull(findText(propertyMenu, "2"));
        assertNotNull(findText(propertyMenu, "物业费缴纳提醒"));

        // A new notice arrives: MainActivity tells of it with a context-wide broadcast.
        JsonObject notice = standIn.backend.find("notices", 2).deepCopy();
        notice.addProperty("title", "停车场清洗");
        notice.addProperty("create_time", "2026-12-15 08:00:00");
        standIn.backend.insert("notices", notice);
        // After this broadcast the menus reload, and the row then shows the new title and 3
        // unread.
        menus.sendBroadcast(new Intent("com.garvoto.homstead.ACTION.NOTIFICATION").putExtra("unread_count", 1));
        assertTrue(waitFor(() -> findText(row(menuRoot, "物业通知"), "停车场清洗") != null));
        assertNotNull(findText(row(menuRoot, "物业通知"), "3"));
        // A neighbour-tab message while the menus are open carries no menu id.
        LocalBroadcastManager.getInstance(menus).sendBroadcast(new Intent("android.intent.action.CART_BROADCAST").putExtra("isRefresh", 1));
        // Nothing is asserted; idle lets the message be handled, and the test goes on only if that
        // throws nothing.
        idle(2);

        row(menuRoot, "物业通知").performClick();
        Activity items = StandIn.next();
        assertTrue(items instanceof NoticeItemActivity);
        View itemRoot = items.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(itemRoot, "电梯年检通知") != null && findText(itemRoot, "停车场清洗") != null));
        // This notice's row starts MyHouseActivity, and opening it marks the notice read.
        row(itemRoot, "物业费缴纳提醒").performClick();
        assertEquals(MyHouseActivity.class.getName(), shadowOf(items).getNextStartedActivity().getComponent().getClassName());
        // Back on the menus, the count falls from 3 to 2.
        assertTrue(waitFor(() -> findText(row(menuRoot, "物业通知"), "2") != null));
        // The stored notice's read_by array now holds the reader's id, checked as text.
        assertTrue(standIn.backend.find("notices", 2).getAsJsonArray("read_by").toString().contains("1"));
    }

    @Test
    public void commentsAndRepliesOfANotice() throws Exception {
        View menuRoot = openMenus().getWindow().getDecorView();
        row(menuRoot, "社区公告").performClick();
        View itemRoot = StandIn.next().getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(itemRoot, "元旦游园会海报") != null));
        row(itemRoot, "元旦游园会海报").performClick();
        Activity detail = StandIn.next();
        View root = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "回复 老王:听说上午九点。") != null));
        // An image notice shows its cover and its body.
        View body = ((RecyclerView) detail.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals(View.VISIBLE, body.findViewById(R.id.notice_detail_cover).getVisibility());
        assertTrue(((TextView) body.findViewById(R.id.notice_detail_content)).getText().toString().contains("游园会设有猜灯谜"));

        // Tapping someone else's comment makes the next submit a reply to it, as the reply text
        // checked next shows.
        findText(root, "游园会几点开始？").performClick();
        ((TextView) detail.findViewById(R.id.et_content_input)).setText("要带孩子吗？");
        detail.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(() -> findText(root, "回复 老王:要带孩子吗？") != null));
        // idle lets the reply finish before the same input is used for a plain comment.
        idle(1);
        ((TextView) detail.findViewById(R.id.et_content_input)).setText("谢谢通知");
        detail.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(() -> findText(root, "谢谢通知") != null));

        // The thread as the stand-in keeps it, opened again: the resident's own comment takes no reply.
        Activity again = Robolectric.buildActivity(detail.getClass(), detail.getIntent()).setup().get();
        View againRoot = again.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(againRoot, "回复 老王:要带孩子吗？") != null && findText(againRoot, "谢谢通知") != null));
        findText(againRoot, "谢谢通知").performClick();
        // The toast is the only result of tapping one's own comment.
        assertEquals("不能回复自己", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vehicleNoticesOpenThePlatesOrThePaymentCode() throws Exception {
        View menuRoot = openMenus().getWindow().getDecorView();
        row(menuRoot, "停水停电").performClick();
        Activity items = StandIn.next();
        View itemRoot = items.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(itemRoot, "月卡车辆缴费提醒") != null));
        // This row, though it sits in this list, opens CarNumberManagerActivity.
        row(itemRoot, "2栋停水通知").performClick();
        assertEquals(CarNumberManagerActivity.class.getName(), shadowOf(items).getNextStartedActivity().getComponent().getClassName());
        // A second recorded Intent would mean one tap started two screens.
        assertNull("one tap opened a second screen", shadowOf(items).getNextStartedActivity());

        row(itemRoot, "月卡车辆缴费提醒").performClick();
        Activity payment = StandIn.next();
        assertTrue(payment instanceof VehiclePaymentActivity);
        payment.findViewById(R.id.vehicle_payment_see).performClick();
        // The see button shows a PopupWindow, which the application's shadow reports as the latest
        // one.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** The bell of the home tab opens the menus; gives them once loaded. */
    private Activity openMenus() throws Exception {
        // The news title showing means the home tab has loaded before the bell is tapped.
        assertTrue(waitFor(() -> findText(main.getWindow().getDecorView(), "垃圾分类积分兑换活动") != null));
        main.findViewById(R.id.home_information).performClick();
        Activity menus = StandIn.next();
        // The message prints the activity that actually opened if it is not the menus.
        assertTrue(String.valueOf(menus), menus instanceof NoticeActivity);
        // That menu label showing means the menu list has loaded.
        assertTrue(waitFor(() -> findText(menus.getWindow().getDecorView(), "停水停电") != null));
        return menus;
    }

    /** The row of a list that shows the text. */
    private static View row(View root, String text) {
        return item(findText(root, text));
    }
}
