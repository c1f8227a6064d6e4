// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.widget.common.paragraphedittext;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

/** A row of single-line boxes (at most maxNum, each holding maxTextNum characters). */
public class TYCommonParagraphEditText extends LinearLayout {
    private final List<EditText> boxes = new ArrayList<>();
    private final List<TextWatcher> watchers = new ArrayList<>();
    private View.OnFocusChangeListener focusListener;
    private float spacing;
    private float boxWidth;
    private int maxNum = 3;
    private int maxTextNum = 4;
    private int textColor = Color.BLACK;

    public TYCommonParagraphEditText(Context context) {
        this(context, null);
    }

    public TYCommonParagraphEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        boxes.clear();
        for (int i = 0; i < maxNum; i++) {
            EditText box = new EditText(getContext());
            box.setSingleLine(true);
            box.setTextColor(textColor);
            box.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxTextNum)});
            for (TextWatcher watcher : watchers) {
                box.addTextChangedListener(watcher);
            }
            box.setOnFocusChangeListener(focusListener);
            LayoutParams params = boxWidth > 0 ? new LayoutParams((int) boxWidth, LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            if (i > 0) {
                params.leftMargin = (int) spacing;
            }
            addView(box, params);
            boxes.add(box);
        }
    }

    public void setPetTextboxSpacing(float spacing) { this.spacing = spacing; rebuild(); }
    public void setPetTextboxWidth(float width) { this.boxWidth = width; rebuild(); }
    public void setPetTextboxMaxNum(int maxNum) { this.maxNum = maxNum; rebuild(); }
    public void setPetTextboxMaxTextNum(int maxTextNum) { this.maxTextNum = maxTextNum; rebuild(); }
    public void setPetTextColor(int color) { this.textColor = color; rebuild(); }

    public void addEditTextChangedListener(TextWatcher watcher) {
        watchers.add(watcher);
        for (EditText box : boxes) {
            box.addTextChangedListener(watcher);
        }
    }

    public void setEditTextFocusChangeListener(View.OnFocusChangeListener listener) {
        focusListener = listener;
        for (EditText box : boxes) {
            box.setOnFocusChangeListener(listener);
        }
    }
}
