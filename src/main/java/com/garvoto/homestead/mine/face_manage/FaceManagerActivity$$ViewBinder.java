/*
 * Connects a FaceManagerActivity to its layout views through ButterKnife. bind looks up each
 * required view by id, casts it into the activity's matching field, and attaches debounced click
 * listeners to the add-face and face-recognition views, both routing to the activity's
 * onViewClicked. unbind clears the same four fields. The untyped overrides cast and delegate to
 * the typed versions. Every method first asks Robust's PatchProxy whether a patch handles the
 * call, and returns early if it does.
 */
package com.garvoto.homestead.mine.face_manage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FaceManagerActivity$$ViewBinder<T extends FaceManagerActivity> implements ButterKnife.ViewBinder {
  /**
   * Patch hook read by the PatchProxy checks in this class's methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3094, new Class[]{ButterKnife.Finder.class, FaceManagerActivity.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    target.refresh_layout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
    target.recycler_view = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
    target.fl_add_face = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_add_face, "field 'fl_add_face'"), R.id.fl_add_face, "field 'fl_add_face'");
    // The add_face view is looked up once and used twice: it is stored as a TextView field and it
    // also receives the click listener.
    View view = (View) finder.findRequiredView(source, R.id.add_face, "field 'add_face' and method 'onViewClicked'");
    target.add_face = (TextView) finder.castView(view, R.id.add_face, "field 'add_face'");
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3097, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.face_recognition, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3098, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fields so the activity no longer holds the views; the click listeners stay attached
   * to the views themselves.
   */
  public void unbind(T target) {
    target.refresh_layout = null;
    target.recycler_view = null;
    target.fl_add_face = null;
    target.add_face = null;
  }

  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3096, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // Unchecked cast: a target that is not a FaceManagerActivity throws ClassCastException here.
    bind(finder, (T) target, source);
  }

  @Override
  public void unbind(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3095, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    unbind((T) target);
  }
}
