/*
 * Tab layout that plugs a fixed tab drawable and a fixed item layout into EnhanceTabLayout through
 * two overrides, while each constructor only passes its arguments to the matching parent
 * constructor.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;

public class NeighborTabLayout extends EnhanceTabLayout {
    /**
     * Redirect hook handed to PatchProxy by the overridden drawable method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public NeighborTabLayout(Context context) {
        super(context);
    }

    public NeighborTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeighborTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NeighborTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public Drawable createDrawable(TabLayout.Tab tab) {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // default drawable.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 4589,
                new Class[]{TabLayout.Tab.class}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // The tab argument is not consulted, so every tab receives the same drawable resource.
        return getContext().getDrawable(R.drawable.tab_smile);
    }

    @Override
    public int getItemLayout() {
        return R.layout.neighbor_item_layout;
    }
}
