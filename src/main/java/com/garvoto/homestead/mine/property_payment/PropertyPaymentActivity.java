/*
 * Shows the property payment screen: the user's current house and community, a tab bar, an
 * advertising banner and a list of bills for the selected house. initView fills the header from
 * the stored user, wires the bill list to payRecordBeanList, and asks the presenter for bills and
 * banner ads. The results come back through requestSuccess under flag 61 for bills and 68 for ads,
 * which refill the list or the banner data. Picking another house in MyHouseActivity returns
 * through onActivityResult with request code 999, which replaces home_id and the header and
 * requests the bills again.
 */
package com.garvoto.homestead.mine.property_payment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.hxy_baseproject.base.BaseBean;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.AdvertisementBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;
import com.garvoto.homestead.mine.property_payment.bill_details.BillDetailsActivity;
import com.garvoto.homestead.mine.property_payment.payment_record.PaymentRecordActivity;
import com.garvoto.homestead.util.GlideRoundedCornersTransform;
import com.garvoto.homestead.widget.EnhanceTabLayout;
import com.garvoto.homestead.widget.PopupHelper;
import com.garvoto.homestead.widget.YesNoPopupWindow;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业缴费
 */
public class PropertyPaymentActivity extends QMBaseActivity<PropertyPaymentPresenterImpl> implements PropertyPaymentView {
    /**
     * Set by the generated view binder during bind; null before binding and after unbind.
     */
    TextView pay_yuyue;
    TextView pay_pay_record;
    LinearLayout pay_home;
    TextView pay_home_address;
    TextView pay_community_name;
    EnhanceTabLayout mEnhanceTabLayout;
    XBanner pay_xbanner;
    RecyclerView pay_record;

    /**
     * Tab titles and per-tab flags, passed together to EnhanceTabLayout.addTab index for index.
     */
    private List<String> sTitle = new ArrayList<>();
    private List<Integer> isShow = new ArrayList<>();

    private PayRecordAdapter payRecordAdapter;

    /**
     * Backing list shared with payRecordAdapter and read by position in the item click handler, so
     * it is cleared and refilled in place rather than replaced.
     */
    private List<PayRecordBean.ListBean> payRecordBeanList = new ArrayList<>();
    /**
     * Ids are held as strings: initView turns the stored user's ids into text, and
     * onActivityResult reads them as string extras.
     */
    private String community_id;
    private String community_name;
    private String home_id;
    private String home_address;
    private PayRecordBean payRecordBean;

    /**
     * Image URLs handed to the banner, rebuilt from listBeans on every initBanner call in the same
     * order, so banner position i matches listBeans entry i.
     */
    private List<String> imgesUrl = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_property_payment;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("");
        // The presenter must exist before the getPayRecord and getAdvertisement calls at the end
        // of this method.
        mPresenter = new PropertyPaymentPresenterImpl(this);
        UserBean userBean = AppUtils.getUserBean();
        // Appending an empty string turns the ids into the text form used for requests and
        // intents, e.g. id 12 becomes "12".
        home_id = userBean.getEstate().getId() + "";
        community_id = userBean.getEstate().getCommunity().getId() + "";
        pay_home_address.setText(userBean.getEstate().getAddress());
        pay_community_name.setText(userBean.getEstate().getCommunity().getName());
        initEnhance();
        pay_xbanner.setPageTransformer(Transformer.Rotate);

