/*
 * Extends a ProgressBar so that two sibling views track its progress: a thumb view centred on the
 * progress point and a TextView label. loadAttrs reads the two view ids, the label colour and the
 * label padding, and looks up the views at once only if the bar already has a parent. onDraw looks
 * up any view not yet found and then calls layout on both views at each draw. The label sits left
 * of the thumb while there is room, and otherwise moves onto the thumb in a different colour.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvoto.homestead.R;

public class TextFollowProgressBar
        extends ProgressBar {

    private TextView progressView;
    private View thumbView;

    /**
     * The ids are kept so that onDraw can find the views later if loadAttrs ran before the bar had
     * a parent.
     */
    private int thumbId;
    private int progressId;

    private int leftProgressTextColor;
    private int progressTextNormalColor;
    /**
     * Holds -1 when the attribute is absent, so the label then overlaps the thumb by one pixel.
     */
    private int left_progress_text_padding;

    public TextFollowProgressBar(Context context) {
        super(context);
        loadAttrs(context, null, 0, 0);
        init();
    }

    public TextFollowProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttrs(context, attrs, 0, 0);
        init();
    }

    public TextFollowProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttrs(context, attrs, defStyleAttr, 0);
        init();
    }

    public TextFollowProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttrs(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void loadAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray thumb = context.obtainStyledAttributes(attrs, R.styleable.TextFollowProgressBar, defStyleAttr, defStyleRes);
        // styleable indices: 0 text color, 1 text padding, 2 progress view id, 3 thumb view id
        thumbId = thumb.getResourceId(3, 0);
        progressId = thumb.getResourceId(2, 0);
        ViewGroup parent = getParent() == null ? null : (ViewGroup) getParent();
        if (parent != null) {
            int thumbRes = thumb.getInt(3, 0);
            if (thumbRes != 0) {
                thumbView = parent.findViewById(thumbRes);
            }
            int progressRes = thumb.getInt(2, 0);
            if (progressRes != 0) {
                progressView = (TextView) parent.findViewById(progressRes);
            }
        }
        leftProgressTextColor = thumb.getColor(0, Color.WHITE);
        left_progress_text_padding = thumb.getDimensionPixelSize(1, -1);
        if (progressView != null) {
            // Saves the label's own colour so onDraw can restore it whenever the label moves back
            // beside the thumb.
            progressTextNormalColor = progressView.getCurrentTextColor();
        }
        thumb.recycle();
    }

    public void init() {
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ViewGroup parent = getParent() == null ? null : (ViewGroup) getParent();
        // Both views must be children of this bar's parent, because the lines below use them
        // without null checks.
        if (thumbView == null && thumbId != 0) {
            thumbView = parent.findViewById(thumbId);
        }
        if (progressView == null && progressId!=0) {
            progressView = (TextView) parent.findViewById(progressId);
            progressTextNormalColor = progressView.getCurrentTextColor();
        }
        //计算出该显示的位置
        float percent = (float) getProgress() / getMax();
        int totalWidth = getMeasuredWidth();
        int totalHeight = getMeasuredHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int seekWidth = totalWidth - paddingLeft - paddingRight;
        int colorBlockHeight = totalHeight;
        int centerY = colorBlockHeight / 2;
        int colorBlockX = paddingLeft;
        //设置色块显示位置
        int blockWidth = Math.round(percent * seekWidth + colorBlockX);
        int blockWidthHalf = thumbView.getMeasuredWidth() / 2;
        // The left padding is the lower bound, so at zero progress the thumb starts at the padding
        // rather than half outside it.
        int blockLeft = Math.max(blockWidth - blockWidthHalf, paddingLeft);
        int blockXMax = thumbView.getMeasuredWidth() + blockLeft;
        thumbView.layout(blockLeft, centerY - thumbView.getMeasuredHeight() / 2, blockXMax, centerY + thumbView.getMeasuredHeight() / 2);
        //设置进度显示位置
        int textViewWidth = progressView.getMeasuredWidth();
        int textViewHeight = progressView.getMeasuredHeight();
        //如果色块在最左边，无法绘制在左边，则绘制在色块上方
        if (blockLeft - left_progress_text_padding - textViewWidth > paddingLeft) {
            progressView.layout(blockLeft - left_progress_text_padding - textViewWidth, centerY - textViewHeight / 2, blockLeft - left_progress_text_padding, centerY - textViewHeight / 2 + textViewHeight);
            progressView.setTextColor(progressTextNormalColor);
        } else {
            // At progress 0, blockWidth is 10; a label 20 high then starts at 10 - 10 = 0 and lies
            // over the thumb in leftProgressTextColor.
            progressView.layout(blockWidth - textViewHeight / 2, centerY - textViewHeight / 2, blockWidth - textViewHeight / 2 + textViewWidth, centerY - textViewHeight / 2 + textViewHeight);
            progressView.setTextColor(leftProgressTextColor);
        }
    }
}
