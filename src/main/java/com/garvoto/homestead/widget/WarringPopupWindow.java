/*
 * Popup built on YesNoPopupWindow that supplies R.layout.popup_warring as its default layout.
 * Otherwise it passes a caller-given layout id straight through to the matching parent
 * constructor.
 */
package com.garvoto.homestead.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garvoto.homestead.R;

public class WarringPopupWindow extends YesNoPopupWindow{
    public WarringPopupWindow(Context activity, View root) {
        super(activity, root, R.layout.popup_warring);
    }

    public WarringPopupWindow(Activity activity) {
        this(activity, R.layout.popup_warring);
    }

    public WarringPopupWindow(Context activity, View root, int layoutId) {
        super(activity, root, layoutId);
    }

    public WarringPopupWindow(Activity activity, int layoutId) {
        super(activity, layoutId);
    }
}
