/*
 * Binds MyHouseActivity's views by resource id. It looks up the refresh layout and the recycler
 * view, stores them in the activity's fields, and attaches a click listener to the add-house
 * button that calls the activity's onViewClicked. The Object-typed bind and unbind satisfy
 * ButterKnife.ViewBinder and forward to the typed overloads. unbind clears the two view fields and
 * leaves the click listener attached.
 */
package com.garvoto.homestead.mine.my_house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHouseActivity$$ViewBinder<T extends MyHouseActivity> implements ButterKnife.ViewBinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3364, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast to T is unchecked. Because T is more specific than Object, the typed overload
        // is chosen, so this call does not recurse.
        bind(finder, (T) target, source);
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 3363, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same forwarding as bind: the cast selects the typed unbind below.
        unbind((T) target);
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 3362, new Class[]{ButterKnife.Finder.class, MyHouseActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails with the given description when the id is missing from the
        // layout, and castView checks the type. A layout change therefore shows up here, at bind
        // time.
        target.refresh_layout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
        target.recycler_view = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'");
        // The description names onViewClicked so that a missing button reports which binding
        // needed it.
        View view = (View) finder.findRequiredView(source, R.id.tv_add_house, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // starts the add-house flow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 3365, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The listener captures target, so clicks go to the activity this binder was
                // given.
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Only the two fields are cleared, and unlike the other methods this typed unbind has no patch
     * check.
     */
    public void unbind(T target) {
        target.refresh_layout = null;
        target.recycler_view = null;
    }
}
