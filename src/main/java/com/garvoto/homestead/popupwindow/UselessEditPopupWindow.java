/*
 * A popup with edit, delete and cancel controls over the popup_useless_edit layout: initWindow
 * registers the two action buttons for clicks, setCancelId names the cancel view, and
 * onViewClicked closes the popup before telling the listener which action was chosen.
 */
package com.garvoto.homestead.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;

/**
 * 描述：编辑或删除的弹窗
 */
public class UselessEditPopupWindow extends BasePopupWindow {
    public UselessEditPopupWindow(Context context, View v) {
        super(context, v, R.layout.popup_useless_edit);
    }

    public UselessEditPopupWindow(Activity activity) {
        super(activity, R.layout.popup_useless_edit);
    }



    @Override
    public void initWindow(View contentView, PopupWindow popupWindow) {
        super.initWindow(contentView, popupWindow);
        // 绑定
        tryBindView(R.id.btn_edit);
        tryBindView(R.id.btn_delete);
    }

    @Override
    public int setCancelId() {
        return R.id.tv_cancel;
    }

    @Override
    public void onViewClicked(View v) {
        // The listener is stored as the base interface type, so only a listener that also
        // implements the nested IOnButtons gets onEdit or onDelete; any other listener just sees
        // the popup close.
        BasePopupWindow.IOnButtons iOnButtons = getOnButtons();
        switch (v.getId()){
            case R.id.btn_edit:
                dismiss();
                if (iOnButtons instanceof IOnButtons){
                    ((IOnButtons) iOnButtons).onEdit();
                }
                break;
            case R.id.btn_delete:
                dismiss();
                if (iOnButtons instanceof IOnButtons){
                    ((IOnButtons) iOnButtons).onDelete();
                }
                break;
            // Any other clicked id, including the cancel view, is left to the base class to
            // handle.
            default:
                super.onViewClicked(v);
                break;
        }
    }

    /**
     * 定义一个回调接口
     */
    public interface IOnButtons extends BasePopupWindow.IOnButtons{
        void onEdit();

        void onDelete();
    }
}
