// Stand-in for the com.syteno.stencil app framework that Tuya's bundles build on.
package com.syteno.stencil.base.activity;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    protected boolean isDefaultScreenOrientation() {
        return true;
    }

    protected boolean isUseCustomTheme() {
        return false;
    }
}
