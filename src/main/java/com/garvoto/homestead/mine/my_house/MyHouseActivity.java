/*
 * Shows the logged-in user's houses in a pull-to-refresh list. Depending on the intent's type
 * extra, the screen only lists the houses, switches the active house, or returns a chosen house to
 * the caller. Opening the screen starts a refresh, and onRefresh asks the presenter for the list.
 * Results come back through requestSuccess and requestError keyed by request code: 43 for the list
 * and 47 for a switch. A switch rewrites the stored login and user beans, clears notifications and
 * restarts at MainActivity. A timer blocks the right-swipe back gesture until it finishes.
 */
package com.garvoto.homestead.mine.my_house;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.ActivityStack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.MyHouseAdapter;
import com.garvoto.homestead.base.BaseSchemeActivity;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.HouseBean;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.login.registeridentity.RegisterIdentityActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.mine.my_house.presenter.MyHousePresenter;
import com.garvoto.homestead.mine.my_house.presenter.MyHousePresenterImpl;
import com.garvoto.homestead.mine.my_house.view.MyHouseView;
import com.garvoto.homestead.steps.step.utils.CountDownTimer;
import com.garvoto.homestead.widget.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 我的房屋
 */
public class MyHouseActivity extends QMBaseActivity<MyHousePresenter> implements MyHouseView, MyHouseAdapter.HouseAdapterListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private MyHouseAdapter adapter;
    SmartRefreshLayout refresh_layout;
    /**
     * Filled by MyHouseActivity$$ViewBinder, which is why these fields are package-private. They
     * must be bound before initView dereferences them.
     */
    RecyclerView recycler_view;

    /* 页面类型
        * 3是发布圈子时选择房屋
        * 2是切换房屋
        * 0、1是默认，正常逻辑
        * */
    private int type = 0;
    /**
     * Holds the list from the last code-43 load. Item clicks index into it by adapter position, so
     * it must match the rows shown.
     */
    private List<HouseBean> houseBeanList = new ArrayList<>();

    /**
     * Set only by the timer's onFinish. Until then onRightGesture ignores the swipe.
     */
    private boolean isBack = false;

    /**
     * Started at the end of initView. Its onFinish is the only place that enables the back
     * gesture.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onTick(long millisUntilFinished) {
            if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 3366, new Class[]{long.class}, Void.TYPE).isSupported) {
                return;
            }
            Log.e("hehehe ", millisUntilFinished + " ");
        }

        @Override
        public void onFinish() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3367, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            isBack = true;
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_house;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();

        // Registers this screen with MyApp so that the later finishAll calls also close it.
        MyApp.getInstance().addActivity(this);

        // A missing extra gives 0, the normal mode, in which item clicks do nothing. Only 2 and 3
        // react to clicks.
        type = getIntent().getIntExtra("type", 0);

        // Created before the refresh starts, because onRefresh dereferences mPresenter.
        mPresenter = new MyHousePresenterImpl(this);

        // 我的房屋
        setTitleText("我的房屋");

        // 初始化RefreshLayout
        initRefreshLayout(refresh_layout, true, false);

        // 初始化adapter
        adapter = new MyHouseAdapter(this, this);

        // 初始化recyclerView
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 17 dp of spacing is converted to pixels for the screen density before it reaches the
        // decoration.
        recycler_view.addItemDecoration(new SpacesItemDecoration(SmartUtil.dp2px(17)));
        recycler_view.setAdapter(adapter);

        // autoRefresh plays the pull animation and starts a refresh, so the first load goes
        // through onRefresh just as a manual pull does.
        refresh_layout.autoRefresh();
        countDownTimer.start();
    }

    @Override
    public void onRightGesture() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Until the timer has finished, the right swipe is swallowed and the screen stays open.
        if (isBack)
            super.onRightGesture();
    }

    void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3356, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        // 添加房屋
        if (id == R.id.tv_add_house) {
            // Registration is started first. Then MyApp finishes its tracked activities except
            // MainActivity, and this screen was added to that tracking in initView.
            Intent intent = new Intent(this, RegisterIdentityActivity.class);
            startActivity(intent);
            MyApp.getInstance().finishAllActivityExcept(MainActivity.class);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3357, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base refresh handling runs before the list query is sent.
        super.onRefresh(refreshLayout);
        // 查询房屋列表
        mPresenter.queryHouseList(AppUtils.getToken());
    }

    @Override
    public void requestError(String exceptionMsg, int HttpCode) {
        if (PatchProxy.proxy(new Object[]{exceptionMsg, new Integer(HttpCode)}, this, changeQuickRedirect, false, 3358, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 请求失败
        showRequestErrorPopup("请求失败 " + exceptionMsg);
        // 刷新列表请求
        if (HttpCode == 43) {
            // Only a failed list request ends the refresh animation. A failed switch (47) only
            // shows the popup.
            refreshCompleted();
        }
    }

    @Override
    public void requestError(BaseBean bean, int HttpCode) {

    }

    @Override
    public void requestSuccess(BaseBean bean, int HttpCode) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(HttpCode)}, this, changeQuickRedirect, false, 3359, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (HttpCode) {
            // 查询房屋列表
            case 43:
                // houseBeanList is then replaced by the list parsed from data.list, which item
                // clicks read by position.
                houseBeanList.clear();
                houseBeanList = bean.getDataList(HouseBean.class, "list");
                // 将数据添加到adapter中
                adapter.clear();
                // The adapter is emptied first, so a refresh replaces the rows instead of
                // appending to them.
                adapter.addDatas(houseBeanList);
                adapter.notifyDataSetChanged();
                // Ends the refresh animation started by autoRefresh or by a pull.
                refreshCompleted();
                break;
            // 切换房屋
            case 47:
                // 更新APP
                LoginBean loginBean = AppUtils.getLoginBean();
                // 房屋信息
                loginBean.setEstate(bean.getData(LoginBean.EstateBean.class, "estate"));
                // The new estate is written to the login bean first and then to the user bean.
                // Each bean is read, changed and saved back.
                AppUtils.saveLoginBean(loginBean);
                // 用户信息
                UserBean userBean = AppUtils.getUserBean();
                // 房屋信息
                userBean.setEstate(bean.getData(UserBean.EstateBean.class, "estate"));
                // Tags
                Set<String> tagList = userBean.getTags();
                // The set is cleared and refilled from estate/tags, so no tags from the previous
                // house remain. Tags a and b in the response leave exactly {a, b}.
                tagList.clear();
                tagList.addAll(bean.getDataList(String.class, "estate/tags"));
                // Alias
                userBean.setAlias(bean.getData("estate/alias").getAsString());
                // The estate, tags and alias are saved together in a single write of the user
                // bean.
                AppUtils.saveUserBean(userBean);
                // 清除所有通知
                JPushInterface.clearLocalNotifications(this);
                // 回到首页
                MyApp.getInstance().finishAllActivity();
                // Activities tracked by MyApp and by ActivityStack are both cleared before
                // MainActivity is opened with 2.
                ActivityStack.getScreenManager().clearAllActivity();
                MainActivity.openIt(this, 2);
                break;
        }
    }

    @Override
    public void onHouseAdapterItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 3360, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 切换房屋
        if (type == 2) {
            // position indexes houseBeanList, which holds the last loaded list. The presenter's
            // success for this request arrives as code 47.
            int estate_id = houseBeanList.get(position).getEstate_id();
            mPresenter.switchHouse(AppUtils.getToken(), estate_id);
        }
        // 3是发布圈子时选择房屋
        if (type == 3) {
            // Type 3 sends the chosen house back to the calling screen: its id, address, community
            // id and community name.
            Intent intent = new Intent();
            intent.putExtra("home_id", houseBeanList.get(position).getEstate_id() + "");
            intent.putExtra("home_address", houseBeanList.get(position).getEstate_address());
            intent.putExtra("community_id", houseBeanList.get(position).getCommunity_id());
            intent.putExtra("community_name", houseBeanList.get(position).getCommunity_name());
            // home_id is sent as a String.
            setResult(RESULT_OK, intent);
            // setResult comes before finish so that the caller receives RESULT_OK with these
            // extras.
            finish();
        }
    }


    public static void openIt(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 3361, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseSchemeActivity.openActivity(context, "homestead://com.garvoto.homestead/mine/my_house");
    }
}
