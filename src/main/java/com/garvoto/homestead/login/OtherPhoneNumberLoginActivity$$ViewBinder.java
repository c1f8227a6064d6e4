/*
 * Wires an OtherPhoneNumberLoginActivity to its layout. bind looks up three required views by
 * resource id, casts them into the activity's fields, and gives five more views debouncing click
 * listeners that all forward to the activity's single onViewClicked, which branches on the view
 * id. The Object-typed bind and unbind implement ButterKnife.ViewBinder by casting the target and
 * delegating to the typed versions. Each method first offers the call to Robust's PatchProxy and
 * returns at once when a loaded patch reports it handled the call. unbind clears only the three
 * fields; the click listeners stay on their views.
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
import com.garvoto.homestead.widget.RoundCheckBox;

public class OtherPhoneNumberLoginActivity$$ViewBinder<T extends OtherPhoneNumberLoginActivity> implements ButterKnife.ViewBinder {
    /**
     * Static Robust redirect that PatchProxy consults before each guarded method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // When a patch supports this method it has already run in its place, so none of the
        // bindings below are made.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2225, new Class[]{ButterKnife.Finder.class, OtherPhoneNumberLoginActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails with an error naming "field 'register_phone_check'" if the layout
        // lacks this id, and castView does the same on a wrong view type, so a mismatched layout
        // fails here at bind time instead of as a later null access.
        target.register_phone_check = (RoundCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.register_phone_check, "field 'register_phone_check'"), R.id.register_phone_check, "field 'register_phone_check'");
        target.register_number = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.register_number, "field 'register_number'"), R.id.register_number, "field 'register_number'");
        target.tv_agreement = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement'"), R.id.tv_agreement, "field 'tv_agreement'");
        ((View) finder.findRequiredView(source, R.id.register_phone_login, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener has its own redirect field, so its doClick can be patched
            // separately from the binder's methods.
            public static ChangeQuickRedirect changeQuickRedirect;

            // DebouncingOnClickListener ignores further clicks until the previous one has been
            // handled, so a quick double tap reaches onViewClicked only once.
            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2228, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // target is captured from bind's parameter; the clicked view is passed through so
                // the activity can switch on its id.
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.check_code_login, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2229, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.register_wx, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2230, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.register_qq, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2231, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.register_phone_check_bg, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2232, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners and the target they capture remain
     * attached to the views.
     */
    public void unbind(T target) {
        target.register_phone_check = null;
        target.register_number = null;
        target.tv_agreement = null;
    }

    /**
     * Interface entry point: the cast below throws ClassCastException for any target that is not
     * an OtherPhoneNumberLoginActivity.
     */
    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2227, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) (OtherPhoneNumberLoginActivity) target, source);
    }

    /**
     * Same cast-and-delegate pattern as the Object-typed bind.
     */
    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 2226, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) (OtherPhoneNumberLoginActivity) target);
    }
}
