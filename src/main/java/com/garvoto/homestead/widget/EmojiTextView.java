/*
 * Measures the text using the width spec for both dimensions. The height is therefore constrained
 * the same way as the width, and an exact width of 48px also yields a 48px height.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 高度按与宽度相同的测量规格进行测量
 */

public class EmojiTextView extends AppCompatTextView {
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so layout height settings have no effect on measurement.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
