// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uibizcomponents.basecontainer;

import android.content.Context;
import android.util.AttributeSet;

public abstract class UIBizCmpBaseContainer extends androidx.constraintlayout.widget.ConstraintLayout {
    public UIBizCmpBaseContainer(Context context) {
        super(context);
    }

    public UIBizCmpBaseContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIBizCmpBaseContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract String getComponentName();
}
