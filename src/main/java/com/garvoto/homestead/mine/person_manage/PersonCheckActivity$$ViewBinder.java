/*
 * Connects the person review screen's layout to PersonCheckActivity. Each required view is looked
 * up, cast and stored in the activity's package-visible field. Taps on the end-time selector and
 * on the confirm button both go to the activity's single onViewClicked, which tells them apart by
 * view id. bind must run before the activity touches these fields, and unbind clears them
 * afterwards.
 */
package com.garvoto.homestead.mine.person_manage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class PersonCheckActivity$$ViewBinder<T extends PersonCheckActivity> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // When a patched version of bind is present, it replaces the whole body.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3414, new Class[]{ButterKnife.Finder.class, PersonCheckActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each findRequiredView fails with an error naming the field if the layout lacks the id. A
        // renamed layout id therefore breaks at bind time rather than later.
        target.dl_sel_identity = finder.castView(finder.findRequiredView(source, R.id.dl_sel_identity, "field 'dl_sel_identity'"), R.id.dl_sel_identity, "field 'dl_sel_identity'");
        target.ii_name_input = finder.castView(finder.findRequiredView(source, R.id.ii_name_input, "field 'ii_name_input'"), R.id.ii_name_input, "field 'ii_name_input'");
        target.ii_phone_input = finder.castView(finder.findRequiredView(source, R.id.ii_phone_input, "field 'ii_phone_input'"), R.id.ii_phone_input, "field 'ii_phone_input'");
        target.ll_tenant_panel = finder.castView(finder.findRequiredView(source, R.id.ll_tenant_panel, "field 'll_tenant_panel'"), R.id.ll_tenant_panel, "field 'll_tenant_panel'");
        // The end-time selector is both a field and a click source, so one lookup serves both the
        // cast and the listener.
        View view = finder.findRequiredView(source, R.id.si_sel_end_time, "field 'si_sel_end_time' and method 'onViewClicked'");
        target.si_sel_end_time = finder.castView(view, R.id.si_sel_end_time, "field 'si_sel_end_time'");
        // Debouncing ignores taps that follow too closely, so a quick double tap opens the date
        // picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3417, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.rv_permission = finder.castView(finder.findRequiredView(source, R.id.rv_permission, "field 'rv_permission'"), R.id.rv_permission, "field 'rv_permission'");
        target.ll_family_panel = finder.castView(finder.findRequiredView(source, R.id.ll_family_panel, "field 'll_family_panel'"), R.id.ll_family_panel, "field 'll_family_panel'");
        target.dl_sel_room = finder.castView(finder.findRequiredView(source, R.id.dl_sel_room, "field 'dl_sel_room'"), R.id.dl_sel_room, "field 'dl_sel_room'");
        // The confirm button has no field, only a click, so it is looked up just to attach the
        // listener.
        View view2 = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        // Uses the same handler as the end-time selector. Debouncing helps keep a double tap from
        // sending the review request twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3418, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. btn_confirm has no field, and the listeners stay attached
        // to the views.
        target.dl_sel_identity = null;
        target.ii_name_input = null;
        target.ii_phone_input = null;
        target.ll_tenant_panel = null;
        target.si_sel_end_time = null;
        target.rv_permission = null;
        target.ll_family_panel = null;
        target.dl_sel_room = null;
    }
}
