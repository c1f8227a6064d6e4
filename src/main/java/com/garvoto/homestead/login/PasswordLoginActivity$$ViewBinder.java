/*
 * Wires a PasswordLoginActivity to its layout. bind casts the required et_password view into the
 * activity's field and gives btn_submit and tv_forget_pwd debouncing click listeners, both
 * forwarding to onViewClicked, which tells them apart by view id. The Object-typed bind and unbind
 * implement ButterKnife.ViewBinder by casting the target and delegating. Every method first offers
 * the call to Robust's PatchProxy and stops if a patch handled it.
 */
package com.garvoto.homestead.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class PasswordLoginActivity$$ViewBinder<T extends PasswordLoginActivity> implements ButterKnife.ViewBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A supporting patch replaces this whole method, so no views are bound by it.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2241, new Class[]{ButterKnife.Finder.class, PasswordLoginActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fails at bind time with an error naming "field 'et_password'" if the layout lacks the id
        // or it is not an EditText.
        target.et_password = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
        ((View) finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2244, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The single onViewClicked handles both buttons, switching on the forwarded view's
                // id.
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2245, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the field is cleared; both listeners remain on their views.
     */
    public void unbind(T target) {
        target.et_password = null;
    }

    /**
     * Throws ClassCastException for a target that is not a PasswordLoginActivity.
     */
    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2243, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) (PasswordLoginActivity) target, source);
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 2242, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) (PasswordLoginActivity) target);
    }
}
