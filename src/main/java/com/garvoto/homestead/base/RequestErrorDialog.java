package com.garvoto.homestead.base;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.garvoto.homestead.R;
import com.garvoto.homestead.widget.IconPopupWindow;

/**
 * Tells the user that a request failed: icon, title, message and an OK button; setButtonShow
 * (BUTTON_OK_NO) adds the No button beside it.
 */
public class RequestErrorDialog extends IconPopupWindow {

    public RequestErrorDialog(Activity activity) {
        super(activity, R.layout.popup_request_error);
    }

    @Override
    public void initWindow(View contentView, PopupWindow window) {
        super.initWindow(contentView, window);
        setButtonShow(BUTTON_OK);
    }

    @Override
    public int setOKId() {
        return R.id.confirm;
    }

    @Override
    public int setNoId() {
        return R.id.no;
    }

    @Override
    public int setCancelId() {
        return 0;
    }
}
