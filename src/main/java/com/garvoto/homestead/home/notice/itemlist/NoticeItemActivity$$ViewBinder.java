/*
 * Looks up three views in the bound source, casts each one to its field's type and stores it in
 * the activity's package-visible fields. Unbind sets them back to null, and bind must run before
 * initView uses them.
 */
package com.garvoto.homestead.home.notice.itemlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeItemActivity$$ViewBinder<T extends NoticeItemActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        // A missing id fails here with a message built from the quoted field name, so the field is
        // never left null.
        view = finder.findRequiredView(source, R.id.notice_item_title, "field 'notice_item_title'");
        target.notice_item_title = finder.castView(view, R.id.notice_item_title, "field 'notice_item_title'");

        view = finder.findRequiredView(source, R.id.refreshLayout_notice_item, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout_notice_item, "field 'refreshLayout'");

        view = finder.findRequiredView(source, R.id.notice_item_Rv, "field 'notice_item_Rv'");
        target.notice_item_Rv = finder.castView(view, R.id.notice_item_Rv, "field 'notice_item_Rv'");
    }

    @Override
    public void unbind(T target) {
        target.notice_item_title = null;

        target.refreshLayout = null;

        target.notice_item_Rv = null;
    }
}
