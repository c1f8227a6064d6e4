/*
 * Contract between the screen and its presenter. The presenter reads the account from it, writes
 * the contact's details into the widgets it returns, and reports failures through
 * getSingleDetialError.
 */
package com.garvoto.homestead.communityactivities.singlechatdetail;

import android.widget.Switch;
import android.widget.TextView;

import com.example.hxy_baseproject.base.IBaseView;
import com.garvoto.homestead.widget.CircleImageView;

public interface  SingleChatDetailView extends IBaseView {
    /**
     * 获取单聊详情
     */
    void getSingleDetail();

    /**
     * 获取单聊详情成功
     */
    void getSingleDetialSuccess();
    /**
     * 获取单聊详情失败
     * @param msg
     */
    void getSingleDetialError(String msg);

    String getAccount();

    CircleImageView getHeadImageView();


    TextView getIdView();


    TextView getNickNameView();


    Switch getBlacklistSwitch();
}
