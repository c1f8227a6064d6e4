/*
 * Binds the views of a CardCommunitiesFragment's layout to its fields and clears them again. bind
 * looks up each view by id in source and casts it to the field's type. unbind sets both fields
 * back to null so the fragment stops holding the views.
 */
package com.garvoto.homestead.friendlyneighbor.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.EnhanceTabLayout;

public class CardCommunitiesFragment$$ViewBinder<T extends CardCommunitiesFragment> implements ButterKnife.ViewBinder<T> {
    public CardCommunitiesFragment$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is absent, and castView fails if the view is not an
        // EnhanceTabLayout; the quoted field name labels either failure.
        target.mEnhanceTabLayout = (EnhanceTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.friendly_neighbor_class, "field 'mEnhanceTabLayout'"), R.id.friendly_neighbor_class, "field 'mEnhanceTabLayout'");
        target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    }

    @Override
    public void unbind(T target) {
        target.mEnhanceTabLayout = null;
        target.rvList = null;
    }
}
