// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uispec.list.operate;

public interface IOperator<T> {
    void operate(T target);
}
