// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uispec.list.plug.text.clickable;

import android.view.View;
import com.tuya.smart.uispec.list.bean.IUIItemBean;
import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;

/** Its operator makes a row view call the listener with the row's bean. */
public class Clickable implements IClickAble {
    private OnTextItemClickListener listener;

    @Override
    public IOperator<?> generateOperator() {
        return (IOperator<Object[]>) target -> ((View) target[0]).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick((IUIItemBean) target[1]);
            }
        });
    }

    @Override
    public void setOnTextItemClickListener(OnTextItemClickListener listener) {
        this.listener = listener;
    }
}
