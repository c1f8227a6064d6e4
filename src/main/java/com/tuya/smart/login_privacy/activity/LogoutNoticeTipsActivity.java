/*
 * Shows a centred notice window that cannot be dismissed; its title, text and button label come
 * from intent extras. onCreate sizes the window, reads the extras, binds the views and requests a
 * host whitelist, and a successful result replaces the stored whitelist data. Touches outside and
 * the back key are ignored, so the only way out is the confirm button, which sends a confirmation
 * through LogoutNoticeBusiness and finishes. onDestroy releases the whitelist request.
 */
package com.tuya.smart.login_privacy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.jsbridge.business.BrowserBusiness;
import com.tuya.smart.jsbridge.data.WhiteListData;
import com.tuya.smart.jsbridge.utils.WhiteListDataManageUtils;
import com.tuya.smart.login.R;
import com.tuya.smart.login_privacy.business.LogoutNoticeBusiness;
import com.syteno.stencil.app.Constant;
import com.syteno.stencil.utils.PadUtil;

public class LogoutNoticeTipsActivity extends AppCompatActivity  {
    /**
     * Callers must put strings under these exact keys; a missing extra leaves the matching text
     * null.
     */
    public static final String EXTRA_CONTENT = "notice content";
    public static final String EXTRA_BUTTON_TEXT = "notice button text";
    public static final String EXTRA_TITLE = "notice title";

    public static final String SHARE_PREFRENCE_WHITE_LIST = "whiteList";
    public static final String DOMAIN_WHITE_LIST = "domainWhiteList";

    private BrowserBusiness mBusiness;
    private String mNoticeContent;
    private String mNoticeButtonText;
    private String mNoticeTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_logout_notice_tip);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Raw pixels, 50 on each side. On phones, combined with the MATCH_PARENT width, this
        // insets the notice from the screen edges.
        window.getDecorView().setPadding(50, 0, 50, 0);
        if(PadUtil.isPad()){
            window.setLayout(PadUtil.getPadPopupSizeSpec(this)[0], WindowManager.LayoutParams.WRAP_CONTENT);
        }else{
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // init must run before initView, because initView reads the fields that init fills from
        // the intent.
        init();
        initView();
        requestWhiteList();

        setFinishOnTouchOutside(false);
        Constant.attachActivity(this);
    }

    protected void requestWhiteList() {
        mBusiness = new BrowserBusiness();
        mBusiness.getHostWhiteList(new Business.ResultListener<WhiteListData>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, WhiteListData result, String apiName) {
                WhiteListDataManageUtils.updateWhiteListData(result);

            }

            // On failure nothing is updated.
            @Override
            public void onFailure(BusinessResponse businessResponse, WhiteListData result, String apiName) {

            }
        });
    }

    protected void init() {
        Intent intent = getIntent();
        mNoticeContent = intent.getStringExtra(EXTRA_CONTENT);
        mNoticeButtonText = intent.getStringExtra(EXTRA_BUTTON_TEXT);
        mNoticeTitle = intent.getStringExtra(EXTRA_TITLE);
    }

    public void initView(){
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(mNoticeTitle);

        TextView tvContent = (TextView) findViewById(R.id.tv_tips_content);
        tvContent.setText(mNoticeContent);
        TextView tvConfirm = (TextView) findViewById(R.id.text_confirm);
        tvConfirm.setText(mNoticeButtonText);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogoutNoticeBusiness business = new LogoutNoticeBusiness();
                // The confirmation is sent and the activity finishes at once, without waiting for
                // a response.
                business.confirmNotice();

                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed; the notice must be confirmed
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBusiness is set only once requestWhiteList has run in onCreate.
        if(mBusiness != null) mBusiness.onDestroy();


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }
}
