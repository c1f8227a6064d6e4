/*
 * Settings screen that shows the app version and three notification switches loaded from the
 * server. It also opens policy web pages, the password screen, and account deletion and logout
 * behind confirmation popups. initView creates the presenter and requests the settings. The
 * presenter then answers through getSettingsSuccess, updateSettingsSuccess, destroyAccountSuccess
 * or onError. Toggling a switch records it in aSwitch, id and status before sending the update.
 * onError uses aSwitch to flip that switch back when api is 32.
 */
package com.garvoto.homestead.mine.settings;

import android.content.pm.PackageManager;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.BaseSchemeActivity;
import com.garvoto.homestead.mine.settings.updatepassword.ModPasswordActivity;
import com.garvoto.homestead.widget.WarringPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MySettingsView so the presenter can hand results back to this screen.
 */
public class MySettingsActivity extends BaseSchemeActivity<MySettingsPresenterImpl> implements MySettingsView {

    @Bind(R.id.switch_device_notice)
    Switch switch_device_notice;
    @Bind(R.id.switch_activities_notice)
    Switch switch_activities_notice;
    @Bind(R.id.switch_neighbour_notice)
    Switch switch_neighbour_notice;
    @Bind(R.id.ll_mod_password)
    LinearLayout ll_mod_password;
    @Bind(R.id.ll_delete_account)
    LinearLayout ll_delete_account;
    @Bind(R.id.tv_logout)
    TextView tv_logout;

    @Bind(R.id.tv_show_version)
    TextView tv_show_version;

    /**
     * Read once when the activity object is created and reused for the get and update requests.
     * Account deletion reads the token again at the moment of confirming.
     */
    private String token = AppUtils.getToken();
    /**
     * Filled by getSettingsSuccess, which appends to it without clearing first.
     */
    private List<MySettingsBean.ListBean> mySettingsList = new ArrayList<>();
    /**
     * The switch toggled most recently; stays null until the first toggle, which is why onError
     * checks it.
     */
    private Switch aSwitch;

