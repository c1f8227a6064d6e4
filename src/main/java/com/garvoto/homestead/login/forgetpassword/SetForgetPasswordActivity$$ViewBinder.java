/*
 * Wires the activity's two password fields and its confirm button to the inflated views. bind
 * looks up each required view in the source and stores it in the target's fields, and sends button
 * clicks to onClickView through a debouncing listener; unbind clears the two field references.
 */
package com.garvoto.homestead.login.forgetpassword;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class SetForgetPasswordActivity$$ViewBinder<T extends SetForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.set_forget_password_setting = finder.castView((View) finder.findRequiredView(source, R.id.set_forget_password_setting, "field \'set_forget_password_setting\'"), R.id.set_forget_password_setting, "field \'set_forget_password_setting\'");
        target.set_forget_password_confirm = finder.castView((View) finder.findRequiredView(source, R.id.set_forget_password_confirm, "field \'set_forget_password_confirm\'"), R.id.set_forget_password_confirm, "field \'set_forget_password_confirm\'");
        // The button is not kept in a field; only its click listener holds the target, so unbind
        // has no button reference to clear.
        view = (View) finder.findRequiredView(source, R.id.set_forget_password_ok, "method \'onClickView\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.set_forget_password_setting = null;
        target.set_forget_password_confirm = null;
    }
}
