// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uispecs.component.dialog;

import android.view.View;

public interface IFooterManager {
    View getContentView(CustomDialog dialog);
}
