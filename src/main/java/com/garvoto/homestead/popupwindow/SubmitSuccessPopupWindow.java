/*
 * Submission-success notice built on the base popup class, with a title, content text and one OK
 * button from its layout. Its only override of behaviour limits the button-show flag to 1 or 0.
 */
package com.garvoto.homestead.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.util.BitMarkUtil;

public class SubmitSuccessPopupWindow extends BasePopupWindow {

    public SubmitSuccessPopupWindow(Context context, View view) {
        super(context, view, R.layout.ppw_information_submit_success);
    }

    public SubmitSuccessPopupWindow(Activity activity) {
        super(activity, R.layout.ppw_information_submit_success);
    }

    @Override
    public int setTitleId() {
        return R.id.tv_title;
    }

    @Override
    public int setContentId() {
        return R.id.tv_content;
    }

    @Override
    public int setOKId() {
        return R.id.btn_ok;
    }

    @Override
    public BasePopupWindow setButtonShow(int showFlag) {
        // Whatever other bits showFlag carries, the base class receives only 1 or 0, chosen by
        // BitMarkUtil.has(showFlag, 1L), so this popup never passes any other button flag to the
        // base class.
        return super.setButtonShow(BitMarkUtil.has(showFlag, 1L) ? 1 : 0);
    }
}
