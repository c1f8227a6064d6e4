/*
 * Invite-code entry popup on the base popup class. The id getters map the title, input field,
 * submit button and close icon for the base class. initWindow sets a bundled asset font on the
 * input and binds a paste label. onViewClicked lets the base class handle its buttons and then
 * handles paste itself. The static show builds the popup, attaches the button listener and
 * displays it in one call.
 */
package com.garvoto.homestead.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;

public class InviteCodeInputPopupWindow extends BasePopupWindow {
    private TextView tv_paste;

    public InviteCodeInputPopupWindow(Context context, View view) {
        super(context, view, R.layout.ppw_invitation_code_input);
    }

    public InviteCodeInputPopupWindow(Activity activity) {
        super(activity, R.layout.ppw_invitation_code_input);
    }

    @Override
    public int setTitleId() {
        return R.id.tv_title;
    }

    @Override
    public int setContentId() {
        return R.id.et_input;
    }

    @Override
    public int setOKId() {
        return R.id.btn_do_submit;
    }

    @Override
    public int setCancelId() {
        return R.id.iv_close;
    }

    public String getInputText(){
        // Returns the input's current text as a String.
        return getContentText().toString();
    }

    @Override
    public void initWindow(View contentView, PopupWindow popupWindow) {
        super.initWindow(contentView, popupWindow);
        // The font is loaded from assets each time the window is set up, and it is set on the
        // content view, which must be a TextView for the cast.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/04b_03b.TTF");
        ((TextView) getContentView()).setTypeface(typeface);
        tv_paste = tryBindView(R.id.tv_paste);
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        int viewId = view.getId();
        if(viewId == R.id.tv_paste){
            // An empty or null clipboard only shows a toast and leaves the input unchanged.
            String clipStr = AppUtils.getClipboardContent(getContext());
            if(TextUtils.isEmpty(clipStr)){
                UIUtils.showToast("未获取到内容！");
            }else {
                // The current text is saved first. If the input reads back empty after the paste,
                // the saved text is restored, so a failed paste does not wipe what was typed.
                CharSequence str = getContentText();
                setContentText(clipStr);
                if(TextUtils.isEmpty(getContentText())){
                    UIUtils.showToast("未获取到内容！");
                    setContentText(str);
                }
            }
        }
    }

    /**
     * Builds the popup for the activity, registers the listener for its buttons and shows it,
     * returning the instance so the caller can read getInputText later.
     */
    public static InviteCodeInputPopupWindow show(Activity activity, IOnButtons listener) {
        InviteCodeInputPopupWindow ppwICInput = new InviteCodeInputPopupWindow(activity);
        ppwICInput.setOnButtons(listener);
        ppwICInput.show();
        return ppwICInput;
    }
}