        // The adapter gets the same list object that requestSuccess later refills, so refills show
        // up without a new adapter.
        payRecordAdapter = new PayRecordAdapter(getContext(), payRecordBeanList, R.layout.adapter_pay_record);
        pay_record.setAdapter(payRecordAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        pay_record.setLayoutManager(layoutManager);
        // Reads payRecordBeanList by position, which matches the rows because the adapter shows
        // that same list.
        payRecordAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent details = new Intent(getContext(), BillDetailsActivity.class);
                details.putExtra("bill_name", payRecordBeanList.get(position).getBill_name());
                details.putExtra("bill_id", payRecordBeanList.get(position).getId() + "");
                startActivity(details);
            }
        });
        // Both requests are asynchronous and their results arrive later in requestSuccess, so
        // nothing after these calls can rely on the bill list or banner being filled.
        mPresenter.getPayRecord(home_id);
        mPresenter.getAdvertisement("5");

        // 延时弹出未开通提示，确认后关闭页面
        Handler handler = new Handler(Looper.getMainLooper());
        // The delayed post to the main looper shows the notice 100 ms after initView has returned.
        // Only OK closes the screen; the other two buttons leave it open.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PopupHelper.noticeBox(PropertyPaymentActivity.this, "你所在的小区/社区暂未开通物业缴费功能！", new BasePopupWindow.IOnButtons() {
                    @Override
                    public void onOK() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onNo() {
                    }
                });
            }
        },100);
    }

    /**
     * Configures the banner each time ads arrive: outline, click and image-loading callbacks, then
     * the URL list built from listBeans. It must run after listBeans is filled, because both the
     * URL list and the click handler read it by position.
     */
    private void initBanner() {
        // ViewOutlineProvider exists only from API 21, so older devices get no outline here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pay_xbanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // 实现圆角的关键
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 100);
                }
            });
        }
        pay_xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The position indexes listBeans directly, which works because imgesUrl was built
                // from it in the same order.
                String title = listBeans.get(position).getTitle();
                String target_link = listBeans.get(position).getTarget_link();
                toWebPage(title, target_link);
            }
        });
        pay_xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each image is loaded by Glide into the banner's ImageView with all four corners
                // rounded by 10.
                int round = 10;
                RequestOptions options = new RequestOptions();
                options.optionalTransform(new GlideRoundedCornersTransform(round, GlideRoundedCornersTransform.CornerType.ALL));
                Glide.with(getContext())
                        .load((String) model)
                        .apply(options)
                        .apply(options)
                        .into((ImageView) view);
            }
        });
        // Clearing first keeps a repeated ad response from adding its URLs a second time.
        imgesUrl.clear();
        // 默认横幅图片，未加入轮播
        String[] defaultBanners = {"http://files.example/2020-04-15 17.58.11.jpg",
                "http://files.example/2020-04-15 17.57.55.jpg", "http://media.example/defaultBanner3.jpg"};

        for (int i = 0; i < listBeans.size(); i++) {
            imgesUrl.add(listBeans.get(i).getMedia_link());
        }
        // The second argument is null, so the banner gets only the images.
        pay_xbanner.setData(imgesUrl, null);
    }

    /**
     * Ads from the last successful response; requestSuccess fills it before calling initBanner.
     */
    private List<AdvertisementBean.ListBean> listBeans = new ArrayList<>();

    private void toWebPage(String title, String url) {
    }

    /**
     * Adds a single tab titled 房屋账单 (house bills) from the title and flag lists.
     */
    private void initEnhance() {
        sTitle.add("房屋账单");
        isShow.add(0);
        mEnhanceTabLayout.addTab(sTitle, isShow, 0);
    }

    /**
     * Receives clicks from the three views the binder wires up and dispatches on the view id; any
     * other id does nothing.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.pay_yujiao:
                // Shows a one-button notice that online payment is not available in this community
                // and that fees are paid at the property office.
                new YesNoPopupWindow(this)
                        .setContentText("提示")
                        .setContentText("您所在的社区暂无可用的在线支付通道，请前往物业中心缴纳。")
                        .setButtonShow(1)
                        .show();
                break;
            case R.id.pay_pay_record:
                startActivity(new Intent(this, PaymentRecordActivity.class));
                break;
            case R.id.pay_home:
                Intent intent = new Intent(this, MyHouseActivity.class);
                intent.putExtra("type", 3);
                // Request code 999 is matched in onActivityResult; type 3 is passed to
                // MyHouseActivity as given.
                startActivityForResult(intent, 999);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a code other than RESULT_OK and leaves the current house
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 999:
                // The picked house's id, address and community come back as string extras, and the
                // bills are then requested again for the new home_id.
                home_id = data.getStringExtra("home_id");
                pay_home_address.setText(data.getStringExtra("home_address"));

                community_id = data.getStringExtra("community_id");
                pay_community_name.setText(data.getStringExtra("community_name"));
                mPresenter.getPayRecord(home_id);
                break;
        }
    }

    @Override
    public void requestSuccess(final BaseBean baseBean, int flag) {
        // The flag names the request: the module sets 61 for the bill list and 68 for the
        // advertisement list.
        switch (flag) {
            case 61:
                PayRecordBean recordBean = baseBean.getData(PayRecordBean.class);
                // A response without data leaves the current list untouched.
                if (recordBean != null) {
                    payRecordBeanList.clear();
                    payRecordBeanList.addAll(recordBean.getList());
                    // The list is refilled in place before the adapter is told to redraw.
                    payRecordAdapter.refresh(payRecordBeanList);
                    payRecordAdapter.notifyListDataSetChanged();
                }
                break;
            case 68:
                if (baseBean != null) {
                    AdvertisementBean advertisementBean = baseBean.getData(AdvertisementBean.class);
                    // Without a list, the banner keeps what it showed before.
                    if (advertisementBean.getList() != null) {
                        listBeans.clear();
                        listBeans.addAll(advertisementBean.getList());
                        initBanner();
                    }
                }
                break;
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int flag) {

    }

    @Override
    public void requestError(String error_msg, int flag) {

    }

}
