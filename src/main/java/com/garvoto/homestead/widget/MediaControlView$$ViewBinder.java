/*
 * Wires the four views of a MediaControlView from the view hierarchy into its fields, and forwards
 * clicks on the pause area to the view's onClick. unbind clears those fields again.
 */
package com.garvoto.homestead.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class MediaControlView$$ViewBinder<T extends MediaControlView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent. The same view then gets
    // the click listener, so the pause area is both a field and the click source.
    view = finder.findRequiredView(source, R.id.fl_pause_click, "field 'fl_pause_click' and method 'onClick'");
    target.fl_pause_click = finder.castView(view, R.id.fl_pause_click, "field 'fl_pause_click'");
    // DebouncingOnClickListener drops rapid repeat clicks before delegating to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pause, "field 'iv_pause'");
    target.iv_pause = finder.castView(view, R.id.iv_pause, "field 'iv_pause'");
    view = finder.findRequiredView(source, R.id.tv_schedule, "field 'tv_schedule'");
    target.tv_schedule = finder.castView(view, R.id.tv_schedule, "field 'tv_schedule'");
    view = finder.findRequiredView(source, R.id.sb_schedule, "field 'sb_schedule'");
    target.sb_schedule = finder.castView(view, R.id.sb_schedule, "field 'sb_schedule'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the pause view.
   */
  @Override public void unbind(T target) {
    target.fl_pause_click = null;
    target.iv_pause = null;
    target.tv_schedule = null;
    target.sb_schedule = null;
  }
}
