/*
 * Binds the views of the community detail screen to fields of a CommunityActivityDetail and wires
 * its click handlers. ButterKnife calls the untyped bind and unbind, which cast the target and
 * forward to the typed versions. The typed bind looks up each required view by id through the
 * Finder, casts it, stores it in the target, and gives each clickable view a
 * DebouncingOnClickListener that forwards to target.onViewClicked. Every method and listener first
 * asks PatchProxy whether a patch is registered in its changeQuickRedirect and, if so, dispatches
 * to the patch instead of running its own body. The typed unbind clears the fields that bind set.
 */
package com.garvoto.homestead.communityactivities.activity_detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T is bounded by CommunityActivityDetail, so the typed bind can assign that class's
 * package-private view fields directly; both classes sit in the same package.
 */
public class CommunityActivityDetail$$ViewBinder<T extends CommunityActivityDetail> implements ButterKnife.ViewBinder {
   /**
    * Patch hook for this class's own methods. While it is null, each method runs its own body and
    * PatchProxy is never asked.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Each findRequiredView call carries a description naming the field or method, which the Finder
    * puts in its error if the id is absent from source. The lookups run in the order below, so a
    * missing view stops binding partway, with the earlier fields already set.
    */
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      // The body runs unless a patch is installed and PatchProxy.isSupport accepts these
      // arguments; in that case the else branch hands the whole call to accessDispatch.
      if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 891, new Class[]{ButterKnife.Finder.class, CommunityActivityDetail.class, Object.class}, Void.TYPE)) {
         // castView checks the found view against the field's type, so a layout where this id is
         // not a RoundedImageView fails here, not later when the screen uses the field.
         target.iv_group_header = (RoundedImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_group_header, "field 'iv_group_header'"), R.id.iv_group_header, "field 'iv_group_header'");
         target.group_name_max = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.group_name_max, "field 'group_name_max'"), R.id.group_name_max, "field 'group_name_max'");
         // A view that both fills a field and takes clicks is kept in the local view, so the
         // listener goes on the same object that was stored in the target.
         View view = (View)finder.findRequiredView(source, R.id.group_name, "field 'groupName' and method 'onViewClicked'");
         target.groupName = (TextView)finder.castView(view, R.id.group_name, "field 'groupName'");
         // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
         // thread, so a quick double tap reaches onViewClicked only once.
         view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener has its own patch hook, separate from the class-level
            // changeQuickRedirect, so it can be patched on its own.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
               if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 894, new Class[]{View.class}, Void.TYPE)) {
                  // Every clickable view shares this one handler; onViewClicked tells them apart
                  // by the id of the view passed in.
                  target.onViewClicked(clicked);
               } else {
                  // When patched, the click goes to the patch and onViewClicked is not called at
                  // all.
                  PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 894, new Class[]{View.class}, Void.TYPE);
               }
            }
         });
         target.groupManager = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.group_manager, "field 'groupManager'"), R.id.group_manager, "field 'groupManager'");
         target.groupId = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.group_id, "field 'groupId'"), R.id.group_id, "field 'groupId'");
         // Both RecyclerViews are only stored here; CommunityActivityDetail gives them their
         // layout managers and adapters in initRecyclerView.
         target.memberListRv = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.group_member_rv, "field 'memberListRv'"), R.id.group_member_rv, "field 'memberListRv'");
         // The local view is reused for each clickable view; it is reassigned before each listener
         // is attached, so every listener goes on the view just found.
         view = (View)finder.findRequiredView(source, R.id.member_list_entrance, "field 'memberListEntrance' and method 'onViewClicked'");
         target.memberListEntrance = (TextView)finder.castView(view, R.id.member_list_entrance, "field 'memberListEntrance'");
         view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
               if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 895, new Class[]{View.class}, Void.TYPE)) {
                  target.onViewClicked(clicked);
               } else {
                  PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 895, new Class[]{View.class}, Void.TYPE);
               }
            }
         });
         view = (View)finder.findRequiredView(source, R.id.administer_member_list, "field 'administer_member_list' and method 'onViewClicked'");
         target.administer_member_list = (TextView)finder.castView(view, R.id.administer_member_list, "field 'administer_member_list'");
         view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
               if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 896, new Class[]{View.class}, Void.TYPE)) {
                  target.onViewClicked(clicked);
               } else {
                  PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 896, new Class[]{View.class}, Void.TYPE);
               }
            }
         });
         view = (View)finder.findRequiredView(source, R.id.group_apply_administer, "field 'group_apply_administer' and method 'onViewClicked'");
         target.group_apply_administer = (TextView)finder.castView(view, R.id.group_apply_administer, "field 'group_apply_administer'");
         view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
               if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 897, new Class[]{View.class}, Void.TYPE)) {
                  target.onViewClicked(clicked);
               } else {
                  PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 897, new Class[]{View.class}, Void.TYPE);
               }
            }
         });
         target.administer_group_member_rv = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.administer_group_member_rv, "field 'administer_group_member_rv'"), R.id.administer_group_member_rv, "field 'administer_group_member_rv'");
         target.createTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.group_create_time, "field 'createTime'"), R.id.group_create_time, "field 'createTime'");
         target.groupIntro = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.group_intro_info_tv, "field 'groupIntro'"), R.id.group_intro_info_tv, "field 'groupIntro'");
         target.group_intro_notice = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.group_intro_notice, "field 'group_intro_notice'"), R.id.group_intro_notice, "field 'group_intro_notice'");
         target.group_intro_arrow = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.group_intro_arrow, "field 'group_intro_arrow'"), R.id.group_intro_arrow, "field 'group_intro_arrow'");
         target.group_nick_name_txt = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.group_nick_name_txt, "field 'group_nick_name_txt'"), R.id.group_nick_name_txt, "field 'group_nick_name_txt'");
         view = (View)finder.findRequiredView(source, R.id.group_nick_name, "field 'group_nick_name' and method 'onViewClicked'");
         target.group_nick_name = (TextView)finder.castView(view, R.id.group_nick_name, "field 'group_nick_name'");
         view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
               if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 898, new Class[]{View.class}, Void.TYPE)) {
                  target.onViewClicked(clicked);
               } else {
                  PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 898, new Class[]{View.class}, Void.TYPE);
               }
            }
         });
         // The field is joinGroupBtn while the id is join_activity_btn; the description names the
         // field, so an error for this id mentions joinGroupBtn.
         view = (View)finder.findRequiredView(source, R.id.join_activity_btn, "field 'joinGroupBtn' and method 'onViewClicked'");
         target.joinGroupBtn = (TextView)finder.castView(view, R.id.join_activity_btn, "field 'joinGroupBtn'");
         view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
               if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 899, new Class[]{View.class}, Void.TYPE)) {
                  target.onViewClicked(clicked);
               } else {
                  PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 899, new Class[]{View.class}, Void.TYPE);
               }
            }
         });
         // groupIntroRl must be a LinearLayout in the layout; castView rejects any other view
         // type.
         view = (View)finder.findRequiredView(source, R.id.group_intro_rl, "field 'groupIntroRl' and method 'onViewClicked'");
         target.groupIntroRl = (LinearLayout)finder.castView(view, R.id.group_intro_rl, "field 'groupIntroRl'");
         view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
               if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 900, new Class[]{View.class}, Void.TYPE)) {
                  target.onViewClicked(clicked);
               } else {
                  PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 900, new Class[]{View.class}, Void.TYPE);
               }
            }
         });
         target.refresh = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
         target.disturbCb = (CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.cb_disturb, "field 'disturbCb'"), R.id.cb_disturb, "field 'disturbCb'");
         view = (View)finder.findRequiredView(source, R.id.group_intro_up_notice, "field 'group_intro_up_notice' and method 'onViewClicked'");
         target.group_intro_up_notice = (TextView)finder.castView(view, R.id.group_intro_up_notice, "field 'group_intro_up_notice'");
         view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
               if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 901, new Class[]{View.class}, Void.TYPE)) {
                  target.onViewClicked(clicked);
               } else {
                  PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 901, new Class[]{View.class}, Void.TYPE);
               }
            }
         });
         ((View)finder.findRequiredView(source, R.id.goto_activity_btn, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // This listener belongs to goto_activity_btn, which is looked up only to attach it and
            // has no field in the target, so unbind has nothing to clear for it.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
               if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 902, new Class[]{View.class}, Void.TYPE)) {
                  target.onViewClicked(clicked);
               } else {
                  PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 902, new Class[]{View.class}, Void.TYPE);
               }
            }
         });
      } else {
         // On the patched path none of the fields or listeners above are set by this class.
         PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 891, new Class[]{ButterKnife.Finder.class, CommunityActivityDetail.class, Object.class}, Void.TYPE);
      }

   }

   /**
    * Entry point ButterKnife calls with an untyped target. The cast to T becomes a check against
    * CommunityActivityDetail, so any other target fails with ClassCastException when the typed
    * bind is called.
    */
   @Override
   public void bind(ButterKnife.Finder finder, Object target, Object source) {
      if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 893, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE)) {
         this.bind(finder, (T) target, source);
      } else {
         PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 893, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE);
      }

   }

   /**
    * Sets to null every field that bind assigned. The click listeners stay attached to the views.
    * This method has no patch check of its own; unbind(Object) makes that check before calling it.
    */
   public void unbind(T target) {
      target.iv_group_header = null;
      target.group_name_max = null;
      target.groupName = null;
      target.groupManager = null;
      target.groupId = null;
      target.memberListRv = null;
      target.memberListEntrance = null;
      target.administer_member_list = null;
      target.group_apply_administer = null;
      target.administer_group_member_rv = null;
      target.createTime = null;
      target.groupIntro = null;
      target.group_intro_notice = null;
      target.group_intro_arrow = null;
      target.group_nick_name_txt = null;
      target.group_nick_name = null;
      target.joinGroupBtn = null;
      target.groupIntroRl = null;
      target.refresh = null;
      target.disturbCb = null;
      target.group_intro_up_notice = null;
   }

   /**
    * Untyped entry from ButterKnife; it casts the target and forwards to the typed unbind, just as
    * the untyped bind does.
    */
   @Override
   public void unbind(Object target) {
      if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 892, new Class[]{Object.class}, Void.TYPE)) {
         this.unbind((T) target);
      } else {
         PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, 892, new Class[]{Object.class}, Void.TYPE);
      }

   }
}
