/*
 * Abstract base for entering an SMS verification code, shared by the login and register flows.
 * initView reads the phone number and optional third-party details from the launch intent, shows
 * the number, and asks the presenter to send a code right away. When the presenter reports success
 * with request code 56, a one-second countdown runs on btn_submit's message queue and then swaps
 * the countdown text for the resend button. Subclasses supply the submit label and what submit
 * does, and the static helpers build the intent extras read here.
 */
package com.garvoto.homestead.login.checkcode;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.login.checkcode.presenter.CheckCodePresenterImpl;
import com.garvoto.homestead.login.checkcode.view.CheckCodeView;

/**
 * 验证码输入界面,包括短信登录和注册
 *
 */
public abstract class CheckCodeActivity extends QMBaseActivity<CheckCodePresenterImpl> implements CheckCodeView {
    private String phone;
    private int thirdPart;
    private String uid;
    private String gender;
    private String img;
    private String name;
    private int totalTime;
    TextView tv_phone_num;
    EditText et_check_code;
    TextView tv_count_down;
    TextView btn_resend;
    TextView btn_submit;
    /**
     * Seconds left in the countdown; written by startCountDown and decremented only by
     * countDownRunnable.
     */
    private int curTime = 0;
    /**
     * Each run shows curTime, then either ends the countdown or decrements and reposts itself.
     * Trace for curTime 2: shows "2S" and sets 1, shows "1S" and sets 0, then shows "0S", hides
     * the countdown and shows resend, so about two seconds pass.
     */
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            tv_count_down.setText(curTime + "S");
            if (curTime <= 0) {
                tv_count_down.setVisibility(View.GONE);
                btn_resend.setVisibility(View.VISIBLE);
            } else {
                // Visibility is set only when it differs, so a restart after the resend button was
                // shown brings the countdown back.
                if (tv_count_down.getVisibility() != View.VISIBLE) {
                    tv_count_down.setVisibility(View.VISIBLE);
                }
                if (btn_resend.getVisibility() == View.VISIBLE) {
                    btn_resend.setVisibility(View.GONE);
                }

                --curTime;
                btn_submit.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_check_code;
    }

    @Override
    public void initView() {
        super.initView();

        // The presenter must exist before sendCheckCode below; it is created here, not in a
        // constructor.
        mPresenter = new CheckCodePresenterImpl(this);

        setTitleText("");

        // Registers this screen with the app so a later finishAllActivity call can close it.
        MyApp.getInstance().addActivity(this);

        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");

        thirdPart = intent.getIntExtra("thirdPart", 0);
        uid = intent.getStringExtra("uid");
        gender = intent.getStringExtra("gender");
        img = intent.getStringExtra("img");
        name = intent.getStringExtra("name");

        // Defaults to 60 seconds when the intent has no totalTime extra.
        totalTime = intent.getIntExtra("totalTime", 60);

        tv_phone_num.setText(getString(R.string.check_code_tip, phone));
        btn_submit.setText(getSubmitText());

        // A code is requested as soon as the screen opens; the countdown starts only once the
        // request succeeds.
        mPresenter.sendCheckCode(phone);
    }

    private void startCountDown(int total_time) {
        curTime = total_time;

        // Removing any pending run first keeps two loops from running at once, which would count
        // down twice a second after a resend.
        btn_submit.removeCallbacks(countDownRunnable);
        btn_submit.post(countDownRunnable);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_resend:
                // A successful resend returns code 56 again, which restarts the countdown from
                // totalTime.
                mPresenter.sendCheckCode(phone);
                break;
            case R.id.btn_submit:
                onSubmit();
                break;
        }
    }

    /**
     * Only code 56 is handled here; subclasses check their own codes first and pass the others
     * down.
     */
    @Override
    public void requestSuccess(BaseBean bean, int requestCode) {
        // 56: 验证码发送成功
        if (requestCode == 56) {
            startCountDown(totalTime);
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        // Shows the server message as a toast for any failed request.
        UIUtils.showToast(baseBean.getMessage());
    }

    /**
     * Errors given as a plain string show nothing unless a subclass overrides this.
     */
    @Override
    public void requestError(String errorMessage, int requestCode) {

    }

    @Override
    public void onDestroy() {
        // Stops the pending runnable so it does not touch views after the screen is destroyed.
        btn_submit.removeCallbacks(countDownRunnable);

        super.onDestroy();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getThirdPart() {
        return thirdPart;
    }

    public void setThirdPart(int thirdPart) {
        this.thirdPart = thirdPart;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Returns the raw text, which may be empty; nothing here checks the code's length or format.
     */
    public String getCheckCodeInput(){
        return et_check_code.getText().toString();
    }

    public void setCheckCodeInput(String input) {
        et_check_code.setText(input);
    }

    /**
     * Subclasses give the submit button's label and the action run when it is tapped.
     */
    public abstract String getSubmitText();
    public abstract void onSubmit();


    /**
     * Overload for flows without third-party data: thirdPart is 0 and uid, gender, img and name
     * are null.
     */
    public static void buildOpenIntent(Intent intent, String phone, int totalTime,
                                       boolean isRegister) {
        buildOpenIntent(intent, phone, 0, null, null, null, null, totalTime, isRegister);
    }

    public static void buildOpenIntent(Intent intent, String phone, int thirdPart, String uid,
                                       String gender, String img, String name, int totalTime,
                                       boolean isRegister) {
        intent.putExtra("phone", phone);
        intent.putExtra("thirdPart", thirdPart);
        intent.putExtra("uid", uid);
        intent.putExtra("gender", gender);
        intent.putExtra("img", img);
        intent.putExtra("name", name);
        intent.putExtra("totalTime", 60);
        intent.putExtra("isRegister", isRegister);
    }

    /**
     * destClass picks which concrete subclass the intent starts.
     */
    public static void openIt(Context context, String phone, int totalTime, boolean isRegister,
                              Class destClass) {
        Intent intent = new Intent(context, destClass);
        buildOpenIntent(intent, phone, totalTime, isRegister);
        context.startActivity(intent);
    }

    public static void openIt(Context context, String phone, int thirdPart, String uid,
                              String gender, String img, String name, int totalTime,
                              boolean isRegister, Class destClass) {
        Intent intent = new Intent(context, destClass);
        buildOpenIntent(intent, phone, thirdPart, uid, gender, img, name, totalTime, isRegister);
        context.startActivity(intent);
    }
}
