/*
 * Loads the contact's details through the module, passing itself as the request callback, and
 * fills the view's widgets when the response arrives. After the text and avatar are set, it asks
 * RongIM for the account's blacklist status and sets the switch from it.
 */
package com.garvoto.homestead.communityactivities.singlechatdetail;

import com.bumptech.glide.Glide;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.Constants;
import com.garvoto.homestead.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class SingleChatDetailPresenterImpl extends BasePresenterImpl<SingleChatDetailView> implements SingleChatDetailPresenter {
    SingleChatDetailModule module = new SingleChatDetailModuleImpl();
    public SingleChatDetailPresenterImpl(SingleChatDetailView view) {
        super(view);
    }

    /**
     * 获取单聊详情
     */
    @Override
    public void getSingleDetail() {
        // Relies on the activity having read a non-null account; the activity checks this before
        // calling.
        module.getSingleDetail(view.getAccount(),this);
    }

    @Override
    public void requestSuccess(BaseBean result, int requestCode) {
        super.requestSuccess(result, requestCode);
        // The code matches the one given to BaseSubscriber in the module. Responses with other
        // codes are ignored here.
        if(requestCode ==Constants.RequestCode_getSingleDetail&&view!=null){
            // The response data is parsed as SingleDetailBean, whose contact holds the id,
            // nickname and avatar.
            SingleDetailBean data = result.getData(SingleDetailBean.class);
            view.getIdView().setText(""+data.getContact().getAccount_id());
            view.getNickNameView().setText(data.getContact().getNickname());
            // If the avatar fails to load, the logo drawable is shown instead.
            Glide.with(view.getContext()).load(data.getContact().getHead_photo()).error(R.drawable.logo).into(view.getHeadImageView());
            RongIM.getInstance().getBlacklistStatus(view.getAccount(), new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                @Override
                public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                    // This setChecked comes from code, not a press, so the activity's
                    // onCheckedChanged returns early and makes no blacklist call.
                    view.getBlacklistSwitch().setChecked(blacklistStatus.getValue()==0);

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    UIUtils.showToast(errorCode.getMessage());
                }
            });
        }
    }

    @Override
    public void requestError(String msg, int requestCode) {
        super.requestError(msg, requestCode);
        // Every error is toasted here. For the detail request, getSingleDetialError then shows msg
        // a second time.
        UIUtils.showToast(msg);
        if(requestCode == Constants.RequestCode_getSingleDetail&&view!=null){
            view.getSingleDetialError(msg);
        }
    }
}
