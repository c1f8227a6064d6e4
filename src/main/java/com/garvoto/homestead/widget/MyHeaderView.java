/*
 * A pull-to-refresh header for SmartRefreshLayout: a vertical, centered stack of a 40 dp
 * CustomClipLoading above a status text. The refresh layout drives it through RefreshHeader
 * callbacks. onStateChanged swaps the text by state, and onFinish shows the success or failure
 * text and asks the layout to hold it for 500 ms. Drag, horizontal-drag and color callbacks do
 * nothing. Only state changes and finish alter what is shown.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import androidx.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxy_baseproject.custom_view.CustomClipLoading;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class MyHeaderView extends LinearLayout implements RefreshHeader {

    /**
     * These texts are static and not final, so reassigning one changes it for every header in the
     * process.
     */
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    private TextView mTitleText;
    private AnimationDrawable mProgressDrawable;
    private ImageView mProgressView;
    private CustomClipLoading customClipLoading;

    public MyHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Children stack top to bottom in add order: the loading view first, then the title. The title
     * stays empty until the first onStateChanged.
     */
    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        mProgressDrawable = new AnimationDrawable();

        mProgressView = new ImageView(context);

        customClipLoading = new CustomClipLoading(context);
        // dp2px converts 40 dp to pixels for both width and height.
        addView(customClipLoading, SmartUtil.dp2px(40), SmartUtil.dp2px(40));


        // Keeps the header at least 20 dp tall even if its children measure smaller.
        setMinimumHeight(SmartUtil.dp2px(20));


        ViewGroup.LayoutParams lpText = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTitleText = new TextView(context);
        mTitleText.setLayoutParams(lpText);
        addView(mTitleText);
    }

    /**
     * Translate makes the refresh layout move the header along with the content as it is dragged.
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Horizontal drag is reported unsupported below, so this callback has nothing to do.
     */
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    /**
     * Empty, so the text and loading view do not react to drag distance, only to state changes.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        mProgressDrawable.start();
    }

    /**
     * The returned 500 is the delay in milliseconds that the layout keeps the result text visible
     * before closing the header.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            mTitleText.setText(REFRESH_HEADER_FINISH);
        } else {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }
        mProgressDrawable.stop();
        return 500;
    }

    /**
     * None and PullDownToRefresh share the pulling text. Any other state leaves the text as it
     * was, so the result set by onFinish stays while the header closes.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_LOADING);
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
        }
    }

    /**
     * The colors passed in are ignored, so the header keeps its default text color.
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }
}
