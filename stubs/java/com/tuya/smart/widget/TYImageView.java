// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TYImageView extends ImageView {
    public TYImageView(Context context) {
        super(context);
    }

    public TYImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
