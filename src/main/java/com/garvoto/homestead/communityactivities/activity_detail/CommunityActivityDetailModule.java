/*
 * Declares the network operations for one community activity's detail screen: loading its details,
 * joining, quitting, dismissing, and editing the title, intro, nickname and notice.
 */
package com.garvoto.homestead.communityactivities.activity_detail;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface CommunityActivityDetailModule {
    /**
     * Each call reports its result through callBack and returns the RxJava Subscription, which a
     * caller can unsubscribe to stop a pending request.
     */
    Subscription getCommunityActivityDetail(int groupId, IBaseRequestCallBack callBack);

    Subscription joinTheActivity(int groupId, IBaseRequestCallBack callBack);

    Subscription quitTheActivity(int groupId, IBaseRequestCallBack callBack);

    Subscription dismissTheActivity(int groupId, IBaseRequestCallBack callBack);

    Subscription updateModifyTitle(int groupId, String title, IBaseRequestCallBack callBack);

    Subscription updateModifyIntio(int groupId, String intro, IBaseRequestCallBack callBack);

    Subscription updateModifyNickname(int groupId, String nickname, IBaseRequestCallBack callBack);

    Subscription updateReleaseNotice(int groupId, String notice, IBaseRequestCallBack callBack);
}
