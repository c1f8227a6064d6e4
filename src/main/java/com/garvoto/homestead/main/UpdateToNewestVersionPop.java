/*
 * Update prompt showing a version label and an update description. The constructor keeps both
 * texts. initView finds the views and fills them in, addListener wires the confirm button, and
 * onClick closes the popup before telling the caller's listener. showPop also resizes the title
 * background after layout.
 */
package com.garvoto.homestead.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopWindow;

public class UpdateToNewestVersionPop extends BasePopWindow<UpdateToNewestVersionPop.MyPopupWindowOnClickListener> implements View.OnClickListener {

    /**
     * Both methods receive the clicked view and this popup.
     */
    public interface MyPopupWindowOnClickListener {
        void onCancelBtnClick(View view, BasePopWindow pop);

        void onConfirmBtnClick(View view, BasePopWindow pop);
    }

    private TextView content_prime;
    private TextView confirm;
    private TextView version_code;
    private View title_bg;
    /**
     * Kept from the constructor and written into the views in initView, so they must be set before
     * the view is built.
     */
    private CharSequence versionCode;
    private CharSequence updateContent;


    public UpdateToNewestVersionPop(CharSequence versionCode, CharSequence updateContent) {
        this.versionCode = versionCode;
        this.updateContent = updateContent;
    }


    @Override
    public void initView(View view) {
        content_prime = (TextView) view.findViewById(R.id.content_prime);
        confirm = (TextView) view.findViewById(R.id.confirm);
        version_code = (TextView) view.findViewById(R.id.version_code);
        title_bg = view.findViewById(R.id.title_bg);
        content_prime.setText(updateContent);
        version_code.setText(versionCode);
        // The popup does not take focus, and outside touches are set not to cancel it, so it stays
        // open until a button is pressed.
        getPopupWindow().setFocusable(false);
        setCancelOnTouchOutside(false);
    }

    @Override
    public void addListener() {
        super.addListener();
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the listener runs; with no listener, a click only closes it.
        if (getPopupWindow() != null) {
            getPopupWindow().dismiss();
        }
        if (getListener() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.cancel:
                getListener().onCancelBtnClick(v, UpdateToNewestVersionPop.this);
                break;
            case R.id.confirm:
                getListener().onConfirmBtnClick(v, UpdateToNewestVersionPop.this);
                break;
            default:
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.pop_update_new_version;
    }
    @Override
    public int getAnimationId() {
        // Zero passes no animation resource.
        return 0;
    }

    @Override
    public void showPop(Context context, int initLayoutId) {
        super.showPop(context, initLayoutId);
        // Posting waits until title_bg has been measured; a width of 680 gives 680 / 2.2927928 ≈
        // 296.6, rounded to a height of 297.
        title_bg.post(new Runnable() {
            @Override
            public void run() {
                // keep the title background at a fixed width/height ratio
                int measuredWidth = title_bg.getMeasuredWidth();
                int h = Math.round(measuredWidth / 2.2927928F);
                ViewGroup.LayoutParams lp = title_bg.getLayoutParams();
                lp.height = h;
                title_bg.setLayoutParams(lp);
            }
        });
    }
}
