/*
 * Drives the password step of registration and what follows it. A new user enters a password,
 * which is checked and sent through the presenter as a register request (type 2); on success the
 * login data is stored and the user's properties are queried (type 4). A user flagged as already
 * registered goes straight to that query. Zero properties lead to community registration, one
 * opens a confirmation popup, and several open the property chooser. Confirming in the popup sends
 * a join request (type 60), whose success saves the chosen community and opens the main screen.
 */
package com.garvoto.homestead.login.registerpassword;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.OnClick;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.example.hxy_baseproject.utils.ToastUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.bean.UserPropertyBean;
import com.garvoto.homestead.login.property.ChoosePropertyActivity;
import com.garvoto.homestead.login.registercommunity.RegisterCommunityActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.widget.YesNoPopupWindow;

import java.util.ArrayList;

public class RegisterPasswordActivity extends QMBaseActivity<RegisterPasswordPresenterImpl> implements RegisterPasswordView, View.OnClickListener {
    EditText register_password_setting;
    private ToastUtil toastUtil = new ToastUtil();
    private String phone;
    /**
     * Read from the launching intent; when true, the password button does nothing and the property
     * query starts at once with the stored token.
     */
    private boolean registered;
    private YesNoPopupWindow window;
    /** The property whose join was asked for in the popup; its community is stored once the join succeeds. */
    private UserPropertyBean joining;
    private Intent intent;
    @Override
    public int setLayoutId() {
        return R.layout.activity_register_password;
    }
    @Override
    public void initView() {
        super.initView();
        mPresenter = new RegisterPasswordPresenterImpl(this);
        MyApp.getInstance().addActivity(this);
        setTitleText("");
        intent = getIntent();
        phone = intent.getStringExtra("phone");
        registered = intent.getBooleanExtra("registered", false);
        if (registered) {
            // Passing null as the phone makes the module query by token instead.
            mPresenter.queryProperty(null, AppUtils.getToken());
        }
    }
    @OnClick({R.id.register_password_ok})
    public void onClickView(View view) {
        if (null == view) {
            return;
        }
        switch (view.getId()) {
            case R.id.register_password_ok:
                // Registered users never reach the register call; their flow continues only from
                // the property query started in initView.
                if (registered) {
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toastUtil.Short(getResources().getText(R.string.login_phone_tip)).show();
                    return;
                }
                // The password is trimmed before the length check, so "  abc1234 " becomes 7
                // characters and is rejected, while 8 or more pass.
                String password = register_password_setting.getText().toString().trim();
                if (8 > password.length()) {
                    toastUtil.Short(getResources().getText(R.string.set_forget_password_length)).show();
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // No phone token is sent here; the module leaves out the phone_token field when it
                // is null or empty.
                mPresenter.register(phone, null, password);
                break;
        }
    }
    @Override
    public void requestError(String error, int type) {
        // Every plain error message is shown the same way, whatever request type failed.
        showRequestErrorPopup("请求失败 " + error);
    }
    private PopupWindow mPopWindow;
    /**
     * Fills the single-property confirmation popup from propertyBean and wires its buttons: close
     * asks whether to abort, update reopens community registration for this property, and OK sends
     * the join request.
     */
    private void showPopupWindow(final UserPropertyBean propertyBean) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_house_property, null);
        // Full-screen size with focusable set to true, so the popup takes input focus while shown.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置PopupWindow的View
        mPopWindow.setContentView(contentView);

        // 控件处理
        hpp_close = contentView.findViewById(R.id.hpp_close);
        hpp_address = contentView.findViewById(R.id.hpp_address);
        hpp_name = contentView.findViewById(R.id.hpp_name);
        hpp_phone = contentView.findViewById(R.id.hpp_phone);
        hpp_storied_building = contentView.findViewById(R.id.hpp_storied_building);
        hpp_unit = contentView.findViewById(R.id.hpp_unit);
        hpp_room = contentView.findViewById(R.id.hpp_room);
        hpp_update = contentView.findViewById(R.id.hpp_update);
        hpp_ok = contentView.findViewById(R.id.hpp_ok);

        hpp_address.setText("    小区：" + propertyBean.getCommunity().getName());
        hpp_name.setText("    姓名：" + propertyBean.getUsername());
        hpp_phone.setText("手机号：" + propertyBean.getPhone());
        hpp_storied_building.setText("房产：" + propertyBean.getHouse_category());
        // The property id is stored as a String tag so onClick can pass it on to
        // RegisterCommunityActivity.
        hpp_update.setTag(String.valueOf(propertyBean.getId()));

