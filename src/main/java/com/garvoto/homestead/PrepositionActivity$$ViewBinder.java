/*
 * Connects the views of PrepositionActivity's layout to its fields and sends clicks on the login,
 * register and invitation text views to its onClickView method. bind looks up each view by id in
 * the source, casts it and stores it on the target, and findRequiredView fails if an id is
 * missing. unbind clears the same four fields, so the activity stops referring to the views.
 */
package com.garvoto.homestead;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.stx.xhb.xbanner.XBanner;

public class PrepositionActivity$$ViewBinder<T extends PrepositionActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Patch redirect for this class. When PatchProxy reports that a patch handles bind, bind
     * returns at once and sets no field and no listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 182, new Class[]{ButterKnife.Finder.class, PrepositionActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        target.xbanner = (XBanner) finder.castView((View) finder.findRequiredView(source, R.id.prepositio_xbanner, "field 'xbanner'"), R.id.prepositio_xbanner, "field 'xbanner'");
        // One lookup serves both the field and the click listener. The description string names
        // both uses, so the error raised for a missing id says what needed it.
        View view = (View) finder.findRequiredView(source, R.id.preposition_login, "field 'preposition_login' and method 'onClickView'");
        target.preposition_login = (TextView) finder.castView(view, R.id.preposition_login, "field 'preposition_login'");
        // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
        // main thread, so a quick double tap does not act twice. Each of the three listeners
        // passes the clicked view on, and onClickView tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 185, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(view);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.preposition_register, "field 'preposition_register' and method 'onClickView'");
        target.preposition_register = (TextView) finder.castView(view2, R.id.preposition_register, "field 'preposition_register'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 186, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(view);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.preposition_Invitation, "field 'preposition_Invitation' and method 'onClickView'");
        target.preposition_Invitation = (TextView) finder.castView(view3, R.id.preposition_Invitation, "field 'preposition_Invitation'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 187, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners set in bind stay on the
        // views.
        target.xbanner = null;
        target.preposition_login = null;
        target.preposition_register = null;
        target.preposition_Invitation = null;
    }
}
