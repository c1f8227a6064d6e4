/*
 * Connects a SmartRefreshLayout to overridable pull-to-refresh and load-more hooks, and shows an
 * error dialog when a request fails. A subclass passes its layout to initRefreshLayout, which
 * stores it and registers the fragment as both listeners. The library's onRefresh and onLoadMore
 * then call onPullDownRefresh and onPullLoadMore, which subclasses override to start loading. When
 * loading ends, subclasses call refreshCompleted or loadMoreCompleted, which use the stored
 * layout, so initRefreshLayout must have run first.
 */
package com.garvoto.homestead.base;

import android.os.Bundle;
import android.view.View;

import com.example.hxy_baseproject.base.BaseFragment;
import com.example.hxy_baseproject.base.IBasePresenter;
import com.example.hxy_baseproject.base.IBaseView;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.MyHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 *
 * 自定义 Fragment 父类，继承于 BaseFragment
 */
public abstract class QMBaseFragment<T extends IBasePresenter> extends BaseFragment<T> implements IBaseView,OnLoadMoreListener, OnRefreshListener {
    protected T mPresenter;

    //刷新布局
    protected SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View rootView) {

    }

    /**
     * 初始化 RefreshLayout 控件
     * @param refreshLayout 刷新布局控件
     */
    public void initRefreshLayout(SmartRefreshLayout refreshLayout){
        // Both pull-down refresh and pull-up load-more are switched on by default.
        initRefreshLayout(refreshLayout,true,true);
    }

    /**
     * 初始化 RefreshLayout 控件
     * @param refreshLayout 刷新布局控件
     * @param isEnableLoadMore 是否打开上拉加载更多
     * @param isEnableRefresh 是否开启下拉刷新
     */
    public void initRefreshLayout(SmartRefreshLayout refreshLayout,boolean isEnableLoadMore,boolean isEnableRefresh){
        // Kept so the completion methods can stop the animations later; until this runs the field
        // is null.
        QMBaseFragment.this.refreshLayout = refreshLayout;
        refreshLayout.setRefreshHeader(new MyHeaderView(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        //监听下拉和加载更多事件
        refreshLayout.setOnLoadMoreListener(this);
        // Registering this fragment routes both gestures to onRefresh and onLoadMore below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(isEnableLoadMore);
        refreshLayout.setEnableRefresh(isEnableRefresh);
    }

    /**
     * 请求出错的弹出提示框
     * @param msg 错误消息
     */
    @Override
    public void showRequestErrorPopup(String msg) {
        // Without an activity the dialog has no context to attach to, so the message is dropped
        // and nothing is shown.
        if(getLifecycleActivity()!=null) {
            RequestErrorDialog requestErrorDialog = new RequestErrorDialog(getLifecycleActivity());
            requestErrorDialog.setIcon(R.drawable.img_error).setTitleText("提示").setContentText("请求失败 " + msg).setOkText("确定").show();
        }
    }

    /**
     * Empty hook for subclasses, called on every pull-down gesture.
     */
    public void onPullDownRefresh() {

    }

    public void onPullLoadMore() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onPullDownRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onPullLoadMore();
    }

    /**
     * The delay is in milliseconds, as SmartRefreshLayout's finishRefresh expects.
     */
    public void refreshCompleted(int delayed) {
        refreshLayout.finishRefresh(delayed);
    }

    public void refreshCompleted() {
        // Waits a default of 100 ms before the refresh header closes.
        refreshCompleted(100);
    }

    public void loadMoreCompleted(int delayed) {
        refreshLayout.finishLoadMore(delayed);
    }

    public void loadMoreCompleted() {
        // Finishes at once with no delay, unlike refreshCompleted, which waits 100 ms.
        refreshLayout.finishLoadMore(0);
    }


}
