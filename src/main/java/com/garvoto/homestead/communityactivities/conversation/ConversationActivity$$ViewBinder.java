/*
 * Binds the conversation screen's views onto a ConversationActivity. bind looks up the title text
 * view and the return and right-hand containers by resource id and stores them in the activity's
 * fields. It also gives both containers debounced click listeners that call the activity's
 * onClick. unbind clears the same three fields. Each method and each listener first asks
 * PatchProxy whether a patch replaces it, and returns at once if so.
 */
package com.garvoto.homestead.communityactivities.conversation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ButterKnife.ViewBinder<T> {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1009, new Class[]{ButterKnife.Finder.class, ConversationActivity.class, Object.class}, Void.TYPE).isSupported) {
			return;
		}
		View view;
		// findRequiredView throws if the id is absent from the layout, naming the field in its
		// message.
		view = finder.findRequiredView(source, R.id.tv_tittle, "field 'titleTv'");
		target.titleTv = finder.castView(view, R.id.tv_tittle, "field 'titleTv'");
		view = finder.findRequiredView(source, R.id.ll_return, "field 'returnLl' and method 'onClick'");
		target.returnLl = finder.castView(view, R.id.ll_return, "field 'returnLl'");
		// Because the listener is debounced, a quick second tap is dropped. Both containers share
		// one onClick, which switches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1012, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_right, "field 'rightLl' and method 'onClick'");
		target.rightLl = finder.castView(view, R.id.ll_right, "field 'rightLl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 1013, new Class[]{View.class}, Void.TYPE).isSupported) {
					return;
				}
				target.onClick(p0);
			}
		});
	}

	/**
	 * The listeners set in bind stay on the views; only the activity's references are cleared.
	 */
	@Override
	public void unbind(T target) {
		target.titleTv = null;
		target.returnLl = null;
		target.rightLl = null;
	}
}
