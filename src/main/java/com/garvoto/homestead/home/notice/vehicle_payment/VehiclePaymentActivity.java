/*
 * Shows a vehicle payment screen with an image, a banner of two code images, a button that opens a
 * full-screen popup with the first image, and a back button. initView, called through the base
 * activity, loads the image and fills the banner. onClickView is wired by the binder and reads the
 * URL list that initBanner filled, so it depends on initView having run first. Each tap on see
 * inflates a new popup and overwrites the popup fields.
 */
package com.garvoto.homestead.home.notice.vehicle_payment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.widget.ArcImageView;
import com.shehuan.niv.NiceImageView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;

public class VehiclePaymentActivity extends QMBaseActivity<VehiclePaymentPresenterImpl> implements VehiclePaymentView {

    @Bind(R.id.vehicle_payment_gif)
    ImageView vehicle_payment_gif;
    @Bind(R.id.vehicle_payment_banner)
    XBanner vehicle_payment_banner;
    @Bind(R.id.vehicle_payment_see)
    TextView vehicle_payment_see;
    @Bind(R.id.vehicle_payment_back)
    TextView vehicle_payment_back;
    private ArcImageView arcImageView;     //弧形布局
    private List<ArcImageView> arcImageViewList = new ArrayList<>();
    /**
     * Filled once in initBanner. Index 0 is the image that the see button opens.
     */
    List<String> imgesUrl = new ArrayList<>();     //放图片Url路径的链表
    private PopupWindow mCodePopWindow;      //弹出二维码的popupWindow
    private ImageView invitation_code_img;   //关闭Pop的按钮
    private NiceImageView vehicle_payment_see_img;//二维码图片
    private TextView vehicle_payment_see_error; //图片损坏
    private TextView vehicle_payment_see_tip; //提示信息

    @Override
    public void initView() {
        super.initView();
        Glide.with(this).load(R.drawable.license_plate_query).into(vehicle_payment_gif);
        setTitleText("");
        initBanner();
    }

    private void initBanner() {
        vehicle_payment_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });

        // The adapter casts the model to String and the item view to ImageView. Every entry in
        // imgesUrl must therefore be a String, and the item view of view_arc_image must be an
        // ImageView, or a ClassCastException follows.
        vehicle_payment_banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(getContext()).load((String) model).into((ImageView) view);
            }
        });
        arcImageView = new ArcImageView(this);   //弧形布局
        arcImageView.setmArcHeight(R.dimen.dp50);    //设置弧形的高度
        //二维码Url地址
        String[] strings ={"http://images.example/2020-04-15 17.58.11.jpg","http://images.example/2020-04-15 17.57.55.jpg"};
        // With the two URLs above, imgesUrl gets 2 entries and arcImageViewList gets the same
        // arcImageView instance twice.
        for (int i = 0; i <strings.length ; i++) {
            imgesUrl.add(strings[i]);
            arcImageViewList.add(arcImageView);
        }
        // Runs after the loop so the banner receives both URLs. No tip texts are passed.
        vehicle_payment_banner.setData(R.layout.view_arc_image, imgesUrl, null);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_vehicle_payment;
    }
    @OnClick({R.id.vehicle_payment_see,R.id.vehicle_payment_back})
    public void onClickView(View view){
        // Guards against a null view before getId() is called.
        if (view == null){
            return;
        }
        switch (view.getId()){
            case R.id.vehicle_payment_see:   //点击看二维码
                // get(0) throws IndexOutOfBoundsException if imgesUrl is still empty, for example
                // before initBanner has run. The title argument is passed empty.
                showCodePopupWindow("",imgesUrl.get(0));
                break;
            case R.id.vehicle_payment_back:
                finish();
                break;
        }
    }
    /**
     * 展示二维码的popupWindow
     *
     * @param Title 标题
     */
    private void showCodePopupWindow(String Title, String imgUrl) {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.vehicle_payment_see, null);
        // MATCH_PARENT in both directions makes the popup cover the screen, and the final true
        // makes it focusable.
        mCodePopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mCodePopWindow.setContentView(popView);
        invitation_code_img = popView.findViewById(R.id.vehicle_payment_see_close);
        vehicle_payment_see_img =  popView.findViewById(R.id.vehicle_payment_see_img);
        // Glide loads the URL into the image view asynchronously, so the popup may appear before
        // the picture does.
        Glide.with(this).load(imgUrl).into(vehicle_payment_see_img);
        vehicle_payment_see_error =  popView.findViewById(R.id.vehicle_payment_see_error);
        vehicle_payment_see_tip =  popView.findViewById(R.id.vehicle_payment_see_tip);

        // The close image dismisses the current popup, the one stored in mCodePopWindow.
        invitation_code_img.setOnClickListener(new View.OnClickListener() {    //关闭
            @Override
            public void onClick(View v) {
                mCodePopWindow.dismiss();
            }
        });

        // Replaces the broken-image label with the tip text. Nothing here restores the label, but
        // the next popup inflates a fresh layout.
        vehicle_payment_see_error.setOnClickListener(new View.OnClickListener() {    //图片损坏了，看不到图片上的关键信息
            @Override
            public void onClick(View v) {
                vehicle_payment_see_error.setVisibility(View.GONE);
                vehicle_payment_see_tip.setVisibility(View.VISIBLE);
            }
        });

        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
        mCodePopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

    }

}
