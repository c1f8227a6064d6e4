/*
 * Bill detail screen with a title and five text views for payee, amount, type, time and number,
 * which the binder fills. initView sets the title after the Robust patch check and leaves
 * billDetailsBean null.
 */
package com.garvoto.homestead.mine.property_payment.payment_record;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;

public class PaymentRecordItemActivity extends QMBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PaymentRecordBean.BillListBean.BillDetailsBean billDetailsBean;
    TextView payment_record_item_payee;
    TextView payment_record_item_money;
    TextView payment_record_item_type;
    TextView payment_record_item_time;
    TextView payment_record_item_number;


    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        setTitleText("账单详情");
        getIntent();
        billDetailsBean = null;
    }

    @Override
    public int setLayoutId() {
        // Names the layout that must contain the five ids the binder requires.
        return R.layout.activity_payment_record_item;
    }
}
