/*
 * Shows the prepaid recharge screen. It reads the home address, community name and ids from the
 * starting intent, asks the presenter for the community's prepay items, and fills a three-column
 * grid with them. Tapping an item records its id and shows its price, the header toggles the grid
 * open and shut, and Pay starts PaymentMethodActivity with the chosen id, the estate id and the
 * shown amount. listBeanList is shared with the adapter, so each response refills that one list in
 * place.
 */
package com.garvoto.homestead.mine.property_payment.prepaid_recharge;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.mine.property_payment.payment_method.PaymentMethodActivity;
import com.garvoto.homestead.widget.EnhanceTabLayout;
import com.garvoto.homestead.widget.FoldView;
import com.garvoto.homestead.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PrepaidRechargeActivity extends QMBaseActivity<PrepaidRechargePresenterImpl> implements PrepaidRechargeView, PrepaidRechargePropertyAdapter.MyOnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView prepaid_recharge_home_address;
    TextView prepaid_recharge_community_name;
    EnhanceTabLayout mEnhanceTabLayout;
    LinearLayout prepaid_recharge_property;
    ImageView property_img;
    FoldView property_fold;
    RecyclerView property_rev;

    TextView prepaid_recharge_money;
    TextView prepaid_recharge_pay;

    /**
     * These start as empty strings, but initView overwrites them with the intent extras, which are
     * null when an extra is absent.
     */
    String home_address = "";
    String community_name = "";
    String community_id = "";
    String estate_id;

    private Intent intent;
    /**
     * Parallel lists passed to the tab layout together; initEnhance adds one entry to each.
     */
    private List<String> sTitle = new ArrayList<>();
    private List<Integer> isShow = new ArrayList<>();
    private List<PrepaidRechargeBean.ListBean> listBeanList = new ArrayList<>();
    private PrepaidRechargePropertyAdapter adapter;
    /**
     * Set only by onPreDepositItemClick, so it stays null until an item is tapped.
     */
    private String prepay_id;
    /**
     * Holds the arrow's direction for the fold toggle and starts true.
     */
    private boolean isTop = true;

    @Override
    public int setLayoutId() {
        return R.layout.activity_prepaid_recharge;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3543, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        setTitleText("预缴充值");
        // The presenter is created here and must exist before getPreStoredList is called further
        // down.
        mPresenter = new PrepaidRechargePresenterImpl(this);
        intent = getIntent();

        home_address = intent.getStringExtra("home_address");
        // The views must already be bound, because each extra is written to its TextView as soon
        // as it is read.
        prepaid_recharge_home_address.setText(home_address);

        community_name = intent.getStringExtra("community_name");
        prepaid_recharge_community_name.setText(community_name);

        community_id = intent.getStringExtra("community_id");
        estate_id = intent.getStringExtra("estate_id");
        initEnhance();
        // 预存项目列表
        addProperty();

        // Without a community id no request is made and the grid stays empty; addProperty must run
        // first, because the response handler refreshes the adapter it creates.
        if (community_id != null)
            mPresenter.getPreStoredList(community_id);


        prepaid_recharge_property.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3551, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                property_fold.toggleExpand();
                property_fold.setAnimationDuration(500);

                // Starting from true, the first tap rotates the arrow to 0 and sets false, and the
                // next tap rotates it to 180 and sets true, alternating with each toggle.
                if (isTop) {
                    property_img.animate().rotation(0);
                    isTop = false;
                } else {
                    property_img.animate().rotation(180);
                    isTop = true;
                }
            }
        });


        // 立即支付
        prepaid_recharge_pay.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3552, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a non-empty trimmed amount opens payment. After an item tap the text is the
                // currency sign plus the price, so a price of 50 shows ￥50, and that whole string
                // is sent as the money extra.
                String money = prepaid_recharge_money.getText().toString().trim();
                if (!TextUtils.isEmpty(money)) {
                    Intent intent = new Intent(getContext(), PaymentMethodActivity.class);
                    // prepay_id comes from the last tapped item.
                    intent.putExtra("prepay_id", prepay_id);
                    intent.putExtra("estate_id", estate_id);
                    intent.putExtra("money", money);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    UIUtils.showToast("请选择金额");
                }
            }
        });

    }


    private void initEnhance() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3544, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        sTitle.add("费用预存");

        isShow.add(0);

        // Adds a single tab; the title list and the flag list each hold one entry at this point.
        mEnhanceTabLayout.addTab(sTitle, isShow, 0);
    }

    private void addProperty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3545, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Three columns laid out vertically; canScrollVertically returns false, so the grid itself
        // never scrolls vertically.
        GridLayoutManager layoutManager = new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // The adapter gets listBeanList itself, the same list that requestSuccess refills, and
        // takes this activity as its item click listener.
        adapter = new PrepaidRechargePropertyAdapter(getContext(), listBeanList, R.layout.adapter_prepaid_recharge_property, this);
        property_rev.setLayoutManager(layoutManager);
        property_rev.setAdapter(adapter);
    }

    @Override
    public void onPreDepositItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 3546, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position indexes listBeanList, which lines up with the adapter's rows because both share
        // the list; concatenating with an empty string turns an id of 7 into "7".
        prepay_id = listBeanList.get(position).getId() + "";
        prepaid_recharge_money.setText("￥" + listBeanList.get(position).getPayment_price());
    }

    @Override
    public void requestSuccess(BaseBean bean, int what) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(what)}, this, changeQuickRedirect, false, 3547, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null bean is dropped without any message to the user.
        if (bean == null) {
            return;
        }
        switch (what) {
            // 62 is the code the module gives its subscriber for the prepay item request, so only
            // that response is handled here and any other code is ignored.
            case 62://预存费返回
                PrepaidRechargeBean rechargeBean = bean.getData(PrepaidRechargeBean.class);
                // The list is cleared and refilled in place, so the adapter, which holds the same
                // list, sees the new items; a null data object leaves the old items shown. getList
                // must return a list here, because addAll needs one.
                if (rechargeBean != null) {
                    listBeanList.clear();
                    listBeanList.addAll(rechargeBean.getList());
                    adapter.refresh(listBeanList);
                    adapter.notifyListDataSetChanged();
                }
                break;

        }
    }

    @Override
    public void requestError(BaseBean bean, int what) {

    }

    @Override
    public void requestError(String errorMsg, int what) {

    }
}
