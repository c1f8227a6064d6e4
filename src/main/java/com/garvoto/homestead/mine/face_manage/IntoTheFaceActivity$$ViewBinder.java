/*
 * Connects the face-capture screen's views to IntoTheFaceActivity. bind looks up nine views by
 * resource id in the source and stores them in the activity's fields. It routes clicks on five of
 * them (switch camera, back, take photo, notice and confirm) to the single onViewClick method,
 * which tells them apart by view id. unbind clears the same nine fields; the click listeners stay
 * attached to the views.
 */
package com.garvoto.homestead.mine.face_manage;

import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class IntoTheFaceActivity$$ViewBinder<T extends IntoTheFaceActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Shared by every PatchProxy.proxy call in this class, including those inside the anonymous
     * click listeners, which resolve the name to this outer static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The whole binding runs only when the proxy result is not isSupported; if the redirect
        // reports support, no field is set and no listener is attached.
        if (!PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3132, new Class[]{butterknife.ButterKnife.Finder.class, IntoTheFaceActivity.class, Object.class}, Void.TYPE).isSupported) {
            // findRequiredView fails when the id is absent from the layout, and the quoted
            // description names the field in that error; castView then converts the view to the
            // field's declared type.
            target.cameraView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.cameraview, "field 'cameraView'"), R.id.cameraview, "field 'cameraView'");
            View view;
            view = (View) finder.findRequiredView(source, R.id.switch_camera, "field 'switchCamera' and method 'onViewClick'");
            target.switchCamera = finder.castView(view, R.id.switch_camera, "field 'switchCamera'");
            // DebouncingOnClickListener collapses rapid repeated clicks before doClick forwards
            // one to the activity.
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
                @Override
                public void doClick(android.view.View p0) {
                    // Here the proxy is passed the listener itself as its target, not the binder;
                    // the click reaches onViewClick only when the proxy does not report support.
                    if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3135, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                        target.onViewClick(p0);
                    }
                }
            });

            view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'back' and method 'onViewClick'");
            target.back = finder.castView(view, R.id.back_btn, "field 'back'");
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
                @Override
                public void doClick(android.view.View p0) {
                    if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3136, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                        target.onViewClick(p0);
                    }
                }
            });

            view = (View) finder.findRequiredView(source, R.id.take_photo, "field 'takePhotoBtn' and method 'onViewClick'");
            target.takePhotoBtn = finder.castView(view, R.id.take_photo, "field 'takePhotoBtn'");
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
                @Override
                public void doClick(android.view.View p0) {
                    if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3137, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                        target.onViewClick(p0);
                    }
                }
            });

            // Clicks on the notice overlay also go to onViewClick, but that method has no case for
            // pop_notice, so they are absorbed there.
            view = (View) finder.findRequiredView(source, R.id.pop_notice, "field 'pop_notice' and method 'onViewClick'");
            target.pop_notice = finder.castView(view, R.id.pop_notice, "field 'pop_notice'");
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
                @Override
                public void doClick(android.view.View p0) {
                    if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3138, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                        target.onViewClick(p0);
                    }
                }
            });

            // tv_title and pop_close are bound as fields only, with no click handling.
            target.tv_title = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
            target.pop_close = finder.castView((android.view.View) finder.findRequiredView(source, R.id.fl_x, "field 'pop_close'"), R.id.fl_x, "field 'pop_close'");
            view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onViewClick'");
            target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
                @Override
                public void doClick(android.view.View p0) {
                    if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3139, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                        target.onViewClick(p0);
                    }
                }
            });

            target.tv_content = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        }
    }

    @Override
    public void unbind(T target) {
        // Clears only the references held by the target; views and their listeners are left as
        // they are.
        target.cameraView = null;
        target.switchCamera = null;
        target.back = null;
        target.takePhotoBtn = null;
        target.pop_notice = null;
        target.tv_title = null;
        target.pop_close = null;
        target.btn_confirm = null;
        target.tv_content = null;
    }
}
