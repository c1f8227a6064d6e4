/*
 * Connects NoticeActivity's RecyclerView field to the view with id noticeActivity_Rv through
 * ButterKnife, and clears that field again in unbind. bind must run after the layout exists, and
 * unbind drops the field's reference to the view.
 */
package com.garvoto.homestead.home.notice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // When a Robust patch is loaded into changeQuickRedirect and claims this method, the patch
        // does the binding and the lookup below is skipped.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1860, new Class[]{ButterKnife.Finder.class, NoticeActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        View view;
        view = (View) finder.findRequiredView(source, R.id.noticeActivity_Rv, "field 'noticeActivity_Rv'");
        target.noticeActivity_Rv = (RecyclerView) finder.castView(view, R.id.noticeActivity_Rv, "field 'noticeActivity_Rv'");

    }

    @Override
    public void unbind(T target) {
        target.noticeActivity_Rv = null;
    }
}
