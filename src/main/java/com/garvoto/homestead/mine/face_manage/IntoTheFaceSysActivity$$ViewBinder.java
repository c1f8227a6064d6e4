/*
 * Connects the activity's layout to its fields and its click handling. bind looks up each required
 * view by resource id in source, casts it into the matching field of target, and gives some of
 * those views debouncing click listeners. Every listener forwards to target.onViewClick, so one
 * switch on the view id handles all taps. unbind nulls the same ten fields. bind must run after
 * the layout exists on source, because findRequiredView throws when an id is absent.
 */
package com.garvoto.homestead.mine.face_manage;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class IntoTheFaceSysActivity$$ViewBinder<T extends IntoTheFaceSysActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Static hook passed to PatchProxy.proxy; when the proxy result reports isSupported, bind
     * returns at once and no field of target is assigned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3177, new Class[]{ButterKnife.Finder.class, IntoTheFaceSysActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        // The fl_x view is stored in pop_close, and its description names both the field and the
        // method, so an error for a missing view reports both uses.
        View view = (View) finder.findRequiredView(source, R.id.fl_x, "field 'pop_close' and method 'onViewClick'");
        target.pop_close = (FrameLayout) finder.castView(view, R.id.fl_x, "field 'pop_close'");
        // DebouncingOnClickListener drops a click that follows another before its debounce resets,
        // so a quick double tap on close reaches finishWithResult only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each listener class has its own hook field, and it is checked on every click.
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                // The click reaches onViewClick only when the proxy does not report it as handled.
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3180, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClick(view);
                }
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClick'");
        target.btn_back = (Button) finder.castView(view2, R.id.btn_back, "field 'btn_back'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3181, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClick(view);
                }
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClick'");
        target.btn_confirm = (Button) finder.castView(view3, R.id.btn_confirm, "field 'btn_confirm'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3182, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClick(view);
                }
            }
        });
        // From here through face_agreement_check the views get fields but no listener; the
        // checkbox is toggled through the face_agreement_check_bg view instead.
        target.pop_notice = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.pop_notice, "field 'pop_notice'"), R.id.pop_notice, "field 'pop_notice'");
        target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        target.hint_loading = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hint_loading, "field 'hint_loading'"), R.id.hint_loading, "field 'hint_loading'");
        target.face_agreement = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.face_agreement, "field 'face_agreement'"), R.id.face_agreement, "field 'face_agreement'");
        target.face_agreement_check = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.face_agreement_check, "field 'face_agreement_check'"), R.id.face_agreement_check, "field 'face_agreement_check'");
        View view4 = (View) finder.findRequiredView(source, R.id.face_agreement_tv, "field 'face_agreement_tv' and method 'onViewClick'");
        target.face_agreement_tv = (TextView) finder.castView(view4, R.id.face_agreement_tv, "field 'face_agreement_tv'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3183, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClick(view);
                }
            }
        });
        ((View) finder.findRequiredView(source, R.id.face_agreement_check_bg, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // face_agreement_check_bg has no field; onViewClick uses its clicks to flip
            // face_agreement_check, so the checkbox itself needs no handler here.
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3184, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClick(view);
                }
            }
        });
    }

    /**
     * Clears every field that bind assigned so the activity stops holding the views; the listeners
     * set in bind are not removed here.
     */
    public void unbind(T target) {
        target.tv_title = null;
        target.pop_close = null;
        target.btn_back = null;
        target.btn_confirm = null;
        target.pop_notice = null;
        target.tv_content = null;
        target.hint_loading = null;
        target.face_agreement = null;
        target.face_agreement_check = null;
        target.face_agreement_tv = null;
    }
}
