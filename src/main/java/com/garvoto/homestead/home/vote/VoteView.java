/*
 * Callbacks the vote presenter calls on the main thread when each of its three requests succeeds;
 * errors are shown as toasts instead.
 */
package com.garvoto.homestead.home.vote;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;

public interface VoteView extends IBaseView {
    void getVoteDetailSuccess(VoteBean bean);

    void uploadImageSuccess(BeanUploadImage beanUploadImage);

    void postVoteSuccess(BaseBean baseBean);
}
