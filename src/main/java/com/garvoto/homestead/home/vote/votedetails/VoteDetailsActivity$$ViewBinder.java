/*
 * Connects VoteDetailsActivity to its layout. bind looks up each required view by id in source,
 * casts it and stores it in the activity's fields, then hooks the back and vote buttons to
 * onClickView through debounced listeners. unbind later drops the six field references. The Object
 * overloads of bind and unbind are the ButterKnife.ViewBinder entry points; they only cast and
 * forward to the typed versions. Every method first offers the call to PatchProxy and skips its
 * own body when the result reports isSupported.
 */
package com.garvoto.homestead.home.vote.votedetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class VoteDetailsActivity$$ViewBinder<T extends VoteDetailsActivity> implements ButterKnife.ViewBinder {
    /**
     * Patch hook that PatchProxy consults in this class's methods; each anonymous listener below
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2026, new Class[]{ButterKnife.Finder.class, VoteDetailsActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails with an exception naming the field when the id is absent from the
        // layout, so each of these views must exist; castView then converts it to the declared
        // widget type.
        target.vote_details_title_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.vote_details_title_ll, "field 'vote_details_title_ll'"), R.id.vote_details_title_ll, "field 'vote_details_title_ll'");
        target.vote_details_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vote_details_number, "field 'vote_details_number'"), R.id.vote_details_number, "field 'vote_details_number'");
        target.vote_details_ranking = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vote_details_ranking, "field 'vote_details_ranking'"), R.id.vote_details_ranking, "field 'vote_details_ranking'");
        target.vote_details_ticket = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vote_details_ticket, "field 'vote_details_ticket'"), R.id.vote_details_ticket, "field 'vote_details_ticket'");
        target.vote_details_introduce = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vote_details_introduce, "field 'vote_details_introduce'"), R.id.vote_details_introduce, "field 'vote_details_introduce'");
        target.vote_details_img = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.vote_details_img, "field 'vote_details_img'"), R.id.vote_details_img, "field 'vote_details_img'");
        ((View) finder.findRequiredView(source, R.id.vote_details_back, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // DebouncingOnClickListener calls doClick after filtering out repeated taps. Both
            // buttons share onClickView, which tells them apart by view id.
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2029, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClickView(view);
                }
            }
        });
        ((View) finder.findRequiredView(source, R.id.vote_details_to, "method 'onClickView'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2030, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClickView(view);
                }
            }
        });
    }

    /**
     * Clears only the fields set in bind; the click listeners stay attached to their views.
     */
    public void unbind(T target) {
        target.vote_details_title_ll = null;
        target.vote_details_number = null;
        target.vote_details_ranking = null;
        target.vote_details_ticket = null;
        target.vote_details_introduce = null;
        target.vote_details_img = null;
    }

    /**
     * Interface form of bind. The cast throws ClassCastException when target is not a
     * VoteDetailsActivity.
     */
    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2028, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind(finder, (T) (VoteDetailsActivity) target, source);
    }

    /**
     * Same casting bridge as bind, for unbind.
     */
    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 2027, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) (VoteDetailsActivity) target);
    }
}