    /**
     * Key sent with an update: 1 for device, 2 for activities, 3 for neighbour notices, turned
     * into a string when sent.
     */
    private int id = 0;
    /**
     * Either "on" or "off", taken from the switch's checked state at click time.
     */
    private String status = "";
    @Override
    public void initView() {
        super.initView();

        // The presenter must exist before the getSettings call at the end of this method.
        mPresenter = new MySettingsPresenterImpl(this);
        setTitleText("设置");
        //添加到MyApp
        MyApp.getInstance().addActivity(this);

        // If the package lookup fails, the version label keeps its layout text and a toast reports
        // the failure instead.
        try {
            //获得当前版本号
            tv_show_version.setText("V " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            UIUtils.showToast("获取版本号失败！");
        }
        //请求接口
        mPresenter.getSettings(token);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_settings;
    }

    /**
     * The actual listener wiring is done by the matching ViewBinder; every id listed here ends up
     * in the switch below.
     */
    @OnClick({
            R.id.ll_personal_info_list, R.id.ll_sdk_list, R.id.ll_secret,
            R.id.ll_user_agreement, R.id.switch_device_notice, R.id.switch_activities_notice,
            R.id.switch_neighbour_notice, R.id.ll_mod_password, R.id.ll_delete_account,
            R.id.tv_logout
    })
    void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_personal_info_list:
                //个人信息清单
                WebpagePreviewActivity.gotoActivity(this, "《安居公社APP收集个人信息明示清单》", "http://portal.example/index-geren.php", 0);
                break;
            case R.id.ll_sdk_list:
                //第三方SDK共享信息清单
                WebpagePreviewActivity.gotoActivity(this, "《安居公社APP第三方共享信息清单》", "http://portal.example/index-sdk.php", 0);
                break;
            case R.id.ll_secret:
                WebpagePreviewActivity.gotoActivity(this, "《安居公社隐私保护协议》", "http://portal.example/", 0);
                break;
            case R.id.ll_user_agreement:
                WebpagePreviewActivity.gotoActivity(this, "《安居公社用户协议》", "https://account.example/", 0);
                break;
            // A Switch toggles itself before its click listener runs, so isChecked already gives
            // the new state. Example: turning the device switch from off to on sends
            // updateSettings(token, "1", "on").
            case R.id.switch_device_notice:
                aSwitch = switch_device_notice; //赋值
                id = 1;
                if(aSwitch.isChecked()){
                    status = "on";
                }else{
                    status = "off";
                }
                mPresenter.updateSettings(token, id + "", status);
                break;
            case R.id.switch_activities_notice:
                aSwitch = switch_activities_notice; //赋值
                id = 2;
                if(aSwitch.isChecked()){
                    status = "on";
                }else{
                    status = "off";
                }
                mPresenter.updateSettings(token, id + "", status);
                break;
            case R.id.switch_neighbour_notice:
                aSwitch = switch_neighbour_notice; //赋值
                id = 3;
                if(aSwitch.isChecked()){
                    status = "on";
                }else{
                    status = "off";
                }
                mPresenter.updateSettings(token, id + "", status);
                break;
            case R.id.ll_mod_password:
                //修改密码
                ModPasswordActivity.openIt(this);
                break;
            case R.id.ll_delete_account:
                //注销账号
                final WarringPopupWindow warringFinish = new WarringPopupWindow(this);
                warringFinish
                        .setTitleText("危险操作警告")
                        .setContentText(Html.fromHtml("你确定要<font color=\"#ff0000\">注销</font>当前账号吗？注销后将<font color=\"#ff0000\">无法恢复！</font>"))
                        .setOkText("执意注销")
                        .setNoText("我再想想")
                        .setOnButtons(new BasePopupWindow.IOnButtons() {
                            @Override
                            public void onOK() {
                                UIUtils.showToast("注销账号");
                                mPresenter.destroyAccount(AppUtils.getToken());
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onNo() {
                            }
                        })
                        .show();
                break;
            case R.id.tv_logout:
                //退出登录
                //弹窗提示
                final WarringPopupWindow warring = new WarringPopupWindow(this);
                warring
                        .setTitleText("提示")
                        .setContentText("您确定要退出当前登录的账号吗？")
                        .setOkText("确定退出")
                        .setNoText("我再想想")
                        .setOnButtons(new BasePopupWindow.IOnButtons() {
                            @Override
                            public void onOK() {
                                AppUtils.logout(MySettingsActivity.this);
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onNo() {
                            }
                        })
                        .show();
                break;
        }
    }

    //开关状态取反
    private void secretReverseState(CompoundButton secretSwitch) {
        //移除开关的状态变化监听
        secretSwitch.setOnCheckedChangeListener(null);
        //进行 state 的取反
        secretSwitch.setChecked(!secretSwitch.isChecked());
    }

    /**
     * Matches each entry by title and sets the switch to its status. Entries with other titles or
     * statuses are ignored. setChecked does not fire the click listener, so showing the loaded
     * state sends no update requests.
     */
    @Override
    public void getSettingsSuccess(MySettingsBean bean) {
        //保存消息设置列表
        mySettingsList.addAll(bean.getList());
        //开启状态回显
        for (int i = 0; i < mySettingsList.size(); i++) {
            switch (mySettingsList.get(i).getStatus()) {
                case "off":
                    if ("智能设备推送".equals(mySettingsList.get(i).getTitle())) {
                        switch_device_notice.setChecked(false);
                    }
                    if ("社区活动推送".equals(mySettingsList.get(i).getTitle())) {
                        switch_activities_notice.setChecked(false);
                    }
                    if ("友邻动态推送".equals(mySettingsList.get(i).getTitle())) {
                        switch_neighbour_notice.setChecked(false);
                    }
                    break;
                case "on":
                    if ("智能设备推送".equals(mySettingsList.get(i).getTitle())) {
                        switch_device_notice.setChecked(true);
                    }
                    if ("社区活动推送".equals(mySettingsList.get(i).getTitle())) {
                        switch_activities_notice.setChecked(true);
                    }
                    if ("友邻动态推送".equals(mySettingsList.get(i).getTitle())) {
                        switch_neighbour_notice.setChecked(true);
                    }
                    break;
            }
        }
    }

    /**
     * Nothing to do on success, because the switch already shows the state the user picked.
     */
    @Override
    public void updateSettingsSuccess(MySettingsBean bean) {


    }

    /**
     * Logs out first and then shows the toast confirming the deletion.
     */
    @Override
    public void destroyAccountSuccess(BaseBean baseBean) {
        //退出登录
        AppUtils.logout(MySettingsActivity.this);
        UIUtils.showToast("账号已注销！");
    }

    /**
     * Every failed request shows the error popup. When api is 32, the switch recorded in aSwitch
     * is flipped back. secretReverseState removes its OnCheckedChangeListener first, and
     * setChecked fires no click, so the flip only changes what is displayed and sends no new
     * request.
     */
    @Override
    public void onError(String errorMsg, int api) {
        showRequestErrorPopup("请求失败 " + errorMsg);
        //api 为 32 时，将最近操作的开关状态取反
        if (api == 32) {
            if (aSwitch != null) {
                secretReverseState(aSwitch);
            }
        }
    }

}
