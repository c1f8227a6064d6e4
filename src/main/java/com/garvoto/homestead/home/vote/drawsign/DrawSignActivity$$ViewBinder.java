/*
 * Connects DrawSignActivity's layout to its fields through ButterKnife. The untyped bind and
 * unbind cast the target and hand off to the typed versions. The typed bind looks up five required
 * views, stores them in the activity's package-private fields, and gives the save, clear and back
 * buttons a debouncing listener that forwards to onClickView. Unbind only nulls those fields, so
 * the listeners stay attached to the views.
 */
package com.garvoto.homestead.home.vote.drawsign;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.drawsignview.HandWriteView;

public class DrawSignActivity$$ViewBinder<T extends DrawSignActivity> implements ButterKnife.ViewBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DrawSignActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2015,
                new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, void.class).isSupported) {
            return;
        }
        // The cast to DrawSignActivity fails with a ClassCastException if the target is another
        // type, before any view lookup happens.
        bind(finder, (T) (DrawSignActivity) target, source);
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 2014,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        unbind((T) (DrawSignActivity) target);
    }

    /**
     * Every view must exist in the source. findRequiredView fails with the description string when
     * the id is missing, and castView does the same when the view is not of the field's type.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2013,
                new Class[]{ButterKnife.Finder.class, DrawSignActivity.class, Object.class}, void.class).isSupported) {
            return;
        }
        View view;
        view = finder.findRequiredView(source, R.id.draw_sign_btn_save, "field \'draw_sign_btn_save\' and method \'onClickView\'");
        target.draw_sign_btn_save = (TextView) finder.castView(view, R.id.draw_sign_btn_save, "field \'draw_sign_btn_save\'");
        // DebouncingOnClickListener drops a click that arrives too soon after another, so a quick
        // double tap on a button runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2016,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // All three buttons share one handler, and onClickView tells them apart by view
                // id.
                target.onClickView(view);
            }
        });
        view = finder.findRequiredView(source, R.id.draw_sign_btn_clear, "field \'draw_sign_btn_clear\' and method \'onClickView\'");
        target.draw_sign_btn_clear = (TextView) finder.castView(view, R.id.draw_sign_btn_clear, "field \'draw_sign_btn_clear\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2017,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClickView(view);
            }
        });
        view = finder.findRequiredView(source, R.id.draw_sign_btn_back, "field \'draw_sign_btn_back\' and method \'onClickView\'");
        target.draw_sign_btn_back = (TextView) finder.castView(view, R.id.draw_sign_btn_back, "field \'draw_sign_btn_back\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2018,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClickView(view);
            }
        });
        // The background and drawing views are bound without click listeners. The drawing view
        // reports touches through its own callback, set in initView.
        view = finder.findRequiredView(source, R.id.draw_sign_bg, "field \'draw_sign_bg\'");
        target.draw_sign_bg = (TextView) finder.castView(view, R.id.draw_sign_bg, "field \'draw_sign_bg\'");
        view = finder.findRequiredView(source, R.id.draw_sign_hdw, "field \'draw_sign_hdw\'");
        target.draw_sign_hdw = (HandWriteView) finder.castView(view, R.id.draw_sign_hdw, "field \'draw_sign_hdw\'");
    }

    /**
     * Unlike the other methods, this one has no PatchProxy check. It clears every field that bind
     * set, so the activity no longer holds the views.
     */
    public void unbind(T target) {
        target.draw_sign_btn_save = null;
        target.draw_sign_btn_clear = null;
        target.draw_sign_btn_back = null;
        target.draw_sign_bg = null;
        target.draw_sign_hdw = null;
    }
}
