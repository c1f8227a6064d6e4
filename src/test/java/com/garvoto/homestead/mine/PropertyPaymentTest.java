/*
 * Walks property payment from the Mine tab's pay entry through the bill list, bill details,
 * confirmation and payment method screens. It checks both what each screen shows and the orders
 * and bills the flow leaves in the standIn backend. Each screen is taken with next() after the tap
 * that starts it, so taps and next() calls must stay in that order. installWeChatAndAlipay makes
 * the payment apps appear installed through the shadow package manager before the method screen is
 * used. The second test marks an order paid through MineRoutes.paid rather than through the
 * screens, and the third starts the recharge screen directly from a hand-built intent carrying
 * address and community extras.
 */
package com.garvoto.homestead.mine;

import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static com.garvoto.homestead.mine.MineScreens.mineTab;
import static com.garvoto.homestead.main.StandIn.next;
import static com.garvoto.homestead.mine.MineScreens.popup;
import static com.garvoto.homestead.mine.MineScreens.row;
import static com.garvoto.homestead.mine.MineScreens.showRow;
import static com.garvoto.homestead.mine.MineScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.R;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.mine.property_payment.PropertyPaymentActivity;
import com.garvoto.homestead.mine.property_payment.bill_details.BillDetailsActivity;
import com.garvoto.homestead.mine.property_payment.pay_bill.PayBillActivity;
import com.garvoto.homestead.mine.property_payment.payment_method.PaymentMethodActivity;
import com.garvoto.homestead.mine.property_payment.payment_method.WechatCodeActivity;
import com.garvoto.homestead.mine.property_payment.payment_record.PaymentRecordActivity;
import com.garvoto.homestead.mine.property_payment.prepaid_recharge.PrepaidRechargeActivity;
import com.google.gson.JsonObject;
import com.stx.xhb.xbanner.XBanner;

