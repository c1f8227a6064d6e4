/*
 * ViewGroup that asks its ListAdapter for one view per item, adds them as children and wraps them
 * into lines, with an 8 dp gap between tags and between lines. reload rebuilds every child when
 * the adapter is set or reports a change through the registered DataSetObserver. When the adapter
 * is a TagAdapter, reload also takes each tag's initial checked state from it. Clicks go through
 * toggle, which uses a view's selected state as its checked state. onMeasure and onLayout apply
 * the same wrapping rule, so the measured height matches where the children are placed.
 */
package com.garvoto.homestead.widget.tagview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays its tags out left to right, wrapping to a new line when a line is full. The tags come
 * from a ListAdapter; in checked mode SINGLE or MULTI a tap checks or unchecks a tag and tells
 * the OnTagToggleListener.
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * NONE ignores taps, SINGLE unchecks the other tags when one is checked, and MULTI lets any
     * number be checked.
     */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private int tagCheckedMode = FLOW_TAG_CHECKED_NONE;
    private ListAdapter adapter;
    private OnTagToggleListener onTagToggleListener;
    /**
     * 8 dp converted to pixels once, e.g. 24 px at density 3. Used both between tags on a line and
     * between lines.
     */
    private final int spacing;

    /**
     * Both a change and an invalidation rebuild every tag view from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }

        @Override
        public void onInvalidated() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
    }

    public void setOnTagToggleListener(OnTagToggleListener listener) {
        this.onTagToggleListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter, so its later changes no longer rebuild this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reload();
    }

    /** Unchecks every tag. */
    public void clearAllOption() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    private void reload() {
        // Each reload discards the old views along with their selected state; only a TagAdapter
        // restores the selection.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No convertView is passed, so each reload creates fresh views.
            final View child = adapter.getView(i, null, this);
            if (adapter instanceof TagAdapter) {
                child.setSelected(((TagAdapter<?>) adapter).isSelected(i));
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // child and position are captured per tag, so each click acts on its own tag.
                    toggle(child, position);
                }
            });
            addView(child);
        }
    }

    private void toggle(View child, int position) {
        if (tagCheckedMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        boolean checked = !child.isSelected();
        // In single mode, checking a tag first clears every tag; unchecking the current one leaves
        // none checked.
        if (tagCheckedMode == FLOW_TAG_CHECKED_SINGLE && checked) {
            clearAllOption();
        }
        child.setSelected(checked);
        if (onTagToggleListener != null) {
            // Called after the selected state changes, so child.isSelected() already gives the new
            // state.
            onTagToggleListener.onItemToggled(this, child, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every tag goes on one line.
        int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The lineWidth > 0 test makes a tag wider than the line start a line of its own,
            // instead of leaving an empty line before it. E.g. with maxLine 300 and spacing 24,
            // tags of 120 and 120 make a 264 px line. A third tag of 100 would need 388, so it
            // moves to the next line.
            if (lineWidth > 0 && lineWidth + spacing + w > maxLine) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight + spacing;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        // The last line is added after the loop, with no trailing spacing.
        height += lineHeight;
        // The width is the exact size when one is given; otherwise it is the widest line plus
        // padding. The height is resolved against the height spec.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps under the same condition as onMeasure. x already includes the spacing after
            // the previous tag, so x + w past maxRight means lineWidth + spacing + w exceeds the
            // inner width.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
