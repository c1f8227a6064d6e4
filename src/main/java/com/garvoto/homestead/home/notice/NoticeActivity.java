package com.garvoto.homestead.home.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.hxy_baseproject.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.NoticeBean;
import com.garvoto.homestead.home.notice.itemlist.NoticeItemActivity;
import com.garvoto.homestead.util.Value;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends QMBaseActivity<NoticePresenterImpl> implements NoticeView {
    public static ChangeQuickRedirect changeQuickRedirect;

    RecyclerView noticeActivity_Rv;

    private LocalBroadcastManager broadcastManager;
    private NoticeAdapter mAdapter;
    private List<NoticeBean.ListBean> noticeBeanList = new ArrayList<>();
    private String token = "";
    @Override
    public int setLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1855, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        MyApp.getInstance().addActivity(this);
        setTitleText("");
        mPresenter = new NoticePresenterImpl(this);

        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
        // NOTIFICATION is sent with the context's sendBroadcast, so it is heard context-wide.
        registerReceiver(mItemViewListClickReceiver, new IntentFilter("com.garvoto.homstead.ACTION.NOTIFICATION"));
        //加载recyclerView
        initrecyclerView();
        token = AppUtils.getToken();
        mPresenter.getNoticeList(token);
    }

    private void initrecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1856, new Class[0], void.class).isSupported) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        noticeActivity_Rv.setLayoutManager(layoutManager);
        NoticeAdapter adapter = new NoticeAdapter(getContext(), noticeBeanList, R.layout.adapter_notice);
        noticeActivity_Rv.setAdapter(adapter);
        mAdapter = adapter;
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                NoticeBean.ListBean noticeBean = noticeBeanList.get(position);
                Intent intent = new Intent(getContext(), NoticeItemActivity.class);
                intent.putExtra("menu_id", noticeBean.getId());
                intent.putExtra("title", noticeBean.getTitle());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false,
                1857, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1858, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        unregisterReceiver(mItemViewListClickReceiver);
    }


    //获取通知数据成功
    @Override
    public void getNoticeListSuccess(NoticeBean noticeBean) {
        if (PatchProxy.proxy(new Object[]{noticeBean}, this, changeQuickRedirect, false, 1859, new Class[]{NoticeBean.class}, void.class).isSupported) {
            return;
        }
        noticeBeanList.clear();
        noticeBeanList.addAll(noticeBean.getList());
        mAdapter.refresh(noticeBeanList);
        mAdapter.notifyDataSetChanged();
        final List<NoticeBean.ListBean> list = noticeBean.getList();
        int totalUnreadCount = 0;
        if (list!=null&&list.size()>0){
            for (NoticeBean.ListBean listBean : list) {
                totalUnreadCount = totalUnreadCount+new Value(listBean.getNotice_count()).intValue();
            }
        }
        AppUtils.sendLocalBroadcastUnreadNoticeCount(totalUnreadCount);
    }

    @Override
    public void requestSuccess(BaseBean result, int it) {
    }

    @Override
    public void requestError(BaseBean result, int it) {

    }

    @Override
    public void requestError(String errorMessage, int it) {

    }


    //广播
    private BroadcastReceiver mItemViewListClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.garvoto.homstead.ACTION.NOTIFICATION".equals(action)) {
                mPresenter.getNoticeList(token);
            } else {
                int noticeRefresh = intent.getIntExtra("noticeRefresh", 0);
                String noticeId = intent.getStringExtra("menu_id");
                for (int i = 0; i < noticeBeanList.size(); i++) {
                    if (noticeBeanList.get(i).getId().equals(noticeId)) {
                        int notice_count = Integer.parseInt(noticeBeanList.get(i).getNotice_count());
                        if (notice_count > 0) {
                            NoticeBean.ListBean listBean = noticeBeanList.get(i);
                            listBean.setNotice_count("" + (notice_count - 1));
                            noticeBeanList.set(i, listBean);
                            mAdapter.notifyItemRangeChanged(i,1);
                            ((SimpleItemAnimator) noticeActivity_Rv.getItemAnimator()).setSupportsChangeAnimations(false);
                        }
                    }
                }
            }
        }
    };
}
