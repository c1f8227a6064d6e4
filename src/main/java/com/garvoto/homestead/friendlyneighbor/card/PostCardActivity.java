/*
 * Collects the business-card form from the screen's text inputs and submits it as one posting
 * request. The screen closes when the server reports success. initView wires the post button to
 * postCard. postCard reads and trims each field when the button is clicked, then puts the values
 * into a string map along with a literal card_head value and the current login token. The request
 * runs on an IO thread and its callbacks run on the main thread, where the toasts and finish() can
 * touch the UI.
 */
package com.garvoto.homestead.friendlyneighbor.card;

import android.widget.EditText;
import android.widget.Toast;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseRequestCallBack;
import com.example.hxy_baseproject.http.HostType;
import com.example.hxy_baseproject.http.RetrofitManager;
import com.google.gson.JsonObject;
import com.garvoto.homestead.Api;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostCardActivity extends QMBaseActivity<CardCommunitiesPresenterImpl> {
    @Override
    public int setLayoutId() {
        return R.layout.activity_post_card;
    }


    @Override
    public void initView() {
        super.initView();
        setTitleText("发布名片");

        // Each click builds and sends a new request from the fields' current text.
        findViewById(R.id.btn_post).setOnClickListener(view -> {
            postCard();
        });

    }

    private void postCard() {

        // Every key is always present. trim() strips leading and trailing whitespace, so a field
        // holding only spaces is sent as an empty string rather than omitted.
        Map<String, String> params = new HashMap<>();
        params.put("username", ((EditText) findViewById(R.id.et_username)).getText().toString().trim());
        params.put("self_introduce", ((EditText) findViewById(R.id.et_self_intro)).getText().toString().trim());
        params.put("company_name", ((EditText) findViewById(R.id.et_company)).getText().toString().trim());
        params.put("company_job", ((EditText) findViewById(R.id.et_job)).getText().toString().trim());
        params.put("company_address", ((EditText) findViewById(R.id.et_address)).getText().toString().trim());
        params.put("company_introduce", ((EditText) findViewById(R.id.et_company_intro)).getText().toString().trim());
        params.put("contact_mobile", ((EditText) findViewById(R.id.et_mobile)).getText().toString().trim());
        params.put("contact_wechat", ((EditText) findViewById(R.id.et_wechat)).getText().toString().trim());
        // The company_industry value is read from the et_position input.
        params.put("company_industry", ((EditText) findViewById(R.id.et_position)).getText().toString().trim());
        params.put("card_head", "123");
        params.put("token", AppUtils.getToken());

        // Builds the Api client for the main host. subscribeOn(io) moves the network call off the
        // UI thread, and observeOn(mainThread) delivers callbacks where toasts and finish() may
        // run. BaseSubscriber is given request code 115 and forwards results to the callback
        // object below.
        RetrofitManager.getInstance(HostType.MAIN_HOST)
                .getRetrofit()
                .create(Api.class)
                .postCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseSubscriber(new IBaseRequestCallBack() {
                            @Override
                            public void beforeRequest() {

                            }

                            @Override
                            public void requestError(BaseBean model, int requestCode) {

                            }

                            @Override
                            public void requestError(String errorMsg, int requestCode) {
                                // The error message reaches the user only through this overload;
                                // the BaseBean error variant does nothing.
                                Toast.makeText(PostCardActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void requestComplete() {

                            }

                            @Override
                            public void requestSuccess(BaseBean result, int requestCode) {

                            }

                            @Override
                            public void requestSuccess(JsonObject result, int requestCode, boolean isCacheData) {

                            }


                            // Of the success overloads, only this JsonObject one reacts: it shows
                            // the toast, then finish() returns to the previous screen.
                            @Override
                            public void requestSuccess(JsonObject result, int requestCode) {
                                Toast.makeText(PostCardActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }, 115)
                );

    }
}
