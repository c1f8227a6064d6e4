/*
 * Wires the grid item holder's seven view fields to views in the inflated item layout and releases
 * them again. bind looks up each id in the source through the Finder, then casts the view to the
 * field's declared type. unbind nulls every field that bind set, so the two methods must stay in
 * step when a field is added or removed.
 */
package com.garvoto.homestead.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.CircleImageView;

public class UselessGridAdapter$ViewHolder$$ViewBinder<T extends UselessGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and castView fails on a
        // type mismatch; the quoted field name is the description used in that failure message.
        view = (View) finder.findRequiredView(source, R.id.img_cover, "field 'img_cover'");
        target.img_cover = (RoundedImageView) finder.castView(view, R.id.img_cover, "field 'img_cover'");
        view = (View) finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'");
        target.tv_old_price = (TextView) finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = (View) finder.findRequiredView(source, R.id.tv_cur_price, "field 'tv_cur_price'");
        target.tv_cur_price = (TextView) finder.castView(view, R.id.tv_cur_price, "field 'tv_cur_price'");
        view = (View) finder.findRequiredView(source, R.id.tv_community_name, "field 'tv_community_name'");
        target.tv_community_name = (TextView) finder.castView(view, R.id.tv_community_name, "field 'tv_community_name'");
        view = (View) finder.findRequiredView(source, R.id.iv_user_header, "field 'iv_user_header'");
        target.iv_user_header = (CircleImageView) finder.castView(view, R.id.iv_user_header, "field 'iv_user_header'");
        view = (View) finder.findRequiredView(source, R.id.tv_tags, "field 'tv_tags'");
        target.tv_tags = (TextView) finder.castView(view, R.id.tv_tags, "field 'tv_tags'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the views after unbinding; each
        // field assigned in bind has a matching line here.
        target.img_cover = null;
        target.tv_old_price = null;
        target.tv_title = null;
        target.tv_cur_price = null;
        target.tv_community_name = null;
        target.iv_user_header = null;
        target.tv_tags = null;
    }
}
