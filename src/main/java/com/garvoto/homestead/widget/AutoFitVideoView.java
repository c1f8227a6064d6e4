/*
 * Video view whose measured size can be replaced after the normal VideoView measurement, depending
 * on a fit mode and a design ratio set through setters. With FIT_TYPE_OVER_SIZE, the measured
 * width and height plus designRatio go to AppUtils.autoFit, and the first two entries it returns
 * become the final size. The other modes keep what VideoView measured.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.garvoto.homestead.AppUtils;

/**
 * 长宽自适应的视频播放界面
 */
public class AutoFitVideoView extends VideoView {
    private int fit_type = FIT_TYPE_DEFAULT;
    public final static int FIT_TYPE_DEFAULT  = 0 ;
    public final static int FIT_TYPE_OVER_SIZE = 1;
    public final static int FIT_TYPE_FIT_SIZE = 3;
    /**
     * Read only in the over-size branch of onMeasure; it stays at 1 unless setDesignRatio is
     * called.
     */
    private float designRatio = 1;

    public int getFit_type() {
        return fit_type;
    }

    public void setFit_type(int fit_type) {
        this.fit_type = fit_type;
    }

    public float getDesignRatio() {
        return designRatio;
    }

    public void setDesignRatio(float designRatio) {
        this.designRatio = designRatio;
    }

    public AutoFitVideoView(Context context) {
        super(context);
    }

    public AutoFitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoFitVideoView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int vwidth = getMeasuredWidth();
        int vheight = getMeasuredHeight();
        // FIT_TYPE_FIT_SIZE re-applies the unchanged measurement, and the default mode or any
        // other value keeps the super result.
        switch (fit_type){
            case FIT_TYPE_OVER_SIZE:
                int[] sizes = AppUtils.autoFit(new int[]{vwidth,vheight},designRatio);
                setMeasuredDimension(sizes[0],sizes[1]);
                break;
            case FIT_TYPE_FIT_SIZE:
                setMeasuredDimension(vwidth,vheight);
                break;
        }
    }
}
