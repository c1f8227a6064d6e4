/*
 * Fills the three view fields of a DoorsAdapter.ViewHolder by finding each view by id in the
 * source and casting it to the field's type, and clears them again on unbind.
 */
package com.garvoto.homestead.adapter;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;

public class DoorsAdapter$ViewHolder$$ViewBinder<T extends DoorsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the field name in its message when the layout has no view
        // with that id.
        target.tv_door_name = finder.castView(finder.findRequiredView(source, R.id.tv_door_name, "field 'tv_door_name'"), R.id.tv_door_name, "field 'tv_door_name'");
        target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.ll_door_item = finder.castView(finder.findRequiredView(source, R.id.ll_door_item, "field 'll_door_item'"), R.id.ll_door_item, "field 'll_door_item'");
    }

    @Override
    public void unbind(T target) {
        target.tv_door_name = null;
        target.iv_image = null;
        target.ll_door_item = null;
    }
}
