/*
 * Binds the views of HomeVoteAdapter's holder by id and clears them again. bind finds four views
 * in source through the ButterKnife finder, casts each one to TextView or LinearLayout and stores
 * it on the target, and unbind sets the same fields back to null.
 */
package com.garvoto.homestead.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class HomeVoteAdapter$ViewHolder$$ViewBinder<T extends HomeVoteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;
      public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  		// If PatchProxy reports this call as supported for changeQuickRedirect, bind returns
  		// before any field is set.
  		if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1809, new Class[]{ButterKnife.Finder.class,HomeVoteAdapter.ViewHolder.class,Object.class}, Void.TYPE).isSupported){
  			return;
  		}

        View view;
    view = (View) finder.findRequiredView(source, R.id.home_vote_title, "field 'home_vote_title'");
    target.home_vote_title = (TextView) finder.castView(view, R.id.home_vote_title, "field 'home_vote_title'");
    view = (View) finder.findRequiredView(source, R.id.home_toupiao_address, "field 'home_toupiao_address'");
    target.home_toupiao_address = (TextView) finder.castView(view, R.id.home_toupiao_address, "field 'home_toupiao_address'");
    view = (View) finder.findRequiredView(source, R.id.home_toupiao_to, "field 'home_toupiao_to'");
    target.home_toupiao_to = (TextView) finder.castView(view, R.id.home_toupiao_to, "field 'home_toupiao_to'");
    // home_vote_adapter_ll is the layout whose background HomeVoteAdapter replaces with the
    // banner, so the row layout must hold it or binding fails.
    view = (View) finder.findRequiredView(source, R.id.home_vote_adapter_ll, "field 'home_vote_adapter_ll'");
    target.home_vote_adapter_ll = (LinearLayout) finder.castView(view, R.id.home_vote_adapter_ll, "field 'home_vote_adapter_ll'");
      }

      public void unbind(T target) {
    // After unbind, the holder no longer references any of these views.
    target.home_vote_title = null;
    target.home_toupiao_address = null;
    target.home_toupiao_to = null;
    target.home_vote_adapter_ll = null;
      }
  }
