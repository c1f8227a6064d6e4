/*
 * Looks up the invite screen's views in a layout source, stores them in the activity's
 * package-visible fields, and sends taps on the copy row to the activity's click handler. unbind
 * clears those fields again. bind must run after the layout is set and before the activity reads
 * any of these fields.
 */
package com.garvoto.homestead.mine.person_manage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class MyInviteActivity$$ViewBinder<T extends MyInviteActivity> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // When a patch is installed for this method, the patch does the work and the lookups below
        // are skipped.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3397, new Class[]{ButterKnife.Finder.class, MyInviteActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        target.tv_my_invite_code = finder.castView(finder.findRequiredView(source, R.id.tv_my_invite_code, "field 'tv_my_invite_code'"), R.id.tv_my_invite_code, "field 'tv_my_invite_code'");
        target.iv_qr_code = finder.castView(finder.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code'"), R.id.iv_qr_code, "field 'iv_qr_code'");
        // One lookup serves both the field and the click listener, so the description names both
        // uses in case the view is missing.
        View view = finder.findRequiredView(source, R.id.ll_copy, "field 'll_copy' and method 'onViewClicked'");
        target.ll_copy = finder.castView(view, R.id.ll_copy, "field 'll_copy'");
        // The debouncing listener drops repeated taps that arrive in quick succession, so a fast
        // double tap copies only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3400, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the views be released with the activity. The click listener
        // set on ll_copy is not removed here.
        target.tv_my_invite_code = null;
        target.iv_qr_code = null;
        target.ll_copy = null;
    }
}
