/*
 * Wires VoteActivity's twelve view fields and two click handlers to the views of an inflated
 * layout, and clears those fields again on unbind. The typed bind and unbind do the work, while
 * the Object overloads required by ButterKnife.ViewBinder cast their target to VoteActivity and
 * forward to them. Every method except the typed unbind first asks PatchProxy, through the static
 * changeQuickRedirect, whether a replacement handles the call, and returns at once if so.
 */
package com.garvoto.homestead.home.vote;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * T lets the typed bind and unbind reach the package-private view fields of VoteActivity or a
 * subclass without further casts.
 */
public class VoteActivity$$ViewBinder<T extends VoteActivity> implements ButterKnife.ViewBinder {
    /**
     * PatchProxy consults this on each guarded call; while it leaves the call unsupported, the
     * body below runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public VoteActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // When PatchProxy reports the call as supported, no field or listener is assigned at all.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1986, new Class[]{ButterKnife.Finder.class, VoteActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        // findRequiredView fails when the id is absent from source, and the quoted field name
        // appears in that error; castView then checks the view's type, so a layout whose
        // vote_title is not a LinearLayout fails here rather than at first use.
        target.vote_title = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.vote_title, "field 'vote_title'"), R.id.vote_title, "field 'vote_title'");
        target.vote_refreshLayout = (ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.vote_refreshLayout, "field 'vote_refreshLayout'"), R.id.vote_refreshLayout, "field 'vote_refreshLayout'");
        target.vote_xbanner = (XBanner)finder.castView((View)finder.findRequiredView(source, R.id.vote_xbanner, "field 'vote_xbanner'"), R.id.vote_xbanner, "field 'vote_xbanner'");
        target.vote_partake = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.vote_partake, "field 'vote_partake'"), R.id.vote_partake, "field 'vote_partake'");
        target.vote_invested = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.vote_invested, "field 'vote_invested'"), R.id.vote_invested, "field 'vote_invested'");
        target.vote_allnumber = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.vote_allnumber, "field 'vote_allnumber'"), R.id.vote_allnumber, "field 'vote_allnumber'");
        target.vote_eng_day = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.vote_eng_day, "field 'vote_eng_day'"), R.id.vote_eng_day, "field 'vote_eng_day'");
        target.vote_eng_hour = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.vote_eng_hour, "field 'vote_eng_hour'"), R.id.vote_eng_hour, "field 'vote_eng_hour'");
        target.vote_eng_minute = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.vote_eng_minute, "field 'vote_eng_minute'"), R.id.vote_eng_minute, "field 'vote_eng_minute'");
        target.vote_eng_second = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.vote_eng_second, "field 'vote_eng_second'"), R.id.vote_eng_second, "field 'vote_eng_second'");
        target.vote_select_txt = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.vote_select_txt, "field 'vote_select_txt'"), R.id.vote_select_txt, "field 'vote_select_txt'");
        target.vote_rcv = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.vote_rcv, "field 'vote_rcv'"), R.id.vote_rcv, "field 'vote_rcv'");
        ((View)finder.findRequiredView(source, R.id.vote_back, "method 'onClickView'")).setOnClickListener((new DebouncingOnClickListener() {
            // Each anonymous listener has its own static changeQuickRedirect, checked separately
            // from the binder's.
            public static ChangeQuickRedirect changeQuickRedirect;

            // DebouncingOnClickListener calls doClick only for a click that does not closely
            // follow another, so a quick double tap on the back view produces a single
            // onClickView.
            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1989, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both bound views share onClickView, which tells them apart by view id.
                target.onClickView(view);
            }
        }));
        ((View)finder.findRequiredView(source, R.id.vote_select, "method 'onClickView'")).setOnClickListener((new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1990, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Same dispatch as the back view; on this path VoteActivity reads the search text
                // before reloading.
                target.onClickView(view);
            }
        }));
    }

    /**
     * Clears the twelve fields that bind set; the click listeners on vote_back and vote_select are
     * not removed here, and this overload has no PatchProxy guard.
     */
    public void unbind(T target) {
        target.vote_title = null;
        target.vote_refreshLayout = null;
        target.vote_xbanner = null;
        target.vote_partake = null;
        target.vote_invested = null;
        target.vote_allnumber = null;
        target.vote_eng_day = null;
        target.vote_eng_hour = null;
        target.vote_eng_minute = null;
        target.vote_eng_second = null;
        target.vote_select_txt = null;
        target.vote_rcv = null;
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1987, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException before any field is touched if target is not a
        // VoteActivity.
        this.unbind((T)(VoteActivity)target);;
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 1988, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bridges the untyped interface call to the typed bind above; the cast fails for any
        // target that is not a VoteActivity.
        this.bind(finder, (T)(VoteActivity)target, source);;
    }
}
