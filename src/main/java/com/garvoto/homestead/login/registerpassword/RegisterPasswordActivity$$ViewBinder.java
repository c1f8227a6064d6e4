/*
 * Wires RegisterPasswordActivity to its layout for ButterKnife. bind looks up the required
 * password EditText and confirm button, casts the field into place, and attaches a debouncing
 * listener that calls onClickView. The untyped bind and unbind overrides cast the target and
 * delegate to the typed versions. unbind clears only the EditText field and leaves the button
 * listener attached.
 */
package com.garvoto.homestead.login.registerpassword;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class RegisterPasswordActivity$$ViewBinder<T extends RegisterPasswordActivity> implements ButterKnife.ViewBinder {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.register_password_setting = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.register_password_setting, "field 'register_password_setting'"), R.id.register_password_setting, "field 'register_password_setting'");
        ((View) finder.findRequiredView(source, R.id.register_password_ok, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });
    }
    @Override
    public void unbind(Object target) {
        unbind((T) ((RegisterPasswordActivity) target));
    }
    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        bind(finder, (T) ((RegisterPasswordActivity) target), source);
    }
    public void unbind(T target) {
        target.register_password_setting = null;
    }
}
