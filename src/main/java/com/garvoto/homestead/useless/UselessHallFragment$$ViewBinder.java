/*
 * Binds the views of a UselessHallFragment's layout into its fields and wires the search button to
 * its onViewClicked method. bind must run before the fragment touches those fields, and unbind
 * clears them again. Between the two calls the fragment holds direct references to the layout's
 * views.
 */
package com.garvoto.homestead.useless;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UselessHallFragment$$ViewBinder<T extends UselessHallFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // When a patch redirect is installed and claims this method, the call is handed to PatchProxy
    // and all the binding below is skipped.
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 4016, new Class[]{ButterKnife.Finder.class, UselessHallFragment.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 4016, new Class[]{ButterKnife.Finder.class, UselessHallFragment.class, Object.class}, Void.TYPE);
      return;
    }
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from
    // source, so each id here must exist in the fragment's layout.
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = (View) finder.findRequiredView(source, R.id.rv_content_list, "field 'rv_content_list'");
    target.rv_content_list = (RecyclerView) finder.castView(view, R.id.rv_content_list, "field 'rv_content_list'");
    view = (View) finder.findRequiredView(source, R.id.et_search_input, "field 'et_search_input'");
    target.et_search_input = (EditText) finder.castView(view, R.id.et_search_input, "field 'et_search_input'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    // The search button gets no field, only a click listener. The debouncing listener suppresses
    // rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, 4019, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, 4019, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.onViewClicked(clickedView);
      }
    });
  }
  @Override
  public void unbind(T target) {
    // Nulls the three view fields so the fragment no longer refers to the old layout. Code that
    // uses them afterwards has to check for null, as refresh() does.
    target.refresh_layout = null;
    target.rv_content_list = null;
    target.et_search_input = null;
  }
  /**
   * Static and shared by all instances; while it is null, every method here runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
}
