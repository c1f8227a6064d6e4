/*
 * Binds the activity's hint_loading field to its layout view and clears it again on unbind. The
 * typed bind finds the required view with id hint_loading in the source through the ButterKnife
 * Finder and casts it to TextView. The untyped interface overloads cast the target to
 * IntoTheIDSysActivity and forward to the typed methods. Each method except the typed unbind first
 * asks PatchProxy with the static changeQuickRedirect and returns early when it reports the call
 * as supported.
 */
package com.garvoto.homestead.mine.face_manage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class IntoTheIDSysActivity$$ViewBinder<T extends IntoTheIDSysActivity> implements ButterKnife.ViewBinder {

    /**
     * Static redirect handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3223, new Class[]{ButterKnife.Finder.class, IntoTheIDSysActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails if the id is missing from the source, so hint_loading is non-null
        // after a normal bind.
        target.hint_loading = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hint_loading, "field 'hint_loading'"), R.id.hint_loading, "field 'hint_loading'");
    }

    public void unbind(T target) {
        target.hint_loading = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3225, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) (IntoTheIDSysActivity) target, source);
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3224, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) (IntoTheIDSysActivity) target);
    }
}
