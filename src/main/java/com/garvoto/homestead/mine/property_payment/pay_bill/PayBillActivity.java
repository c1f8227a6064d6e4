/*
 * Shows a bill for confirmation, using values passed in the launching intent. On confirm it starts
 * the payment-method screen with the bill id, the amount and type 2. initView writes the extras
 * into the bound text views, so those views must already be bound when it runs. bill_id and money
 * are kept in fields because onClickView forwards them later.
 */
package com.garvoto.homestead.mine.property_payment.pay_bill;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.mine.property_payment.payment_method.PaymentMethodActivity;

public class PayBillActivity extends QMBaseActivity {

    TextView pay_bill_home;
    TextView pay_bill_data;
    TextView pay_bill_money;
    TextView pay_bill_amount;
    TextView pay_bill_ok;

    /**
     * Kept from the intent so the confirm click can pass them on; both are null if the extras were
     * absent.
     */
    private String bill_id;
    private String money;

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_bill;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("确认账单");

        Intent intent = getIntent();
        bill_id = intent.getStringExtra("bill_id");
        String home = intent.getStringExtra("home");
        pay_bill_home.setText(home);
        String data = intent.getStringExtra("data");
        pay_bill_data.setText(data);
        money = intent.getStringExtra("money");
        pay_bill_money.setText(money);
        // The same money extra fills both the money view and the amount view.
        pay_bill_amount.setText(money);
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.pay_bill_ok:
                Intent intent = new Intent(getContext(), PaymentMethodActivity.class);
                intent.putExtra("bill_id", bill_id);
                intent.putExtra("money", money);
                // Type 2 makes PaymentMethodActivity read bill_id and submit a bill order rather
                // than a prepaid recharge.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

}
