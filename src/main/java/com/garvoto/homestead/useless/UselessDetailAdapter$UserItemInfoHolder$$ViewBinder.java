/*
 * Binds a UserItemInfoHolder to the item-details row. bind finds each required view by id in
 * source, casts it to its field's type and stores it on the holder. It then attaches debouncing
 * click listeners to the manage button and the user-info area, and both forward to the holder's
 * onViewClicked. unbind nulls the stored fields. The holder's updateView reads these fields, so
 * bind, which runs from the BaseViewHolder constructor, has to finish first.
 */
package com.garvoto.homestead.useless;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class UselessDetailAdapter$UserItemInfoHolder$$ViewBinder<T extends UselessDetailAdapter.UserItemInfoHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Hook that PatchProxy checks at the top of bind; each listener below has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A handled patch skips all binding and leaves every field null.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 4002, new Class[]{ButterKnife.Finder.class, UselessDetailAdapter.UserItemInfoHolder.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails with the quoted description when the id is missing, and castView
        // fails when the view has another type, so the layout and the fields must agree.
        target.iv_user_header = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_header, "field 'iv_user_header'"), R.id.iv_user_header, "field 'iv_user_header'");
        target.tv_user_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'"), R.id.tv_user_name, "field 'tv_user_name'");
        target.tv_time_community = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time_community, "field 'tv_time_community'"), R.id.tv_time_community, "field 'tv_time_community'");
        target.tv_cur_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cur_price, "field 'tv_cur_price'"), R.id.tv_cur_price, "field 'tv_cur_price'");
        target.tv_old_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'"), R.id.tv_old_price, "field 'tv_old_price'");
        target.tv_item_content_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item_content_text, "field 'tv_item_content_text'"), R.id.tv_item_content_text, "field 'tv_item_content_text'");
        target.lv_item_info = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_item_info, "field 'lv_item_info'"), R.id.lv_item_info, "field 'lv_item_info'");
        // lv_item_img is bound as a LinearLayout, which updateView fills with one image view per
        // media URL.
        target.lv_item_img = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lv_item_img, "field 'lv_item_img'"), R.id.lv_item_img, "field 'lv_item_img'");
        // The manage button is both a field and a click source, so the found view is held in a
        // local for the cast and for the listener.
        View view = (View) finder.findRequiredView(source, R.id.btn_manage, "field 'btn_manage' and method 'onViewClicked'");
        target.btn_manage = (TextView) finder.castView(view, R.id.btn_manage, "field 'btn_manage'");
        // The listener captures target, so clicks reach the holder these views belong to;
        // onViewClicked then dispatches by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4005, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_user_info_click, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 4006, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only fields are cleared; the listeners stay attached. The user-info area was never stored,
     * so nothing is nulled for it.
     */
    @Override
    public void unbind(T target) {
        target.iv_user_header = null;
        target.tv_user_name = null;
        target.tv_time_community = null;
        target.tv_cur_price = null;
        target.tv_old_price = null;
        target.tv_item_content_text = null;
        target.lv_item_info = null;
        target.lv_item_img = null;
        target.btn_manage = null;
    }
}
