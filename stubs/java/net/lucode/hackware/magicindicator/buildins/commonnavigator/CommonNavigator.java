// Stand-in for MagicIndicator's commonnavigator.CommonNavigator (not served by any registry): a row of
// equally wide titles from the adapter with the adapter's indicator drawn over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int position;
    private float offset;

    public CommonNavigator(Context context) {
        super(context);
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        titles.removeAllViews();
        if (indicator instanceof View) {
            removeView((View) indicator);
        }
        // The row is built only when setAdapter is called; MagicIndicator's CommonNavigator also
        // rebuilds it when its adapter calls notifyDataSetChanged.
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            // Each title takes an equal share of the width; MagicIndicator's CommonNavigator does
            // that only in adjust mode and otherwise sizes titles to their text inside a
            // horizontal scroll view.
            titles.addView((View) title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        update();
    }

    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        offset = positionOffset;
        update();
    }

    public void onPageSelected(int position) {
        onPageScrolled(position, 0f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        update();
    }

    private void update() {
        if (adapter == null) {
            return;
        }
        List<RectF> bounds = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View child = titles.getChildAt(i);
            float fraction = i == position ? 1f - offset : (i == position + 1 ? offset : 0f);
            ((IPagerTitleView) child).onSelectionFraction(fraction);
            float width = child instanceof TextView
                    ? Math.min(child.getWidth(), ((TextView) child).getPaint().measureText(((TextView) child).getText().toString()))
                    : child.getWidth();
            float center = child.getLeft() + child.getWidth() / 2f;
            bounds.add(new RectF(center - width / 2f, child.getTop(), center + width / 2f, child.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(bounds);
            indicator.onPageScrolled(position, offset);
        }
    }
}
