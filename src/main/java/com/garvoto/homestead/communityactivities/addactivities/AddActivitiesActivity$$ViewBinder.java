/*
 * Binds the activity's layout views to its fields and sends clicks on the header image and the add
 * button to the activity's onViewClicked. bind looks up each id in source, casts it to the field's
 * type and assigns it. unbind sets the same eight fields back to null.
 */
package com.garvoto.homestead.communityactivities.addactivities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.CircleImageView;

public class AddActivitiesActivity$$ViewBinder<T extends AddActivitiesActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, so a layout without the
    // view breaks at bind time rather than later.
    view = (View) finder.findRequiredView(source, R.id.group_head_img, "field \'roundedImg_image\' and method \'onViewClicked\'");
    // The view already found is cast and reused, so the field and the click listener refer to the
    // same widget.
    target.roundedImg_image = (CircleImageView) finder.castView(view, R.id.group_head_img, "field \'roundedImg_image\'");
    // ButterKnife's debouncing listener drops a click that comes right after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single expression.
    target.edit_text = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_text, "field \'edit_text\'"), R.id.edit_text, "field \'edit_text\'");
    target.et_title = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_title, "field \'et_title\'"), R.id.et_title, "field \'et_title\'");
    view = (View) finder.findRequiredView(source, R.id.btn_add_activities, "field \'btn_add_activities\' and method \'onViewClicked\'");
    target.btn_add_activities = (Button) finder.castView(view, R.id.btn_add_activities, "field \'btn_add_activities\'");
    // Shares the handler with the header image; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radio_button = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.radio_button, "field \'radio_button\'"), R.id.radio_button, "field \'radio_button\'");
    target.agreement = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.agreement, "field \'agreement\'"), R.id.agreement, "field \'agreement\'");
    target.radio_is_notice = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.radio_is_notice, "field \'radio_is_notice\'"), R.id.radio_is_notice, "field \'radio_is_notice\'");
    target.is_real_name = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.is_real_name, "field \'is_real_name\'"), R.id.is_real_name, "field \'is_real_name\'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so code that runs later and reads these fields gets
    // null.
    target.roundedImg_image = null;
    target.edit_text = null;
    target.et_title = null;
    target.btn_add_activities = null;
    target.radio_button = null;
    target.agreement = null;
    target.radio_is_notice = null;
    target.is_real_name = null;
  }
}
