/*
 * Binds the views of the property payment screen into a PropertyPaymentActivity's fields and
 * releases them again. bind looks up eight views by resource id through the Finder, casts each to
 * its field's type and stores it on the target. Three of them also get a click listener that
 * forwards to target.onClickView, which dispatches on the view id. unbind sets the same eight
 * fields back to null, so the activity can rely on them only between bind and unbind.
 */
package com.garvoto.homestead.mine.property_payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.EnhanceTabLayout;
import com.stx.xhb.xbanner.XBanner;

public class PropertyPaymentActivity$$ViewBinder<T extends PropertyPaymentActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Patch slot read by PatchProxy; when a patch is installed here, it can take over the click
     * handlers below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails with an error that quotes the description string when the layout
        // lacks the id, so every view bound here must exist in the inflated layout. The view with
        // id pay_yujiao is stored in the field pay_yuyue.
        View view = (View) finder.findRequiredView(source, R.id.pay_yujiao, "field 'pay_yuyue' and method 'onClickView'");
        target.pay_yuyue = (TextView) finder.castView(view, R.id.pay_yujiao, "field 'pay_yuyue'");
        // The debouncing listener ignores repeated clicks in quick succession, so a double tap
        // reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If a patch claims the click, it has handled it and the forward to the activity
                // is skipped.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3462, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_pay_record, "field 'pay_pay_record' and method 'onClickView'");
        target.pay_pay_record = (TextView) finder.castView(view, R.id.pay_pay_record, "field 'pay_pay_record'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3463, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.pay_home, "field 'pay_home' and method 'onClickView'");
        target.pay_home = (LinearLayout) finder.castView(view, R.id.pay_home, "field 'pay_home'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3464, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(v);
            }
        });
        // The remaining views are bound as fields only, with no click handling.
        view = (View) finder.findRequiredView(source, R.id.pay_home_address, "field 'pay_home_address'");
        target.pay_home_address = (TextView) finder.castView(view, R.id.pay_home_address, "field 'pay_home_address'");
        view = (View) finder.findRequiredView(source, R.id.pay_community_name, "field 'pay_community_name'");
        target.pay_community_name = (TextView) finder.castView(view, R.id.pay_community_name, "field 'pay_community_name'");
        view = (View) finder.findRequiredView(source, R.id.pay_enhance_tab_layout, "field 'mEnhanceTabLayout'");
        target.mEnhanceTabLayout = (EnhanceTabLayout) finder.castView(view, R.id.pay_enhance_tab_layout, "field 'mEnhanceTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.pay_xbanner, "field 'pay_xbanner'");
        target.pay_xbanner = (XBanner) finder.castView(view, R.id.pay_xbanner, "field 'pay_xbanner'");
        view = (View) finder.findRequiredView(source, R.id.pay_record, "field 'pay_record'");
        target.pay_record = (RecyclerView) finder.castView(view, R.id.pay_record, "field 'pay_record'");
    }

    @Override
    public void unbind(T target) {

        // Dropping these references lets the views be released once the activity is done with
        // them; any later use of these fields gets null.
        target.pay_yuyue = null;
        target.pay_pay_record = null;
        target.pay_home = null;
        target.pay_home_address = null;
        target.pay_community_name = null;
        target.mEnhanceTabLayout = null;
        target.pay_xbanner = null;
        target.pay_record = null;
    }
}
