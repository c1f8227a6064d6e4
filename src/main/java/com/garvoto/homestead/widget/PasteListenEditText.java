/*
 * An EditText that catches context-menu actions: choosing paste shows a "暂不支持粘贴" toast instead of
 * inserting clipboard text.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.hxy_baseproject.utils.UIUtils;

/**
 * description: 禁止粘贴的EditText
 */
public class PasteListenEditText extends AppCompatEditText {

    private static final int ID_PASTE = android.R.id.paste;

    public PasteListenEditText(Context context) {
        super(context);
    }

    public PasteListenEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteListenEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every menu id returns true without calling super, so paste and every other context-menu item
     * are reported as handled and the framework's own action never runs; only paste also shows the
     * toast.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            case ID_PASTE:
                UIUtils.showToast("暂不支持粘贴");
                break;
        }

        // 这里返回true表示起作用，即你对我粘贴事件的处理，粘贴无效，
        // 返回false表示：我安卓系统的粘贴事件干你什么事，你走开，你的粘贴事件竟然不起作用

        return true;
    }
}
