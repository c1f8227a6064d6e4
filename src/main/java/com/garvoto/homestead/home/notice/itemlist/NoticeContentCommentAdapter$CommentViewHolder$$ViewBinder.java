/*
 * Binds a comment row's views into a CommentViewHolder by finding each required id in the inflated
 * row and casting it to the field's type. It also routes taps on the content text to the holder's
 * onViewClicked through a debouncing listener. unbind clears the same seven fields, so the holder
 * no longer points at the views.
 */
package com.garvoto.homestead.home.notice.itemlist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvoto.homestead.R;

public class NoticeContentCommentAdapter$CommentViewHolder$$ViewBinder<T extends NoticeContentCommentAdapter.CommentViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.root_header = finder.castView((View) finder.findRequiredView(source, R.id.root_header, "field 'root_header'"), R.id.root_header, "field 'root_header'");
        target.header = finder.castView((View) finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
        target.tv_name_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_name_date, "field 'tv_name_date'"), R.id.tv_name_date, "field 'tv_name_date'");
        View view;
        // The content view is looked up once and used both for the field and for the listener, so
        // the click is attached to the same view the holder stores.
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content' and method 'onViewClicked'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three spacers are stored as plain View with no cast, since the holder only toggles
        // their visibility.
        target.content_margin = finder.findRequiredView(source, R.id.content_margin, "field 'content_margin'");
        target.top_padding = finder.findRequiredView(source, R.id.top_padding, "field 'top_padding'");
        target.bottom_padding = finder.findRequiredView(source, R.id.bottom_padding, "field 'bottom_padding'");
    }

    /**
     * Drops references only; the views themselves and the listener on the content view are left
     * untouched.
     */
    @Override
    public void unbind(T target) {
        target.root_header = null;
        target.header = null;
        target.tv_name_date = null;
        target.tv_content = null;
        target.content_margin = null;
        target.top_padding = null;
        target.bottom_padding = null;
    }
}
