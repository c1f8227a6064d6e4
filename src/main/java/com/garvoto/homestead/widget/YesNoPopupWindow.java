/*
 * A confirm-or-cancel popup built on BasePopupWindow that returns the view ids of its title,
 * content, confirm and no widgets, taking them from popup_yes_no or a caller-given layout. After
 * the base sets up the window, it looks up two divider views. When the caller chooses which
 * buttons to show, the dividers follow that choice.
 */
package com.garvoto.homestead.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.util.BitMarkUtil;

public class YesNoPopupWindow extends BasePopupWindow {

    private View vertical_line;
    private View horizontal_line;

    public YesNoPopupWindow(Context context, View view) {
        this(context, view, R.layout.popup_yes_no);
    }

    public YesNoPopupWindow(Activity context) {
        this(context, R.layout.popup_yes_no);
    }

    /**
     * A custom layoutId must still define the title, content, confirm and no ids, but it may omit
     * the dividers.
     */
    public YesNoPopupWindow(Context context, View view, int layoutId) {
        super(context, view, layoutId);
    }

    public YesNoPopupWindow(Activity context, int layoutId) {
        super(context, layoutId);
    }


    @Override
    public int setTitleId() {
        return R.id.title;
    }

    @Override
    public int setContentId() {
        return R.id.content;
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
    public void initWindow(View view, PopupWindow popupWindow) {
        super.initWindow(view, popupWindow);
        // These lookups run only after super.initWindow, so the fields stay null until the window
        // is initialized.
        vertical_line = findViewById(R.id.vertical_line);
        horizontal_line = findViewById(R.id.horizontal_line);

    }

    @Override
    public BasePopupWindow setButtonShow(int showFlag) {
        BasePopupWindow show = super.setButtonShow(showFlag);
        // For example, when both has checks are true, both dividers show; when only flag 1 is
        // true, only the horizontal line shows.
        boolean flag1 = BitMarkUtil.has(showFlag, 1);
        boolean flag2 = BitMarkUtil.has(showFlag, 2);
        // vertical divider only between two buttons, horizontal divider whenever any button is shown
        boolean switchVerticalLine = flag1 && flag2;
        boolean swithHorizontal = flag1 || flag2;
        // The null checks cover layouts without divider views and calls made before initWindow.
        if (horizontal_line != null)
            horizontal_line.setVisibility(swithHorizontal ? View.VISIBLE : View.GONE);
        if (vertical_line != null)
            vertical_line.setVisibility(switchVerticalLine ? View.VISIBLE : View.GONE);
        return show;
    }
}
