// Stand-in for Tuya's common business services (family, login events, relation, mall, ads, social bind).
package com.tuya.smart.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class TuyaTabConfig {
    private static final TuyaTabConfig INSTANCE = new TuyaTabConfig();

    public static TuyaTabConfig getInstance() {
        return INSTANCE;
    }

    public TabItemUi makeTabItem(Context context) {
        return new TabItemUi(context);
    }

    public String getTitle(Context context, String tab) {
        return tab;
    }

    public Drawable getCustomDrawable(Context context, String tab) {
        return null;
    }

    public int getIconNormalColor() {
        return Color.GRAY;
    }

    public int getIconSelectedColor() {
        return Color.BLUE;
    }
}
