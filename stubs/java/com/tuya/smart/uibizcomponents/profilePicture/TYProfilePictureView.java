// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uibizcomponents.profilePicture;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

/** Head picture, nick name, phone number, an arrow and a red badge on the picture. */
public class TYProfilePictureView extends LinearLayout {
    public SimpleDraweeView mIvHeadPicture;
    private final TextView nickName;
    private final TextView phoneNo;
    private final TextView arrow;
    private final View badge;

    public TYProfilePictureView(Context context) {
        this(context, null);
    }

    public TYProfilePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mIvHeadPicture = new SimpleDraweeView(context);
        badge = new View(context);
        badge.setBackgroundColor(Color.RED);
        badge.setVisibility(GONE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        nickName = new TextView(context);
        phoneNo = new TextView(context);
        texts.addView(nickName);
        texts.addView(phoneNo);
        arrow = new TextView(context);
        arrow.setText(">");
        addView(mIvHeadPicture, new LayoutParams(120, 120));
        addView(badge, new LayoutParams(16, 16));
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(arrow);
    }

    public void setHeadPictureIcon(String url) {
        mIvHeadPicture.setImageURI(url);
    }

    public void setCircleHeadPicture() {
        com.facebook.drawee.generic.RoundingParams rounding = com.facebook.drawee.generic.RoundingParams.asCircle();
        if (mIvHeadPicture.hasHierarchy()) {
            mIvHeadPicture.getHierarchy().setRoundingParams(rounding);
        }
    }

    public void setShowArrowIcon(boolean show) {
        arrow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setNickName(String name) {
        nickName.setText(name);
    }

    public void setPhoneNo(String phone) {
        phoneNo.setText(phone);
    }

    public void shouldShowHeadPictureRedBadge(boolean show) {
        badge.setVisibility(show ? VISIBLE : GONE);
    }
}
