package com.garvoto.homestead.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.YesNoPopupWindow;

/**
 * Turns a yes/no popup into a text-input dialog by supplying the ids of its title, input, cancel
 * and OK views. It refuses to confirm empty input. setInputHint and setInputType cast
 * getContentView to TextView and EditText, so whatever that returns must be an EditText.
 */
public class InputPopupWindow extends YesNoPopupWindow {
    public InputPopupWindow(Context context, View parent) {
        this(context, parent, R.layout.popwindow_base_input);
    }

    public InputPopupWindow(Activity context) {
        this(context, R.layout.popwindow_base_input);
    }

    public InputPopupWindow(Context context, View parent, int layoutId) {
        super(context, parent, layoutId);
    }

    public InputPopupWindow(Activity context, int layoutId) {
        super(context, layoutId);
    }

    public int setTitleId() {
        return R.id.tv_title;
    }

    public int setContentId() {
        return R.id.et_input;
    }

    public int setCancelId() {
        return R.id.btn_cancel;
    }

    public int setOKId() {
        return R.id.btn_ok;
    }

    public InputPopupWindow setInputHint(CharSequence hint) {
        ((TextView)this.getContentView()).setHint(hint);
        // Returns this so hint and input type can be chained.
        return this;
    }

    public InputPopupWindow setInputType(int type) {
        ((EditText)this.getContentView()).setInputType(type);
        return this;
    }

    public CharSequence getInputText() {
        return this.getContentText();
    }

    public void onOkClicked() {
        CharSequence content = this.getInputText();
        // The parent's OK handling runs only with at least one character; whitespace counts as
        // input, so " " is accepted.
        if (content != null && content.length() != 0) {
            super.onOkClicked();
        } else {
            this.onInputNothing();
        }

    }

    /**
     * Override to replace the long toast shown when OK is pressed with nothing typed.
     */
    public void onInputNothing() {
        Toast.makeText(this.getContext(), "请输入内容！", Toast.LENGTH_LONG).show();
    }
}
