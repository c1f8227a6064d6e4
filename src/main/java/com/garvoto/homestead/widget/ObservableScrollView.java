/*
 * Scroll view that reports each change of its vertical scroll offset to a single registered
 * listener, along with the direction of travel.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ObservableScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    //Scrollviewcontainer监听接口
    public interface ScrollViewListener {
        void onScroll(int oldScrollY, int scrollY, boolean isScrollUP);  //isScrollUP: 判断上下滑状态
    }

    /**
     * Only one listener is held; setOnScrollListener replaces it, and null stops callbacks.
     */
    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // A supported PatchProxy result skips both the parent call and the listener.
        if (PatchProxy.proxy(new Object[]{l, t, oldl, oldt}, this,
                changeQuickRedirect, false, 4601, new Class[]{int.class, int.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // Only vertical offsets are compared: oldt 80 to t 120 reports false, oldt 120 to t 80
            // reports true, and a purely horizontal change with equal offsets reports nothing.
            if (oldt < t) {
                scrollViewListener.onScroll(oldt, t, false);
            } else if (oldt > t) {
                scrollViewListener.onScroll(oldt, t, true);
            }
        }
    }
}
