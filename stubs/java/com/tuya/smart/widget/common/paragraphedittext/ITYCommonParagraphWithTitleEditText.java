// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.widget.common.paragraphedittext;

import android.text.TextWatcher;
import android.view.View;

public interface ITYCommonParagraphWithTitleEditText {
    void setTitleText(String title);

    void setTitleTextColor(int color);

    void setPetTextboxSpacing(float spacing);

    void setPetTextboxWidth(float width);

    void setPetTextboxMaxNum(int maxNum);

    void setPetTextboxMaxTextNum(int maxTextNum);

    void setPetTextColor(int color);

    void addEditTextChangedListener(TextWatcher watcher);

    void setEditTextFocusChangeListener(View.OnFocusChangeListener listener);
}
