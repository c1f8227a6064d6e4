/*
 * Connects PersonalDynamicsFragment's view fields and click handler to its inflated layout through
 * ButterKnife. The untyped bind and unbind required by ButterKnife.ViewBinder cast the target and
 * pass it to the typed overloads. The typed bind looks up each required view by id and casts it
 * into the matching field, then attaches debounced click listeners to two more views, and both
 * listeners call the fragment's onViewClicked. unbind nulls the same fields again. Before doing
 * its own work, each bind, the untyped unbind and each listener's doClick first offers the call to
 * PatchProxy and returns at once if it is taken over.
 */
package com.garvoto.homestead.friendlyneighbor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class PersonalDynamicsFragment$$ViewBinder<T extends PersonalDynamicsFragment> implements ButterKnife.ViewBinder {
  /**
   * Static hook that every PatchProxy.proxy call in this class receives; the returned result's
   * isSupported decides whether the method body runs at all.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    // When the proxy reports the call as supported, no view is bound and no listener is attached.
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1173, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }

    // Resolves to the typed overload; a target that is not a PersonalDynamicsFragment throws
    // ClassCastException at this cast.
    bind(finder, (T) target, source);
  }

  @Override
  public void unbind(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1172, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }

    unbind((T) target);
  }

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1171, new Class[]{ButterKnife.Finder.class, PersonalDynamicsFragment.class, Object.class}, Void.TYPE).isSupported) {
      return;
    }

    // ButterKnife's findRequiredView throws when the id is absent from source, naming the quoted
    // field in its message, so every id bound below must exist in the fragment's layout; castView
    // then converts the view to the field's declared type.
    target.personal_scrollview = finder.castView((View) finder.findRequiredView(source, R.id.personal_scrollview, "field 'personal_scrollview'"), R.id.personal_scrollview, "field 'personal_scrollview'");
    target.personal_head = finder.castView((View) finder.findRequiredView(source, R.id.personal_head, "field 'personal_head'"), R.id.personal_head, "field 'personal_head'");
    target.user_headimg = finder.castView((View) finder.findRequiredView(source, R.id.user_headimg, "field 'user_headimg'"), R.id.user_headimg, "field 'user_headimg'");
    target.user_name = finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'user_name'"), R.id.user_name, "field 'user_name'");
    target.user_Signature = finder.castView((View) finder.findRequiredView(source, R.id.user_Signature, "field 'user_Signature'"), R.id.user_Signature, "field 'user_Signature'");
    target.user_publish = finder.castView((View) finder.findRequiredView(source, R.id.user_publish, "field 'user_publish'"), R.id.user_publish, "field 'user_publish'");
    target.user_praise = finder.castView((View) finder.findRequiredView(source, R.id.user_praise, "field 'user_praise'"), R.id.user_praise, "field 'user_praise'");
    target.user_reply = finder.castView((View) finder.findRequiredView(source, R.id.user_reply, "field 'user_reply'"), R.id.user_reply, "field 'user_reply'");
    target.private_chat_tv = finder.castView((View) finder.findRequiredView(source, R.id.private_chat_tv, "field 'private_chat_tv'"), R.id.private_chat_tv, "field 'private_chat_tv'");
    target.donot_touch_state_tv = finder.castView((View) finder.findRequiredView(source, R.id.donot_touch_state_tv, "field 'donot_touch_state_tv'"), R.id.donot_touch_state_tv, "field 'donot_touch_state_tv'");
    target.donot_touch_state_iv = finder.castView((View) finder.findRequiredView(source, R.id.donot_touch_state_iv, "field 'donot_touch_state_iv'"), R.id.donot_touch_state_iv, "field 'donot_touch_state_iv'");
    // The field recyclerView is bound to the id personal_recyclerView, so the field name and the
    // id name differ here.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.personal_recyclerView, "field 'recyclerView'"), R.id.personal_recyclerView, "field 'recyclerView'");
    target.refreshLayout_Personal = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout_Personal, "field 'refreshLayout_Personal'"), R.id.refreshLayout_Personal, "field 'refreshLayout_Personal'");
    target.chat_ops = finder.castView((View) finder.findRequiredView(source, R.id.chat_ops, "field 'chat_ops'"), R.id.chat_ops, "field 'chat_ops'");
    // The two clickable views get no field; they are looked up only to attach listeners, and they
    // are required just like the fields above.
    View view;
    view = (View) finder.findRequiredView( source, R.id.private_chat, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that follows another too closely and passes the rest
    // to doClick; onViewClicked tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
          if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1174, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
          }
        target.onViewClicked( p0 );
      }
    });
    view = (View) finder.findRequiredView( source, R.id.donot_touch, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
          if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1175, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
          }
        target.onViewClicked( p0 );
      }
    });
  }

  /**
   * Clears the same fourteen fields that bind sets; the click listeners stay attached to their
   * views.
   */
  public void unbind(T target) {
    target.personal_scrollview = null;
    target.personal_head = null;
    target.user_headimg = null;
    target.user_name = null;
    target.user_Signature = null;
    target.user_publish = null;
    target.user_praise = null;
    target.user_reply = null;
    target.private_chat_tv = null;
    target.donot_touch_state_tv = null;
    target.donot_touch_state_iv = null;
    target.recyclerView = null;
    target.refreshLayout_Personal = null;
    target.chat_ops = null;
  }
}
