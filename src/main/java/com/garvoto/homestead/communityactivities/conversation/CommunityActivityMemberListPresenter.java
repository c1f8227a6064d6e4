/*
 * Presenter contract for the group member screen: paged member, full member and admin lists, the
 * atXiaoAn and chatWithXiaoAn messages, and the group info lookup.
 */
package com.garvoto.homestead.communityactivities.conversation;

import com.example.hxy_baseproject.base.IBasePresenter;

public interface CommunityActivityMemberListPresenter extends IBasePresenter {
    void getGroupMemberList(int page, int limit, int id);
    void getGroupAllMemberList(int page, int limit, int id);
    void getGroupAdminList(int page, int limit, int id);
    void atXiaoAn(String token,String id,String status);
    void chatWithXiaoAn(String token,String user_name,String save);

    void getGroupInfo(String token,int id);

}
