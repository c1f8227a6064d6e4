/*
 * Requests for an activity group's member, full member and admin lists, each with page and limit.
 * It also covers the atXiaoAn and chatWithXiaoAn messages and the group info lookup. Each method
 * returns an RxJava Subscription and reports to the given callback.
 */
package com.garvoto.homestead.communityactivities.conversation;

import com.example.hxy_baseproject.base.IBaseRequestCallBack;

import rx.Subscription;

public interface CommunityActivityMemberListModule {
    Subscription getMemberList(int page, int limit, int id,IBaseRequestCallBack requestCallBack);
    Subscription getAllMemberList(int page, int limit, int id,IBaseRequestCallBack requestCallBack);
    Subscription getAdminList(int page, int limit, int id,IBaseRequestCallBack requestCallBack);
    Subscription atXiaoAn(String token,String id,String status,IBaseRequestCallBack requestCallBack);
    Subscription chatWithXiaoAn(String token,String user_name,String save,IBaseRequestCallBack requestCallBack);
    Subscription getGroupInfo(String token,int id,IBaseRequestCallBack requestCallBack);
}
