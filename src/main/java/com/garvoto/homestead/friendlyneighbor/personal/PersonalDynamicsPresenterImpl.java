package com.garvoto.homestead.friendlyneighbor.personal;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;

/**
 * Routes each result to a view method by the request code set in PersonalDynamicsModuleImpl.
 */
public class PersonalDynamicsPresenterImpl extends BasePresenterImpl<PersonalDynamicsView> implements PersonalDynamicsPresenter {

    private PersonalDynamicsModule module;

    public PersonalDynamicsPresenterImpl(PersonalDynamicsView view) {
        super(view);
        module = new PersonalDynamicsModuleImpl();
    }

    /**
     * desc:获取个人朋友圈信息
     *
     * @param account_id account_id
     * @param start      起始页
     * @param count      每页数量
     * @param token      token
     */
    @Override
    public void getPersonalDynamics(int account_id, int start, int count, String token) {
        module.getPersonalDynamics(account_id, start, count, token, this);
    }

    /**
     * desc:评论或回复动态
     * @param momentId 动态id
     * @param toId 回复人id
     * @param text   内容
     * @param token  token
     */
    @Override
    public void addPostsReply(String momentId, String toId, String text, String token) {
        module.addPostsReply(momentId, toId, text, token, this);
    }


    @Override
    public void addPostsPraise(String momentId, String token) {
        module.addPostsPraise(momentId, token, this);
    }


    @Override
    public void deletePosts(String momentId, String type, String token) {
        module.deletePosts(momentId, type, token, this);
    }


    @Override
    public void onReport(String topic, String reason) {
        module.onReport(topic, reason, this);
    }


    @Override
    public void getSingleDetail() {
        // view is used here without a null check, so call this only while the view is attached.
        // getAccount must return "type_id".
        module.getSingleDetail(view.getAccount(), this);
    }


    @Override
    public void requestSuccess(JsonObject baseBean, int requestCode) {
        // The base class handles the result before the view sees it. Codes without a case stop
        // there.
        super.requestSuccess(baseBean, requestCode);
        switch (requestCode) {
            // 109 is the single-detail response.
            case 109:
                if (view != null)
                    view.onSingleInfoSuccess(baseBean);
                break;
            //获取动态
            case 116:
                if (view != null)
                    view.getPersonalDynamics(baseBean);
                break;

            //评论动态
            case 111:
                if (view != null)
                    view.addPostsReplySuccess(baseBean);
                break;

            //点赞动态
            case 112:
                if (view != null)
                    view.addPostsPraiseSuccess(baseBean);
                break;

            //删除动态
            case 114:
                if (view != null)
                    view.deletePostsSuccess(baseBean);
                break;

            // 119 is the report response.
            case 119:
                if (view != null) {
                    view.onReport(baseBean);
                }
                break;

        }

    }

    @Override
    public void requestError(String response, int requestCode) {
        super.requestError(response, requestCode);
        // Code 109 has no case here, so a failed detail request reaches the user only through the
        // toast below.
        switch (requestCode) {
            //获取动态
            case 116:
                if (view != null)
                    view.onError(response);
                break;

            //评论动态
            case 111:
                if (view != null)
                    view.onError(response);
                break;

            //点赞评论
            case 112:
                if (view != null)
                    view.onError(response);
                break;

            case 114:
                if (view != null)
                    view.onError(response);
                break;

            case 119:
                if (view != null)
                    view.onError(response);
                break;

        }
        // The toast is shown for every error code, including codes that have no case above.
        UIUtils.showToast(response);
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
        // BaseBean errors stop at the base class and never reach the view.
        super.requestError(baseBean, requestCode);
    }
}
