// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.widget.common.clearedittext;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An edit text with a button that clears it. */
public class TYCommonClearEditText extends LinearLayout {
    private final EditText editText;

    public TYCommonClearEditText(Context context) {
        this(context, null);
    }

    public TYCommonClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        TextView clear = new TextView(context);
        clear.setText("×");
        clear.setOnClickListener(v -> editText.setText(""));
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(clear);
    }

    public void setCornerRadius(float radius) {
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(radius * getResources().getDisplayMetrics().density);
        setBackground(bg);
    }

    public void addEditTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public String getEditTextContent() {
        return editText.getText().toString();
    }

    public void setEditTextStr(String text) {
        editText.setText(text);
    }
}
