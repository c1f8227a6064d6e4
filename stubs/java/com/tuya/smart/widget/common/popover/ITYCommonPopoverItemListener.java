// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.widget.common.popover;

public interface ITYCommonPopoverItemListener {
    void onItemClick(int position, String option);
}
