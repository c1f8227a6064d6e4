/*
 * Lists the user's payment records grouped by year. initView sets up a vertical list over
 * billListBeans and asks a presenter for the records. requestSuccess later clears and refills that
 * same list from the response, passes it to adapter.refresh and tells the adapter to redraw.
 */
package com.garvoto.homestead.mine.property_payment.payment_record;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecordActivity extends QMBaseActivity<PaymentRecordPresenterImpl> implements PaymentRecordView {
    public static ChangeQuickRedirect changeQuickRedirect;

    RecyclerView payment_record_rev;
    private PaymentRecordAdapter adapter;
    private List<PaymentRecordBean.BillListBean> billListBeans = new ArrayList<>();

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        setTitleText("缴费记录");
        adapter = new PaymentRecordAdapter(getContext(), billListBeans, R.layout.adapter_payment_record);
        payment_record_rev.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        payment_record_rev.setLayoutManager(linearLayoutManager);
        // requestSuccess uses adapter, so the adapter must be set before the request is started
        // here.
        mPresenter = new PaymentRecordPresenterImpl(this);
        mPresenter.getPaymentRecord();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_payment_record;
    }

    @Override
    public void requestError(String msg, int flag) {
    }

    @Override
    public void requestSuccess(BaseBean result, int flag) {
        if (PatchProxy.proxy(new Object[]{result, flag}, this, changeQuickRedirect, false, 3525, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing before addAll makes each response replace the shown records rather than append
        // to them; a null result leaves them as they are.
        if (result != null) {
            PaymentRecordBean data = result.getData(PaymentRecordBean.class);
            billListBeans.clear();
            billListBeans.addAll(data.getList());
            adapter.refresh(billListBeans);
            adapter.notifyListDataSetChanged();
        }
    }

    @Override
    public void requestError(BaseBean result, int flag) {
    }
}
