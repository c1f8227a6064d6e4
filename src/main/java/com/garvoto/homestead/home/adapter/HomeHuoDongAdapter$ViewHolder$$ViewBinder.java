/*
 * Binds the six views of one activity row in HomeHuoDongAdapter's holder by resource id and clears
 * them again. bind looks up each id in source through the ButterKnife finder, casts the view to
 * the field's type and stores it on the target, and unbind sets the same six fields back to null.
 */
package com.garvoto.homestead.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class HomeHuoDongAdapter$ViewHolder$$ViewBinder<T extends HomeHuoDongAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  public static ChangeQuickRedirect changeQuickRedirect;
      public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  		// When PatchProxy reports this call as supported for changeQuickRedirect, bind returns
  		// here and none of the fields below are assigned.
  		if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1796, new Class[]{ButterKnife.Finder.class,HomeHuoDongAdapter.ViewHolder.class,Object.class}, Void.TYPE).isSupported){
  			return;
  		}

        View view;
    // findRequiredView and castView fail when the id is absent or the view has another type, and
    // the quoted text names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.adapter_home_huodong_title, "field 'huodong_title'");
    target.huodong_title = (TextView) finder.castView(view, R.id.adapter_home_huodong_title, "field 'huodong_title'");
    view = (View) finder.findRequiredView(source, R.id.adapter_home_huodong_number, "field 'huodong_number'");
    target.huodong_number = (TextView) finder.castView(view, R.id.adapter_home_huodong_number, "field 'huodong_number'");
    view = (View) finder.findRequiredView(source, R.id.adapter_home_huodong_name, "field 'huodong_name'");
    target.huodong_name = (TextView) finder.castView(view, R.id.adapter_home_huodong_name, "field 'huodong_name'");
    view = (View) finder.findRequiredView(source, R.id.adapter_home_huodong_hot, "field 'huodong_hot'");
    target.huodong_hot = (TextView) finder.castView(view, R.id.adapter_home_huodong_hot, "field 'huodong_hot'");
    view = (View) finder.findRequiredView(source, R.id.adapter_home_huodong_users, "field 'adapter_home_huodong_users'");
    // The avatar strip is bound as a RecyclerView, so the row layout must use that type for this
    // id or the cast fails.
    target.adapter_home_huodong_users = (RecyclerView) finder.castView(view, R.id.adapter_home_huodong_users, "field 'adapter_home_huodong_users'");
    view = (View) finder.findRequiredView(source, R.id.home_huodong_item_bg, "field 'huodong_item_bg'");
    target.huodong_item_bg = (LinearLayout) finder.castView(view, R.id.home_huodong_item_bg, "field 'huodong_item_bg'");
      }

      public void unbind(T target) {
    // Clearing every field drops the holder's references to the row's views, and any access after
    // unbind sees null.
    target.huodong_title = null;
    target.huodong_number = null;
    target.huodong_name = null;
    target.huodong_hot = null;
    target.adapter_home_huodong_users = null;
    target.huodong_item_bg = null;
      }
  }
