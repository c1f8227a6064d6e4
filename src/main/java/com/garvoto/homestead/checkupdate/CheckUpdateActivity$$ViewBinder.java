/*
 * ButterKnife binder that fills CheckUpdateActivity's progressBar and img fields by view id.
 * findRequiredView fails the binding if either view is missing from the layout.
 */
package com.garvoto.homestead.checkupdate;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;

public class CheckUpdateActivity$$ViewBinder<T extends com.garvoto.homestead.checkupdate.CheckUpdateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.img = finder.castView((View) finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
    }

    @Override
    public void unbind(T target) {

        // Unbinding clears both fields so the activity no longer holds its views.
        target.progressBar = null;
        target.img = null;
    }
}
