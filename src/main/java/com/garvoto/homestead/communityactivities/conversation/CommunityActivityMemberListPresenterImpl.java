/*
 * Forwards each request from the member screen to CommunityActivityMemberListModuleImpl with the
 * presenter itself as the callback, then turns responses into view calls by request flag.
 * Successes for the full and paged member lists (126, 108) and for the admin list (122) all reach
 * getMemberListSuccess, and group info (102) reaches getGroupInfoSuccess. Any string error is
 * shown as a toast and passed to getMemberListError. Each override first yields to a Robust patch
 * when one handles the call.
 */
package com.garvoto.homestead.communityactivities.conversation;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.communityactivities.BeanComActivityDetail;

public class CommunityActivityMemberListPresenterImpl extends BasePresenterImpl<CommunityActivityMemberListView> implements CommunityActivityMemberListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private and created in the constructor. Every request method goes through it.
     */
    CommunityActivityMemberListModule module;

    public CommunityActivityMemberListPresenterImpl(CommunityActivityMemberListView view) {
        super(view);
        module = new CommunityActivityMemberListModuleImpl();
    }

    @Override
    public void getGroupMemberList(int page, int limit, int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(page), new Integer(limit), new Integer(id)}, this, changeQuickRedirect, false, 989, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Passing this makes the presenter the callback for the request that the module tags 108.
        module.getMemberList(page, limit, id, this);
    }

    @Override
    public void getGroupAllMemberList(int page, int limit, int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(page), new Integer(limit), new Integer(id)}, this, changeQuickRedirect, false, 990, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        module.getAllMemberList(page, limit, id, this);
    }

    @Override
    public void getGroupAdminList(int page, int limit, int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(page), new Integer(limit), new Integer(id)}, this, changeQuickRedirect, false, 991, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        module.getAdminList(page, limit, id, this);
    }

    @Override
    public void getGroupInfo(String token, int id) {
        if (PatchProxy.proxy(new Object[]{token, new Integer(id)}, this, changeQuickRedirect, false, 992, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        module.getGroupInfo(token, id, this);
    }

    @Override
    public void atXiaoAn(String token, String id, String status) {
        if (PatchProxy.proxy(new Object[]{token, id, status}, this, changeQuickRedirect, false, 993, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        module.atXiaoAn(token, id, status, this);
    }

    @Override
    public void chatWithXiaoAn(String token, String user_name, String save) {
        if (PatchProxy.proxy(new Object[]{token, user_name, save}, this, changeQuickRedirect, false, 994, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        module.chatWithXiaoAn(token, user_name, save, this);
    }

    @Override
    public void requestSuccess(BaseBean successBean, int requestFlag) {
        if (PatchProxy.proxy(new Object[]{successBean, new Integer(requestFlag)}, this, changeQuickRedirect, false, 995, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestSuccess(successBean, requestFlag);
        // The data is decoded as an ActivityBean before the switch, whatever the flag. The member
        // and admin branches both read their lists from this one object.
        BeanComActivityDetail.ActivityBean beanActivityDetail = successBean.getData(BeanComActivityDetail.ActivityBean.class);
        switch (requestFlag) {
            // 全部成员 / 成员列表
            case 126:
            // 126 and 108 share this branch, so both the full and the paged member lists come from
            // getMemberList.
            case 108:
                // Each branch checks that the view is present before calling it.
                if (null != view) {
                    view.getMemberListSuccess(beanActivityDetail.getMemberList());
                }
                break;
            // 管理员列表
            case 122:
                if (null != view) {
                    // Admin lists go through the same getMemberListSuccess callback, so the view
                    // cannot tell them apart from member lists by the call alone.
                    view.getMemberListSuccess(beanActivityDetail.getAdminList());
                }
                break;
            // 群组信息
            case 102:
                if (null != view) {
                    // Group info is decoded again as the whole BeanComActivityDetail rather than
                    // reusing the ActivityBean above.
                    view.getGroupInfoSuccess(successBean.getData(BeanComActivityDetail.class));
                }
                break;
        }
    }

    @Override
    public void requestError(String error, int requestFlag) {
        if (PatchProxy.proxy(new Object[]{error, new Integer(requestFlag)}, this, changeQuickRedirect, false, 996, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestError(error, requestFlag);
        // The toast and getMemberListError run for every string error, whatever flag the failed
        // request had.
        UIUtils.showToast(error);
        if (null != view) {
            view.getMemberListError(error);
        }
    }

}
