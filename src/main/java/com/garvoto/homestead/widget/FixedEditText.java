/*
 * Draws an input field as a fixed row of equal cells, one character per cell, in place of the
 * normal text layout. Cell count, width and gap come from XML attributes read in init or from the
 * setters. onDraw uses them to center the row, paint a background drawable per cell, then center
 * each leading character in its cell. Selection, the long-press menu and copy, cut and paste are
 * switched off, so content can only be typed.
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

import androidx.appcompat.widget.AppCompatEditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

/**
 * 定长的EditText
 */

public class FixedEditText extends AppCompatEditText {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Number of cells drawn; zero or less makes onDraw fall back to the normal text drawing.
     */
    private int spaceCount = 11;

    public void setSpaceCount(int spaceCount) {
        this.spaceCount = spaceCount;
    }

    public int getSpaceCount() {
        return spaceCount;
    }

    // canvas上绘制时每个格子的宽度
    private int spaceWidth = 50;

    public int getSpaceWidth() {
        return spaceWidth;
    }

    public void setSpaceWidth(int spaceWidth) {
        this.spaceWidth = spaceWidth;
    }

    /**
     * Gap in pixels between neighbouring cells; it is added spaceCount - 1 times to the row width.
     */
    private int spaceDelta = 0;

    public int getSpaceDelta() {
        return spaceDelta;
    }

    public void setSpaceDelta(int spaceDelta) {
        this.spaceDelta = spaceDelta;
    }

    /**
     * Drawn behind cells that already hold a character; cell backgrounds are drawn only when this
     * one is set.
     */
    private Drawable spaceDrawableHighlight = null;

    /**
     * Drawn behind cells at or past the text length; when null, those cells stay blank.
     */
    private Drawable spaceDrawableEmpty = null;

    /**
     * Reused on every draw to measure one character, so no Rect is allocated per frame.
     */
    private Rect charSize = new Rect();

    // 为Canvas服务
    private Paint paint = new Paint();

    public FixedEditText(Context context) {
        super(context);
        init(null, 0);
    }

    public FixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public FixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // When PatchProxy reports the call as supported, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{attrs, defStyle}, this, changeQuickRedirect, false, 4456, new Class[]{AttributeSet.class, int.class}, Void.TYPE).isSupported)
            return;

        if (attrs != null) {
            // Each value falls back to the current field value when the attribute is absent, so
            // the defaults above hold unless the layout overrides them.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FixedInputText, defStyle, 0);
            spaceCount = a.getInt(R.styleable.FixedInputText_space_count, spaceCount);
            spaceWidth = a.getDimensionPixelSize(R.styleable.FixedInputText_space_width, spaceWidth);
            spaceDrawableHighlight = a.getDrawable(R.styleable.FixedInputText_space_drawable_highlight);
            spaceDrawableEmpty = a.getDrawable(R.styleable.FixedInputText_space_drawable_empty);
            spaceDelta = a.getDimensionPixelOffset(R.styleable.FixedInputText_space_delta, spaceDelta);
            a.recycle();
        }

        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so no copy or paste toolbar appears.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        setLongClickable(false);
        setTextIsSelectable(false);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Every context menu item is reported as handled without acting, so none of them has an
        // effect.
        return true;
    }

    boolean canSelectText() {
        return false;
    }

    boolean textCanBeSelected() {
        return false;
    }

    boolean canCopy() {
        return false;
    }

    boolean canSelectAllText() {
        return false;
    }

    boolean canCut() {
        return false;
    }

    boolean canPaste() {
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4457, new Class[]{Canvas.class}, Void.TYPE).isSupported)
            return;

        CharSequence contents = getText();

        // Without a positive cell count and width there is no grid to lay out, so plain EditText
        // drawing is used.
        if (spaceCount <= 0 || spaceWidth <= 0) {
            super.onDraw(canvas);
            return;
        }

        final float textSize = getTextSize();
        final Typeface typeface = getTypeface();
        final int foregroundColor = getCurrentTextColor();

        final int editorWidth = getWidth();
        final int editorHeight = getHeight();

        final int editorLeft = this.getPaddingLeft();
        final int editorRight = editorWidth - this.getPaddingRight();
        final int editorTop = this.getPaddingTop();
        final int editorBottom = editorHeight - this.getPaddingBottom();

        paint.setAntiAlias(true);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);

        final int textLength = contents.length();
        // Example: 11 cells of 50 px with a 10 px gap give 11*50 + 10*10 = 650 px.
        int totalWidth = (spaceCount * spaceWidth) + spaceDelta * (spaceCount - 1);
        // Centers the row in the padded area; with 700 px usable width and left padding 20, xStart
        // = (700 - 650)/2 + 20 = 45. A row wider than the area starts left of the padding.
        int xStart = (editorRight - editorLeft - totalWidth) / 2 + editorLeft;

        // 先画空格
        if (spaceDrawableHighlight != null) {
            for (int i = 0; i < spaceCount; i++) {
                Drawable drawable = i < textLength ? spaceDrawableHighlight : spaceDrawableEmpty;
                if (drawable == null) {
                    continue;
                }
                // Bounds are saved and restored because the same drawable object is repositioned
                // for every cell.
                Rect cachedBounds = drawable.copyBounds();
                // Cell i starts i steps of spaceWidth + spaceDelta from xStart; with the numbers
                // above, cell 2 starts at 45 + 2*60 = 165.
                int drawableLeft = xStart + i * (spaceWidth + spaceDelta);
                drawable.setBounds(drawableLeft, editorTop, drawableLeft + spaceWidth, editorBottom);
                drawable.draw(canvas);
                drawable.setBounds(cachedBounds);
            }
        }

        if (contents.length() >= 0) {
            Paint.FontMetrics metrics = paint.getFontMetrics();

            String contentBuffer = contents.toString();
            // Characters beyond the cell count are never drawn.
            int usedSpaceCount = Math.min(contents.length(), spaceCount);

            paint.setColor(foregroundColor);

            // 文字在竖直方向保持居中
            int yStart = (editorTop + editorBottom) / 2;

            for (int i = 0; i < usedSpaceCount; ++i) {
                paint.getTextBounds(contentBuffer, i, i + 1, charSize);
                int charWidth = charSize.width();

                int xo = xStart + i * (spaceWidth + spaceDelta);
                float xCenter = (xo + xo + spaceWidth) / 2;
                // Places the character's measured width around the cell center; the LEFT alignment
                // set above makes drawText start at x.
                float x = xCenter - charWidth / 2;

                // Moves the baseline so the ascent-to-descent box is centered on yStart; ascent
                // -30 and descent 8 give yStart + 19 - 8 = yStart + 11.
                float y = yStart + (metrics.descent - metrics.ascent) / 2.0f - metrics.descent;

                canvas.drawText(contentBuffer, i, i + 1, x, y, paint);
            }
        }
    }

}
