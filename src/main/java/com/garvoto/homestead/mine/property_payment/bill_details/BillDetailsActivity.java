/*
 * Shows one property-fee bill. initView reads the bill id from the launching Intent, sets up a
 * vertical list of charge lines and asks the presenter to load the bill. The presenter forwards
 * the response to requestSuccess, which stores the parsed BillDetailsBean, fills the header views
 * through addView and replaces the list contents. onClickView later reads that stored bean to
 * launch PayBillActivity with the bill's payment details.
 */
package com.garvoto.homestead.mine.property_payment.bill_details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.mine.property_payment.pay_bill.PayBillActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单详情
 * <p>
 * 物业费页面
 */
public class BillDetailsActivity extends QMBaseActivity<BillDetailsPresenterImpl> implements BillDetailsView {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView bill_details_time;
    TextView bill_details_data;
    TextView bill_details_states;
    TextView bill_details_money;
    TextView bill_details_discount;
    TextView bill_details_company;
    RecyclerView bill_details_rev;
    TextView bill_details_ok;
    /**
     * Backs the adapter; requestSuccess clears and refills this same list instead of replacing it.
     */
    private List<BillDetailsBean.DetailBean.BillDetailBean> billDetailBeanList = new ArrayList<>();
    BillDetailsAdapter adapter;

    /**
     * Null until requestSuccess receives a usable response; addView and onClickView both read it.
     */
    private BillDetailsBean billDetailsBean;


    @Override
    public int setLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,3478,new Class[]{},Void.TYPE).isSupported) return;
        super.initView();
        Intent intent = getIntent();
        intent.getStringExtra("bill_name");
        // The bill id travels as a string extra and is passed unchanged to the presenter; when the
        // extra is absent it is null.
        String id = intent.getStringExtra("bill_id");

        // Built with this activity as its view, so the presenter's callbacks come back to
        // requestSuccess and requestError below.
        mPresenter = new BillDetailsPresenterImpl(this);

        adapter = new BillDetailsAdapter(getContext(), billDetailBeanList, R.layout.adapter_bill_details);
        bill_details_rev.setAdapter(adapter);
        LinearLayoutManager l = new LinearLayoutManager(getContext());
        l.setOrientation(RecyclerView.VERTICAL);
        bill_details_rev.setLayoutManager(l);
        // Started only after the adapter exists, since requestSuccess refreshes it.
        mPresenter.getBillDetails(id);
    }

    @SuppressLint("SetTextI18n")
    private void addView() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,3479,new Class[]{},Void.TYPE).isSupported) return;
        setTitleText(billDetailsBean.getDetail().getBillIssue().getBill_name());
        bill_details_time.setText(billDetailsBean.getDetail().getBillIssue().getBill_name());
        bill_details_data.setText(billDetailsBean.getDetail().getBillIssue().getBill_period());
        // Status 2 is the only value shown as due, with the pay button visible; any other status
        // shows as paid and hides the button.
        if (2 == billDetailsBean.getDetail().getStatus()) {
            bill_details_states.setText("需缴费");
            bill_details_ok.setVisibility(View.VISIBLE);
        } else {
            bill_details_states.setText("已缴费");
            bill_details_ok.setVisibility(View.GONE);
        }
        bill_details_money.setText(billDetailsBean.getDetail().getOriginal_cost());
        // Both cost strings must parse as floats; Float.parseFloat throws on null or non-numeric
        // text, ending this method early.
        float originalCost = Float.parseFloat(billDetailsBean.getDetail().getOriginal_cost());
        float currentCost = Float.parseFloat(billDetailsBean.getDetail().getCurrent_cost());
        float discount = 0;
        // The discount shows only when original exceeds current. For example, original "120" and
        // current "100" give "20.0". Otherwise the view is hidden and its text is "0.0".
        if (originalCost > currentCost) {
            discount = originalCost - currentCost;
        }else {
            bill_details_discount.setVisibility(View.GONE);
        }
        bill_details_discount.setText(discount+"");
        bill_details_company.setText(billDetailsBean.getDetail().getManage_name());
    }

    public void onClickView(View view) {
        if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,3480,new Class[]{View.class},Void.TYPE).isSupported) return;
        // Only the pay button is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.bill_details_ok:
                Intent intent = new Intent(BillDetailsActivity.this, PayBillActivity.class);
                // The integer id is sent as a string, alongside the address, creation time and the
                // current rather than original cost.
                intent.putExtra("bill_id", billDetailsBean.getDetail().getId() + "");
                intent.putExtra("home", billDetailsBean.getDetail().getHouse_address());
                intent.putExtra("data", billDetailsBean.getDetail().getCreate_time());
                intent.putExtra("money", billDetailsBean.getDetail().getCurrent_cost());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int tag) {
        if (PatchProxy.proxy(new Object[]{baseBean,tag},this,changeQuickRedirect,false,3481,new Class[]{BaseBean.class,int.class},Void.TYPE).isSupported) return;
        // getData converts the response into a BillDetailsBean; when that yields null, nothing on
        // screen changes.
        billDetailsBean = baseBean.getData(BillDetailsBean.class);
        if (null != billDetailsBean) {
            // addView runs before the list refresh, so a cost that fails to parse leaves the
            // charge list as it was.
            addView();
            billDetailBeanList.clear();
            // getBill_detail must be non-null here, as addAll throws on a null collection.
            billDetailBeanList.addAll(billDetailsBean.getDetail().getBill_detail());
            adapter.refresh(billDetailBeanList);
            adapter.notifyListDataSetChanged();
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int tag) {

    }

    @Override
    public void requestError(String msg, int tag) {

    }
}
