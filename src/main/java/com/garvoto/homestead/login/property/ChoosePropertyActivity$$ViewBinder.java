/*
 * Connects a ChoosePropertyActivity to its views: bind looks up the list and its root layout in
 * the source by id, stores them in the target's fields, and sends clicks on the tv_info_wrong view
 * through a debouncing listener to onViewClicked. unbind clears the two view fields again. Each
 * method, the click handler included, first calls PatchProxy.proxy; when a Robust patch reports
 * the call as supported, the original body is skipped.
 */
package com.garvoto.homestead.login.property;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class ChoosePropertyActivity$$ViewBinder<T extends ChoosePropertyActivity> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when an id is missing from the source, so the layout must contain
    // all three ids. Only lv_property and rl_list_root are stored here; the activity fills its
    // tv_info_wrong field itself.
    if (!PatchProxy.proxy(new Object[]{finder,target,source}, this, changeQuickRedirect, false, 2440, new Class[]{ButterKnife.Finder.class,ChoosePropertyActivity.class,Object.class}, Void.TYPE).isSupported) {
        target.lv_property = 
              (ListView) finder.castView(
                  (View) finder.findRequiredView(source, R.id.lv_property, "field 'lv_property'"), R.id.lv_property, "field 'lv_property'");
        target.rl_list_root = 
              (RelativeLayout) finder.castView(
                  (View) finder.findRequiredView(source, R.id.rl_list_root, "field 'rl_list_root'"), R.id.rl_list_root, "field 'rl_list_root'");
    View view;
        view = 
              (View) finder.findRequiredView(source, R.id.tv_info_wrong, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void doClick(
                                                      View clicked
                                                      )
          { if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 2443, new Class[]{View.class}, Void.TYPE).isSupported) return;
            target.onViewClicked(clicked);
          }
        });
    }
  }

  @Override
  public void unbind(T target) {
    if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 2441, new Class[]{Object.class}, Void.TYPE).isSupported) {
        target.lv_property = null;
        target.rl_list_root = null;
    }
  }
}
