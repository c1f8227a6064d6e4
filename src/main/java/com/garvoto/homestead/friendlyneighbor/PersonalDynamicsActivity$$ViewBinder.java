/*
 * Binds and releases the two views that a PersonalDynamicsActivity uses, in ButterKnife's
 * ViewBinder form. The untyped bind and unbind required by the interface cast their target to T
 * and delegate to the typed versions. Both bind methods and the untyped unbind first offer the
 * call to PatchProxy and return early when it reports the call as supported.
 */
package com.garvoto.homestead.friendlyneighbor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class PersonalDynamicsActivity$$ViewBinder<T extends PersonalDynamicsActivity> implements ButterKnife.ViewBinder {
  /**
   * Passed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public void bind(ButterKnife.Finder finder, T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1138, new Class[]{ButterKnife.Finder.class, PersonalDynamicsActivity.class, Object.class}, Void.TYPE).isSupported) {
        return;
    }
    // findRequiredView fails when the source lacks the id, so the bound layout must contain both
    // personal_ll and personal_back.
    target.personal_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.personal_ll, "field 'personal_ll'"), R.id.personal_ll, "field 'personal_ll'");
    target.personal_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.personal_back, "field 'personal_back'"), R.id.personal_back, "field 'personal_back'");
  }

  /**
   * Clears both references so the target no longer holds the views; unlike the other methods, this
   * one runs no patch check.
   */
  public void unbind(T target) {
    target.personal_ll = null;
    target.personal_back = null;
  }

  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1140, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
        return;
    }
    bind(finder, (T) target, source);
  }

  @Override
  public void unbind(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1139, new Class[]{Object.class}, Void.TYPE).isSupported) {
        return;
    }
    unbind((T) target);
  }
}
