/*
 * Builds a toast from an inflated layout whose text view id each subclass supplies, and routes
 * both setText overloads to that view. The constructor inflates, looks up the text view, calls
 * initView and only then installs the layout. So setContentId and initView run during
 * construction, before any subclass field initializers.
 */
package com.garvoto.homestead.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.garvoto.homestead.AppUtils;

@SuppressWarnings("unused")
public abstract class BaseToast extends Toast {

    private Context context;
    private TextView contentText;
    private View rootView;

    public BaseToast(Context context, @LayoutRes int layout) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(layout, null);
        // If the id is missing from the layout, contentText stays null and every setText call
        // throws.
        contentText = findViewById(setContentId());
        initView(rootView);
        setView(rootView);
    }

    public BaseToast(Context context, @LayoutRes int layout, @StringRes int resId) {
        this(context, layout);
        setText(resId);
    }

    public BaseToast(Context context, @LayoutRes int layout, CharSequence s) {
        this(context, layout);
        setText(s);
    }

    @Override
    public void setText(@StringRes int resId) {
        contentText.setText(resId);
    }

    @Override
    public void setText(CharSequence s) {
        contentText.setText(s);
    }

    @IdRes
    public abstract int setContentId();

    public Context getContext() {
        return context;
    }

    public void initView(View rootView) {
    }

    public <T> T findViewById(@IdRes int id) {
        // The cast is unchecked: a wrong target type fails with ClassCastException where the
        // result is assigned.
        return (T) rootView.findViewById(id);
    }

    /**
     * Centers the toast horizontally under v with its top at v's bottom edge; v must already be
     * measured, since unmeasured sizes read as 0.
     */
    public void showBelow(View v) {
        //获取View在屏幕中的位置
        int[] location = new int[2];
        //可视区域的位置
        Rect r = new Rect();
        //获取可视区域大小
        v.getWindowVisibleDisplayFrame(r);
        //获取View在屏幕上的坐标
        v.getLocationOnScreen(location);
        //获取View自身的宽高
        int viewHeight = v.getMeasuredHeight();
        int viewWidth = v.getMeasuredWidth();
        //获取弹窗自身的宽度
        int windowWidth = AppUtils.unDisplayViewSize(rootView)[0];
        // x is v's left plus half its width minus half the toast width, e.g. 100 + 100 - 60 = 140;
        // y subtracts the visible frame's top so it is measured from that frame, not the screen.
        setGravity(Gravity.TOP | Gravity.LEFT, Math.round(location[0] + viewWidth * 0.5f - windowWidth * 0.5f), location[1] + viewHeight - r.top);
        show();
    }
}
