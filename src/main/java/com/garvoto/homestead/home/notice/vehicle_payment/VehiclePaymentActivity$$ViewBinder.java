/*
 * Binds the payment activity's four views and sends taps on the see and back views to its
 * onClickView. bind looks up each view as required, casts it to the field's type and stores it on
 * the target. For the two tappable views it attaches a debouncing listener that first gives a
 * runtime patch the chance to take the click. unbind nulls the same four fields so the activity
 * stops holding the views.
 */
package com.garvoto.homestead.home.notice.vehicle_payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.stx.xhb.xbanner.XBanner;

public class VehiclePaymentActivity$$ViewBinder<T extends VehiclePaymentActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.vehicle_payment_gif = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vehicle_payment_gif, "field 'vehicle_payment_gif'"), R.id.vehicle_payment_gif, "field 'vehicle_payment_gif'"));
        target.vehicle_payment_banner = ((XBanner) finder.castView((View) finder.findRequiredView(source, R.id.vehicle_payment_banner, "field 'vehicle_payment_banner'"), R.id.vehicle_payment_banner, "field 'vehicle_payment_banner'"));
        // One lookup serves both the field and the click listener, which is why its message names
        // both.
        View view = (View) finder.findRequiredView(source, R.id.vehicle_payment_see, "field 'vehicle_payment_see' and method 'onClickView'");
        target.vehicle_payment_see = ((TextView) finder.castView(view, R.id.vehicle_payment_see, "field 'vehicle_payment_see'"));
        // ButterKnife's debouncing listener filters rapid repeated taps before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // PatchProxy.proxy reads this hook on every click to decide whether a loaded patch
            // replaces the method body.
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clicked) {
                // When the proxy reports the call as supported, the patch has already handled the
                // click and onClickView is skipped.
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 1969, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(clicked);
            }
        });
        // The view variable is reused, so the back button gets its own listener, which still
        // routes to the same onClickView.
        view = (View) finder.findRequiredView(source, R.id.vehicle_payment_back, "field 'vehicle_payment_back' and method 'onClickView'");
        target.vehicle_payment_back = ((TextView) finder.castView(view, R.id.vehicle_payment_back, "field 'vehicle_payment_back'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 1970, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClickView(clicked);
            }
        });
    }

    /**
     * Clears only the four bound fields; the popup views that the activity creates itself are left
     * alone.
     */
    public void unbind(T target) {
        target.vehicle_payment_gif = null;
        target.vehicle_payment_banner = null;
        target.vehicle_payment_see = null;
        target.vehicle_payment_back = null;
    }
}
