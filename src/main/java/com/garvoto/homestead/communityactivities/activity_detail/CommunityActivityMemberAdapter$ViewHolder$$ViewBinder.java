/*
 * Connects the fields of CommunityActivityMemberAdapter.ViewHolder to the views in one member row.
 * bind looks up the three views by id in the source and assigns them, and unbind sets them back to
 * null. If a Robust patch is installed for bind, the patched code runs instead and these lookups
 * are skipped.
 */
package com.garvoto.homestead.communityactivities.activity_detail;

import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class CommunityActivityMemberAdapter$ViewHolder$$ViewBinder<T extends CommunityActivityMemberAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 936, new Class[]{ButterKnife.Finder.class, CommunityActivityMemberAdapter.ViewHolder.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // Each lookup throws an exception carrying the quoted field text if the id is missing from the
    // inflated row layout. castView then casts the found view to the field's type.
    target.headImg = finder.castView((View) finder.findRequiredView(source, R.id.member_item_img, "field 'headImg'"), R.id.member_item_img, "field 'headImg'");
    target.memberName = finder.castView((View) finder.findRequiredView(source, R.id.name_tv, "field 'memberName'"), R.id.name_tv, "field 'memberName'");
    target.member_item_siliao = finder.castView((View) finder.findRequiredView(source, R.id.member_item_siliao, "field 'member_item_siliao'"), R.id.member_item_siliao, "field 'member_item_siliao'");
  }

  @Override public void unbind(T target) {
    target.headImg = null;
    target.memberName = null;
    target.member_item_siliao = null;
  }
}
