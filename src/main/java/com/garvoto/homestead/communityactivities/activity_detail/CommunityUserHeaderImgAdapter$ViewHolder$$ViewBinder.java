/*
 * Binds the single view field of CommunityUserHeaderImgAdapter.ViewHolder, group_item_user_header,
 * by id in bind. unbind clears it so the holder no longer refers to the view. If a Robust patch is
 * installed for bind, it replaces the lookup.
 */
package com.garvoto.homestead.communityactivities.activity_detail;

import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class CommunityUserHeaderImgAdapter$ViewHolder$$ViewBinder<T extends CommunityUserHeaderImgAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 942, new Class[]{ButterKnife.Finder.class, CommunityUserHeaderImgAdapter.ViewHolder.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // Throws an exception carrying the quoted field text if the id is absent from the row layout.
    target.group_item_user_header = finder.castView((View) finder.findRequiredView(source, R.id.group_item_user_header, "field 'group_item_user_header'"), R.id.group_item_user_header, "field 'group_item_user_header'");
  }

  @Override public void unbind(T target) {
    target.group_item_user_header = null;
  }
}
