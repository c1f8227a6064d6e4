/*
 * Binds ConstellationAdapter.ViewHolder's mText to the view with id text in the given source, and
 * clears it on unbind.
 */
package com.garvoto.homestead.useless;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

/**
 * @Description: 这个类是由 ButterKnife 生成的，它会在编译时自动生成，
 * 用于将注解（如 @BindView）中的控件与代码中的字段进行绑定。这个类的主要作用是简化代码，避免手动进行大量的 findViewById 操作。
 */
public class ConstellationAdapter$ViewHolder$$ViewBinder<T extends ConstellationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3840, new Class[]{ButterKnife.Finder.class, ConstellationAdapter.ViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails with the "field 'mText'" description if the id is absent;
        // castView then casts the found view to the field's type.
        target.mText = finder.castView(finder.findRequiredView(source, R.id.text, "field 'mText'"), R.id.text, "field 'mText'");
    }

    @Override
    public void unbind(T target) {
        // Drops the reference so the holder no longer keeps the view.
        target.mText = null;
    }
}
