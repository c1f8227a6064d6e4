/*
 * Butterknife binder that fills the activity's refresh layout and recycler view from the inflated
 * layout, and clears them again on unbind. The untyped bind and unbind overrides cast the target
 * to the activity and forward to the typed versions. Every method first asks the Robust PatchProxy
 * whether a patch handles the call, and returns early if one does.
 */
package com.garvoto.homestead.mine.person_manage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonManagementActivity$$ViewBinder<T extends PersonManagementActivity> implements ButterKnife.ViewBinder {

	/**
	 * Stays null unless a Robust patch is loaded; while null, PatchProxy reports no patch and the
	 * normal body runs.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3432, new Class[]{ButterKnife.Finder.class, PersonManagementActivity.class, Object.class}, Void.TYPE).isSupported) {
			return;
		}
		// findRequiredView throws if the layout has no view with this id, so the layout must
		// contain both refresh_layout and recycler_view.
		target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
		target.recycler_view = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
	}

	/**
	 * Nulls the fields so the activity no longer holds the views after unbinding.
	 */
	public void unbind(T target) {
		target.refreshLayout = null;
		target.recycler_view = null;
	}

	@Override
	public void bind(ButterKnife.Finder finder, Object target, Object source) {
		if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3434, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
			return;
		}
		// The cast fails with ClassCastException if the target is not a PersonManagementActivity.
		bind(finder, (T) (PersonManagementActivity) target, source);
	}

	@Override
	public void unbind(Object target) {
		if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3433, new Class[]{Object.class}, Void.TYPE).isSupported) {
			return;
		}
		unbind((T) (PersonManagementActivity) target);
	}

}
