/*
 * Binds the views of FaceItemAdapter.ViewHolder through ButterKnife. bind looks up each required
 * view by id in source and casts it into the matching holder field. It also attaches debounced
 * click handlers on tv_id and tv_del, which both call the holder's onViewClicked. unbind nulls the
 * view fields again. bind and each click handler first ask PatchProxy whether a replacement is
 * registered through changeQuickRedirect; if so, the call is dispatched there and the body below
 * is skipped.
 */
package com.garvoto.homestead.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class FaceItemAdapter$ViewHolder$$ViewBinder<T extends FaceItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Static, so one redirect is shared by every binder instance and by the click handlers created
   * in bind, which read the same field.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.isSupport(new Object[]{finder, target, source}, this,
        changeQuickRedirect, false, 385,
        new Class[]{ButterKnife.Finder.class, FaceItemAdapter.ViewHolder.class, Object.class}, void.class)) {
      PatchProxy.accessDispatchVoid(new Object[]{finder, target, source},
          this, changeQuickRedirect, false, 385,
          new Class[]{ButterKnife.Finder.class, FaceItemAdapter.ViewHolder.class, Object.class}, void.class);
      return;
    }

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so
    // adapter_face_manager must contain every id listed here.
    view = (View) finder.findRequiredView(source, R.id.tv_identity, "field 'tv_identity'");
    target.tv_identity = finder.castView(view, R.id.tv_identity, "field 'tv_identity'");
    view = (View) finder.findRequiredView(source, R.id.tv_id, "field 'tv_id' and method 'onViewClicked'");
    target.tv_id = finder.castView(view, R.id.tv_id, "field 'tv_id'");
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 388, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 388, new Class[]{View.class}, void.class);
          return;
        }
        // tv_id clicks take the branch of onViewClicked that is not tv_del, which reports
        // onIdCard.
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = (View) finder.findRequiredView(source, R.id.tv_community_name, "field 'tv_community_name'");
    target.tv_community_name = finder.castView(view, R.id.tv_community_name, "field 'tv_community_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
    view = (View) finder.findRequiredView(source, R.id.face_type, "field 'face_type'");
    target.face_type = finder.castView(view, R.id.face_type, "field 'face_type'");
    view = (View) finder.findRequiredView(source, R.id.face_fraction, "field 'face_fraction'");
    target.face_fraction = finder.castView(view, R.id.face_fraction, "field 'face_fraction'");
    view = (View) finder.findRequiredView(source, R.id.tv_realname, "field 'tv_realname'");
    target.tv_realname = finder.castView(view, R.id.tv_realname, "field 'tv_realname'");
    view = (View) finder.findRequiredView(source, R.id.tv_idcard, "field 'tv_idcard'");
    target.tv_idcard = finder.castView(view, R.id.tv_idcard, "field 'tv_idcard'");
    view = (View) finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    // tv_del is wired for clicks only; the holder keeps no field for it, so unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_del, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 389, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 389, new Class[]{View.class}, void.class);
          return;
        }
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Click listeners set in bind stay on the views; only the holder's field references are
    // cleared.
    target.tv_identity = null;
    target.tv_id = null;
    target.tv_remark = null;
    target.tv_community_name = null;
    target.tv_create_time = null;
    target.face_type = null;
    target.face_fraction = null;
    target.tv_realname = null;
    target.tv_idcard = null;
    target.iv_photo = null;
  }
}
