/*
 * Connects the activity detail screen to its network calls. Each public operation forwards to the
 * module with the presenter itself as the callback, and the module tags the request with a code.
 * When the answer arrives on the main thread, requestSuccess or requestError switches on that code
 * and calls the matching view method. Every branch checks view for null, so a response that
 * arrives while view is null changes nothing on screen.
 */
package com.garvoto.homestead.communityactivities.activity_detail;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.communityactivities.BeanComActivityDetail;

public class CommunityActivityDetailPresenterImpl extends BasePresenterImpl<CommunityActivityDetailView>
        implements CommunityActivityDetailPresenter {

    /**
     * Created in the constructor and never replaced; all requests go through this one instance.
     */
    CommunityActivityDetailModule module;

    public CommunityActivityDetailPresenterImpl(CommunityActivityDetailView view) {
        super(view);
        module = new CommunityActivityDetailModuleImpl();
    }

    @Override
    public void getCommunityActivityDetail(int groupId) {
        // Passing this makes the presenter the receiver of the tagged result, which comes back as
        // code 102.
        module.getCommunityActivityDetail(groupId, this);
    }

    @Override
    public void joinTheActivity(int groupId) {
        module.joinTheActivity(groupId, this);
    }

    @Override
    public void quitTheActivity(int groupId) {
        module.quitTheActivity(groupId, this);
    }

    @Override
    public void dismissTheActivity(int groupId) {
        module.dismissTheActivity(groupId, this);
    }

    @Override
    public void updateModifyTitle(int groupId, String title) {
        module.updateModifyTitle(groupId, title, this);
    }

    @Override
    public void updateModifyIntro(int groupId, String intro) {
        // Forwards to the module's updateModifyIntio, whose result arrives as code 107.
        module.updateModifyIntio(groupId, intro, this);
    }

    @Override
    public void updateModifyNickname(int groupId, String nickname) {
        module.updateModifyNickname(groupId, nickname, this);
    }

    @Override
    public void updateReleaseNotice(int groupId, String notice) {
        module.updateReleaseNotice(groupId, notice, this);
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        // super runs first, so the base handling happens before the screen is updated; a code with
        // no case below gets nothing further.
        super.requestSuccess(baseBean, requestCode);
        switch (requestCode) {
            case 102://获取活动详情
                // The data is parsed into BeanComActivityDetail, and its activities part fills the
                // header fields: title as the name, notice as the intro, owner_nickname as the
                // manager, the numeric id as text (7 becomes "7") and create_time.
                BeanComActivityDetail bean = baseBean.getData(BeanComActivityDetail.class);
                if (view != null) {
                    view.setGroupName(bean.getActivities().getTitle());
                    view.setGroupIntro(bean.getActivities().getNotice());
                    view.setGroupManager(bean.getActivities().getOwner_nickname());
                    view.setGroupId(bean.getActivities().getId() + "");
                    view.setGroupCreateTime(bean.getActivities().getCreate_time());
                    // After a load the toolbar always reads 详情, and then getActivityDetailSuccess
                    // receives the whole bean.
                    view.setToolbarTitle("详情");
                    view.getActivityDetailSuccess(bean);
                }
                break;
            case 103://加入活动
                if (view != null) {
                    view.joinGroupSuccess();
                }
                break;
            case 104://退出活动
                if (view != null) {
                    view.quitGroupSuccess();
                }
                break;
            case 105://解散活动
                if (view != null) {
                    view.dismissGroupSuccess();
                }
                break;
            case 106://修改名字
                if (view != null) {
                    view.updateModiFytitleSuccess();
                }
                break;
            case 107://修改签名
                if (view != null) {
                    view.updateModifyIntroSuccess();
                }
                break;
            case 125://修改群昵称
                if (view != null) {
                    view.updateModifyNicknameSuccess();
                }
                break;
            case 123://发布公告
                if (view != null) {
                    view.updateReleaseNoticeSuccess();
                }
                break;
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        // This error form runs only the base handling; no view method is called.
        super.requestError(baseBean, requestCode);
    }

    @Override
    public void requestError(String content, int requestCode) {
        super.requestError(content, requestCode);
        // The message shows as a toast for every code, even one with no case below, before the
        // view hears of the failure.
        UIUtils.showToast(content);
        // Uses the same codes as requestSuccess, and each case passes the message to the matching
        // error method.
        switch (requestCode) {
            case 102://获取活动详情
                if (view != null) {
                    view.getActivityDetailError(content);
                }
                break;
            case 103://加入活动
                if (view != null) {
                    view.joinGroupError(content);
                }
                break;
            case 104://退出活动
                if (view != null) {
                    view.quitGroupError(content);
                }
                break;
            case 105://解散活动
                if (view != null) {
                    view.dismissGroupError(content);
                }
                break;
            case 106://修改名字
                if (view != null) {
                    view.updateModiFytitleError(content);
                }
                break;
            case 107://修改签名
                if (view != null) {
                    view.updateModifyIntroError(content);
                }
                break;
            case 125://修改群昵称
                if (view != null) {
                    view.updateModifyNicknameError(content);
                }
                break;
            case 123://发布公告
                if (view != null) {
                    view.updateReleaseNoticeError(content);
                }
                break;
        }
    }
}
