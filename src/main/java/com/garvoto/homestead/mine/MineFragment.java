/*
 * Shows the signed-in user's profile and a list of ten entries, and sends each tap to the matching
 * screen. initView finds the views, builds the list through initFunction and starts the wave
 * animation. onActivityCreated then fills in the name, signature and avatars from
 * AppUtils.getUserBean through updateInfoShow. List taps resolve by item label, while taps on the
 * bound views reach onViewClicked from MineFragment$$ViewBinder and resolve by view id. The header
 * link passes REQ_CODE_MOD_INFORMATION, and an OK result with that code runs updateInfoShow again.
 */
package com.garvoto.homestead.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.hxy_baseproject.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseSchemeActivity;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.communityactivities.MyActivitiesActivity;
import com.garvoto.homestead.healthy.ui.HealthyWatchIndexActivity;
import com.garvoto.homestead.home.bean.HomeFunctionBean;
import com.garvoto.homestead.mine.car_manager.CarNumberManagerActivity;
import com.garvoto.homestead.mine.complaint_repair.MyComplaintRepairActivity;
import com.garvoto.homestead.mine.face_manage.FaceManagerActivity;
import com.garvoto.homestead.mine.healthy_index.HealthyIndexActivity;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;
import com.garvoto.homestead.mine.person_manage.MyInviteActivity;
import com.garvoto.homestead.mine.person_manage.PersonManagementActivity;
import com.garvoto.homestead.mine.property_payment.PropertyPaymentActivity;
import com.garvoto.homestead.mine.settings.MySettingsActivity;
import com.garvoto.homestead.tuya.DeviceActivatorActivity;
import com.garvoto.homestead.tuya.SmartHomeActivity;
import com.garvoto.homestead.useless.MineUselessActivity;
import com.garvoto.homestead.widget.BuoLangView;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are set in initView, and updateInfoShow uses them without null checks, so they
 * must not be read before initView runs.
 */
public class MineFragment extends QMBaseFragment {
    ImageView iv_user_header;
    RoundedImageView iv_user_header2;
    TextView tv_user_name;
    TextView user_name2;
    TextView tv_sign;
    BuoLangView mine_buolang;
    LinearLayout user_header_ll;

    /**
     * Filled in initFunction, which clears it first, so running initFunction again on the same
     * instance lists every item once.
     */
    private List<HomeFunctionBean> homeFunctionBeanList = new ArrayList<>();
    private HomeFunctionBean homeFunctionBean;
    RecyclerView mine_function_rv;
    private MineFragmentAdapter mineFragmentAdapter;
    /**
     * Request code passed by the header branch of onViewClicked. onActivityResult refreshes the
     * profile only for this code together with RESULT_OK.
     */
    private static final int REQ_CODE_MOD_INFORMATION = 9600;

