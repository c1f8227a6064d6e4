package com.garvoto.homestead.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.garvoto.homestead.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * A TabLayout whose tabs are built from getItemLayout(): title text, an optional icon from
 * createDrawable and a red dot for the tabs whose isShow flag is above 0. The selected tab's
 * title is bold and coloured.
 */
public class EnhanceTabLayout extends FrameLayout {

    private TabLayout tabLayout;

    public EnhanceTabLayout(Context context) {
        super(context);
        init(context);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.colorPrimary));
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showSelected(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                showSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** The layout of one tab; it holds tab_item_text, tab_item_icon and tab_item_dot. */
    public int getItemLayout() {
        return R.layout.enhance_tab_item;
    }

    /** The icon of a tab, or null for a title alone. */
    public Drawable createDrawable(TabLayout.Tab tab) {
        return null;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Replaces the tabs by one per title; isShow.get(i) > 0 shows the red dot of tab i, and the
     * tab at selected starts selected.
     */
    public void addTab(List<String> titles, List<Integer> isShow, int selected) {
        tabLayout.removeAllTabs();
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = LayoutInflater.from(getContext()).inflate(getItemLayout(), tabLayout, false);
            tab.setCustomView(view);
            TextView text = view.findViewById(R.id.tab_item_text);
            if (text != null) {
                text.setText(titles.get(i));
            }
            ImageView icon = view.findViewById(R.id.tab_item_icon);
            if (icon != null) {
                Drawable drawable = createDrawable(tab);
                icon.setImageDrawable(drawable);
                icon.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
            }
            setDotShow(tab, isShow != null && i < isShow.size() && isShow.get(i) != null && isShow.get(i) > 0);
            tabLayout.addTab(tab, false);
        }
        TabLayout.Tab tab = tabLayout.getTabAt(selected);
        if (tab != null) {
            tab.select();
            showSelected(tab, true);
        }
    }

    /** Shows or hides the red dot of the tab at position. */
    public void setDotShow(int position, boolean show) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            setDotShow(tab, show);
        }
    }

    private void setDotShow(TabLayout.Tab tab, boolean show) {
        View view = tab.getCustomView();
        View dot = view == null ? null : view.findViewById(R.id.tab_item_dot);
        if (dot != null) {
            dot.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void showSelected(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        TextView text = view == null ? null : (TextView) view.findViewById(R.id.tab_item_text);
        if (text != null) {
            text.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.color_666666));
            text.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /** Keeps the tabs and the pager's pages in step, both ways; the tabs stay as built. */
    public void setupWithViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
