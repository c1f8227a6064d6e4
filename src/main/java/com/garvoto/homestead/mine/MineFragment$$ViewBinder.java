/*
 * Routes taps on twenty-six views of the fragment's layout to a single handler,
 * MineFragment.onViewClicked, whose switch on view id decides what each tap does. bind looks up
 * each view in source through the Finder and attaches a DebouncingOnClickListener whose doClick
 * passes the tapped view to the target. bind and every doClick first offer the call to PatchProxy
 * through the shared static changeQuickRedirect, and run their own body only when that call does
 * not report it as supported. unbind does nothing, so the listeners stay on the views.
 */
package com.garvoto.homestead.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

/**
 * Typed as T extends MineFragment so each listener can call target.onViewClicked without a cast.
 * The fragment must keep that method public and taking a View.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Public, static and never assigned in this class, so it stays null unless set from outside.
     * bind and all twenty-six listeners read this one field, so one assignment reaches every guard
     * here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The argument array, the Class array and Void.TYPE describe this exact signature to
    // PatchProxy. If the result reports isSupported, bind returns before any view is looked up,
    // and no listener is attached.
    if (PatchProxy.proxy(new Object[]{finder, target, source},this, changeQuickRedirect, false, 2848, new Class[]{ButterKnife.Finder.class, MineFragment.class, Object.class}, Void.TYPE).isSupported) return;
    ((View) finder.findRequiredView(source, R.id.ll_user_header, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      // Inside the listener, this is the anonymous DebouncingOnClickListener rather than the
      // binder, while changeQuickRedirect still resolves to the binder's static field.
      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view },this, changeQuickRedirect, false, 2851, new Class[] { View.class }, void.class).isSupported)
          return; 
        // In onViewClicked, ll_user_header shares the header branch with user_header_ll and
        // iv_user_header2. That branch opens the view's String tag as a link with
        // REQ_CODE_MOD_INFORMATION.
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.ll_face_manage, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2862, new Class[] { View.class }, void.class).isSupported)
          return; 
        // ll_face_manage, like ll_car_manage, ll_family_manage and ll_tenant_manage, falls into
        // onViewClicked's tag group. The tap does nothing unless the view carries a String tag.
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.ll_car_manage, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2870, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.ll_family_manage, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2871, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.ll_tenant_manage, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2872, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_my_house, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2873, new Class[] { View.class }, void.class).isSupported)
          return; 
        // tv_my_house opens its tag link without a request code, unlike the header views, so
        // onActivityResult's refresh is not tied to it.
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_my_fixed, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2874, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_my_complaint, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2875, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_my_activities, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2876, new Class[] { View.class }, void.class).isSupported)
          return; 
        // tv_my_activities is the only tv_ view that skips the tag: onViewClicked opens
        // MyActivitiesActivity with the argument 1.
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_my_designation, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        // Each listener passes its own integer to PatchProxy, and they do not follow binding
        // order: this one is 2852 while ll_face_manage uses 2862. They cannot be worked out from a
        // listener's position.
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2852, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_my_healthy, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2853, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2854, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_my_invite_code, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2855, new Class[] { View.class }, void.class).isSupported)
          return; 
        // tv_my_invite_code is separate from the list row 我的邀请码 in MineFragment. That row reaches
        // MyInviteActivity through the RecyclerView adapter, not through this handler.
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_not_pay, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2856, new Class[] { View.class }, void.class).isSupported)
          return; 
        // tv_not_pay, tv_not_send and tv_not_signing share the tag branch, so each needs a String
        // tag set elsewhere for a tap to do anything.
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_not_send, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2857, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_not_signing, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2858, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2859, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_aftermarket, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2860, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_bill, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2861, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_subscribe, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2863, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_settings, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2864, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.user_header_ll, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2865, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.iv_user_header2, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2866, new Class[] { View.class }, void.class).isSupported)
          return; 
        // iv_user_header2 shows the avatar Glide loads in updateInfoShow. A tap follows the header
        // branch that passes REQ_CODE_MOD_INFORMATION.
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.mine_renlian, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2867, new Class[] { View.class }, void.class).isSupported)
          return; 
        // Like tv_my_activities, mine_renlian, mine_chepai and mine_pay need no tag. onViewClicked
        // starts FaceManagerActivity, CarNumberManagerActivity and PropertyPaymentActivity
        // directly.
        target.onViewClicked(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.mine_chepai, "method 'onViewClicked'")).setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {

      public void doClick(View view) {
        if (PatchProxy.proxy(new Object[]{view }, this, changeQuickRedirect, false, 2868, new Class[] { View.class }, void.class).isSupported)
          return; 
        target.onViewClicked(view);
      }
    });
      ((View) finder.findRequiredView(source, R.id.mine_pay, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
          // This listener is written on one line, with Void.TYPE and without the cast, but it
          // behaves like the others. Void.TYPE and void.class are the same Class object, and
          // DebouncingOnClickListener already implements View.OnClickListener.
          public void doClick(View view){if (PatchProxy.proxy(new Object[]{view},this, changeQuickRedirect, false, 2869, new Class[]{View.class}, Void.TYPE).isSupported) return; target.onViewClicked(view); }});
  }

    /**
     * bind stores no references on target, so there is no field to clear here, and the click
     * listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {}
}