import backend.MineRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Property payment of the Mine tab against the stand-in: the bills, paying one through WeChat and
 * through Alipay as far as the unpaid stand-in goes, the payment records once the billing service
 * reports an order paid, and prepaid recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyPaymentTest extends StandInTestBase {
    /**
     * The main screen with the Mine tab already open, made fresh before each test.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = mineTab(standIn);
    }

    @Test
    public void billIsPaidThroughWeChatAndAlipayAndStaysUnpaid() throws Exception {
        PropertyPaymentActivity payment = openPayment();
        RecyclerView bills = payment.findViewById(R.id.pay_record);
        // showRow scrolls the bill list until a row with this name appears, because rows are
        // filled in only after the backend answers.
        View bill = showRow(bills, "2026年第四季度物业费");
        assertEquals("￥513.00", ((TextView) bill.findViewById(R.id.pay_record_money)).getText().toString());
        assertEquals("待缴费", ((TextView) bill.findViewById(R.id.pay_record_type)).getText().toString());
        // The banner is expected to hold two pages; getRealCount is read so that pages the banner
        // itself adds are not counted.
        assertEquals(2, ((XBanner) payment.findViewById(R.id.pay_xbanner)).getRealCount());

        tap(bills, "2026年第四季度物业费");
        BillDetailsActivity details = next();
        TextView discount = details.findViewById(R.id.bill_details_discount);
        // The discount field starts empty and is filled once the bill details arrive, so its
        // length is polled before its text is compared.
        assertTrue(waitFor(() -> discount.length() > 0));
        assertEquals("27.0", discount.getText().toString());
        assertEquals("需缴费", ((TextView) details.findViewById(R.id.bill_details_states)).getText().toString());
        // Each row's label names what it shows: the bill's name, then its period.
        assertEquals("账单名称 2026年第四季度物业费", labelled(details, R.id.bill_details_time));
        assertEquals("账单周期 2026-10-01至2026-12-31", labelled(details, R.id.bill_details_data));
        // Detail, then confirm, then method: each tap starts the next screen, which next() picks
        // up.
        details.findViewById(R.id.bill_details_ok).performClick();
        PayBillActivity confirm = next();
        confirm.findViewById(R.id.pay_bill_ok).performClick();
        PaymentMethodActivity method = next();

        // Done before the method buttons are tapped, so the screen finds the payment apps when it
        // checks.
        installWeChatAndAlipay();
        method.findViewById(R.id.payment_method_wechat).performClick();
        WechatCodeActivity code = next();
        assertEquals("513.00", ((TextView) code.findViewById(R.id.wechat_code_money)).getText().toString());
        assertNotNull(((ImageView) code.findViewById(R.id.wechat_code_img)).getDrawable());
        // The test expects the first button to create order 2 in the store and the scanned code's
        // extra to carry that order's number.
        JsonObject order = standIn.backend.find("orders", 2);
        assertTrue(code.getIntent().getStringExtra("code").contains(order.get("order_no").getAsString()));
        assertEquals("wechat", order.get("pay_way").getAsString());

        idle(10);
        // Tapping the second button creates another order, 3, whose number must appear in the url
        // of the web preview that opens.
        method.findViewById(R.id.payment_method_alipay).performClick();
        Intent page = waitForStart();
        assertEquals(WebpagePreviewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains(standIn.backend.find("orders", 3).get("order_no").getAsString()));
        // Neither order is paid in this flow: order 3 still has status 0 and bill 2 keeps status
        // 2.
        assertEquals(0, standIn.backend.find("orders", 3).get("status").getAsInt());
        assertEquals(2, standIn.backend.find("bills", 2).get("status").getAsInt());
    }

    @Test
    public void paidOrderShowsInTheBillsAndThePaymentRecords() throws Exception {
        // An order is made for bill 3 by posting straight to the backend with the logged-in token,
        // so no screens are involved.
        String orderNo = standIn.post("manage_cost/bill_order", "token", AppUtils.getToken(), "bill_id", "3", "pay_way", "alipay")
                .getAsJsonObject("data").get("order_no").getAsString();
        // MineRoutes.paid marks the order paid in the store before the payment screen is opened,
        // so the list loads the bill as already paid.
        MineRoutes.paid(standIn.backend, orderNo);
        PropertyPaymentActivity payment = openPayment();
        View bill = showRow(payment.findViewById(R.id.pay_record), "2026年11月车位管理费");
        assertEquals("已缴费", ((TextView) bill.findViewById(R.id.pay_record_type)).getText().toString());

        payment.findViewById(R.id.pay_pay_record).performClick();
        PaymentRecordActivity records = next();
        RecyclerView years = records.findViewById(R.id.payment_record_rev);
        // Records are grouped into year rows, each holding a nested list; the outer row appears
        // only after loading, so it is awaited first.
        assertTrue(waitFor(() -> row(years, "2026") != null));
        RecyclerView paid = row(years, "2026").findViewById(R.id.payment_record_adapter_rev);
        // The nested list must hold both paid amounts and the payment-way label.
        assertNotNull(row(paid, "￥300.00"));
        assertNotNull(row(paid, "支付宝支付"));
        assertNotNull(row(paid, "￥540.00"));
    }

    @Test
    public void prepaidRechargeMakesAnOrderOfTheChosenItem() throws Exception {
        // The screen is built directly with the extras that would otherwise come from the payment
        // screen: address, community name, community id and estate id.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PrepaidRechargeActivity.class)
                .putExtra("home_address", "1栋1单元101").putExtra("community_name", "翠湖花园")
                .putExtra("community_id", "7").putExtra("estate_id", "1");
        PrepaidRechargeActivity recharge = Robolectric.buildActivity(PrepaidRechargeActivity.class, open).setup().get();
        RecyclerView items = recharge.findViewById(R.id.prepaid_recharge_property_rev);
        recharge.findViewById(R.id.prepaid_recharge_property).performClick();
        // After the property option is tapped, the item list loads from the backend; the idle
        // steps give it time before a row is tapped.
        idle(6);
        tap(items, "预存6个月");
        // Picking the six-month item sets the total shown at the bottom to 1050.0.
        assertEquals("￥1050.0", ((TextView) recharge.findViewById(R.id.prepaid_recharge_money)).getText().toString());

        installWeChatAndAlipay();
        recharge.findViewById(R.id.prepaid_recharge_pay).performClick();
        PaymentMethodActivity method = next();
        method.findViewById(R.id.payment_method_wechat).performClick();
        WechatCodeActivity code = next();
        assertEquals("￥1050.0", ((TextView) code.findViewById(R.id.wechat_code_money)).getText().toString());
        JsonObject order = standIn.backend.find("orders", 2);
        // The test expects the order to point at prepay item 2, carry the amount 1050 as a string
        // and still be unpaid with status 0.
        assertEquals(2, order.get("prepay_id").getAsInt());
        assertEquals("1050", order.get("amount").getAsString());
        assertEquals(0, order.get("status").getAsInt());
    }

    /** Opens property payment from the Mine tab and closes the notice that it shows. */
    private PropertyPaymentActivity openPayment() throws Exception {
        main.findViewById(R.id.mine_pay).performClick();
        PropertyPaymentActivity payment = next();
        // popup waits for the popup with this text and returns it, so dismissing it here also
        // confirms that it appeared.
        popup("你所在的小区/社区暂未开通物业缴费功能！").dismiss();
        return payment;
    }

    /** "label value" of the detail row that holds the value's view. */
    private static String labelled(BillDetailsActivity details, int value) {
        // The value view and its label share a parent row, with the label at index 0 and the value
        // at index 1, and both are read from that row.
        ViewGroup line = (ViewGroup) details.findViewById(value).getParent();
        return ((TextView) line.getChildAt(0)).getText() + " " + ((TextView) line.getChildAt(1)).getText();
    }

    private static void installWeChatAndAlipay() {
        // Registering this package makes the package manager report the app as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // A resolver for the alipays view intent lets the app find a handler for that scheme.
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "pay.app";
        alipay.activityInfo.name = "pay.app.SchemeActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    private static Intent waitForStart() throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued while the wait polls;
        // getNextStartedActivity then takes it off the queue and returns it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
