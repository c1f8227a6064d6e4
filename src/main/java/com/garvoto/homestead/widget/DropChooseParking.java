/*
 * Binds DropListView to ParkingBean items and adds no behaviour of its own. Each constructor hands
 * its arguments unchanged to the matching DropListView constructor, so the view can be inflated
 * from XML or built in code like its parent.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garvoto.homestead.bean.ParkingBean;

/**
 * A drop list whose items are the user's parking spaces.
 */
public class DropChooseParking extends DropListView<ParkingBean> {
    public DropChooseParking(Context context) {
        super(context);
    }

    public DropChooseParking(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropChooseParking(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DropChooseParking(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
