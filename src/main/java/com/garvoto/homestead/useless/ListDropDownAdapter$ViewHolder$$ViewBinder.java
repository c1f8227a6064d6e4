/*
 * Attaches the mText TextView of a ListDropDownAdapter.ViewHolder to its row view for ButterKnife,
 * and nulls it on unbind. The Object-typed overrides cast the target to T and forward to the typed
 * methods, and both bind steps and the untyped unbind first let Robust's PatchProxy run a patch in
 * place of the body.
 */
package com.garvoto.homestead.useless;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class ListDropDownAdapter$ViewHolder$$ViewBinder<T extends ListDropDownAdapter.ViewHolder> implements ButterKnife.ViewBinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3885, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            // The cast to T makes this call go to the typed overload below instead of back into
            // this method.
            bind(finder, (T) target, source);
        }
    }

    @Override
    public void unbind(Object target) {
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3884, new Class[]{Object.class}, Void.TYPE).isSupported) {
            unbind((T) target);
        }
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3883, new Class[]{ButterKnife.Finder.class, ListDropDownAdapter.ViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            // The lookup throws when R.id.text is missing from the row layout, so a broken layout
            // fails here rather than later with a null field.
            target.mText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'mText'"), R.id.text, "field 'mText'");
        }
    }

    public void unbind(T target) {
        // Not routed through PatchProxy, so a patch cannot replace this step.
        target.mText = null;
    }
}
