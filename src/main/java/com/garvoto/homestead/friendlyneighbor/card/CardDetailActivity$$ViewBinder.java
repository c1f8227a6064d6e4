/*
 * Binds the tab layout, round avatar and pager of a CardDetailActivity's layout to its fields by
 * id, and sets them to null on unbind. Each view is required, so a missing id or a wrong view type
 * fails during bind instead of leaving a null field.
 */
package com.garvoto.homestead.friendlyneighbor.card;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.CircleImageView;
import com.garvoto.homestead.widget.EnhanceTabLayout;

public class CardDetailActivity$$ViewBinder<T extends CardDetailActivity> implements ButterKnife.ViewBinder<T> {
    public CardDetailActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tabLayout = (EnhanceTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'tabLayout'"), R.id.tab, "field 'tabLayout'");
        target.ciHead = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.ci_head, "field 'ciHead'"), R.id.ci_head, "field 'ciHead'");
        // vp must be bound before initView, since initTabs sets its adapter and links it to
        // tabLayout.
        target.vp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'vp'"), R.id.vp, "field 'vp'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.ciHead = null;
        target.vp = null;
    }
}
