// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {
    private IContentManager contentManager;
    private boolean center;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setContentViewPagerManager(IContentManager manager) {
        contentManager = manager;
    }

    public IContentManager getContentViewPagerManager() {
        return contentManager;
    }

    public void setIsCenter(boolean isCenter) {
        center = isCenter;
    }

    public boolean isCenter() {
        return center;
    }
}
