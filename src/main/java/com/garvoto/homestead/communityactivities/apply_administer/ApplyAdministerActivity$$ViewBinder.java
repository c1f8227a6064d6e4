/*
 * Connects an ApplyAdministerActivity to its inflated layout. bind looks up the reason EditText
 * and the OK button by id, stores the EditText in the activity's field, and routes OK clicks to
 * onViewClicked. The untyped bind and unbind satisfy ButterKnife.ViewBinder and cast before
 * delegating to the typed versions. Each method first offers the call to a Robust patch through
 * PatchProxy, and returns early when a patch handles it.
 */
package com.garvoto.homestead.communityactivities.apply_administer;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class ApplyAdministerActivity$$ViewBinder<T extends ApplyAdministerActivity> implements ButterKnife.ViewBinder {
    /**
     * Robust hook. While it is null, PatchProxy.proxy reports the call as unsupported and the
     * normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 973, new Class[]{ButterKnife.Finder.class, ApplyAdministerActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails when the id is missing from the layout, so a renamed view shows
        // up at bind time rather than later as a null field.
        target.apply_administer_content = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.apply_administer_content, "field 'apply_administer_content'"), R.id.apply_administer_content, "field 'apply_administer_content'");
        ((View) finder.findRequiredView(source, R.id.apply_administer_ok, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 976, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 975, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) target, source);
    }

    public void unbind(T target) {
        target.apply_administer_content = null;
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 974, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) target);
    }
}
