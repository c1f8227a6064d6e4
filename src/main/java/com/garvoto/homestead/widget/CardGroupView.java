/*
 * Stacks its children so the last one is on top at full size, with up to two more peeking out
 * below it, lower and smaller. A mostly horizontal drag is taken from the children and from
 * scrolling parents and tilts the top card with the finger. Past a third of the width the card
 * flies off; otherwise it springs back. When a card has flown off it is removed and the rest are
 * restacked. LeftOrRight then hears the direction, and LoadMore is called when few cards remain.
 */
package com.garvoto.homestead.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A stack of cards: cards added later lie under the earlier ones, and the top card is swiped
 * away left or right (LeftOrRight says which; true is right). When no more than loadSize cards
 * remain, LoadMore asks for more.
 */
public class CardGroupView extends FrameLayout {

    public interface LoadMore {
        void load();
    }

    public interface LeftOrRight {
        void leftOrRight(boolean leftOrRight);
    }

    /** Cards below the top one are drawn this much lower and smaller, per level. */
    private static final float STEP_Y_DP = 8f;
    private static final float STEP_SCALE = 0.05f;
    /**
     * Only three levels are shown; deeper cards stay in place at the third level's offset and
     * scale but are hidden.
     */
    private static final int VISIBLE_LEVELS = 3;

    private LoadMore loadMoreListener;
    private LeftOrRight leftOrRightListener;
    /**
     * load() runs when the count left after a swipe is at or below this, so the default 1 asks for
     * more while the last card is showing.
     */
    private int loadSize = 1;
    private final int touchSlop;
    /**
     * Set on ACTION_DOWN in onInterceptTouchEvent and read by onTouchEvent, so a drag's dx is
     * measured from where the finger went down.
     */
    private float downX, downY;
    private boolean dragging;

    public CardGroupView(Context context) {
        this(context, null);
    }

    public CardGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLoadSize(int loadSize) {
        this.loadSize = loadSize;
    }

    public void setLoadMoreListener(LoadMore loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setLeftOrRightListener(LeftOrRight leftOrRightListener) {
        this.leftOrRightListener = leftOrRightListener;
    }

    /** Puts the card at the bottom of the stack. */
    @Override
    public void addView(View child) {
        // Index 0 is drawn first and so lies under the others; arrange() then restacks every card.
        super.addView(child, 0);
        arrange();
    }

    public void removeAllCard() {
        removeAllViews();
    }

    private View topCard() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private void arrange() {
        float density = getResources().getDisplayMetrics().density;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View card = getChildAt(i);
            // Levels count down from the top card. With 5 cards, i = 4 is level 0; i = 3 is level
            // 1 (8 dp lower, scale 0.95); i = 2 and below use level 2 (16 dp, 0.90), and i = 1 and
            // i = 0 are hidden.
            int level = Math.min(count - 1 - i, VISIBLE_LEVELS - 1);
            card.setTranslationX(0);
            card.setRotation(0);
            card.setTranslationY(level * STEP_Y_DP * density);
            card.setScaleX(1 - level * STEP_SCALE);
            card.setScaleY(1 - level * STEP_SCALE);
            card.setVisibility(count - 1 - i < VISIBLE_LEVELS ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Intercepts only once the finger has moved sideways past the touch slop and more
                // sideways than up or down, so taps and vertical scrolls still reach the children.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = topCard();
        if (top == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                // The tilt grows with the drag: dragging half the width to the right gives 7.5
                // degrees.
                top.setRotation(dx / getWidth() * 15f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // On a view 1080 pixels wide, the card leaves after moving more than 360 pixels.
                if (Math.abs(dx) > getWidth() / 3f) {
                    swipeAway(top, dx > 0);
                } else {
                    // Clearing the listener removes any one left on this card's animator, so
                    // springing back cannot trigger a removal.
                    top.animate().translationX(0).rotation(0).setDuration(200).setListener(null).start();
                }
                return true;
            default:
                return true;
        }
    }

    private void swipeAway(final View card, final boolean right) {
        card.animate().translationX(right ? getWidth() * 1.5f : -getWidth() * 1.5f).setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A ViewPropertyAnimator keeps its listener for later animations, so it is
                        // cleared before the card goes.
                        card.animate().setListener(null);
                        removeView(card);
                        arrange();
                        if (leftOrRightListener != null) {
                            leftOrRightListener.leftOrRight(right);
                        }
                        // Counted after the removal: with loadSize 1 and two cards before the
                        // swipe, one is left and load() runs.
                        if (getChildCount() <= loadSize && loadMoreListener != null) {
                            loadMoreListener.load();
                        }
                    }
                }).start();
    }
}
