/*
 * Fragment for one of two notice tabs, chosen by its title; its views come from fragment_notice,
 * and its presenter is a NoticePresenterImpl created in initView. getInstance stores the title
 * both in a field and in the arguments Bundle, so setType can recover it from the arguments when
 * the field is empty. setType then fills noticeBeanList with default-constructed NoticeBean
 * entries and sets type. The presenter and request callbacks shown here have empty bodies and
 * change nothing.
 */
package com.garvoto.homestead.home.notice;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.bean.NoticeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//我的通知，物业通知
public class NoticeFragment extends QMBaseFragment<NoticePresenterImpl> implements NoticeView {
    public static ChangeQuickRedirect changeQuickRedirect;

    SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;

    private List<NoticeBean> noticeBeanList = new ArrayList<>();
    //  定义类型
    private int type = 0;
    private String mTitle;

    /**
     * Use this factory instead of the constructor. The title must be 我的通知 or 物业通知 for setType to
     * pick a type; any other title leaves type at 0 and the list empty.
     */
    public static NoticeFragment getInstance(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, null, changeQuickRedirect, true, 1868, new Class[]{String.class}, NoticeFragment.class)) {
            return (NoticeFragment) PatchProxy.accessDispatch(new Object[]{title}, null, changeQuickRedirect, true, 1868, new Class[]{String.class}, NoticeFragment.class);
        }
        NoticeFragment sf = new NoticeFragment();
        sf.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void getNoticeListSuccess(NoticeBean noticeBean) {

    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_notice;
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, 1869, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, 1869, new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.initView(rootView);
        // The presenter is created here, and setType runs before initRefreshLayout, so the list
        // and type are already set when the refresh layout is configured.
        mPresenter = new NoticePresenterImpl(this);
        setType();
        initRefreshLayout(refreshLayout, true, true);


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


    private void setType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1870, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1870, new Class[0], Void.TYPE);
            return;
        }
        // Only the arguments Bundle carries the title when the field is null, and reading its
        // "title" key restores it. A null title with no arguments reaches the switch as null, and
        // switching on a null String throws NullPointerException.
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        // 我的通知 gets six entries and type 1, while 物业通知 gets eight entries and type 2. Both the
        // list size and the type are derived only from the title.
        switch (mTitle) {
            case "我的通知":
                noticeBeanList.add(new NoticeBean());
                noticeBeanList.add(new NoticeBean());
                noticeBeanList.add(new NoticeBean());
                noticeBeanList.add(new NoticeBean());
                noticeBeanList.add(new NoticeBean());
                noticeBeanList.add(new NoticeBean());
                type = 1;
                break;
            case "物业通知":
                noticeBeanList.add(new NoticeBean());
                noticeBeanList.add(new NoticeBean());
                noticeBeanList.add(new NoticeBean());
                noticeBeanList.add(new NoticeBean());
                noticeBeanList.add(new NoticeBean());
                noticeBeanList.add(new NoticeBean());
                noticeBeanList.add(new NoticeBean());
                noticeBeanList.add(new NoticeBean());
                type = 2;
                break;
        }
    }

}
