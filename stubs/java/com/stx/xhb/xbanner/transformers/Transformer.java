// Stand-in for XBanner's transformers.Transformer (not served by any registry): the page change effects
// the app picks.
package com.stx.xhb.xbanner.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    /** Pages slide side by side. */
    Default(null),
    /** Pages turn about their bottom centre while they slide. */
    Rotate((page, position) -> {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight());
        page.setRotation(Math.abs(position) >= 1 ? 0 : 20f * position);
    });

    private final ViewPager.PageTransformer transformer;

    Transformer(ViewPager.PageTransformer transformer) {
        this.transformer = transformer;
    }

    public ViewPager.PageTransformer getPageTransformer() {
        return transformer;
    }
}
