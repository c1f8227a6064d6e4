/*
 * Hosts the housekeeper screen: a horizontal RecyclerView of housekeeper cards fed by the
 * presenter, above a ViewPager whose single page is a Rong conversation list. The cards reload
 * each time the fragment becomes visible, either through show and hide or through a ViewPager's
 * visibility hint combined with resume and pause. For group titles and covers, a registered
 * provider fires an HTTP request and pushes the parsed group into Rong's cache when the reply
 * arrives. conversation_vp and housekeeper_rv must be bound before initView runs, because it uses
 * them directly.
 */
package com.garvoto.homestead.housekeeper;

import com.example.hxy_baseproject.http.HostType;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.LogUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseFragmentPageAdapter;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.bean.BeanRYGroupInfo;
import com.garvoto.homestead.bean.RYUserInfo;
import com.garvoto.homestead.communityactivities.BeanComActivityDetail;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HousekeeperFragment extends QMBaseFragment<HousekeeperPresenterImpl> implements HousekeeperView {

    /**
     * Package-private, so the ViewBinder in this package can assign it; it stays null until
     * binding.
     */
    ViewPager conversation_vp;
    RecyclerView housekeeper_rv;
    private HousekeeperAdapter housekeeperAdapter;
    /**
     * The adapter is built on this same list, so it is refilled in place rather than replaced.
     */
    private List<HousekeeperBean.ListBean> list = new ArrayList<>();

    private MyPagerAdapter adapter;
    /**
     * Pages for conversation_vp; holds only the conversation list fragment added in initView.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initView(View view) {
        super.initView(view);
        // The presenter is created here, so the visibility callbacks that call
        // mPresenter.getHousekeeperList depend on initView having run first.
        mPresenter = new HousekeeperPresenterImpl(this);
        housekeeperAdapter = new HousekeeperAdapter(getContext(), list, R.layout.adapter_housekeeper);
        housekeeper_rv.setAdapter(housekeeperAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        housekeeper_rv.setLayoutManager(layoutManager);
        // Building the list fragment also registers the Rong group info provider as a side effect.
        fragmentList.add(getListFragment());

        // Hosts the pages with the activity's fragment manager, not the fragment's child manager.
        adapter = new MyPagerAdapter(getLifecycleActivity().getSupportFragmentManager());
        conversation_vp.setAdapter(adapter);
        conversation_vp.setAdapter(adapter);
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_housekeeper;
    }

    @Override
    public void getHousekeeperListSuccess(HousekeeperBean housekeeperBean) {
        // A null result leaves the current cards on screen.
        if (housekeeperBean != null) {
            // Clears and refills the shared list, then hands it to the adapter and redraws all
            // rows.
            list.clear();
            list.addAll(housekeeperBean.getList());
            housekeeperAdapter.refresh(list);
            housekeeperAdapter.notifyDataSetChanged();
        }

    }

    // 会话列表的fragment
    public ConversationListFragment getListFragment() {
        // Routes every group lookup Rong makes to findGroupById.
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                return findGroupById(groupId);
            }
        }, false);
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getLifecycleActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话不聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话不聚合显示
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                .build();
        fragment.setUri(uri);
        getLifecycleActivity().getSupportFragmentManager().beginTransaction().commit();
        return fragment;
    }

    /**
     * The last group parsed from a reply, written by the request callback and read by the return
     * check in findGroupById.
     */
    Group group;

    /**
     * The request is asynchronous: this returns the group fetched earlier only when it has the
     * requested id, else null. The fetched group reaches Rong through refreshGroupInfoCache.
     */
    private Group findGroupById(String groupId) {
        OkGo.get(HostType.MAIN_HOST.getBaseUrl() + "activity/group_info")
                .params("token", AppUtils.getToken())
                .params("id", groupId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Gson gson = new Gson();
                            LogUtils.d(s);
                            // The body is read as a BaseBean whose data holds an activity detail;
                            // that activity's id, title and cover image become the Rong group.
                            BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                            BeanRYGroupInfo bean = gson.fromJson(s, BeanRYGroupInfo.class);
                            BeanComActivityDetail.ActivityBean activities = baseBean.getData(BeanComActivityDetail.class).getActivities();
                            group = new Group("" + activities.getId(), activities.getTitle(), Uri.parse(activities.getCover_image()));
                            RongIM.getInstance().refreshGroupInfoCache(group);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Logs the error body when there is one; nothing is shown to the user.
                        if (response != null) {
                            try {
                                if (response.body() != null) {
                                    LogUtils.d(response.body().string());
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
        // For example, the first lookup of "7" returns null and starts a request. Once the reply
        // has set group to id "7", a later lookup of "7" returns it at once, while a lookup of "8"
        // still returns null. Every call sends a new request.
        return group != null && groupId != null && groupId.equals(group.getId()) ? group : null;
    }

    /**
     * The last contact parsed in findUserById, set in its request callback.
     */
    UserInfo userInfo;


    private UserInfo findUserById(String userId) {
        LogUtils.d("userId:" + userId);
        // Splits ids of the form prefix_id. "acc_15" gives prefix "acc", contact id "15" and type
        // 1, while "staff_3" gives type 2. With no underscore, i is -1, so the prefix is empty,
        // the whole id becomes the contact id and the type is 2.
        int i = userId.indexOf("_");
        String prefix = userId.substring(0, i < 0 ? 0 : i);
        String contactId = userId.substring(i + 1);
        int channel = 1;
        int type = prefix.equals("acc") ? 1 : 2;
        OkGo.get(HostType.MAIN_HOST.getBaseUrl() + "activity/contact_info")
                .params("token", AppUtils.getToken())
                .params("contact_id", contactId)
                .params("channel", channel)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Gson gson = new Gson();
                            LogUtils.d(s);
                            BaseBean baseBean = gson.fromJson(s, BaseBean.class);
                            // Code 0 is the success case. Any other code shows the server message
                            // as a toast, and a parse failure toasts the exception message.
                            if (baseBean.getCode() == 0) {
                                RYUserInfo.ContactBean contact = baseBean.getData(RYUserInfo.class).getContact();
                                // Cached under "acc_" plus the account id, whatever prefix the
                                // lookup used.
                                userInfo = new UserInfo("acc_" + contact.getAccount_id(), contact.getNickname(), Uri.parse(contact.getHead_photo()));
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                            } else {
                                UIUtils.showToast(baseBean.getMessage());
                            }
                        }catch (Exception e){
                            UIUtils.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (response != null) {
                            try {
                                if (response.body() != null) {
                                    LogUtils.d(response.body().string());
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
        // Returns the contact stored by an earlier reply, or null before any reply; the request
        // just sent updates Rong's cache when it answers.
        return userInfo;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the cards each time the fragment is shown again after being hidden.
        if (hidden) {//隐藏时
            return;
        } else {
            mPresenter.getHousekeeperList();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 仅在fragment已resume时通知可见性变化
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A resumed page that is the visible one counts as becoming visible, so the cards reload
        // when the activity returns to the foreground.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing while visible reports invisibility, but inVisibleToUser does nothing, so only
        // the visible path has an effect.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false);
        }
    }

    public void onVisibilityChangedToUser(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            visibleToUser();
        } else {
            inVisibleToUser();
        }
    }

    public void visibleToUser() {
        // Asks the presenter for a fresh list; the cards change only when
        // getHousekeeperListSuccess is called back.
        mPresenter.getHousekeeperList();
    }


    public void inVisibleToUser() {
    }

    /**
     * Serves fragmentList as pages, so the pager shows just the conversation list.
     */
    private class MyPagerAdapter extends BaseFragmentPageAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        // 此方法用来显示tab上的名字
        @Override
        public CharSequence getPageTitle(int position) {
            // Every page gets an empty title.
            return "";
        }
    }
}
