/*
 * Connects the activity's layout views to its fields and its click handler. bind looks up each
 * required view by id in source through the Finder, casts it to the field's type and stores it on
 * the target. Three views also get a debouncing listener that forwards to target.onClickView.
 * unbind nulls the fields again. Each public method first offers the call to Robust's PatchProxy
 * and returns early when a loaded patch handles it. The Object overloads cast and delegate to the
 * typed ones.
 */
package com.garvoto.homestead.friendlyneighbor;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class ReleaseCircleActivity$$ViewBinder<T extends ReleaseCircleActivity> implements ButterKnife.ViewBinder {
    /**
     * Stays null unless a patch is installed; PatchProxy reads it to decide whether to redirect a
     * call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // When isSupported is true, a patch has already run in place of this body, so binding is
        // skipped entirely.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1204, new Class[]{ButterKnife.Finder.class, ReleaseCircleActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not the field's type; the quoted text names the field in that error.
        target.release_fabu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.release_fabu, "field 'release_fabu'"), R.id.release_fabu, "field 'release_fabu'");
        target.release_edit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.release_edit, "field 'release_edit'"), R.id.release_edit, "field 'release_edit'");
        target.release_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.release_text, "field 'release_text'"), R.id.release_text, "field 'release_text'");
        target.release_imgs = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.release_imgs, "field 'release_imgs'"), R.id.release_imgs, "field 'release_imgs'");
        target.release_checkbox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.release_checkbox, "field 'release_checkbox'"), R.id.release_checkbox, "field 'release_checkbox'");
        target.release_agreement = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.release_agreement, "field 'release_agreement'"), R.id.release_agreement, "field 'release_agreement'");
        // One lookup serves both the field and the click listener, so the view is found only once.
        View view = (View) finder.findRequiredView(source, R.id.release_media_img, "field 'release_media_img' and method 'onClickView'");
        target.release_media_img = (TextView) finder.castView(view, R.id.release_media_img, "field 'release_media_img'");
        // The debouncing listener drops a second click that arrives before the first click's
        // handling has returned to the main loop, so a double tap fires onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 1207, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // target is captured as a final parameter, so each listener keeps calling the
                // activity it was bound to.
                target.onClickView(clicked);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.release_media_video, "field 'release_media_video' and method 'onClickView'");
        target.release_media_video = (TextView) finder.castView(view2, R.id.release_media_video, "field 'release_media_video'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 1208, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.release_back, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 1209, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(clicked);
            }
        });
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1206, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast checks against ReleaseCircleActivity, the bound of T, so any other target type
        // fails here with a ClassCastException.
        bind(finder, (T) target, source);
    }

    /**
     * Clears exactly the eight fields that bind assigned.
     */
    public void unbind(T target) {
        target.release_fabu = null;
        target.release_edit = null;
        target.release_text = null;
        target.release_imgs = null;
        target.release_checkbox = null;
        target.release_agreement = null;
        target.release_media_img = null;
        target.release_media_video = null;
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1205, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same unchecked cast as in bind, after the patch check.
        unbind((T) target);
    }
}
