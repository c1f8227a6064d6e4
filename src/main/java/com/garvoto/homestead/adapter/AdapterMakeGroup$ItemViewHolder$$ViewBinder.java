/*
 * Looks up twelve views of an AdapterMakeGroup.ItemViewHolder row by resource id, stores them in
 * the holder's fields, and clears those fields again on unbind. ButterKnife calls the untyped bind
 * and unbind, which cast the target to T and forward to the typed overloads, so the typed versions
 * hold the real work.
 */
package com.garvoto.homestead.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class AdapterMakeGroup$ItemViewHolder$$ViewBinder<T extends AdapterMakeGroup.ItemViewHolder> implements ButterKnife.ViewBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AdapterMakeGroup$ItemViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        // Skipped entirely when a loaded patch claims it; otherwise the unchecked cast to T relies
        // on ButterKnife passing the kind of holder this binder serves.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 307, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) target, source);
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 306, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) target);
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 305, new Class[]{ButterKnife.Finder.class, AdapterMakeGroup.ItemViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView throws when the id is missing from source, and the description string
        // names the field in that error. castView then checks the found view against the field
        // type, so a layout change that drops or retypes any of these ids fails here at bind time
        // rather than later.
        target.item_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_img, "field 'item_img'"), R.id.item_img, "field 'item_img'");
        target.item_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_title, "field 'item_title'"), R.id.item_title, "field 'item_title'");
        target.cur_price_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cur_price_ll, "field 'cur_price_ll'"), R.id.cur_price_ll, "field 'cur_price_ll'");
        target.origin_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.origin_price, "field 'origin_price'"), R.id.origin_price, "field 'origin_price'");
        target.head_3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.head_3, "field 'head_3'"), R.id.head_3, "field 'head_3'");
        target.head_2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.head_2, "field 'head_2'"), R.id.head_2, "field 'head_2'");
        target.head_1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.head_1, "field 'head_1'"), R.id.head_1, "field 'head_1'");
        target.make_group_time_hour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.make_group_time_hour, "field 'make_group_time_hour'"), R.id.make_group_time_hour, "field 'make_group_time_hour'");
        target.make_group_time_min = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.make_group_time_min, "field 'make_group_time_min'"), R.id.make_group_time_min, "field 'make_group_time_min'");
        target.make_group_time_sec = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.make_group_time_sec, "field 'make_group_time_sec'"), R.id.make_group_time_sec, "field 'make_group_time_sec'");
        // check_box and check_click are only found, not cast, because these two fields are typed
        // as plain View.
        target.check_box = (View) finder.findRequiredView(source, R.id.check_box, "field 'check_box'");
        target.check_click = (View) finder.findRequiredView(source, R.id.check_click, "field 'check_click'");
    }

    /**
     * Nulls every field bound above so the holder stops referencing the row's views. Unlike the
     * other methods, this one runs without consulting the patch proxy.
     */
    public void unbind(T target) {
        target.item_img = null;
        target.item_title = null;
        target.cur_price_ll = null;
        target.origin_price = null;
        target.head_3 = null;
        target.head_2 = null;
        target.head_1 = null;
        target.make_group_time_hour = null;
        target.make_group_time_min = null;
        target.make_group_time_sec = null;
        target.check_box = null;
        target.check_click = null;
    }
}
