// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uibizcomponents.home.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TYSceneNav extends LinearLayout {
    public TYSceneNav(Context context) {
        super(context);
    }

    public TYSceneNav(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
