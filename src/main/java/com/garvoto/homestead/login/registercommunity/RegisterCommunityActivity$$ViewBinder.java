/*
 * Binds RegisterCommunityActivity's views with ButterKnife. bind finds each required view by id in
 * source and casts it into the target's field. It also attaches debounced click listeners that
 * send taps on the locate view and the city drop-down to onViewClicked. unbind clears the stored
 * fields again.
 */
package com.garvoto.homestead.login.registercommunity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class RegisterCommunityActivity$$ViewBinder<T extends RegisterCommunityActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View r;
      r = finder.findRequiredView(source, R.id.tv_cur_city, "field \'tv_cur_city\'");
      target.tv_cur_city = finder.castView(r, R.id.tv_cur_city, "field \'tv_cur_city\'");
      // The locate view is both stored in a field and given a click listener, so its lookup
      // description names both uses.
      r = finder.findRequiredView(source, R.id.tv_locate, "field \'tv_locate\' and method \'onViewClicked\'");
      target.tv_locate = finder.castView(r, R.id.tv_locate, "field \'tv_locate\'");
      r.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      r = finder.findRequiredView(source, R.id.rv_community_list, "field \'rv_community_list\'");
      target.rv_community_list = finder.castView(r, R.id.rv_community_list, "field \'rv_community_list\'");
      // The drop-down view only gets a listener and is never stored in a field, so unbind has
      // nothing to clear for it.
      r = finder.findRequiredView(source, R.id.tv_drop_citys, "method \'onViewClicked\'");
      r.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
      // unbind clears only the three stored fields; the click listeners stay on the views.
      target.tv_cur_city = null;
      target.tv_locate = null;
      target.rv_community_list = null;
  }
}
