package com.garvoto.homestead.bean;

import java.io.Serializable;

/**
 * A piece of text and its colour, joined into HTML by AppUtils.buildColorfulText.
 */
public class ColorfulTextBean implements Serializable {
    private String text;
    private String color;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public ColorfulTextBean() {
    }

    public ColorfulTextBean(String text, String color) {
        this.text = text;
        this.color = color;
    }

    /** Appends the text, in its colour when it has one, as HTML. */
    public void appendToStringBuilder(StringBuilder sb) {
        if (text == null) {
            return;
        }
        String escaped = android.text.TextUtils.htmlEncode(text);
        if (color == null || color.isEmpty()) {
            sb.append(escaped);
        } else {
            sb.append("<font color=\"").append(color).append("\">").append(escaped).append("</font>");
        }
    }
}
