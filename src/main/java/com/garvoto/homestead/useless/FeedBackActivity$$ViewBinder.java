/*
 * Connects the feedback screen's layout views to the fields of FeedBackActivity and sends clicks
 * from the two media tabs and the back button to its onClickView through ButterKnife's debouncing
 * listener, which drops rapid repeated clicks. bind fills eight fields and sets three listeners;
 * unbind sets the same eight fields back to null.
 */
package com.garvoto.homestead.useless;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each required lookup fails with the quoted description if the id is missing from the source,
    // and castView then converts the found view to the field's declared type.
    target.release_fabu = finder.castView((View) finder.findRequiredView(source, R.id.release_fabu, "field 'release_fabu'"), R.id.release_fabu, "field 'release_fabu'");
    target.release_edit = finder.castView((View) finder.findRequiredView(source, R.id.release_edit, "field 'release_edit'"), R.id.release_edit, "field 'release_edit'");
    target.release_text = finder.castView((View) finder.findRequiredView(source, R.id.release_text, "field 'release_text'"), R.id.release_text, "field 'release_text'");
    target.release_imgs = finder.castView((View) finder.findRequiredView(source, R.id.release_imgs, "field 'release_imgs'"), R.id.release_imgs, "field 'release_imgs'");
    target.release_checkbox = finder.castView((View) finder.findRequiredView(source, R.id.release_checkbox, "field 'release_checkbox'"), R.id.release_checkbox, "field 'release_checkbox'");
    target.release_agreement = finder.castView((View) finder.findRequiredView(source, R.id.release_agreement, "field 'release_agreement'"), R.id.release_agreement, "field 'release_agreement'");
    View view;
    // This view fills a field and also gets a listener, so the lookup result is kept in view and
    // used for both.
    view = (View) finder.findRequiredView(source, R.id.release_media_img, "field 'release_media_img' and method 'onClickView'");
    target.release_media_img = finder.castView(view, R.id.release_media_img, "field 'release_media_img'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.release_media_video, "field 'release_media_video' and method 'onClickView'");
    target.release_media_video = finder.castView(view, R.id.release_media_video, "field 'release_media_video'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back button only gets the click handler and is not stored in any field.
    view = (View) finder.findRequiredView(source, R.id.release_back, "method 'onClickView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to their views.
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
}
