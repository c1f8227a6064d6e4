/*
 * Implements ButterKnife's ViewBinder for DropDownMenuAdapter.ViewHolder. bind finds the required
 * R.id.tv_content view inside source, casts it to TextView and stores it in the holder's
 * tv_content. unbind clears that reference. This is the only place in these files that assigns
 * tv_content.
 */
package com.garvoto.homestead.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class DropDownMenuAdapter$ViewHolder$$ViewBinder<T extends DropDownMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 4404, new Class[]{ButterKnife.Finder.class, DropDownMenuAdapter.ViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView throws with the given field description when the layout has no
        // tv_content view, rather than leaving the field null.
        target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    }

    public void unbind(T target) {
        target.tv_content = null;
    }
}
