/*
 * Runs the home tab from MainActivity's start, or after logging in as another resident, against
 * the backend in `standIn`, and checks what the dashboard shows and where each tap leads. Some
 * tests write rows straight into the backend with `backend.insert`, either before start-up or
 * while running. When a row is added while running, the tab is switched away and back so it loads
 * again. Each tap is judged by the Intent that the activity's shadow records next. `opened`
 * reduces that Intent to a url extra, a class name or a data string, and `card` swipes the home
 * card stack until the wanted card shows.
 */
package com.garvoto.homestead.home;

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
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;


import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.friendly_neighbor.FriendlyNeighborFragment;
import com.garvoto.homestead.home.communityhealthy.CommunityHealthyActivity;
import com.garvoto.homestead.home.warrantycomplaints.WarrantyComplaintsActivity;
import com.garvoto.homestead.login.registeridentity.RegisterIdentityActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.mine.car_manager.CarNumberManagerActivity;
import com.garvoto.homestead.mine.face_manage.FaceManagerActivity;
import com.garvoto.homestead.mine.property_payment.PropertyPaymentActivity;
import com.garvoto.homestead.mine.property_payment.bill_details.BillDetailsActivity;
import com.garvoto.homestead.shop.ShopFragment;
import com.garvoto.homestead.tuya.SmartHomeActivity;
import com.garvoto.homestead.widget.ImageDialog;
import com.garvoto.homestead.main.StandInTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab from the program's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends StandInTestBase {
    @Test
    public void dashboardShowsTheCommunityAndFollowsItsChanges() throws Exception {
        MainActivity main = standIn.startMain();
        View root = main.getWindow().getDecorView();
        // Waiting for one news title lets the dashboard's requests finish before the other texts
        // are read.
        assertTrue(waitFor(() -> findText(root, "垃圾分类积分兑换活动") != null));
        assertEquals("翠湖花园", ((TextView) main.findViewById(R.id.home_address)).getText().toString());
        assertNotNull(findText(root, "翠湖跑团"));
        assertNotNull(findText(root, "2人报名"));
        assertNotNull(findText(root, "2栋停水通知"));
        assertNotNull(findText(root, "最美阳台评选"));
        // The pending tenant of the house is a card, with the house icon.
        TextView estate = (TextView) ((View) findText(root, "小陈申请以租客身份加入").getParent().getParent().getParent()).findViewById(R.id.card_home_address);
        Drawable icon = estate.getCompoundDrawables()[0];
        // Compound drawables draw inside their bounds, so a width of 0 would leave the icon
        // invisible.
        assertTrue("the estate icon has no size", icon.getBounds().width() > 0);

        // The office posts news: it shows when the tab is shown again.
        JsonObject news = new JsonObject();
        news.addProperty("community_id", 7);
        news.addProperty("title", "元旦停车安排");
        news.addProperty("create_time", "2026-12-20 09:00:00");
        // Inserted straight into the backend, the row only shows when the tab asks again, which
        // the switch to the mine tab and back brings about.
        standIn.backend.insert("news", news);
        idle(2);
        main.findViewById(R.id.main_mine).performClick();
        idle(1);
        main.findViewById(R.id.main_home).performClick();
        assertTrue(waitFor(() -> findText(root, "元旦停车安排") != null));

        // Switching house: the address opens the list of the resident's houses.
        main.findViewById(R.id.home_address).performClick();
        // peek leaves the Intent in place, so the next line can read its type extra and
        // StandIn.next can still take the started activity.
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        // The address tap must pass type 2; 0 is the default when the extra is missing.
        assertEquals(2, shadowOf(main).peekNextStartedActivity().getIntExtra("type", 0));
        Activity houses = StandIn.next();
        assertTrue(waitFor(() -> findText(houses.getWindow().getDecorView(), "房间号：1栋1单元101") != null));

        // Once the home tab is gone, the unread count that the notices send finds no home.
        main.getSupportFragmentManager().beginTransaction()
                .remove(main.getSupportFragmentManager().findFragmentById(R.id.ll_container)).commitNow();
        // Sent after the home fragment is removed from ll_container; the test passes if delivering
        // the count with no home tab throws nothing.
        AppUtils.sendLocalBroadcastUnreadNoticeCount(2);
        idle(1);
    }

    @Test
    public void residentWithoutHouseIsAskedToAddOne() throws Exception {
        // This resident has no house, so the dashboard shows the add-house prompt instead of the
        // estate card.
        standIn.logIn("13800000003", "homestead03");
        // StandIn.launch starts the app for the account just logged in, in place of startMain.
        Activity main = StandIn.launch();
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "关联房产后即可使用报修、缴费等服务") != null));
        assertEquals("翠湖花园", ((TextView) main.findViewById(R.id.home_address)).getText().toString());
        ((View) findText(root, "关联房产后即可使用报修、缴费等服务").getParent()).findViewById(R.id.card_add_home_tv).performClick();
        assertEquals(RegisterIdentityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The shortcuts need a house first.
        assertTrue(waitFor(() -> findText(root, "社区健康") != null));
        item(findText(root, "社区健康")).performClick();
        // The toast is the tap's only effect; the next check makes sure no screen started.
        assertEquals("请先关联房产", ShadowToast.getTextOfLatestToast());
        assertNull("a shortcut opened without a house", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shortcutsAndCardsOpenTheirScreens() throws Exception {
        // Inserted before startMain so the tab's first load already has the bill; its current_cost
        // text is later used to find the pay card.
        JsonObject bill = new JsonObject();
        bill.addProperty("estate_id", 1);
        bill.addProperty("bill_name", "2026年5月水费");
        bill.addProperty("current_cost", "36.50");
        bill.addProperty("status", 2);
        bill.addProperty("create_time", "2026-05-01 09:00:00");
        standIn.backend.insert("bills", bill);
        MainActivity main = standIn.startMain();
        View root = main.getWindow().getDecorView();
        // Waiting for both a shortcut label and the estate card lets the shortcut grid and the
        // card stack load.
        assertTrue(waitFor(() -> findText(root, "政务公开") != null && findText(root, "小陈申请以租客身份加入") != null));
        // Each pair is a shortcut label and what opened must return for it: a class name, a url
        // extra, or a scheme link's data.
        String[][] shortcuts = {{"社区健康", CommunityHealthyActivity.class.getName()}, {"智能家居", SmartHomeActivity.class.getName()},
                {"政务公开", "https://gov.example/nanshan"}, {"社区活动", "homestead://com.garvoto.homestead/mine/my_activities?type=2"}};
        for (String[] shortcut : shortcuts) {
            item(findText(root, shortcut[0])).performClick();
            // The label is the assertion message, so a failing pair names its shortcut.
            assertEquals(shortcut[0], shortcut[1], opened(main));
        }
        // All five service buttons sit on one card; card_face is also what card uses to find a
        // card's root.
        View card = card(root, "小陈申请以租客身份加入");
        int[] buttons = {R.id.card_face, R.id.card_repair, R.id.card_vehicle, R.id.card_pay, R.id.card_service};
        String[] screens = {FaceManagerActivity.class.getName(), WarrantyComplaintsActivity.class.getName(),
                CarNumberManagerActivity.class.getName(), PropertyPaymentActivity.class.getName(), "https://service.example/cuihu"};
        // buttons and screens are read in step by index, so both arrays must keep the same length
        // and order.
        for (int i = 0; i < buttons.length; i++) {
            card.findViewById(buttons[i]).performClick();
            // idle lets each click's start run before opened reads the recorded Intent.
            idle();
            assertEquals(screens[i], opened(main));
        }
        card.findViewById(R.id.card_examine_repair_call).performClick();
        // The call button on the tenant's card starts a dial Intent whose data is a tel: number.
        assertEquals("tel:13800000003", shadowOf(main).getNextStartedActivity().getDataString());
        card(root, "36.50").findViewById(R.id.card_pay_go_money).performClick();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(BillDetailsActivity.class.getName(), pay.getComponent().getClassName());
        // The bill object holds an id after insert, and the bill_id extra must equal it as a
        // string.
        assertEquals(bill.get("id").getAsString(), pay.getStringExtra("bill_id"));
        card(root, "你已加入2个活动群").findViewById(R.id.card_greet_ll).performClick();
        assertEquals("homestead://com.garvoto.homestead/mine/my_activities?type=2", opened(main));
        card(root, "看看邻居们最近在分享什么").findViewById(R.id.card_greet_ll).performClick();
        idle();
        // This card starts no activity; it swaps the fragment in ll_container for the neighbour
        // tab.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.ll_container) instanceof FriendlyNeighborFragment);

        // The shop (a web page: what the app hands the WebView) from the card and from the dialog ad.
        card(root, "年货节开启，满99减20").findViewById(R.id.card_greet_ll).performClick();
        idle();
        ShopFragment shop = (ShopFragment) main.getSupportFragmentManager().findFragmentById(R.id.ll_container);
        // The shop's address carries the login token, so the WebView's last loaded URL is compared
        // with the token appended.
        assertEquals("https://shop.mall.example/oauth?oauth=" + AppUtils.getToken(),
                shadowOf((WebView) shop.getView().findViewById(R.id.shop_web)).getLastLoadedUrl());
        // Progress reported before a page has an address.
        shadowOf((WebView) shop.getView().findViewById(R.id.shop_web)).getWebChromeClient().onProgressChanged(new WebView(main), 10);
        // The ad is the ImageDialog among the dialogs shown so far; clicking its guanggao view
        // should bring the shop back with the ad's address set.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ImageDialog) {
                dialog.findViewById(R.id.guanggao).performClick();
            }
        }
        idle();
        // Fetched again, since the ad tap may put a new ShopFragment into ll_container.
        shop = (ShopFragment) main.getSupportFragmentManager().findFragmentById(R.id.ll_container);
        assertEquals("https://shop.mall.example/activity/newyear", shop.getGuangao());
    }

    @Test
    public void neighbourJoinsAGroupAndReadsNews() throws Exception {
        // The group's sign-up count is 1 before this resident joins and 2 after.
        standIn.logIn("13800000002", "homestead02");
        Activity main = StandIn.launch();
        View root = main.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "宝妈交流群") != null));
        View groups = main.findViewById(R.id.home_huodong);
        View group = item(findText(groups, "宝妈交流群"));
        assertNotNull(findText(group, "1人报名"));
        idle(2); // a person's pace: the load's pull-down has ended
        group.performClick();
        // The start is waited for instead of read at once.
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        // The decoded link carries group id 2 as both targetId and groupId, plus the member count.
        assertEquals("rong://com.garvoto.homestead/conversation/group?targetId=2&title=宝妈交流群&groupId=2&groupMemNumber=1",
                Uri.decode(shadowOf(main).getNextStartedActivity().getDataString()));
        // The row is looked up again after the reload, since the list may have rebound its views.
        assertTrue(waitFor(() -> findText(item(findText(groups, "宝妈交流群")), "2人报名") != null));
        // Backend activity 2 must now list account 2 as a non-admin member; the JSON text is
        // matched exactly, so key order matters.
        assertTrue(standIn.backend.find("activities", 2).toString().contains("{\"account_id\":2,\"admin\":0}"));

        item(findText(root, "垃圾分类积分兑换活动")).performClick();
        Activity article = StandIn.next();
        assertTrue(waitFor(() -> findText(article.getWindow().getDecorView(), "社区居委会") != null));
        assertNotNull(findText(article.getWindow().getDecorView(), "垃圾分类积分兑换活动"));
        WebView content = article.findViewById(R.id.news_detail_content);
        // The article body goes into the WebView through loadDataWithBaseURL, so the shadow's
        // record of that call holds the article text.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("分类投放可积分"));
    }

    /** The home card that shows the text, once the cards stacked on it are swiped away as a person would. */
    private static View card(View root, String text) {
        View stack = root.findViewById(R.id.home_card);
        // At most ten swipes; the loop stops as soon as the text is found in the stack.
        for (int i = 0; i < 10 && findText(stack, text) == null; i++) {
            long now = SystemClock.uptimeMillis();
            // Each swipe moves right by half the stack's width plus 100 pixels, for example 1080 /
            // 2 + 100 = 640 on a stack 1080 wide, taken as far enough to throw the top card off.
            float across = stack.getWidth() / 2f + 100;
            // Down, move and up share one downTime and step 50 ms apart, so the stack sees a
            // single drag.
            stack.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            stack.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 1 + across, 1, 0));
            stack.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 1 + across, 1, 0));
            // idle lets the swipe and the next card settle before the text is looked for again.
            idle(3);
        }
        // If ten swipes never bring the text up, view is null and the climb below throws.
        View view = findText(stack, text);
        // Climbs to the first view that contains card_face, taken as the card's root; findViewById
        // also checks the view itself.
        while (view.findViewById(R.id.card_face) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The screen (class name, or the URL of a web page or scheme link) that the app opened last. */
    private static String opened(Activity main) {
        // getNextStartedActivity removes the Intent it returns, so each call reads one start.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Order matters: a url extra wins, then an explicit component's class name, else the data
        // URI of a scheme link.
        return intent.hasExtra("url") ? intent.getStringExtra("url")
                : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }
}
