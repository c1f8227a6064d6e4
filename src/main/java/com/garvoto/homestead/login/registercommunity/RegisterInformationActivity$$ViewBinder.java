/*
 * Connects the views of the registration information layout to the activity's package-visible
 * fields and sends taps on the building selector and the submit button to its onViewClicked. The
 * untyped bind and unbind overrides cast the target and forward to the typed versions. Each method
 * first asks the Robust PatchProxy whether a loaded patch handles the call, and returns early if
 * it does.
 */
package com.garvoto.homestead.login.registercommunity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.DropChoosePropertyView;
import com.garvoto.homestead.widget.InputItem;

public class RegisterInformationActivity$$ViewBinder<T extends RegisterInformationActivity> implements ButterKnife.ViewBinder {
    /**
     * The Robust runtime sets this hook when a patch for this class is loaded; while it is null,
     * the proxy check reports no patch and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2578, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) (RegisterInformationActivity) target, source);
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 2577, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) (RegisterInformationActivity) target);
    }

    /**
     * Clears every bound field so the activity no longer holds the views; the click listeners set
     * in bind stay on the views.
     */
    public void unbind(T target) {
        target.input_name = null;
        target.input_phone = null;
        target.select_build = null;
        target.select_room = null;
        target.ll_sel_room = null;
    }

    /**
     * findRequiredView throws with the given description when an id is missing, so all five views
     * and the submit button must exist in the inflated layout.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2576, new Class[]{ButterKnife.Finder.class, RegisterInformationActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        target.input_name = (InputItem) finder.castView((View) finder.findRequiredView(source, R.id.input_name, "field 'input_name'"), R.id.input_name, "field 'input_name'");
        target.input_phone = (InputItem) finder.castView((View) finder.findRequiredView(source, R.id.input_phone, "field 'input_phone'"), R.id.input_phone, "field 'input_phone'");
        // One lookup serves both the field and the click listener, so the description names both
        // uses.
        View view = (View) finder.findRequiredView(source, R.id.select_build, "field 'select_build' and method 'onViewClicked'");
        target.select_build = (InputItem) finder.castView(view, R.id.select_build, "field 'select_build'");
        // The debouncing listener ignores further taps until a reset posted to the main thread
        // runs, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2579, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clicked);
            }
        });
        target.select_room = (DropChoosePropertyView) finder.castView((View) finder.findRequiredView(source, R.id.select_room, "field 'select_room'"), R.id.select_room, "field 'select_room'");
        target.ll_sel_room = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sel_room, "field 'll_sel_room'"), R.id.ll_sel_room, "field 'll_sel_room'");
        ((View) finder.findRequiredView(source, R.id.btn_do_submit, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2580, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clicked);
            }
        });
    }
}
