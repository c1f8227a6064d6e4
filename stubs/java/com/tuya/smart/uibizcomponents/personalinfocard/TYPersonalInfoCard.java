// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uibizcomponents.personalinfocard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A card with an icon-font glyph, a text and a red badge. */
public class TYPersonalInfoCard extends LinearLayout {
    private final TextView icon;
    private final TextView content;
    private final View badge;

    public TYPersonalInfoCard(Context context) {
        this(context, null);
    }

    public TYPersonalInfoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new TextView(context);
        content = new TextView(context);
        badge = new View(context);
        badge.setBackgroundColor(Color.RED);
        badge.setVisibility(GONE);
        addView(badge, new LayoutParams(16, 16));
        addView(icon);
        addView(content);
    }

    public void shouldShowRedBadge(boolean show) {
        badge.setVisibility(show ? VISIBLE : GONE);
    }

    public void setCornerRadii(float[] radii) {
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[3], radii[3], radii[2], radii[2]});
        setBackground(bg);
    }

    public void setCornerRadius(float radius) {
        setCornerRadii(new float[]{radius, radius, radius, radius});
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setLeftIconFont(String glyph) {
        icon.setText(glyph);
    }
}
