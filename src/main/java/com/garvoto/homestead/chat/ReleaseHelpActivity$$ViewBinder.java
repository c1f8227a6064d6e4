/*
 * Binds the three views of ReleaseHelpActivity to its fields and sends clicks on the publish text
 * view to onClickView. unbind clears the same fields. bind has to run after the layout is set,
 * because each lookup is a required one and fails when the id is absent.
 */
package com.garvoto.homestead.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class ReleaseHelpActivity$$ViewBinder<T extends ReleaseHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.release_fabu, "field 'release_fabu' and method 'onClickView'");
    target.release_fabu = (TextView) finder.castView(view, R.id.release_fabu, "field 'release_fabu'");
    // The debouncing listener ignores a second click that arrives right after the first, so a fast
    // double tap does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.release_edit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.release_edit, "field 'release_edit'"), R.id.release_edit, "field 'release_edit'");
    target.release_imgs = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.release_imgs, "field 'release_imgs'"), R.id.release_imgs, "field 'release_imgs'");
  }

  @Override
  public void unbind(T target) {
    target.release_fabu = null;
    target.release_edit = null;
    target.release_imgs = null;
  }
}
