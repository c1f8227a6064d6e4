// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TYEditText extends EditText {
    public TYEditText(Context context) {
        super(context);
    }

    public TYEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
