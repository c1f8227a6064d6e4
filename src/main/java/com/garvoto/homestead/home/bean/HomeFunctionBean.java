package com.garvoto.homestead.home.bean;

import android.graphics.drawable.Drawable;

/**
 * A function entry of the home, mine and quick-feature grids: its text and icon.
 */
public class HomeFunctionBean {
    private String text;
    private Drawable localImg;
    private int drawable;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Drawable getLocalImg() {
        return localImg;
    }

    public void setLocalImg(Drawable localImg) {
        this.localImg = localImg;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
