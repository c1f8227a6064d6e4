/*
 * Shows a chat screen made of a RongIM conversation list in a child fragment, a horizontal row of
 * service contacts and an add menu. initView creates the presenter, builds the conversation list
 * and asks for the service list. The presenter answers through requestSuccess with kind 144, which
 * fills the row, and tapping a contact opens a private chat. A local broadcast restores the list
 * on demand, and RongIM resolves group names through findGroupById. That method fetches over HTTP
 * and shares the group field with its callback.
 */
package com.garvoto.homestead.chat;

import com.example.hxy_baseproject.http.HostType;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.LogUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.ServiceListAdapter;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.bean.BeanRYGroupInfo;
import com.garvoto.homestead.bean.ServiceListBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.chat.presenter.CommunityChatPresenter;
import com.garvoto.homestead.chat.presenter.CommunityChatPresenterImpl;
import com.garvoto.homestead.chat.view.CommunityChatView;
import com.garvoto.homestead.communityactivities.BeanComActivityDetail;
import com.garvoto.homestead.communityactivities.addactivities.AddActivitiesActivity;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleLayout;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Describle：社区聊天
 */
public class CommunityChatFragment extends QMBaseFragment<CommunityChatPresenter>
        implements CommunityChatView {

    /**
     * Anchor for both the notice bubble and the add menu; the view binder sets it.
     */
    View fl_add;
    /**
     * Last group parsed from a group_info response; written by the HTTP callback and read by
     * findGroupById to answer later lookups.
     */
    Group group;
    /**
     * Null until the first refreshConversationList call creates it; every later refresh reuses the
     * same instance.
     */
    ConversationListFragment mConversationListFragment;
    RecyclerView quick_features_rv;
    /**
     * Kept so onDestroyView unregisters the same instance that was registered.
     */
    BroadcastReceiver mUpdateReceiver;

    @Override
    public int bindingLayout() {
        return R.layout.fragment_community_chat;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The presenter must exist before requestService, which calls it.
        mPresenter = new CommunityChatPresenterImpl(this);
        refreshConversationList();
        requestService();
        Context context = getContext();
        if (context != null) {
            // Any local broadcast with this action rebuilds or restores the conversation list. The
            // receiver is registered once for each initView call and unregistered in onDestroyView.
            LocalBroadcastManager.getInstance(context).registerReceiver(mUpdateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    refreshConversationList();
                }
            }, new IntentFilter("android.intent.action.UPDATE_CONVERSATION"));
        }
        // Posting waits until fl_add has been laid out, so the bubble can place itself around it;
        // by then the activity may be closing, hence the state checks and the catch.
        fl_add.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Activity activity = getLifecycleActivity();
                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                        NoticeBubbleDialog.show(fl_add, "聊天违规可从这里举报");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        Context context = getContext();
        // Unregistering before super stops broadcasts from reaching a torn-down view, and clearing
        // the field makes a second call skip this block.
        if (mUpdateReceiver != null && context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mUpdateReceiver);
            mUpdateReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * 刷新会话列表
     */
    private void refreshConversationList() {
        // The first call builds and attaches the list fragment; later calls, such as those from
        // the broadcast, only restore its UI.
        if (mConversationListFragment == null) {
            setupConversationFragment();
        }else{
            mConversationListFragment.onRestoreUI();
        }
    }

    /**
     * Requests the service list only for a bound community with a positive id: a user without an
     * estate, or with community id 0, gets a toast and no request is sent.
     */
    private void requestService() {
        UserBean userBean = AppUtils.getUserBean();
        boolean isRequest = false;
        if (userBean != null && userBean.getEstate() != null
                && userBean.getEstate().getCommunity() != null) {
            int id = AppUtils.getUserBean().getEstate().getCommunity().getId();
            isRequest = id > 0;
            if (isRequest) {
                mPresenter.getServiceList(AppUtils.getToken(), id);
            }
        }
        if (!isRequest) {
            UIUtils.showToast("请先绑定房产！");
        }
    }

    @Override
    public void requestSuccess(BaseBean bean, int kind) {
        // 144: service list request
        if (kind == 144) {
            ServiceListBean data = bean.getData(ServiceListBean.class);
            List<ServiceListBean.ServiceBean> pServiceList = data.getPServiceList();
            // Entries are joined in p, c, keeper order, and pSize counts the leading p entries.
            // With 2 p, 3 c and 1 keeper item the list has 6 entries and pSize is 2. A null
            // sublist adds nothing.
            List<ServiceListBean.ServiceBean> result = new ArrayList<>();
            int pSize = 0;
            if (pServiceList != null) {
                pSize = pServiceList.size();
                result.addAll(pServiceList);
            }
            List<ServiceListBean.ServiceBean> cServiceList = data.getCServiceList();
            if (cServiceList != null) {
                result.addAll(cServiceList);
            }
            List<ServiceListBean.ServiceBean> keeperList = data.getKeeperList();
            if (keeperList != null) {
                result.addAll(keeperList);
            }
            // The layout manager and adapter are replaced on every successful response.
            quick_features_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            ServiceListAdapter adapter = new ServiceListAdapter(getContext(), result, pSize);
            quick_features_rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the combined list, so the tapped entry's RongIM account
                    // and nickname open a one-to-one chat.
                    ServiceListBean.ServiceBean item = (ServiceListBean.ServiceBean) adapter.get(position);
                    RongIM.getInstance().startPrivateChat(getContext(),
                            item.getRong_account(), item.getNickname());
                }
            });
        }
    }

    @Override
    public void requestError(BaseBean bean, int kind) {

    }

    @Override
    public void requestError(String msg, int kind) {
        // Shows the error text as is.
        UIUtils.showToast(msg);
    }

    public void onViewClicked(final View view) {
        if (view.getId() == R.id.fl_add) {
            // The bubble shape matches NoticeBubbleDialog: the pointer sizes are converted from
            // dp, while the radius is passed unscaled.
            BubbleLayout bubbleLayout = new BubbleLayout(getContext());
            bubbleLayout.setLookLength(UIUtils.dip2px(16));
            bubbleLayout.setLookWidth(UIUtils.dip2px(15));
            bubbleLayout.setBubbleRadius(20);

            ChatAddDialog moreDialog = (ChatAddDialog) new ChatAddDialog(getContext())
                    .autoPosition(Auto.AROUND)
                    .setClickedView(view)
                    .setBubbleLayout(bubbleLayout)
                    .setRelativeOffset(-10);
            moreDialog.setClickListener(new ChatAddDialog.OnClickCustomButtonListener() {
                @Override
                public void onClick(String name) {
                    // A label matched by neither case only closes the menu, since dismiss runs
                    // after the switch on every click.
                    switch (name) {
                        case "发起活动":
                            AddActivitiesActivity.openIt(getContext());
                            break;
                        case "投诉与反馈":
                            ReleaseHelpActivity.openIt(getContext());
                            break;
                    }
                    moreDialog.dismiss();
                }
            });
            moreDialog.show();
        }
    }

    /**
     * Needs an attached fragment, because it reads the application package name through
     * getContext.
     */
    public void setupConversationFragment() {
        // RongIM asks this provider for each group it shows, and the first lookup of an id usually
        // gets null.
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                return findGroupById(s);
            }
        }, false);

        mConversationListFragment = new ConversationListFragment();
        // Each of the five conversation types gets the value false, which in RongIM's
        // conversation-list URI lists that type's conversations one by one instead of folding them
        // into one entry.
        Uri uri = Uri.parse("rong://" + getContext().getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        mConversationListFragment.setUri(uri);

        FragmentManager childFragmentManager = getChildFragmentManager();

        FragmentTransaction transaction = childFragmentManager.beginTransaction();

        transaction.replace(R.id.fl_conversation, mConversationListFragment);
        transaction.commit();
        // Runs the commit at once, so the list fragment is attached before this returns.
        childFragmentManager.executePendingTransactions();
    }

    /**
     * Suppose RongIM asks for "7" first: the request starts and null is returned. Once the
     * response stores group "7", the next lookup of "7" returns it, while a lookup of "8" returns
     * null until its own response replaces the field.
     */
    private Group findGroupById(String id) {

        // The request runs asynchronously. The method returns the group stored by an earlier
        // response when it has the same id, or null, and the fetched group reaches RongIM later through
        // refreshGroupInfoCache.
        OkGo.get(HostType.MAIN_HOST.getBaseUrl() + "activity/group_info")//
                .params("token", AppUtils.getToken())//
                .params("id", id)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response response2) {
                        try {
                            Gson gson = new Gson();
                            LogUtils.d(response);
                            BeanComActivityDetail data = gson.fromJson(response, BaseBean.class)
                                    .getData(BeanComActivityDetail.class);
                            BeanComActivityDetail.ActivityBean act = data.getActivities();

                            BeanRYGroupInfo result = gson.fromJson(response, BeanRYGroupInfo.class);

                            // The group id comes from the activity id in the response, so the
                            // final comparison matches only when that id equals the requested one.
                            group = new Group(act.getId() + "", act.getTitle(), Uri.parse(act.getCover_image()));
                            // Pushes the group into RongIM's cache so its display can update
                            // without another provider call.
                            RongIM.getInstance().refreshGroupInfoCache(group);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // On failure the stored group is left unchanged.
                        super.onError(call, response, e);
                    }
                });
        return group != null && id != null && id.equals(group.getId()) ? group : null;
    }
}
