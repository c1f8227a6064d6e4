/*
 * Draws a row of spaceCount equal slots as a score bar, filling slots from the left in proportion
 * to cur_score out of max_score, with the boundary slot partly filled by clipping. init reads XML
 * attributes from two styleables, and setCur_score clamps the score and notifies the listener.
 * Touches map the x position to a score through setCur_score and then call invalidate, and onDraw
 * rebuilds the fill from the score each pass. getSpaceWidth gives the shared slot width that
 * drawing, measuring and hit testing all use, and onMeasure can resize one dimension so slots come
 * out square.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;

public class MarkView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 显示之间的缝隙
     */
    private int spaceDelta = 0;
    /**
     * 显示数量
     */
    private int spaceCount = 11;
    /**
     * 当前分数
     */
    private int cur_score = 0;
    /**
     * 满分
     */
    private int max_score = 1000;
    /**
     * 是否可以编辑，能否改变分数
     */
    private boolean editable = true;

    /**
     * 伸缩型 显示
     */
    private int scale_type = SCALE_TYPE_FIT_XY;
    /**
     * xy方向铺满
     */
    public final static int SCALE_TYPE_FIT_XY = 1;
    /**
     * 按高度计算宽度
     */
    public final static int SCALE_TYPE_SCALE_X = 2;
    /**
     * 按宽度计算高度
     */
    public final static int SCALE_TYPE_SCALE_Y = 3;

    /**
     * 高亮时的图形
     */
    private Drawable spaceDrawableHighlight = null;
    /**
     * 未高亮时的图形
     */
    private Drawable spaceDrawableEmpty = null;
    /**
     * Reused clip rectangle for the partial fill in onDraw; its right edge after the first clip
     * becomes the left edge of the second.
     */
    private Rect rectClip = new Rect();

    public MarkView(Context context) {
        super(context);
        init(null, 0);
    }

    public MarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MarkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public MarkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }

    // 初始化属性
    private void init(AttributeSet attrs, int defStyle) {
        if (PatchProxy.proxy(new Object[]{attrs, defStyle}, this, changeQuickRedirect, false, 4540, new Class[]{AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (attrs != null) {
            // Two styleables are read from the same attributes: score, max, scale type and
            // editable from MarkView; slot count, drawables and gap from FixedInputText. The
            // indices are positions in each styleable's array.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarkView, defStyle, 0);
            TypedArray b = getContext().obtainStyledAttributes(attrs, R.styleable.FixedInputText, defStyle, 0);
            spaceCount = b.getInt(0, spaceCount);
            scale_type = a.getInt(3, scale_type);
            // The XML max is read first so the score is clamped against it.
            setMax_score(a.getInt(2, max_score));
            // Goes through the setter so the XML score is clamped; no listener can be set yet, so
            // no callback fires here.
            setCur_score(a.getInt(0, cur_score));
            spaceDrawableHighlight = b.getDrawable(3);
            spaceDrawableEmpty = b.getDrawable(2);
            spaceDelta = b.getDimensionPixelOffset(1, spaceDelta);
            editable = a.getBoolean(1, editable);
            a.recycle();
            b.recycle();
        }
    }

    public int getSpaceCount() {
        return spaceCount;
    }

    public void setSpaceCount(int spaceCount) {
        // Not clamped and does not redraw; a count of 0 makes getSpaceWidth return 0, which onDraw
        // treats as nothing to draw.
        this.spaceCount = spaceCount;
    }

    public int getSpaceDelta() {
        return spaceDelta;
    }

    public void setSpaceDelta(int spaceDelta) {
        this.spaceDelta = spaceDelta;
    }

    public int getCur_score() {
        return cur_score;
    }

    public void setCur_score(int cur_score) {
        if (PatchProxy.proxy(new Object[]{cur_score}, this, changeQuickRedirect, false, 4541, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Clamps into 0..max_score: with max 1000, 1200 becomes 1000 and -5 becomes 0. The
        // listener gets the clamped value even when it is unchanged, and nothing is redrawn here;
        // touch handling calls invalidate itself.
        this.cur_score = Math.max(0, Math.min(cur_score, max_score));
        if (onValueChanged != null) {
            onValueChanged.onValueChanged(this, this.cur_score);
        }
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int getMax_score() {
        return max_score;
    }

    public void setMax_score(int max_score) {
        if (PatchProxy.proxy(new Object[]{max_score}, this, changeQuickRedirect, false, 4542, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Kept at least 1, so the score per slot in onDraw and onTouchEvent is never 0.
        this.max_score = Math.max(1, max_score);
    }

    public int getScale_type() {
        return scale_type;
    }

    public void setScale_type(int scale_type) {
        // Read only in onMeasure, so a new value takes effect at the next measure pass.
        this.scale_type = scale_type;
    }

    public Drawable getSpaceDrawableHighlight() {
        return spaceDrawableHighlight;
    }

    public void setSpaceDrawableHighlight(Drawable spaceDrawableHighlight) {
        this.spaceDrawableHighlight = spaceDrawableHighlight;
    }

    public Drawable getSpaceDrawableEmpty() {
        return spaceDrawableEmpty;
    }

    public void setSpaceDrawableEmpty(Drawable spaceDrawableEmpty) {
        this.spaceDrawableEmpty = spaceDrawableEmpty;
    }

    public IOnValueChanged getOnValueChanged() {
        return onValueChanged;
    }

    public void setOnValueChanged(IOnValueChanged onValueChanged) {
        this.onValueChanged = onValueChanged;
    }

    private IOnValueChanged onValueChanged;


    //绘制方法
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4543, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The content box is the measured size minus padding; slots are laid out left to right
        // inside it.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int mLeft = getPaddingLeft();
        int mRight = width - getPaddingRight();
        int mTop = getPaddingTop();
        int mBottom = height - getPaddingBottom();
        int spaceWidth = getSpaceWidth(mLeft, mRight);
        if (spaceWidth == 0 || mBottom - mTop == 0) {
            return;//避免除数为0
        }
        float scoreOfSpace = max_score / (float) spaceCount;//浮点除法，避免整除截断
        // Example with max 1000, 11 slots and score 500: each slot is worth about 90.91, so 5
        // slots are full and the remaining 45.45 is half a slot. With 40 px slots, spaceNear
        // rounds to 20.
        int prepareSpace = (int) (cur_score / scoreOfSpace);//可以填满前一个元素的数量
        //当前元素所剩分数能使该元素显示出来的量
        int spaceNear = Math.round(spaceWidth * ((cur_score - prepareSpace * scoreOfSpace) / (scoreOfSpace)));
        // A full slot or a visible partial fill starts the loop in highlighted mode. Otherwise
        // every slot is drawn empty.
        boolean drawPrepareSpace = spaceNear > 0 || prepareSpace > 0;
        //有部分填充的元素时，先把高亮绘制限制在填充位置左侧
        if (spaceNear != 0) {
            //更新滑动的右侧坐标
            int clipRight = spaceWidth * prepareSpace + mLeft + prepareSpace * spaceDelta + spaceNear;
            // For that example with no padding and a 4 px gap, clipRight is 40*5 + 5*4 + 20 = 240,
            // the middle of zero-based slot 5, where highlighted drawing is cut off.
            rectClip.set(mLeft, mTop, clipRight, mBottom);
            // The clip is saved and later restored, so the later call can open the area to the
            // right of the fill.
            canvas.save();
            canvas.clipRect(rectClip); // 设置显示区域
        }
        // 开始像画布中写数据
        for (int i = 0; i < spaceCount; i++) {
            // Each slot is drawn with the drawable for the current mode; only in the partial case
            // is slot prepareSpace drawn twice, once in each mode under different clips.
            Drawable drawable = drawPrepareSpace ? spaceDrawableHighlight : spaceDrawableEmpty;
            // A null drawable leaves the slot blank and also skips the mode-switch checks below.
            if (drawable != null) {
                // The same drawable instance is moved to every slot, so its original bounds are
                // put back after each draw.
                Rect bound = drawable.copyBounds();
                //画图
                int left = mLeft + i * spaceWidth + spaceDelta * i;
                drawable.setBounds(left, mTop, left + spaceWidth, mBottom);
                drawable.draw(canvas);
                drawable.setBounds(bound);
                if (spaceNear != 0) {//存在部分填充的元素
                    if (i == prepareSpace) {
                        if (drawPrepareSpace) {// 接下来该填充空间
                            drawPrepareSpace = false;
                            i = i - 1;//计数器提前退一步,在进入一轮循环
                            // When the highlighted pass reaches the partial slot, the loop
                            // switches to empty mode, steps back to redraw that slot, and clips
                            // from the fill edge to the content's right edge. Restoring before
                            // saving again drops the first clip instead of intersecting with it.
                            rectClip.set(rectClip.right, mTop, mRight, mBottom);
                            canvas.restore();
                            canvas.save();
                            canvas.clipRect(rectClip); // 设置显示区域
                        }
                    }
                } else if (i + 1 == prepareSpace) {
                    drawPrepareSpace = false;
                }
            }
        }
        // Balances the one save still open, whether from the clip switch or from the first clip if
        // the switch was never reached.
        if (spaceNear != 0) {
            canvas.restore();
        }
    }

    public int getSpaceWidth(int mLeft, int mRight) {
        // Content width minus the spaceCount-1 gaps, split equally with integer division: 400 px,
        // 11 slots and 4 px gaps give (400-40)/11 = 32, leaving 8 px unused at the right.
        return spaceCount == 0 ? 0 : (mRight - mLeft - (spaceCount - 1) * spaceDelta) / spaceCount;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 4544, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The parent's default measurement comes first; its measured size gives the padding box
        // that the scale types build on.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int mLeft = getPaddingLeft();
        int mRight = width - getPaddingRight();
        int mTop = getPaddingTop();
        int mBottom = height - getPaddingBottom();
        switch (scale_type) {
            default:
            case SCALE_TYPE_FIT_XY:
                break;
            case SCALE_TYPE_SCALE_X:
                // Slot width is set to the content height: 11 slots, 4 px gaps and 30 px of
                // content height give 40 + 330 plus horizontal padding.
                width = spaceDelta * (spaceCount - 1) + spaceCount * (mBottom - mTop) + getPaddingLeft() + getPaddingRight();
                break;
            case SCALE_TYPE_SCALE_Y:
                // Content height becomes one slot width, so slots come out square.
                height = getSpaceWidth(mLeft, mRight) + mTop + getPaddingBottom();
                break;
        }
        // 通过调用setMeasuredDimension布局控件尺寸
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4545, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!editable) {
            return false;
        }
        Log.e("MarkView", event.getAction() + "");
        float x = event.getX(), y = event.getY();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int mLeft = getPaddingLeft();
        int mRight = width - getPaddingRight();
        int mTop = getPaddingTop();
        int mBottom = height - getPaddingBottom();
        // Edges count as inside. Touches that land in a gap between slots or in the leftover
        // pixels at the right match no slot and leave the score unchanged.
        if (x >= mLeft && x <= mRight && y >= mTop && y <= mBottom) {// 在能触摸的位置
            int spaceWidth = getSpaceWidth(mLeft, mRight);
            if (spaceWidth == 0) {
                // With no room for slots, including a count of 0, any touch inside resets the
                // score to 0.
                setCur_score(0);
                return true;
            }
            //找出xy轴包含的元素
            for (int i = 0; i < spaceCount; i++) {
                int leftPosition = mLeft + i * spaceWidth + spaceDelta * i;
                int rightPosition = leftPosition + spaceWidth;
                if (x >= leftPosition && x <= rightPosition) {
                    float scorePer = max_score / (float) spaceCount;//相邻元素代表分数可能的浮动
                    // Full slots before this one plus the touched fraction of this slot: with max
                    // 1000, 11 slots and a touch 8 px into 32 px slot 2, this gives 181.82 + 22.73
                    // ≈ 204.55.
                    float originScore = i * scorePer + ((float) (x - leftPosition)) / (float) (rightPosition - leftPosition) * scorePer;
                    int score = (int) originScore;
                    // Any fraction rounds up, so 204.55 becomes 205; a touch exactly on slot 0's
                    // left edge gives 0, and any point past it gives at least 1.
                    if (score < originScore) {
                        score++;
                    }
                    setCur_score(score);
                    invalidate();
                    break;
                }
            }
        } else { //超出部分判断为满或者0
            // Only x decides here. A touch above or below the content with x inside the range
            // leaves the score unchanged but still redraws.
            if (x < mLeft) {
                setCur_score(0);
            } else if (x > mRight) {
                setCur_score(max_score);
            }
            invalidate();
        }
        // Every event is consumed while editable, including moves, so dragging keeps updating the
        // score.
        return true;
    }

    /**
     * Receives the clamped score from every setCur_score call once a listener is set.
     */
    public interface IOnValueChanged {
        public void onValueChanged(MarkView markView, int value);
    }
}
