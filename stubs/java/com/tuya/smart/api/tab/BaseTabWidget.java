// Stand-in for Tuya's smart-home SDK (micro-service framework): services live in an in-memory registry.
package com.tuya.smart.api.tab;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;

public abstract class BaseTabWidget {
    public abstract View getIndicatorView(Context context);

    public abstract Fragment getFragment();
}
