/*
 * A checkbox that takes the theme's radioButtonStyle as its default style, so it looks like a
 * round radio button while keeping checkbox toggling, where a second tap unchecks it.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.garvoto.homestead.R;

/**
 * 自定义RoundCheckBox
 */
public class RoundCheckBox extends AppCompatCheckBox {

    public RoundCheckBox(Context context) {
        this(context, null);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public RoundCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
