/*
 * Ties the generic DropListView to CommunityPropertyBean items. Each of the four constructors
 * passes its arguments straight to the matching superclass constructor and adds no behaviour of
 * its own.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garvoto.homestead.bean.CommunityPropertyBean;

public class DropChoosePropertyView extends DropListView<CommunityPropertyBean> {

    public DropChoosePropertyView(Context context) {
        super(context);
    }

    public DropChoosePropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropChoosePropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DropChoosePropertyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
