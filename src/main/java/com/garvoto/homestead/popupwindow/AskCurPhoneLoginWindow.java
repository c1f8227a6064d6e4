/*
 * Yes/no/cancel dialog built on the base popup class from the popup_loginphone_select layout. It
 * only tells the base class which layout views act as the title and the OK, cancel and no buttons,
 * and leaves window setup and click handling to the base class.
 */
package com.garvoto.homestead.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;

/**
 * 对话框，询问是否用当前手机信息登录
 */
public class AskCurPhoneLoginWindow extends BasePopupWindow {

    public AskCurPhoneLoginWindow(Context context, View view) {
        super(context, view, R.layout.popup_loginphone_select);
    }

    public AskCurPhoneLoginWindow(Activity activity) {
        super(activity, R.layout.popup_loginphone_select);
    }

    @Override
    public void initWindow(View view, PopupWindow popupWindow) {
        super.initWindow(view, popupWindow);
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
    }

    @Override
    public int setTitleId() {
        return R.id.tv_title;
    }

    /**
     * 0 is returned here, while the other getters return a view id from the layout, so this dialog
     * names no content view.
     */
    @Override
    public int setContentId() {
        return 0;
    }

    @Override
    public int setOKId() {
        return R.id.btn_ok;
    }

    @Override
    public int setCancelId() {
        return R.id.btn_cancel;
    }

    @Override
    public int setNoId() {
        return R.id.btn_no;
    }
}
