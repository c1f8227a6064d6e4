/*
 * Resolves one view dimension from a MeasureSpec. An exact spec gives its size, an at-most spec
 * caps the default at its size, and an unspecified spec keeps the default. measureView is the
 * static form with a caller-given default. The private instance method measureSize repeats the
 * same rules with a fixed default of 300. Both consult the patch proxy first.
 */
package com.garvoto.homestead.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

//绘制时候的测量
public class MeasureUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static int measureView(int measureSpec, int defaultSize) {
        // The proxy gets a null target because the method is static.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{measureSpec, defaultSize}, null, changeQuickRedirect, true, 4546, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        int mode = View.MeasureSpec.getMode(measureSpec);
        int value = View.MeasureSpec.getSize(measureSpec);
        // The default stays in place for an unspecified mode and for any mode not matched below.
        int result = defaultSize;
        switch (mode) {
            case View.MeasureSpec.EXACTLY:
                result = value;
                break;
            case View.MeasureSpec.AT_MOST://至多
                // With a default of 300, an at-most spec of 200 gives 200, and one of 500 gives
                // 300.
                result = Math.min(defaultSize, value);
                break;
            default:
            case View.MeasureSpec.UNSPECIFIED://未指定
                break;
        }
        return result;

    }

    /**
     * @param measureSpec A measureSpec packed into an int
     * @return The size of the view
     */
    private int measureSize(int measureSpec) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{measureSpec}, this, changeQuickRedirect, false, 4547, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        // Default size if no limits are specified.
        int result = 300;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        // An unspecified spec matches no case and keeps 300.
        switch (specMode) {
            case View.MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case View.MeasureSpec.AT_MOST:
                result = Math.min(300, specSize);
                break;
        }
        return result;

    }
}
