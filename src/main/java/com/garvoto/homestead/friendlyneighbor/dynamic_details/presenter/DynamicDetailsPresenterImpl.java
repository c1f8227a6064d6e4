/*
 * Connects the dynamic-detail view to DynamicDetailsModuleImpl and regroups a post's replies into
 * a comment tree. The request methods forward their arguments to the module and pass this
 * presenter as the callback, so results come back through the requestSuccess and requestError
 * overrides, which pick a view method by request id. getDynamicCommentTree instead builds the tree
 * on an RxJava 2 computation thread and delivers it on the main thread. Each call into the view is
 * guarded by a null check on view.
 */
package com.garvoto.homestead.friendlyneighbor.dynamic_details.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.module.DynamicDetailsModule;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.module.DynamicDetailsModuleImpl;
import com.garvoto.homestead.friendlyneighbor.dynamic_details.view.DynamicDetailsView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: 动态详情-Presenter
 */
public class DynamicDetailsPresenterImpl extends BasePresenterImpl<DynamicDetailsView> implements DynamicDetailsPresenter {
    /**
     * Created in the constructor and shared by every request method.
     */
    private DynamicDetailsModule module;

    public DynamicDetailsPresenterImpl(DynamicDetailsView view) {
        super(view);
        module = new DynamicDetailsModuleImpl();
    }

    /**
     * Runs the base handling first, then forwards the message and request id so the view can react
     * to the specific request that failed.
     */
    @Override
    public void requestError(String message, int requestId) {
        super.requestError(message, requestId);
        if (view != null) {
            view.requestError(message, requestId);
        }
    }

    /**
     * Works like the message variant, but for a failure that came back as a parsed BaseBean.
     */
    @Override
    public void requestError(BaseBean bean, int requestId) {
        super.requestError(bean, requestId);
        if (view != null) {
            view.requestError(bean, requestId);
        }
    }

    /**
     * Only the base class handles this overload; nothing is forwarded to the view here.
     */
    @Override
    public void requestSuccess(BaseBean bean, int requestId) {
        super.requestSuccess(bean, requestId);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestId, boolean isChecked) {
        super.requestSuccess(jsonObject, requestId, isChecked);
        // Ids 111, 112, 114 and 119 match the ones DynamicDetailsModuleImpl gives to reply,
        // praise, delete and report, and those view methods receive the raw JsonObject.
        switch (requestId) {
            case 111:
                if (view != null) {
                    view.addPostsReplySuccess(jsonObject);
                }
                break;
            case 112:
                if (view != null) {
                    view.addPostsPraiseSuccess(jsonObject);
                }
                break;
            case 114:
                if (view != null) {
                    view.deletePostsSuccess(jsonObject);
                }
                break;
            case 119:
                if (view != null) {
                    view.onReportSuccess(jsonObject);
                }
                break;
            // Any other id, such as 46 for details or 48 for unread messages, is parsed by Gson
            // into a generic BaseBean before the view sees it, so JSON fields that BaseBean lacks
            // are ignored.
            default:
                BaseBean baseBean = new Gson().fromJson(jsonObject, BaseBean.class);
                if (view != null) {
                    view.requestSuccess(baseBean, requestId);
                }
                break;
        }

    }

    @Override
    public void getDynamicDetails(String token, int topic) {
        // Passes this presenter as the callback, so the response returns through requestSuccess
        // with id 46.
        module.getDynamicDetails(token, topic, this);
    }

    @Override
    public void getDynamicCommentTree(final CommunityCircleBean.ListBean bean) {
        // Example: replies A(id 1, parent 0), B(id 2, parent 1), C(id 3, parent 1) and D(id 4,
        // parent 0) give parentList [A, D] and mapChild {1: [B, C], 4: []}, so A gets childCount 2
        // and D gets 0.
        Observable.create(new ObservableOnSubscribe<Object[]>() {
            @Override
            public void subscribe(ObservableEmitter<Object[]> emitter) throws Exception {
                List<CommunityCircleBean.ListBean.ReplyBean> reply;
                // A null bean or a null reply list still emits an empty parentList and an empty
                // map, so the view always gets a callback.
                if (bean == null) {
                    reply = new ArrayList<>();
                } else {
                    reply = bean.getReply();
                }
                List<CommunityCircleBean.ListBean.ReplyBean> parentList = new ArrayList<>();
                Map<Integer, List<CommunityCircleBean.ListBean.ReplyBean>> mapChild = new HashMap<>();
                if (reply != null && reply.size() > 0) {
                    int listSize = reply.size();
                    //将reply中的数据转换为从属关系
                    for (int i = 0; i < listSize; i++) {
                        CommunityCircleBean.ListBean.ReplyBean replyBean = reply.get(i);
                        // A parent_id of 0 marks a top-level comment; any other value is taken as
                        // the id of the comment being replied to.
                        if (replyBean.getParent_id() == 0) {
                            parentList.add(replyBean);
                            Integer topic = replyBean.getId();
                            // If a child was seen before its parent, it already created this key,
                            // so the existing list is kept rather than replaced.
                            if (!mapChild.containsKey(topic)) {
                                //父评论表里没有的话，先添加父评论的topic
                                mapChild.put(topic, new ArrayList<CommunityCircleBean.ListBean.ReplyBean>());
                            }
                        } else {
                            List<CommunityCircleBean.ListBean.ReplyBean> temp;
                            Integer parent = replyBean.getParent_id();
                            //父评论id不为0，表示还有父级，将子评论放入父级
                            if (!mapChild.containsKey(parent)) {
                                temp = new ArrayList<CommunityCircleBean.ListBean.ReplyBean>();
                                mapChild.put(parent, temp);
                            } else {
                                temp = mapChild.get(parent);
                            }
                            temp.add(replyBean);
                        }
                    }
                    // Counts are set in a second pass because a child can appear after its parent
                    // in reply.
                    int parentListSize = parentList.size();
                    for (int i = 0; i < parentListSize; i++) {
                        CommunityCircleBean.ListBean.ReplyBean replyBean = parentList.get(i);
                        Integer topic = replyBean.getId();
                        //设置父评论的子评论总数childCount
                        if (mapChild.containsKey(topic)) {
                            replyBean.setChildCount(mapChild.get(topic).size());
                        } else {
                            replyBean.setChildCount(0);
                        }
                    }
                }
                // Both results go into one array, and onNext casts them back in the same order:
                // the list first, then the map.
                emitter.onNext(new Object[]{parentList, mapChild});
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object[] values) {
                        // The view is checked when the result arrives, not when the work started.
                        if (view != null) {
                            view.onGetDynamicCommentTree((List<CommunityCircleBean.ListBean.ReplyBean>) values[0]
                                    , (Map<Integer, List<CommunityCircleBean.ListBean.ReplyBean>>) values[1]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getDynamicMsg(String token) {
        // The response returns with id 48 and goes through the default branch of requestSuccess.
        module.getDynamicMsg(token, this);
    }

    @Override
    public void addPostsReply(String topic, String parent, String content, String token) {
        module.addPostsReply(topic, parent, content, token, this);
    }

    @Override
    public void addPostsPraise(String topic, String token) {
        module.addPostsPraise(topic, token, this);
    }

    @Override
    public void onReport(String topic, String reason) {
        // The module adds the token itself, so only topic and reason are passed on.
        module.onReport(topic, reason, this);
    }

    @Override
    public void deletePosts(String token, String parent, String topic) {
        // The response returns with id 114 and leads to view.deletePostsSuccess.
        module.deletePosts(token, parent, topic, this);
    }
}
