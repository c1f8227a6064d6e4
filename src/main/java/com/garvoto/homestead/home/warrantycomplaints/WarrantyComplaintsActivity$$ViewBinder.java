/*
 * Wires the activity's pager and tab-layout fields to its layout. bind looks each one up by id in
 * source and casts it into the target field, and unbind clears both fields so the target no longer
 * holds the views.
 */
package com.garvoto.homestead.home.warrantycomplaints;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.EnhanceTabLayout;

public class WarrantyComplaintsActivity$$ViewBinder<T extends WarrantyComplaintsActivity> implements ButterKnife.ViewBinder<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 2106, new Class[]{ButterKnife.Finder.class, WarrantyComplaintsActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        View view;
        // findRequiredView fails if the id is missing from the layout, and castView fails if the
        // view has another type. Either error names the field, so a mismatched layout shows up at
        // bind time.
        view = (View) finder.findRequiredView(source, R.id.enhance_tab_ViewPager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.enhance_tab_ViewPager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'");
        target.mEnhanceTabLayout = (EnhanceTabLayout) finder.castView(view, R.id.enhance_tab_layout, "field 'mEnhanceTabLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields here means the target must not use them after unbind.
        target.mViewPager = null;
        target.mEnhanceTabLayout = null;
    }
}
