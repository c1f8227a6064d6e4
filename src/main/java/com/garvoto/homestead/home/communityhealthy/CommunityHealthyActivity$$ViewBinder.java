/*
 * Wires CommunityHealthyActivity's views. bind finds each required view by id, assigns
 * rollingTextView, tvScore, btnGetScore and llContainer, and routes clicks on btn_getScore and
 * fl_back to target.onViewClicked. unbind nulls the four fields. fl_back gets a click listener but
 * no field, so the activity cannot reach it directly.
 */
package com.garvoto.homestead.home.communityhealthy;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.yy.mobile.rollingtextview.RollingTextView;

public class CommunityHealthyActivity$$ViewBinder<T extends CommunityHealthyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // When PatchProxy reports the call as supported, bind returns before any field or listener
      // is set.
      if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1828, new Class[]{ButterKnife.Finder.class, CommunityHealthyActivity.class, Object.class}, Void.TYPE).isSupported) {
          return;
      }
    target.rollingTextView = (RollingTextView) finder.castView((View) finder.findRequiredView(source, R.id.rollingTextView, "field 'rollingTextView'"), R.id.rollingTextView, "field 'rollingTextView'");
    target.tvScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    // One local view variable is reused for both views that need a click listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_getScore, "field 'btnGetScore' and method 'onViewClicked'");
    target.btnGetScore = (Button) finder.castView(view, R.id.btn_getScore, "field 'btnGetScore'");
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive before it
    // re-enables itself, so a fast double tap submits once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1831, new Class[]{View.class}, Void.TYPE).isSupported) {
              return;
          }
          // The activity tells the two buttons apart by view id inside onViewClicked.
          target.onViewClicked(v);
        }
        public static ChangeQuickRedirect changeQuickRedirect;
      });
    target.llContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.community_healthy_ll, "field 'llContainer'"), R.id.community_healthy_ll, "field 'llContainer'");
    // The back frame is looked up only to attach the listener; no field is assigned.
    view = (View) finder.findRequiredView(source, R.id.fl_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1832, new Class[]{View.class}, Void.TYPE).isSupported) {
              return;
          }
          target.onViewClicked(v);
        }
        public static ChangeQuickRedirect changeQuickRedirect;
      });
  }

  @Override
  public void unbind(T target) {
    // The click listeners set in bind stay on their views; only the four fields are cleared.
    target.rollingTextView = null;
    target.tvScore = null;
    target.btnGetScore = null;
    target.llContainer = null;
  }

    public static ChangeQuickRedirect changeQuickRedirect;
}
