/*
 * Callbacks the presenter uses to hand the vote details screen each successful reply: candidate
 * data, upload result, vote result.
 */
package com.garvoto.homestead.home.vote.votedetails;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;

public interface VoteDetailsView extends IBaseView {
    void getCandiDateSuccess(VoteDetailsBean voteDetailsBean);

    void postVoteSuccess(BaseBean baseBean);

    void uploadImageSuccess(BeanUploadImage beanUploadImage);
}
