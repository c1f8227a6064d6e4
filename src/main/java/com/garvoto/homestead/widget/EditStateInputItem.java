/*
 * An input row that switches between the original input view for editing and a plain TextView for
 * display. Both views share the same hint and text, so toggling shows the same content. init saves
 * the original view in baseTextView and ends in the non-editable state. setEditable swaps which
 * view is visible and which one the inherited input field points to.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EditStateInputItem extends InputItem {
    private boolean isEditable = true;
    private TextView baseTextView;
    TextView text;

    public EditStateInputItem(Context context) {
        super(context);
    }

    public EditStateInputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditStateInputItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditStateInputItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        super.init();
        baseTextView = input;
        text.setHint(baseTextView.getHint());
        setEditable(isEditable());
        // The call above applies the stored flag, and this call then forces display mode, so every
        // row starts non-editable.
        setEditable(false);
    }

    public boolean isEditable() {
        return isEditable;
    }
    @Override
    public void set(String contentHint, String textHint) {
        super.set(contentHint, textHint);

        // baseTextView is null until init has run, hence this check.
        if (baseTextView != null) {
            baseTextView.setHint(textHint);
        }

        text.setHint(textHint);
    }

    @Override
    public void setText(String str) {
        super.setText(str);
        baseTextView.setText(str);
        text.setText(str);
    }

    public void setEditable(boolean editable) {
        isEditable = editable;

        if (isEditable) {
            baseTextView.setVisibility(VISIBLE);
            // INVISIBLE keeps the hidden view's layout space, so swapping modes does not shift the
            // row.
            text.setVisibility(INVISIBLE);
            input = baseTextView;
        } else {
            baseTextView.setVisibility(INVISIBLE);
            text.setVisibility(VISIBLE);
            input = text;
        }
        // The text from getInput() is pushed through setText, which writes it to both views so
        // they agree after the swap.
        setText(getInput().toString());
    }
}
