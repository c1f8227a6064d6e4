// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A bottom-tab item: an icon above a title. */
public class TabItemUi {
    private final LinearLayout contentView;
    private final ImageView icon;
    private final TextView titleView;

    public TabItemUi(Context context) {
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        titleView = new TextView(context);
        contentView.addView(icon);
        contentView.addView(titleView);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public View getContentView() {
        return contentView;
    }

    public void setIconDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setIconDrawable(int normalRes, int selectedRes) {
        android.graphics.drawable.StateListDrawable states = new android.graphics.drawable.StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, contentView.getContext().getDrawable(selectedRes));
        states.addState(new int[0], contentView.getContext().getDrawable(normalRes));
        icon.setImageDrawable(states);
    }

    public void setIconColorFilter(int normalColor, int selectedColor) {
        icon.setImageTintList(new android.content.res.ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selectedColor, normalColor}));
    }
}