        hpp_close.setOnClickListener(this);
        hpp_update.setOnClickListener(this);
        hpp_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before joinHouse, because the type-60 success branch reads the
                // community from this field.
                joining = propertyBean;
                // The presenter takes (estate_no, token), and the property id serves as the estate
                // number.
                mPresenter.joinHouse(propertyBean.getId() + "", AppUtils.getToken());
            }
        });

        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_register_password, null);
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

    }
    private ImageView hpp_close;
    private TextView hpp_address, hpp_name, hpp_phone, hpp_storied_building, hpp_unit, hpp_room, hpp_update, hpp_ok;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hpp_close:
                window = new YesNoPopupWindow(this);
                window.setTitleText("提示")
                        .setContentText("您确定要终止本次注册吗？（终止将会退出APP）")
                        .setOkText("狠心终止").setNoText("继续注册").setOnButtons(new BasePopupWindow.IOnButtons() {
                    @Override
                    public void onOK() {
                        mPopWindow.dismiss();
                        // Confirming the abort dismisses the popup and finishes the app's
                        // activities; cancel and no leave registration running.
                        MyApp.getInstance().finishAllActivity();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onNo() {
                    }
                }).show();
                break;
            case R.id.hpp_update:
                // Activities are finished first, then the community screen opens with the property
                // id from the tag and the arguments 1 and 2.
                MyApp.getInstance().finishAllActivity();
                // 跳转注册小区页面
                RegisterCommunityActivity.openIt(RegisterPasswordActivity.this, (String) view.getTag(), 1, 2);
                break;
        }
    }
    @Override
    public void requestError(BaseBean bean, int type) {
    }
    @Override
    public void requestSuccess(final JsonObject jsonObject, int type) {
        switch (type) {
            // Registration reply: the data object becomes the stored LoginBean, stamped with the
            // current time and hasProperty 1, and its token drives the property query.
            case 2:
                LoginBean loginBean = GsonUtil.jsonToBean(jsonObject.get("data").getAsJsonObject(), LoginBean.class);
                loginBean.setRequest_time(System.currentTimeMillis());
                loginBean.setHasProperty(1);
                AppUtils.saveLoginBean(loginBean);
                mPresenter.queryProperty(null, loginBean.getToken());
                break;
            case 4:
                // Property reply: expects data.list to be a JSON array, and its length picks the
                // next screen; for example, a single entry shows the popup for that entry.
                JsonArray array = jsonObject.get("data").getAsJsonObject().get("list").getAsJsonArray();
                ArrayList<UserPropertyBean> propertyBeanList = (ArrayList<UserPropertyBean>) GsonUtil.jsonArrayToList(array, UserPropertyBean.class);
                int size = propertyBeanList.size();
                // With no property, the app goes to community registration with an empty id and
                // the arguments 0 and 1.
                if (size == 0) {
                    // 跳转注册小区页面
                    MyApp.getInstance().finishAllActivity();
                    RegisterCommunityActivity.openIt(this, "", 0, 1);
                } else if (size == 1) {
                    showPopupWindow(propertyBeanList.get(0));
                } else {
                    // Here the chooser is started before activities are finished, while the other
                    // branches finish first.
                    ChoosePropertyActivity.openIt(this, propertyBeanList);
                    MyApp.getInstance().finishAllActivity();
                }
                break;
            case 60:
                // 跳转首页
                LoginBean joined = AppUtils.getLoginBean();
                joined.setHasProperty(2);
                // joining is set here only because the popup's OK button assigned it before
                // sending the request.
                joined.setLast_store_community(joining.getCommunity());
                joined.setLast_community(joining.getCommunity().getId());
                AppUtils.saveLoginBean(joined);
                MyApp.getInstance().finishAllActivity();
                MainActivity.openIt(this, 1);
                break;
        }
    }
    @Override
    public void onDestroy() {
        // Dismisses either popup that is still showing, so neither outlives the activity.
        if (null != mPopWindow && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
            mPopWindow = null;
        }
        if (null != window && window.isShowing()) {
            window.dismiss();
            window = null;
        }
        super.onDestroy();
    }
    /**
     * Starts this screen with the phone number and the registered flag that initView reads back.
     */
    public static void openIt(Context context, String phone, boolean registered) {
        Intent intent = new Intent(context, RegisterPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("registered", registered);
        context.startActivity(intent);
    }
}
