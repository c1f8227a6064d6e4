/*
 * Connects the login screen's views to a LoginActivity. bind looks up two text inputs and the
 * top-right text view and stores them in the activity's fields. It then attaches a click listener
 * to five views, and every listener forwards to the activity's onClickView, which tells the views
 * apart by id. bind and each listener first ask PatchProxy.proxy whether the call is handled
 * through the static changeQuickRedirect, and return early if it is. unbind only clears the three
 * stored fields.
 */
package com.garvoto.homestead.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Static, so all binder instances share it. It is passed to PatchProxy.proxy in bind, and when
     * the result is not supported, bind runs its own lookups.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2210, new Class[]{ButterKnife.Finder.class, LoginActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both the lookup and the cast carry a description naming the field, which ButterKnife
        // uses in its error when the id is absent from the layout or has the wrong view type.
        target.login_number = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.login_number, "field 'login_number'"), R.id.login_number, "field 'login_number'");
        target.login_paswd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.login_paswd, "field 'login_paswd'"), R.id.login_paswd, "field 'login_paswd'");
        // The view is looked up once and used for both the field and the listener, so its
        // description names the field and the method together.
        View view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClickView'");
        target.tv_right = (TextView) finder.castView(view, R.id.tv_right, "field 'tv_right'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on any of
        // these views gives onClickView one call rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The view passed in is the clicked one, so onClickView can branch on its id.
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2213, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.login_login, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2214, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.login_phone_login, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2215, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.login_wx, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2216, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.login_qq, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2217, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(view);
            }
        });
    }

    /**
     * Only the three fields are set back to null; the listeners attached in bind stay on their
     * views.
     */
    public void unbind(T target) {
        target.login_number = null;
        target.login_paswd = null;
        target.tv_right = null;
    }
}
