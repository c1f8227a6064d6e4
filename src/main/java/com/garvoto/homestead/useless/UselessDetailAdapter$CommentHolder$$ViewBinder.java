/*
 * Binds a CommentHolder to its comment row. bind finds each required view by id in source, casts
 * it to its field's type and stores it on the holder. It then attaches debouncing click listeners
 * to the avatar, the nickname and the content-click area, and each listener forwards to the
 * holder's onViewClicked. unbind nulls the stored fields again. The holder's updateView and click
 * handlers read these fields, so bind, which runs from the BaseViewHolder constructor through
 * ButterKnife.bind, has to finish first.
 */
package com.garvoto.homestead.useless;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.CircleImageView;

public class UselessDetailAdapter$CommentHolder$$ViewBinder<T extends UselessDetailAdapter.CommentHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Hook that PatchProxy checks at the top of bind; each anonymous listener below has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // When PatchProxy reports the call handled, no binding happens and every field stays null.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3986, new Class[]{ButterKnife.Finder.class, UselessDetailAdapter.CommentHolder.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The avatar is both a field and a click source, so the found view is kept in a local for
        // the cast and the listener. findRequiredView fails with the quoted description when the
        // layout lacks the id.
        View view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
        target.iv_head = (CircleImageView) finder.castView(view, R.id.iv_head, "field 'iv_head'");
        // The listener captures target, so a click reaches the holder these views belong to;
        // onViewClicked tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3989, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'onViewClicked'");
        target.tv_nickname = (TextView) finder.castView(view2, R.id.tv_nickname, "field 'tv_nickname'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3990, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // Date and content are stored as fields only and get no click handling.
        target.tv_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        // The content-click area that follows is bound only for its listener and is never stored,
        // so unbind has nothing to clear for it.
        target.left_margin_view = (View) finder.findRequiredView(source, R.id.left_margin_view, "field 'left_margin_view'");
        ((View) finder.findRequiredView(source, R.id.ll_content_click, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 3991, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the listeners stay on the views.
        target.iv_head = null;
        target.tv_nickname = null;
        target.tv_date = null;
        target.tv_content = null;
        target.left_margin_view = null;
    }
}
