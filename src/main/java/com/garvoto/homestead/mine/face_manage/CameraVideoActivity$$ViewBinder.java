/*
 * Connects the views of the camera layout to a CameraVideoActivity. The typed bind looks up each
 * required view by id in the source, casts it into the matching activity field and, for four
 * buttons, attaches debounced click listeners that forward to the activity's cameraOnClickListener
 * or recordVideoOrTakePhoto. The Object-typed bind and unbind implement the ButterKnife interface
 * and cast the target to T before delegating. All methods but the typed unbind first offer the
 * call to PatchProxy and return at once if the proxy reports it handled. unbind clears the same
 * eight fields that bind fills.
 */
package com.garvoto.homestead.mine.face_manage;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

/**
 * T is bounded by CameraVideoActivity so the typed methods can write the activity's
 * package-private view fields directly.
 */
public class CameraVideoActivity$$ViewBinder<T extends CameraVideoActivity> implements ButterKnife.ViewBinder {
    /**
     * Patch hook passed to every PatchProxy.proxy call in this class; each method runs its own
     * body unless the proxy result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Binds the target's views from the source object. Responsible for casting views from the
     * source object and assigning them to the target.
     *
     * @param finder Finder used to look up views in the source.
     * @param target Target class for view binding.
     * @param source Source class for views.
     */
    public void bind(ButterKnife.Finder finder, T target,
                     Object source) {
        // When a patch handles the call, none of the fields below is bound and no listener is
        // attached.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this,
                changeQuickRedirect, false, 3068,
                new Class[]{ButterKnife.Finder.class, CameraVideoActivity.class, Object.class},
                void.class).isSupported) {
            return;
        }
        // findRequiredView throws with the quoted description when the id is missing from the
        // source, and castView throws when the view is not the field's type, so a layout mismatch
        // fails here instead of leaving a null field.
        target.videoTexture = finder.castView((View) finder.
                findRequiredView(source, R.id.video_texture, "field 'videoTexture'"), R.id.video_texture, "field 'videoTexture'");
        // Held in a local because the same view gets both a field and a click listener; the
        // description names both bindings so a missing id reports both.
        View view = (View) finder.
                findRequiredView(source, R.id.video_switch_flash, "field 'videoSwitchFlash' and method 'cameraOnClickListener'");
        target.videoSwitchFlash = finder.castView(view, R.id.video_switch_flash, "field 'videoSwitchFlash'");
        // The flash, camera-switch and confirm buttons share cameraOnClickListener, which tells
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Called by the debouncing listener, which drops further clicks until it re-enables
            // itself, so a rapid double tap forwards only once.
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3071,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.cameraOnClickListener(p0);
            }
        });
        View view2 = (View) finder.
                findRequiredView(source, R.id.video_switch_camera, "field 'videoSwitchCamera' and method 'cameraOnClickListener'");
        target.videoSwitchCamera = finder.castView(view2, R.id.video_switch_camera, "field 'videoSwitchCamera'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3072,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.cameraOnClickListener(p0);
            }
        });
        // view2 is reused for the record button; its listener calls recordVideoOrTakePhoto and
        // passes no view.
        view2 = (View) finder.
                findRequiredView(source, R.id.video_record, "field 'videoRecord' and method 'recordVideoOrTakePhoto'");
        target.videoRecord = finder.castView(view2, R.id.video_record, "field 'videoRecord'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3073,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.recordVideoOrTakePhoto();
            }
        });
        // The notice panel, its close area and its text are bound without listeners.
        target.pop_notice = finder.castView((View) finder.
                findRequiredView(source, R.id.face_tips, "field 'pop_notice'"), R.id.face_tips, "field 'pop_notice'");
        target.pop_close = finder.castView((View) finder.
                findRequiredView(source, R.id.fl_x, "field 'pop_close'"), R.id.fl_x, "field 'pop_close'");
        target.tv_content = finder.castView((View) finder.
                findRequiredView(source, R.id.face_tips_content, "field 'tv_content'"), R.id.face_tips_content, "field 'tv_content'");
        // view is reused for the confirm button inside the notice panel.
        view = (View) finder.
                findRequiredView(source, R.id.face_tips_confirm, "field 'btn_confirm' and method 'cameraOnClickListener'");
        target.btn_confirm = finder.castView(view, R.id.face_tips_confirm, "field 'btn_confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3074,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.cameraOnClickListener(p0);
            }
        });
    }

    /**
     * Interface entry point: the unchecked cast to T is checked against CameraVideoActivity, so a
     * target of any other type throws ClassCastException here.
     */
    @Override
    public void bind(ButterKnife.Finder finder, Object target,
                     Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this,
                changeQuickRedirect, false, 3070,
                new Class[]{ButterKnife.Finder.class, Object.class, Object.class},
                void.class).isSupported) {
            return;
        }
        bind(finder, (T) target, source);
    }

    /**
     * Reset all the assigned field to their default value.
     *
     * @param target Target class for view binding.
     */
    public void unbind(T target) {
        // Listeners set in bind are left on the views; only the activity's references are cleared.
        target.videoTexture = null;
        target.videoSwitchFlash = null;
        target.videoSwitchCamera = null;
        target.videoRecord = null;
        target.pop_notice = null;
        target.pop_close = null;
        target.tv_content = null;
        target.btn_confirm = null;
    }

    /**
     * Interface counterpart of unbind(T), reached after the same kind of patch check as bind.
     */
    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this,
                changeQuickRedirect, false, 3069, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        unbind((T) target);
    }
}