    @Override
    public void initView(View view) {
        super.initView(view);
        tv_user_name = view.findViewById(R.id.tv_user_name);
        user_name2 = view.findViewById(R.id.user_name2);
        tv_sign = view.findViewById(R.id.tv_sign);
        mine_buolang = view.findViewById(R.id.mine_buolang);
        user_header_ll = view.findViewById(R.id.user_header_ll);
        iv_user_header = view.findViewById(R.id.iv_user_header);
        iv_user_header2 = view.findViewById(R.id.iv_user_header2);
        mine_function_rv = view.findViewById(R.id.mine_function_rv);
        // Must come after mine_function_rv is found, since initFunction sets the adapter and
        // layout manager on it. Calling it earlier would dereference a null field.
        initFunction();
        //添加波浪动画
        if (mine_buolang != null && !mine_buolang.isAnimating()) {
            mine_buolang.startAnimation();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view fields must already be set here, since updateInfoShow dereferences them and the
        // profile with no null checks.
        updateInfoShow();
    }

    /**
     * 初始化功能
     */
    private void initFunction() {
        // Labels and drawables are parallel arrays: entry i of one pairs with entry i of the
        // other. Both need at least ten entries because the loop bound is fixed at 10.
        String[] userInfo = {"我的房产", "人员管理", "我的邀请码", "我的报修", "我的投诉", "我的闲置", "我的活动", "我的健康", "智能家居", "我的设置"};
        int[] images = {R.drawable.mine_fang, R.drawable.mine_renyuan, R.drawable.mine_ma, R.drawable.mine_baoxiu, R.drawable.mine_tousu, R.drawable.mine_useless, R.drawable.mine_huodong, R.drawable.mine_jiankang, R.drawable.mine_smart_home, R.drawable.mine_settings};
        homeFunctionBeanList.clear();
        for (int i = 0; i < 10; i++) {
            HomeFunctionBean homeFunctionBean = new HomeFunctionBean();
            homeFunctionBean.setLocalImg(getResources().getDrawable(images[i]));
            homeFunctionBean.setText(userInfo[i]);
            homeFunctionBeanList.add(homeFunctionBean);
        }
        // A new adapter is built on each call but gets the same list object. So
        // homeFunctionBeanList.get(position) in the click handler reads exactly the items the
        // adapter shows.
        mineFragmentAdapter = new MineFragmentAdapter(getContext(), homeFunctionBeanList, R.layout.adapter_mine_function);
        mine_function_rv.setAdapter(mineFragmentAdapter);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getContext());
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mine_function_rv.setLayoutManager(mLayoutManager1);
        // Taps are resolved by label text, not position: the first switch maps a label to a type
        // number, and the second maps that number to an action. A label renamed in userInfo must
        // be renamed in its case too, or the tap does nothing. Example: position 4 holds 我的投诉,
        // which maps to type 2 and calls MyComplaintRepairActivity.openForComplaint.
        mineFragmentAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String text = homeFunctionBeanList.get(position).getText();
                int type;
                switch (text) {
                    case "我的房产":
                        type = 0;
                        break;
                    case "我的报修":
                        type = 1;
                        break;
                    case "我的投诉":
                        type = 2;
                        break;
                    case "我的闲置":
                        type = 3;
                        break;
                    case "我的活动":
                        type = 4;
                        break;
                    case "我的健康":
                        type = 5;
                        break;
                    case "人员管理":
                        type = 6;
                        break;
                    case "我的邀请码":
                        type = 7;
                        break;
                    case "我的设置":
                        type = 8;
                        break;
                    case "健康手表":
                        type = 9;
                        break;
                    case "设备控制":
                        type = 10;
                        break;
                    case "设备配网":
                        type = 11;
                        break;
                    case "智能家居":
                        type = 12;
                        break;
                    // A label with no case gets -1, which matches no case in the second switch, so
                    // the tap has no effect.
                    default:
                        type = -1;
                        break;
                }
                switch (type) {
                    case 0:
                        startActivity(new Intent(getContext(), MyHouseActivity.class));
                        break;
                    case 1:
                        MyComplaintRepairActivity.openForRepair(getContext());
                        break;
                    case 2:
                        MyComplaintRepairActivity.openForComplaint(getContext());
                        break;
                    case 3:
                        MineUselessActivity.openIt(getContext());
                        break;
                    case 4:
                        UserBean accountBean = AppUtils.getUserBean();
                        // Activities need a linked estate. A null estate or an estate id of 0
                        // shows a toast instead of opening MyActivitiesActivity.
                        if (accountBean.getEstate() == null || accountBean.getEstate().getId() == 0) {
                            UIUtils.showToast("请先关联房产");
                        } else {
                            MyActivitiesActivity.openIt(getContext(), 1);
                        }
                        break;
                    case 5:
                        startActivity(new Intent(getContext(), HealthyIndexActivity.class));
                        break;
                    case 6:
                        startActivity(new Intent(getContext(), PersonManagementActivity.class));
                        break;
                    case 7:
                        MyInviteActivity.openIt(getContext());
                        break;
                    case 8:
                        startActivity(new Intent(getContext(), MySettingsActivity.class));
                        break;
                    case 9:
                        startActivity(new Intent(getContext(), HealthyWatchIndexActivity.class));
                        break;
                    case 11:
                        startActivity(new Intent(getContext(), DeviceActivatorActivity.class));
                        break;
                    case 12:
                        startActivity(new Intent(getContext(), SmartHomeActivity.class));
                        break;
                }
            }
        });

    }

    /**
     * 更新信息显示
     */
    private void updateInfoShow() {
        // AppUtils.getUserBean() and its profile must both be non-null; if either is null, this
        // line throws.
        UserBean.ProfileBean userInfo = AppUtils.getUserBean().getProfile();
        String nickname = userInfo.getNickname();
        // A null or empty nickname leaves both name views showing whatever text they already had.
        if (!TextUtils.isEmpty(nickname)) {
            tv_user_name.setText(nickname);
            user_name2.setText(nickname);
        }
        // An empty signature falls back to the home_mine_welcome string, so tv_sign is always
        // written, unlike the name views.
        String sign = TextUtils.isEmpty(userInfo.getSignature()) ? getString(R.string.home_mine_welcome) : userInfo.getSignature();
        tv_sign.setText(sign);
        // Glide shows the owner drawable while loading, on load failure and when the photo URL is
        // null. The same request is repeated for the second avatar view.
        Glide.with(this).load(userInfo.getHead_photo()).error(R.drawable.owner).placeholder(R.drawable.owner).fallback(R.drawable.owner).into(iv_user_header);
        Glide.with(this).load(userInfo.getHead_photo()).error(R.drawable.owner).placeholder(R.drawable.owner).fallback(R.drawable.owner).into(iv_user_header2);
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with REQ_CODE_MOD_INFORMATION refreshes the profile. A cancelled
        // result or any other request code is ignored after super runs.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_MOD_INFORMATION:
                    updateInfoShow();
                    break;
            }
        }
    }

    /**
     * Called by MineFragment$$ViewBinder once per debounced tap on any of its twenty-six views,
     * each of which has a case below.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_header2:
            case R.id.ll_user_header:
            case R.id.user_header_ll:
                // Header views carry their link in the view tag. A null tag makes the tap do
                // nothing, and a tag that is not a String throws ClassCastException on the cast.
                Object object = view.getTag();
                if (object != null) {
                    String link = (String) object;
                    // Passes REQ_CODE_MOD_INFORMATION, the only request code onActivityResult acts
                    // on.
                    BaseSchemeActivity.openActivity(getLifecycleActivity(), link, MineFragment.REQ_CODE_MOD_INFORMATION);
                }
                break;
            case R.id.tv_my_house: //我的房产
            case R.id.tv_my_complaint: //我的投诉
            case R.id.tv_my_fixed://我的维修
            case R.id.tv_my_healthy:
            case R.id.tv_my_invite_code:
            case R.id.tv_settings:
            case R.id.tv_bill://账单
            case R.id.ll_tenant_manage://租务管理
            case R.id.ll_family_manage://家属管理
            case R.id.ll_car_manage:
            case R.id.ll_face_manage:
            case R.id.tv_aftermarket:
            case R.id.tv_comment:
            case R.id.tv_my_designation:
            case R.id.tv_my_order:
            case R.id.tv_not_pay:
            case R.id.tv_not_send:
            case R.id.tv_not_signing:
            case R.id.tv_subscribe:
                // object was declared in the header case and is still in scope here, because a
                // switch block is one scope. It is not definitely assigned on this path, so it
                // must be assigned before use.
                object = view.getTag();
                if (object != null) {
                    String link = (String) object;
                    BaseSchemeActivity.openActivity(getContext(), link);
                }
                break;
            case R.id.tv_my_activities:
                MyActivitiesActivity.openIt(getContext(), 1);
                break;
            case R.id.mine_renlian: //人脸
                startActivity(new Intent(getContext(), FaceManagerActivity.class));
                break;
            case R.id.mine_chepai: //车牌
                startActivity(new Intent(getContext(), CarNumberManagerActivity.class));
                break;
            case R.id.mine_pay: //物业缴费
                startActivity(new Intent(getContext(), PropertyPaymentActivity.class));
                break;
            // Any id without a case here is ignored.
            default:
                break;
        }

    }
}
