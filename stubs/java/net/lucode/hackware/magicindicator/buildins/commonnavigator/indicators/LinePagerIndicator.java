// Stand-in for MagicIndicator's commonnavigator.indicators.LinePagerIndicator (not served by any
// registry): a line at the bottom under the selected title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private List<RectF> bounds;
    private int position;
    private float offset;
    private final float lineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** The line's colour (the first one given). */
    public void setColors(Integer... colors) {
        // Only the first colour is kept; MagicIndicator's LinePagerIndicator blends between the
        // given colours, one per page, as the pager scrolls.
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<RectF> titleBounds) {
        bounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    private float[] span(int index) {
        RectF r = bounds.get(index);
        if (mode == MODE_WRAP_CONTENT) {
            return new float[]{r.left, r.right};
        }
        float width = bounds.size() > 0 ? getWidth() / (float) bounds.size() : 0;
        return new float[]{index * width, (index + 1) * width};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bounds == null || bounds.isEmpty()) {
            return;
        }
        int current = Math.min(Math.max(position, 0), bounds.size() - 1);
        int next = Math.min(current + 1, bounds.size() - 1);
        float[] a = span(current);
        float[] b = span(next);
        float left = a[0] + (b[0] - a[0]) * offset;
        float right = a[1] + (b[1] - a[1]) * offset;
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
