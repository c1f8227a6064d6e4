/*
 * Connects ComplaintRepairDetailsActivity to its layout. bind looks up thirteen views by id and
 * stores them in the activity's fields. It also attaches debounced click listeners to the submit
 * button and three section headers, and each of these calls onViewClicked. unbind clears the same
 * thirteen fields. Every method and listener first asks PatchProxy whether an installed patch
 * handles the call, and returns without running its own body when one does.
 */
package com.garvoto.homestead.mine.complaint_repair;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class ComplaintRepairDetailsActivity$$ViewBinder<T extends com.garvoto.homestead.mine.complaint_repair.ComplaintRepairDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Stays null until a patch is loaded; while it is null, PatchProxy reports the call as
   * unsupported and the normal body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Every listed id must exist in the source. findRequiredView throws with the quoted description
   * when one is missing, so a layout change that drops any of these views fails here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2951, new Class[]{ButterKnife.Finder.class, com.garvoto.homestead.mine.complaint_repair.ComplaintRepairDetailsActivity.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }

    // One variable is reused for every lookup, so each listener is attached right after its lookup
    // and before the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.tv_complaint_type, "field 'tv_complaint_type'");
    target.tv_complaint_type = finder.castView(view, R.id.tv_complaint_type, "field 'tv_complaint_type'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.rv_content_media, "field 'rv_content_media'");
    target.rv_content_media = finder.castView(view, R.id.rv_content_media, "field 'rv_content_media'");
    view = finder.findRequiredView(source, R.id.rv_track_list, "field 'rv_track_list'");
    target.rv_track_list = finder.castView(view, R.id.rv_track_list, "field 'rv_track_list'");
    view = finder.findRequiredView(source, R.id.mark_speed, "field 'mark_speed'");
    target.mark_speed = finder.castView(view, R.id.mark_speed, "field 'mark_speed'");
    view = finder.findRequiredView(source, R.id.mark_manner, "field 'mark_manner'");
    target.mark_manner = finder.castView(view, R.id.mark_manner, "field 'mark_manner'");
    view = finder.findRequiredView(source, R.id.mark_service, "field 'mark_service'");
    target.mark_service = finder.castView(view, R.id.mark_service, "field 'mark_service'");
    view = finder.findRequiredView(source, R.id.et_suggest, "field 'et_suggest'");
    target.et_suggest = finder.castView(view, R.id.et_suggest, "field 'et_suggest'");
    view = finder.findRequiredView(source, R.id.tv_suggest, "field 'tv_suggest'");
    target.tv_suggest = finder.castView(view, R.id.tv_suggest, "field 'tv_suggest'");
    // The submit button is both stored in a field and given a listener, so its lookup carries the
    // combined description.
    view = finder.findRequiredView(source, R.id.btn_submit_common, "field 'btn_submit_common' and method 'onViewClicked'");
    target.btn_submit_common = finder.castView(view, R.id.btn_submit_common, "field 'btn_submit_common'");
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts has run,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Runs the same patch check with the listener as receiver, and shares the binder's static
        // redirect.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2954, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(view);
      }
    });
    // The three header views have no field; they are looked up only to receive a listener, which
    // is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.click_content, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2955, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.click_track, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2956, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.click_comment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2957, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Drops the activity's references to the bound views; the listeners set in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.tv_complaint_type = null;
    target.tv_user_name = null;
    target.tv_phone = null;
    target.tv_time = null;
    target.tv_content = null;
    target.rv_content_media = null;
    target.rv_track_list = null;
    target.mark_speed = null;
    target.mark_manner = null;
    target.mark_service = null;
    target.et_suggest = null;
    target.tv_suggest = null;
    target.btn_submit_common = null;
  }
}
