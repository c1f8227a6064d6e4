/*
 * Fills the notice header holder's title, content, cover and author fields by finding each
 * required id in the inflated row and casting it to the field's type. unbind nulls the same four
 * fields. No click listener is attached here, so taps on the header row reach nothing through this
 * binder.
 */
package com.garvoto.homestead.home.notice.itemlist;

import android.view.View;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;

public class NoticeContentCommentAdapter$NoticeContentViewHolder$$ViewBinder<T extends NoticeContentCommentAdapter.NoticeContentViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A required lookup fails at bind time when the id is missing from the layout, instead of
        // leaving a null field to fail later in updateData.
        target.notice_detail_title = finder.castView((View) finder.findRequiredView(source, R.id.notice_detail_title, "field 'notice_detail_title'"), R.id.notice_detail_title, "field 'notice_detail_title'");
        target.notice_detail_content = finder.castView((View) finder.findRequiredView(source, R.id.notice_detail_content, "field 'notice_detail_content'"), R.id.notice_detail_content, "field 'notice_detail_content'");
        target.notice_detail_cover = finder.castView((View) finder.findRequiredView(source, R.id.notice_detail_cover, "field 'notice_detail_cover'"), R.id.notice_detail_cover, "field 'notice_detail_cover'");
        target.notice_detail_author = finder.castView((View) finder.findRequiredView(source, R.id.notice_detail_author, "field 'notice_detail_author'"), R.id.notice_detail_author, "field 'notice_detail_author'");
    }

    @Override
    public void unbind(T target) {
        target.notice_detail_title = null;
        target.notice_detail_content = null;
        target.notice_detail_cover = null;
        target.notice_detail_author = null;
    }
}
