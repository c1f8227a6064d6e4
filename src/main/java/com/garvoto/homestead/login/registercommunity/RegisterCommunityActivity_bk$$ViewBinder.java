/*
 * Connects the register screen's views to its fields and click handling, in ButterKnife's
 * ViewBinder form. bind looks up each required view in source by id, casts it into the matching
 * field on target, and attaches listeners that forward clicks on select_build and btn_do_submit to
 * target.onViewClicked. unbind clears the five fields again. The Object-typed overloads cast the
 * target and delegate to the typed ones, and every method first offers the call to PatchProxy,
 * returning early when it reports the call as handled.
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

public class RegisterCommunityActivity_bk$$ViewBinder<T extends RegisterCommunityActivity_bk> implements ButterKnife.ViewBinder {
    /**
     * Read by every PatchProxy.proxy check in this binder, including the ones in the two anonymous
     * listeners, which declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * findRequiredView fails with the given description when the id is absent from source, so each
     * view in the layout must carry these ids.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2514, new Class[]{ButterKnife.Finder.class, RegisterCommunityActivity_bk.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        target.input_name = (InputItem) finder.castView((View) finder.findRequiredView(source, R.id.input_name, "field 'input_name'"), R.id.input_name, "field 'input_name'");
        target.input_phone = (InputItem) finder.castView((View) finder.findRequiredView(source, R.id.input_phone, "field 'input_phone'"), R.id.input_phone, "field 'input_phone'");
        // The select_build view is looked up once and used for both the field and the listener,
        // which is why its description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.select_build, "field 'select_build' and method 'onViewClicked'");
        target.select_build = (InputItem) finder.castView(view, R.id.select_build, "field 'select_build'");
        // DebouncingOnClickListener lets one click through and drops repeats that arrive before it
        // re-enables, so a quick double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2517, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        target.select_room = (DropChoosePropertyView) finder.castView((View) finder.findRequiredView(source, R.id.select_room, "field 'select_room'"), R.id.select_room, "field 'select_room'");
        target.ll_sel_room = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sel_room, "field 'll_sel_room'"), R.id.ll_sel_room, "field 'll_sel_room'");
        ((View) finder.findRequiredView(source, R.id.btn_do_submit, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2518, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay on the views and still hold
     * target.
     */
    public void unbind(T target) {
        target.input_name = null;
        target.input_phone = null;
        target.select_build = null;
        target.select_room = null;
        target.ll_sel_room = null;
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 2515, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast fails with ClassCastException for any target that is not this activity; this
        // overload then reuses the typed unbind.
        unbind((T) ((RegisterCommunityActivity_bk) target));
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2516, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same cast as in unbind, after which the typed bind does the real work.
        bind(finder, (T) ((RegisterCommunityActivity_bk) target), source);
    }
}
