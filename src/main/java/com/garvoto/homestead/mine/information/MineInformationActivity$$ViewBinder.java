/*
 * Binds the views of MineInformationActivity's layout to its package-private fields using
 * ButterKnife's Finder, and unbinds them by clearing those fields. bind looks up each id in
 * source, casts it to the field's type and assigns it. The header image, sex selector, birthday
 * selector and confirm button also get a click listener that forwards to the activity's
 * onViewClicked, which then switches on the view id. bind must run after the layout is inflated,
 * because every lookup is required.
 */
package com.garvoto.homestead.mine.information;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garvoto.homestead.R;

public class MineInformationActivity$$ViewBinder<T extends com.garvoto.homestead.mine.information.MineInformationActivity> implements ViewBinder<T> {
	@Override
	public void bind(Finder finder, final T target, Object source) {{
			android.view.View view;
			// findRequiredView fails with this description rather than returning null when the id
			// is missing from the layout, so a renamed or removed view shows up at bind time.
			view = (android.view.View) finder.findRequiredView(source, R.id.iv_user_header, "field 'iv_user_header' and method 'onViewClicked'");
			target.iv_user_header = finder.castView(view, R.id.iv_user_header, "field 'iv_user_header'");
			// The debouncing listener drops a further click that arrives before the previous one
			// has been dispatched, so a double tap opens only one picker.
			view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
				@Override
				public void doClick(
					android.view.View view
				) {
					target.onViewClicked(view);
				}
			});
		}
		// Views that have no click handler are looked up and cast in a single expression.
		target.iv_photo_change = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_photo_change, "field 'iv_photo_change'"), R.id.iv_photo_change, "field 'iv_photo_change'");
		target.input_nick_name = finder.castView((android.view.View) finder.findRequiredView(source, R.id.input_nick_name, "field 'input_nick_name'"), R.id.input_nick_name, "field 'input_nick_name'");
		{
			android.view.View view;
			view = (android.view.View) finder.findRequiredView(source, R.id.sel_sex, "field 'sel_sex' and method 'onViewClicked'");
			target.sel_sex = finder.castView(view, R.id.sel_sex, "field 'sel_sex'");
			view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
				@Override
				public void doClick(
					android.view.View view
				) {
					target.onViewClicked(view);
				}
			});
		}
		target.item_age = finder.castView((android.view.View) finder.findRequiredView(source, R.id.item_age, "field 'item_age'"), R.id.item_age, "field 'item_age'");
		{
			android.view.View view;
			view = (android.view.View) finder.findRequiredView(source, R.id.sel_birthday, "field 'sel_birthday' and method 'onViewClicked'");
			target.sel_birthday = finder.castView(view, R.id.sel_birthday, "field 'sel_birthday'");
			view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
				@Override
				public void doClick(
					android.view.View view
				) {
					target.onViewClicked(view);
				}
			});
		}
		target.input_sign = finder.castView((android.view.View) finder.findRequiredView(source, R.id.input_sign, "field 'input_sign'"), R.id.input_sign, "field 'input_sign'");
		target.input_real_name = finder.castView((android.view.View) finder.findRequiredView(source, R.id.input_real_name, "field 'input_real_name'"), R.id.input_real_name, "field 'input_real_name'");
		target.input_phone = finder.castView((android.view.View) finder.findRequiredView(source, R.id.input_phone, "field 'input_phone'"), R.id.input_phone, "field 'input_phone'");
		target.input_room_num = finder.castView((android.view.View) finder.findRequiredView(source, R.id.input_room_num, "field 'input_room_num'"), R.id.input_room_num, "field 'input_room_num'");
		{
			android.view.View view;
			// The confirm button is only wired to the click handler; no field holds it, so unbind
			// has nothing to clear for it.
			view = (android.view.View) finder.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
			view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
				@Override
				public void doClick(
					android.view.View view
				) {
					target.onViewClicked(view);
				}
			});
		}
	}
	@Override
	public void unbind(final T target) {
		// Clearing the ten fields releases the view references; the click listeners set in bind
		// stay on the views themselves.
		target.iv_user_header = null;
		target.iv_photo_change = null;
		target.input_nick_name = null;
		target.sel_sex = null;
		target.item_age = null;
		target.sel_birthday = null;
		target.input_sign = null;
		target.input_real_name = null;
		target.input_phone = null;
		target.input_room_num = null;
	}
}
