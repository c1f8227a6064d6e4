/*
 * Attaches the single mText TextView of a GirdDropDownAdapter.ViewHolder to its row view for
 * ButterKnife, and detaches it again. The Object-typed bind and unbind overrides cast the target
 * to T and forward to the typed overloads, and each step except the typed unbind first asks
 * Robust's PatchProxy whether a patch replaces it.
 */
package com.garvoto.homestead.useless;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class GirdDropDownAdapter$ViewHolder$$ViewBinder<T extends GirdDropDownAdapter.ViewHolder> implements ButterKnife.ViewBinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        // When an installed patch supports this call, isSupported is true and the whole body,
        // including the typed bind, is skipped.
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3878, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            bind(finder, (T) target, source);
        }
    }

    @Override
    public void unbind(Object target) {
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3877, new Class[]{Object.class}, Void.TYPE).isSupported) {
            unbind((T) target);
        }
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3876, new Class[]{ButterKnife.Finder.class, GirdDropDownAdapter.ViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            // findRequiredView throws if the row layout has no R.id.text view, and castView then
            // checks that view is a TextView.
            target.mText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'mText'"), R.id.text, "field 'mText'");
        }
    }

    public void unbind(T target) {
        // This step runs directly, with no PatchProxy check, and leaves the holder with no
        // reference to the row's view.
        target.mText = null;
    }
}
