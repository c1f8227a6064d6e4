/*
 * Connects ModPasswordActivity's layout to its fields through ButterKnife. bind looks up the three
 * password EditTexts and the submit button in source and stores them on the activity; unbind
 * clears the fields again. The untyped bind and unbind required by ButterKnife.ViewBinder cast the
 * target and hand off to the typed overloads. Every method first gives a Robust patch the chance
 * to replace it.
 */
package com.garvoto.homestead.mine.settings.updatepassword;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class ModPasswordActivity$$ViewBinder<T extends ModPasswordActivity> implements ButterKnife.ViewBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ModPasswordActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3597, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        // The cast throws ClassCastException if the target passed in is not a ModPasswordActivity.
        bind(finder, (T) (ModPasswordActivity) target, source);
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3596, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        unbind((T) (ModPasswordActivity) target);
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3595, new Class[]{ButterKnife.Finder.class, ModPasswordActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        View view;
        // findRequiredView throws when the id is missing from source, and its description string
        // names the field in that error. A view missing from the layout therefore fails at bind
        // time.
        view = (View) finder.findRequiredView(source, R.id.et_old_password, "field 'et_old_password'");
        target.et_old_password = (EditText) finder.castView(view, R.id.et_old_password, "field 'et_old_password'");
        view = (View) finder.findRequiredView(source, R.id.et_new_password, "field 'et_new_password'");
        target.et_new_password = (EditText) finder.castView(view, R.id.et_new_password, "field 'et_new_password'");
        view = (View) finder.findRequiredView(source, R.id.et_confirm_password, "field 'et_confirm_password'");
        target.et_confirm_password = (EditText) finder.castView(view, R.id.et_confirm_password, "field 'et_confirm_password'");
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        // The debouncing listener drops further clicks until the main thread runs its re-enable
        // step, so a quick double tap on submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 3598, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                target.onViewClicked(clicked);
            }

        });
    }

    public void unbind(T target) {
        // Only the three EditText fields are cleared; the click listener set on the submit button
        // stays on that view.
        target.et_old_password = null;
        target.et_new_password = null;
        target.et_confirm_password = null;
    }
}
