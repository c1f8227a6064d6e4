/*
 * Shows one chat contact's id, nickname, avatar and blacklist state, and opens a private chat with
 * that contact. The account string arrives as the intent extra "id". initData reads it and asks
 * the presenter for the contact, and the presenter writes the result straight into the widgets
 * returned by the getters below. The switch adds the account to the RongIM blacklist or removes
 * it, but only when the user presses the switch.
 */
package com.garvoto.homestead.communityactivities.singlechatdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.widget.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 聊天详情页
 */
public class SingleChatDetailActivity extends QMBaseActivity<SingleChatDetailPresenterImpl> implements SingleChatDetailView {

    /**
     * Starts this screen for an account string such as "acc_42". The module splits it at the first
     * underscore, so it must contain one.
     */
    public static void goToActivity(Context context,String account_id){
        Intent intent = new Intent(context,SingleChatDetailActivity.class);
        intent.putExtra("id",account_id);
        context.startActivity(intent);
    }

    @Bind(R.id.user_id)
    TextView userId;
    @Bind(R.id.user_nickname)
    TextView userNickName;
    @Bind(R.id.head_img)
    CircleImageView headImage;
    @Bind(R.id.blacklist_switch)
    Switch blacklistSwitch;
    @Bind(R.id.user_private_chat)
    TextView user_private_chat;
    String account;
    @Override
    public int setLayoutId() {
        return R.layout.activity_single_chat_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("详情");
        // The presenter must exist before initData runs, because getSingleDetail calls mPresenter.
        mPresenter = new SingleChatDetailPresenterImpl(this);
    }

    @Override
    public void initData() {
        super.initData();
        account = getIntent().getStringExtra("id");
        // Without an account, neither the request nor the private-chat listener is set up, so
        // tapping that row does nothing.
        if(account!=null) {
            getSingleDetail();

            user_private_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The nickname is read at click time. It is whatever the detail response
                    // wrote, or the layout's own text if the response has not arrived yet.
                    RongIM.getInstance().startPrivateChat(getContext(), account, userNickName
                            .getText()
                            .toString());
                }
            });
        }else{
            UIUtils.showToast("用户信息错误,请稍后再试");
        }

    }

    @OnCheckedChanged(R.id.blacklist_switch)
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        // only react to changes made by the user, not programmatic setChecked calls
        if(!buttonView.isPressed()){
            return;
        }
        // Each outcome comes back through a callback, which shows a toast with the result or with
        // the error message.
        if(isChecked){
            RongIM.getInstance().addToBlacklist(account, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    UIUtils.showToast("用户已加入黑名单");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    UIUtils.showToast(errorCode.getMessage());
                }
            });
        }else{
            RongIM.getInstance().removeFromBlacklist(account, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    UIUtils.showToast("用户已移出黑名单");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    UIUtils.showToast(errorCode.getMessage());
                }
            });
        }
    }

    /**
     * 获取聊天详情
     */
    @Override
    public void getSingleDetail() {
        mPresenter.getSingleDetail();
    }

    @Override
    public void getSingleDetialSuccess() {

    }

    @Override
    public void getSingleDetialError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public String getAccount() {
        // The presenter reads this both for the detail request and for the blacklist status query.
        return account;
    }

    @Override
    public CircleImageView getHeadImageView() {
        return headImage;
    }

    @Override
    public TextView getIdView() {
        return userId;
    }

    @Override
    public TextView getNickNameView() {
        return userNickName;
    }

    @Override
    public Switch getBlacklistSwitch() {
        return blacklistSwitch;
    }
}
