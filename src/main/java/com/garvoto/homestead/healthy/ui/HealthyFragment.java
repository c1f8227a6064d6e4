/*
 * Fragment page whose layout comes from bindingLayout and whose only setup is giving the circular
 * progress view in that layout a value.
 */
package com.garvoto.homestead.healthy.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.healthy.HealthyWatchPresenterImpl;
import com.garvoto.homestead.healthy.HealthyWatchView;
import com.garvoto.homestead.widget.CircularProgressView;

public class HealthyFragment extends QMBaseFragment<HealthyWatchPresenterImpl> implements HealthyWatchView {
    
    public static ChangeQuickRedirect changeQuickRedirect;// patch标志变量


    @Override
    public void initView(View rootView) {
        // A loaded patch replaces the whole method, super.initView included.
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, 1713,
                new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{rootView}, this, changeQuickRedirect, false, 1713, new Class[]{View.class}, Void.TYPE);
            return;
        } else {
            // Base setup runs first; rootView must contain a view with id cpv, otherwise
            // findViewById returns null and setProgress throws NullPointerException.
            super.initView(rootView);
            CircularProgressView cpv = rootView.findViewById(R.id.cpv);
            cpv.setProgress(60, 3000);
        }

    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_healthy;
    }
}
