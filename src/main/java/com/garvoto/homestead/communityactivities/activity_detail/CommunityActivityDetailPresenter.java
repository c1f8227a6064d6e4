/*
 * Lets a screen start the activity detail operations with only a group id; results reach the
 * attached view and not a return value, so every method is void.
 */
package com.garvoto.homestead.communityactivities.activity_detail;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface CommunityActivityDetailPresenter extends IBasePresenter{
    void getCommunityActivityDetail(int groupId);

    void joinTheActivity(int groupId);

    void quitTheActivity(int groupId);

    void dismissTheActivity(int groupId);

    void updateModifyTitle(int groupId, String title);

    void updateModifyIntro(int groupId, String intro);

    void updateModifyNickname(int groupId, String nickname);

    void updateReleaseNotice(int groupId, String notice);
}
