/*
 * Binds the three views of one news row into a HomeXinWenAdapter.ViewHolder. The holder's
 * constructor calls ButterKnife.bind, which leads here. bind looks up each required view by id in
 * source, casts it and stores it in the matching holder field. unbind sets the same three fields
 * back to null.
 */
package com.garvoto.homestead.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class HomeXinWenAdapter$ViewHolder$$ViewBinder<T extends HomeXinWenAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // When PatchProxy reports the call as supported, bind returns at once and none of the three
      // fields is set.
      if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1815, new Class[]{ButterKnife.Finder.class, HomeXinWenAdapter.ViewHolder.class, Object.class}, Void.TYPE).isSupported) {
          return;
      }
    // findRequiredView fails if the id is absent from the row layout, so every id used here must
    // exist in adapter_home_xinwen.
    target.xinwen_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.adapter_home_xinwen_content, "field 'xinwen_content'"), R.id.adapter_home_xinwen_content, "field 'xinwen_content'");
    target.xinwen_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.adapter_home_xinwen_time, "field 'xinwen_time'"), R.id.adapter_home_xinwen_time, "field 'xinwen_time'");
    target.xinwen_img = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.adapter_home_xinwen_img, "field 'xinwen_img'"), R.id.adapter_home_xinwen_img, "field 'xinwen_img'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the views themselves are left untouched.
    target.xinwen_content = null;
    target.xinwen_time = null;
    target.xinwen_img = null;
  }

    /**
     * Static redirect handle that every PatchProxy.proxy call in this class receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
