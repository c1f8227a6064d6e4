/*
 * Connects DownloadActivity's widget fields to the views of its inflated layout, and later
 * disconnects them. bind looks up each id in source through the Finder and assigns the result to
 * the matching field on target. unbind clears the same seven fields, so bind must have run before
 * the activity uses any of them.
 */
package com.garvoto.homestead.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class DownloadActivity$$ViewBinder<T extends DownloadActivity> implements ButterKnife.ViewBinder<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // When PatchProxy reports the call as supported, the lookups are skipped and no field is
        // assigned.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2676, new Class[]{ButterKnife.Finder.class, DownloadActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails with the quoted field description when the id is absent from
        // source; castView then narrows the view to the field's declared widget type.
        target.progress_bar = finder.castView((View)finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'");
        target.tv_title_main = finder.castView((View)finder.findRequiredView(source, R.id.tv_title_main, "field 'tv_title_main'"), R.id.tv_title_main, "field 'tv_title_main'");
        target.tv_title_small = finder.castView((View)finder.findRequiredView(source, R.id.tv_title_small, "field 'tv_title_small'"), R.id.tv_title_small, "field 'tv_title_small'");
        target.tv_content = finder.castView((View)finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        // title_bg and thumb_view are declared as plain View, so they are assigned without a cast.
        target.title_bg = finder.findRequiredView(source, R.id.title_bg, "field 'title_bg'");
        target.thumb_view = finder.findRequiredView(source, R.id.thumb_view, "field 'thumb_view'");
        target.tv_progress_text = finder.castView((View)finder.findRequiredView(source, R.id.tv_progress_text, "field 'tv_progress_text'"), R.id.tv_progress_text, "field 'tv_progress_text'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the target no longer holds references to the views.
        target.progress_bar = null;
        target.tv_title_main = null;
        target.tv_title_small = null;
        target.tv_content = null;
        target.title_bg = null;
        target.thumb_view = null;
        target.tv_progress_text = null;
    }
}
