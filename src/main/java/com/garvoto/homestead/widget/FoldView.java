/*
 * Animates a vertical LinearLayout's height between zero and the natural height of its content,
 * starting hidden (GONE). expand measures the content at the current or parent width with
 * unbounded height, makes the view visible and animates up from 0. fold animates from the current
 * height down to 0. Both go through animateHeight, which shares one ValueAnimator field, so a new
 * call cancels the running animation. Each frame writes the animated height into the layout
 * params; at the end an opened view returns to wrap_content and a folded one becomes GONE.
 */
package com.garvoto.homestead.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical layout that folds its content away: it starts folded (no height) and toggleExpand()
 * opens or folds it with a height animation.
 */
public class FoldView extends LinearLayout {

    /**
     * Set before the animation starts, so toggleExpand flips direction even when called
     * mid-animation.
     */
    private boolean expanded = false;
    private long animationDuration = 300;
    /**
     * Only one height animation runs at a time; animateHeight cancels the previous one before
     * starting another.
     */
    private ValueAnimator animator;

    public FoldView(Context context) {
        this(context, null);
    }

    public FoldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setVisibility(View.GONE);
    }

    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggleExpand() {
        if (expanded) {
            fold();
        } else {
            expand();
        }
    }

    public void expand() {
        expanded = true;
        // While GONE the view's own width is 0, so the parent's width is used, which needs the
        // view to have a parent. Measuring at that exact width with unbounded height gives the
        // content's full height, e.g. 480 px for three 160 px rows.
        int width = getWidth() > 0 ? getWidth() : ((View) getParent()).getWidth();
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int target = getMeasuredHeight();
        setVisibility(View.VISIBLE);
        animateHeight(0, target, true);
    }

    public void fold() {
        expanded = false;
        animateHeight(getHeight(), 0, false);
    }

    private void animateHeight(int from, int to, final boolean opening) {
        if (animator != null) {
            animator.cancel();
        }
        // The same params object is updated on every frame and reapplied through setLayoutParams,
        // so each frame triggers a layout pass with the new height.
        final ViewGroup.LayoutParams params = getLayoutParams();
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                setLayoutParams(params);
                // The fraction reaches 1 on the last frame. Restoring WRAP_CONTENT lets an opened
                // view follow later content changes instead of staying fixed at the animated
                // height.
                if (animation.getAnimatedFraction() >= 1f) {
                    if (opening) {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        setLayoutParams(params);
                    } else {
                        setVisibility(View.GONE);
                    }
                }
            }
        });
        animator.start();
    }
}
