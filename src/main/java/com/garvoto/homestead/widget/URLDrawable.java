/*
 * A BitmapDrawable whose draw hands off to the protected drawable field and draws nothing while
 * that field is null.
 */
package com.garvoto.homestead.widget;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class URLDrawable extends BitmapDrawable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Protected, so it is set by subclasses or by code in the same package.
     */
    protected Drawable drawable;

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4734, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
