/*
 * Binds NoticeFragment's refresh layout and list view to refreshLayout_notice and
 * notice_recyclerView in the inflated layout, and nulls both fields on unbind. Both views are
 * required, so a layout lacking either id makes bind fail with a message naming the field.
 */
package com.garvoto.homestead.home.notice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A Robust patch registered in changeQuickRedirect can take over binding; the early return
        // then leaves both fields to the patch.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1871, new Class[]{ButterKnife.Finder.class, NoticeFragment.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        View view;
        view = (View) finder.findRequiredView(source, R.id.refreshLayout_notice, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout_notice, "field 'refreshLayout'");

        view = (View) finder.findRequiredView(source, R.id.notice_recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.notice_recyclerView, "field 'recyclerView'");

    }

    @Override
    public void unbind(T target) {
        // Clearing both fields releases the fragment's hold on its views once they are unbound.
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
