// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.widget.common.popover;

import android.graphics.drawable.Drawable;

public interface ITYCommonListPopover {
    void setOptions(String[] options);

    void setItemClickListener(ITYCommonPopoverItemListener listener);

    void setIcon(Drawable icon);

    void setIconVisible(boolean visible);

    void setArrowDirection(int direction);
}
