/*
 * Binds the single frame_layout container of a WebViewActivity for ButterKnife. The untyped bind
 * and unbind cast the target and forward to the typed overloads. The typed bind looks up the
 * required view and casts it into the field, and unbind(T) nulls it. Each method except the
 * constructor and unbind(T) returns early when PatchProxy reports the call as supported.
 */
package com.garvoto.homestead.widget;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WebViewActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 4789, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) (WebViewActivity) target, source);
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 4788, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) (WebViewActivity) target);
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 4787, new Class[]{ButterKnife.Finder.class, WebViewActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails with this description when the id is missing; castView checks
        // that the view is a FrameLayout.
        target.frame_layout = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.frame_layout, "field 'frame_layout'"), R.id.frame_layout, "field 'frame_layout'");
    }

    public void unbind(T target) {
        // Clears the field only; there is no PatchProxy check here.
        target.frame_layout = null;
    }
}
