/*
 * ButterKnife view binder for ChatMakeGroupItemListActivity. bind looks up the required views in
 * the source, stores them in the activity's package-visible fields and wires the back button to
 * onViewClicked; unbind clears those fields. The Object-typed bind and unbind cast the target to T
 * and delegate to the typed versions. Each method first lets an installed Robust patch run in its
 * place.
 */
package com.garvoto.homestead.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatMakeGroupItemListActivity$$ViewBinder<T extends ChatMakeGroupItemListActivity>
        implements ButterKnife.ViewBinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3669,
        new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, void.class).isSupported) {
      return;
    }
    bind(finder, (T) target, source);
  }

  @Override
  public void unbind(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3668, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    unbind((T) target);
  }

  /**
   * findRequiredView throws an exception naming the field when an id is missing from the layout.
   * castView throws when the view found is not of the field's type. So a layout change that drops
   * or retypes one of these ids breaks binding at runtime.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3667,
        new Class[]{ButterKnife.Finder.class, ChatMakeGroupItemListActivity.class, Object.class}, void.class).isSupported) {
      return;
    }
    // Field 'recycler_view' has compile type 'RecyclerView'
    target.recycler_view = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
    // Field 'refresh_layout' has compile type 'SmartRefreshLayout'
    target.refresh_layout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
    // Field 'top_space' has compile type 'View'
    target.top_space = (View) finder.findRequiredView(source, R.id.top_space, "field 'top_space'");
    // Field 'top_img' has compile type 'View'
    target.top_img = (View) finder.findRequiredView(source, R.id.top_img, "field 'top_img'");
    // Method 'onViewClicked'
    View view;
    view = (View) finder.findRequiredView(source, R.id.on_back_press, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3670,
            new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listener stays attached to the back button view.
   */
  public void unbind(T target) {
    target.recycler_view = null;
    target.refresh_layout = null;
    target.top_space = null;
    target.top_img = null;
  }
}
