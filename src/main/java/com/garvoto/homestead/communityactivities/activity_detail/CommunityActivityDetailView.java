/*
 * Lists what the activity detail screen must offer its presenter: setters for the header fields,
 * and a success method and an error method for each request.
 */
package com.garvoto.homestead.communityactivities.activity_detail;

import com.example.hxy_baseproject.base.IBaseView;
import com.garvoto.homestead.communityactivities.BeanComActivityDetail;

public interface CommunityActivityDetailView extends IBaseView{

    /**
     * The presenter fills these setters from one detail response, sets the toolbar title, and only
     * then calls getActivityDetailSuccess with the full bean.
     */
    void setGroupName(String groupName);

    void setToolbarTitle(String title);

    void setGroupIntro(String groupIntro);

    void setGroupManager(String groupManager);

    void setGroupId(String groupId);

    void setGroupCreateTime(String groupCreateTime);

    void viewTheMember();

    void joinGroupSuccess();

    /**
     * Each error method receives the message text, which the presenter has already shown as a
     * toast.
     */
    void joinGroupError(String content);

    void quitGroupSuccess();

    void quitGroupError(String content);

    void dismissGroupSuccess();

    void dismissGroupError(String content);

    void getActivityDetailSuccess(BeanComActivityDetail beanComActivityDetail);

    void getActivityDetailError(String content);

    void updateModiFytitleSuccess();

    void updateModiFytitleError(String content);

    void updateModifyIntroSuccess();

    void updateModifyIntroError(String content);

    void  updateModifyNicknameSuccess();

    void  updateModifyNicknameError(String content);

    void  updateReleaseNoticeSuccess();

    void  updateReleaseNoticeError(String content);

    void onError();
}
