/*
 * An image view that darkens itself while pressed and restores itself when the touch ends. It
 * registers itself as its own touch listener and always returns false, so normal click handling
 * still runs.
 */
package com.garvoto.homestead.friendlyneighbor.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 改变图片的颜色
 */
public class ColorFilterImageView extends AppCompatImageView implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ColorFilterImageView(Context context) {
        this(context, null);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once for each instance.
     */
    public ColorFilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If a caller later sets another touch listener, it replaces this one and the press tint
        // stops.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 1641, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Multiplying by gray dims every pixel while the finger is down.
                setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);//设置遮蔽色
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fully transparent filter leaves the pixels unchanged. Other actions, such as
                // ACTION_MOVE, keep whatever tint is already set.
                setColorFilter(0);//去除遮蔽色
                break;
        }
        //注意这里一定要返回false，否则不会回调OnClick事件
        return false;
    }
}
