/*
 * Callbacks driven by the member list presenter. Member and admin query results both arrive as
 * MemberListBean lists, failures arrive as an error string, and group info arrives as a full
 * BeanComActivityDetail. The interface also declares separate success and error hooks for the
 * atXiaoAn and chatWithXiaoAn messages.
 */
package com.garvoto.homestead.communityactivities.conversation;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBaseView;
import com.garvoto.homestead.communityactivities.BeanComActivityDetail;

import java.util.List;

public interface CommunityActivityMemberListView extends IBaseView {
    void getMemberListSuccess(List<BeanComActivityDetail.ActivityBean.MemberListBean> memberList);
    void getMemberListError(String error);

    void atXiaoAnSuccess(BaseBean successBean);
    void atXiaoAnError(String error);

    void chatWithXiaoAnSuccess(BaseBean successBean);

    void chatWithXiaoAnError(String error);

    void getGroupInfoSuccess(BeanComActivityDetail beanComActivityDetail);
}
