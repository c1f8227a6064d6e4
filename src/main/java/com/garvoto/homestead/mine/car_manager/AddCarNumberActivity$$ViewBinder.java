/*
 * Looks up each view the add-car-number screen uses in the inflated source and stores it in the
 * matching activity field, casting it to the widget type that field declares. Six of the views
 * also get a debounced click listener, and each of these forwards to the single onViewClick
 * method, which tells the views apart by id. unbind is the counterpart: it drops the stored view
 * references again.
 */
package com.garvoto.homestead.mine.car_manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.CustomInputLayout;
import com.garvoto.homestead.widget.DropChooseParking;
import com.garvoto.homestead.widget.DropStringList;
import com.garvoto.homestead.widget.FixedInputText;
import com.garvoto.homestead.widget.SelectableInputItem;

/**
 * T is bounded by AddCarNumberActivity, so the same binder serves the activity and any subclass of
 * it.
 */
public class AddCarNumberActivity$$ViewBinder<T extends com.garvoto.homestead.mine.car_manager.AddCarNumberActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, and castView does the same when the view is not of the field's type, so a layout
    // change surfaces at bind time rather than as a null later.
    target.d_select_card_type = ((DropStringList)finder.castView((View)finder.findRequiredView(source, R.id.d_select_card_type, "field 'd_select_card_type'"), R.id.d_select_card_type, "field 'd_select_card_type'"));
    target.et_car_num_input = ((FixedInputText)finder.castView((View)finder.findRequiredView(source, R.id.et_car_num_input, "field 'et_car_num_input'"), R.id.et_car_num_input, "field 'et_car_num_input'"));
    target.et_remarks_input = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_remarks_input, "field 'et_remarks_input'"), R.id.et_remarks_input, "field 'et_remarks_input'"));
    // The view is looked up once and reused for both the field and the click listener; the
    // description names both uses so a missing id reports each of them.
    View view = (View)finder.findRequiredView(source, R.id.il_input_car_num, "field 'il_input_layout' and method 'onViewClick'");
    target.il_input_layout = ((CustomInputLayout)finder.castView(view, R.id.il_input_car_num, "field 'il_input_layout'"));
    // A DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.il_input_letter, "field 'il_input_letter' and method 'onViewClick'");
    target.il_input_letter = ((CustomInputLayout)finder.castView(view, R.id.il_input_letter, "field 'il_input_letter'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClick(clicked);
      }
    });
    // Tapping the area around the custom keyboard routes here; onViewClick then hides both
    // keyboards and this container.
    view = (View)finder.findRequiredView(source, R.id.rl_custom_input, "field 'rl_custom_input' and method 'onViewClick'");
    target.rl_custom_input = ((RelativeLayout)finder.castView(view, R.id.rl_custom_input, "field 'rl_custom_input'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClick(clicked);
      }
    });
    target.ll_input_number = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_input_number, "field 'll_input_number'"), R.id.ll_input_number, "field 'll_input_number'"));
    target.ll_select_parking = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_select_parking, "field 'll_select_parking'"), R.id.ll_select_parking, "field 'll_select_parking'"));
    target.d_select_parking = ((DropChooseParking)finder.castView((View)finder.findRequiredView(source, R.id.d_select_parking, "field 'd_select_parking'"), R.id.d_select_parking, "field 'd_select_parking'"));
    target.ll_select_time = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_select_time, "field 'll_select_time'"), R.id.ll_select_time, "field 'll_select_time'"));
    // The time row is both a field and a click target; clicking it opens the time picker in
    // onViewClick.
    view = (View)finder.findRequiredView(source, R.id.d_select_time, "field 'd_select_time' and method 'onViewClick'");
    target.d_select_time = ((SelectableInputItem)finder.castView(view, R.id.d_select_time, "field 'd_select_time'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onViewClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_add_click, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // This handler belongs to the add button, which has no field: it is needed only as a click
      // source, so it is never stored.
      public void doClick(View clicked)
      {
        target.onViewClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.card_input_panel, "method 'onViewClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // Clicking the plate panel reruns updateCarNumberInput, which reopens the keyboard that fits
      // the current text length.
      public void doClick(View clicked)
      {
        target.onViewClick(clicked);
      }
    });
  }

  /**
   * Clears the same eleven fields bind assigned; the add button and plate panel have no field, so
   * nothing is cleared for them.
   */
  @Override
  public void unbind(T target)
  {
    target.d_select_card_type = null;
    target.et_car_num_input = null;
    target.et_remarks_input = null;
    target.il_input_layout = null;
    target.il_input_letter = null;
    target.rl_custom_input = null;
    target.ll_input_number = null;
    target.ll_select_parking = null;
    target.d_select_parking = null;
    target.ll_select_time = null;
    target.d_select_time = null;
  }
}
