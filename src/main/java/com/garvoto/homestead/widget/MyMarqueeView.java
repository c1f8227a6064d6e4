/*
 * ViewFlipper that turns a list of strings into one TextView child per string and cycles through
 * them every 3 seconds with the marquee_in and marquee_out animations. startWithList stops any
 * running flip and drops the old children before building new ones, so it can be called again with
 * fresh data. Flipping starts only when there are at least two notices. Each child's click
 * listener reports its index and view to the single listener set on the flipper.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.garvoto.homestead.R;

import java.util.List;

/**
 * One-line notices that scroll up one after another (startFlipping / stopFlipping); a tap
 * reports the notice's position and its text view.
 */
public class MyMarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener onItemClickListener;

    public MyMarqueeView(Context context) {
        this(context, null);
    }

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Milliseconds between flips.
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.marquee_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.marquee_out));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Shows these notices, one at a time; with more than one they start flipping. */
    public void startWithList(List<String> notices) {
        // Stopping and clearing first keeps old notices from mixing with the new ones.
        stopFlipping();
        removeAllViews();
        // null leaves the view empty and not flipping. An empty list ends the same way, through
        // the loop and the size check.
        if (notices == null) {
            return;
        }
        for (int i = 0; i < notices.size(); i++) {
            // Captured for each child, so each click reports its own index.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            textView.setTextSize(14);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            // MATCH_PARENT makes every notice fill the flipper, so only one shows at a time.
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single notice stays on screen without animating.
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
