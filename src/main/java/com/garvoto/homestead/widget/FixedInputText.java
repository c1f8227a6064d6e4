/*
 * Draws text as a row of fixed-width character boxes centered horizontally in the view, one
 * character per box, with optional backgrounds behind each box. The box count, box width and gap
 * come from XML attributes in init or from the setters, and onDraw reads them on every draw. The
 * whole row is painted by onDraw itself, and the normal text-drawing pass runs only when the count
 * or width is not positive. Selection, long-press and copy/paste actions are turned off in init,
 * and context menu items are swallowed. Both init and onDraw first ask PatchProxy whether to skip
 * their body.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class FixedInputText extends AppCompatTextView {
    /**
     * Passed to PatchProxy.proxy in init and onDraw; when that call reports isSupported, the
     * method returns before doing any of its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These defaults (11 boxes, 50 px wide, no gap) stay in effect when the view is built without
     * attributes, because init only reads the styled array when attrs is non-null.
     */
    private int spaceCount = 11;
    private int spaceWidth = 50;
    private int spaceDelta = 0;
    private Drawable spaceDrawableHighlight = null;
    private Drawable spaceDrawableEmpty = null;

    /**
     * Reused by onDraw for each character's measured bounds, so no Rect is allocated per glyph.
     */
    private Rect charSize = new Rect();
    private Paint paint = new Paint();

    public FixedInputText(Context context) {
        super(context);
        init(null, 0);
    }

    public FixedInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public FixedInputText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        if (PatchProxy.proxy(new Object[]{attrs, new Integer(defStyle)}, this, changeQuickRedirect, false,
                4458, new Class[]{AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Load attributes
        if (attrs != null) {
            // Each attribute read below falls back to the field's current value, so an attribute
            // missing from the XML keeps the default; the array is recycled once all values are
            // read.
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.FixedInputText, defStyle, 0);

            spaceCount = a.getInt(R.styleable.FixedInputText_spaceCount, spaceCount);
            spaceWidth =
                    a.getDimensionPixelSize(R.styleable.FixedInputText_spaceWidth, spaceWidth);
            spaceDrawableHighlight = a.getDrawable(R.styleable.FixedInputText_spaceDrawableHighlight);
            spaceDrawableEmpty = a.getDrawable(R.styleable.FixedInputText_spaceDrawableEmpty);
            spaceDelta = a.getDimensionPixelOffset(R.styleable.FixedInputText_spaceDelta, spaceDelta);

            a.recycle();
        }

        // Disable copy/paste
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        setLongClickable(false);
        setTextIsSelectable(false);
    }

    /**
     * Query the maximum number of chars to be displayed in the field.
     */
    public int getSpaceCount() {
        return spaceCount;
    }

    /**
     * Set the maximum number of chars to be displayed in the field.
     */
    public void setSpaceCount(int count) {
        // Nothing is redrawn here; the new value is only picked up by the next onDraw.
        spaceCount = count;
    }

    /**
     * Query the width of each character space.
     */
    public int getSpaceWidth() {
        return spaceWidth;
    }

    /**
     * Set the width of each character space.
     */
    public void setSpaceWidth(int width) {
        spaceWidth = width;
    }

    /**
     * Get the spacing between character spaces.
     */
    public int getSpaceDelta() {
        return spaceDelta;
    }

    /**
     * Set the horizontal spacing between character spaces.
     */
    public void setSpaceDelta(int val) {
        spaceDelta = val;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false,
                4459, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        CharSequence text = getText();

        // Short-circuit if nothing to do
        if (spaceCount <= 0 || spaceWidth <= 0) {
            super.onDraw(canvas);
            return;
        }

        // Compute various text size and other parameters
        final float textSize = getTextSize();
        final Typeface typeface = getTypeface();
        final int textColor = getCurrentTextColor();
        int width = getWidth();
        int height = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int drawableLeft = paddingLeft;
        int drawableRight = width - paddingRight;
        int drawableTop = paddingTop;
        int drawableBottom = height - paddingBottom;
        // With the defaults and a 700 px wide view with 25 px padding on each side: total is 11*50
        // + 0*10 = 550, and start is (650 - 550) / 2 + 25 = 75, so the row is centered between the
        // paddings.
        int spaceTotalWidth =
                spaceWidth * spaceCount + spaceDelta * (spaceCount - 1);
        int charStartx =
                (drawableRight - drawableLeft - spaceTotalWidth) / 2 + drawableLeft;

        // Initialize paint object used in canvas
        paint.setAntiAlias(true);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);

        int textLen = text.length();
        if (spaceDrawableHighlight != null) {
            // Slot backgrounds are drawn only when a highlight drawable is set; filled slots
            // (index below the text length) get the highlight, the rest get the empty drawable,
            // and a missing empty drawable leaves those slots bare.
            for (int i = 0; i < spaceCount; i++) {
                // Draw each space with temporary bounds, then restore the original ones
                Drawable spaceDrawable = i < textLen ?
                        spaceDrawableHighlight : spaceDrawableEmpty;
                if (spaceDrawable == null) {
                    continue;
                }
                // The drawable's own bounds are saved and put back after drawing, so this per-slot
                // positioning does not change them for any other user of the drawable.
                Rect oldBounds = spaceDrawable.copyBounds();
                int sstartx = charStartx + (spaceWidth + spaceDelta) * i;
                spaceDrawable.setBounds(
                        sstartx, drawableTop,
                        sstartx + spaceWidth, drawableBottom);
                spaceDrawable.draw(canvas);
                spaceDrawable.setBounds(oldBounds);
            }
        }

        // Draw input character one by one
        int lenPainted = text.length();
        if (lenPainted >= 0) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            String textStr = text.toString();
            // Characters past spaceCount are not painted; a 14-character text in 11 boxes shows
            // only the first 11.
            int lenPaint = Math.min(text.length(), spaceCount);
            paint.setColor(textColor);

            int textY = (drawableBottom + drawableTop) / 2;
            for (int i = 0; i < lenPaint; i++) {
                // Get character width
                paint.getTextBounds(textStr, i, i + 1, charSize);

                // Calculate character draw position
                int drawStartX = charStartx + i * (spaceWidth + spaceDelta);
                int drawEndX = drawStartX + spaceWidth;

                // The x value centers the glyph's measured width in its box: slot 2 in the example
                // spans 175 to 225, so the glyph starts at 200 minus half its width. The y
                // baseline centers the font's ascent-to-descent span on the box middle; with
                // ascent -40 and descent 10 the baseline sits 15 below the middle.
                canvas.drawText(textStr, i, i + 1,
                        (drawEndX + drawStartX) / 2 - charSize.width() / 2,
                        textY + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent,
                        paint);
            }
        }
    }

    boolean textCanBeSelected() {
        return false;
    }

    boolean canSelectText() {
        return false;
    }

    boolean canPaste() {
        return false;
    }

    boolean canSelectAllText() {
        return false;
    }

    boolean canCut() {
        return false;
    }

    boolean canCopy() {
        return false;
    }

    /**
     * Returning true without calling the superclass reports every context menu item as handled, so
     * cut, copy, paste and select-all never act on the text.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        return true;
    }
}
