/*
 * Builds a vertical menu bar with three fixed children: a one-row RecyclerView of tab titles, a
 * 1dp underline, and a container that stacks the page content, a dimming mask and a panel of popup
 * views. Callers must call setDropDownMenu first, because it creates the mask and popup panel that
 * the other methods use. A tap on a tab reaches onSelect, which forwards to switchMenu. switchMenu
 * opens, swaps or closes popups and keeps current_tab_position and the adapter's highlighted tab
 * in step. closeMenu does the same when the mask is tapped. An optional IOnPageSwitched listener
 * can veto each open or close step.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;

import java.util.List;

/**
 * <p/>
 * 下拉菜单
 * <p/>
 */
public class DropDownMenu extends LinearLayout implements SelectableAdapter.IOnItemSelected {

    /**
     * Every method here except the constructors, setOnPageSwitched and isShowing first passes its
     * arguments to PatchProxy.proxy with this field. When the result reports isSupported, the
     * method returns at once, or returns the proxied result, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * -1 means no menu is open. Otherwise it is the index of the open tab, which is also the index
     * of its view inside popupMenuViews and the position sent to adapter.setSelectedPosition.
     */
    private int current_tab_position = -1;//tab位置
    private int dividerColor = 0xffcccccc;//分割线颜色
    private int textSelectedColor = 0xff890c85;//选中文字颜色
    private int textUnselectedColor = 0xff111111;//未选中文字颜色

    private int maskColor = 0x88888888;//蒙板颜色
    private int menuTextSize = 14;//字体大小
    private int menuSelectedIcon;
    private int menuUnselectedIcon;
    /**
     * Fraction of the screen height given to the popup panel in setDropDownMenu.
     */
    private float menuHeighPercent = 0.5f;//菜单高度占总屏的比例，默认0.5


    //DropDownMenu子视图控件
    private DropDownMenuAdapter adapter;//附加的adapter
    private RecyclerView tabMenuList;//Tab选项卡
    private View maskView;//蒙板，点击蒙板关闭menu
    private FrameLayout containerView;//内容控件
    private FrameLayout popupMenuViews;//popupMenu的控件,放在顶部

    public interface IOnPageSwitched {
        /**
         * @param position 页面位置
         * @param isOpen   true--打开，false--关闭
         * @return 返回true，允许切换数据；返回false，禁止切换
         */
        boolean onPageSwitch(int position, boolean isOpen);
    }

    /**
     * When null, every open and close step in switchMenu is allowed.
     */
    private IOnPageSwitched onPageSwitched = null;   //页面切换监听

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        //按R.styleable.DropDownMenu中的下标读取属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        // Each read falls back to the field's initial value when the attribute is not set. The
        // underline and tab background colors are only locals because they are applied once below.
        int underlineColor = a.getColor(9, 0xffcccccc);
        dividerColor = a.getColor(0, dividerColor);
        textSelectedColor = a.getColor(7, textSelectedColor);
        textUnselectedColor = a.getColor(8, textUnselectedColor);
        int menuBackgroundColor = a.getColor(2, 0xffffffff);
        maskColor = a.getColor(1, maskColor);
        menuTextSize = a.getDimensionPixelSize(5, menuTextSize);
        menuSelectedIcon = a.getResourceId(4, menuSelectedIcon);
        menuUnselectedIcon = a.getResourceId(6, menuUnselectedIcon);
        menuHeighPercent = a.getFloat(3, menuHeighPercent);
        // The TypedArray must not be read after recycle, so every attribute is read before this
        // line.
        a.recycle();

        //初始化tabMenuList并添加到DropDownMenu
        tabMenuList = new RecyclerView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuList.setBackgroundColor(menuBackgroundColor);
        tabMenuList.setLayoutParams(params);
        // Child order is fixed: tab row at 0, underline at 1, containerView at 2 taking the
        // remaining height.
        addView(tabMenuList, 0);

        //初始化底部线条
        View underLineView = new View(getContext());
        underLineView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpTpPx(1)));
        underLineView.setBackgroundColor(underlineColor);
        addView(underLineView, 1);

        //初始化containerView并将containerView(包含popupMenuViews、maskView)添加到DropDownMenu
        containerView = new FrameLayout(context);
        containerView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(containerView, 2);

    }

    public void setDropDownMenu(DropDownMenuAdapter adapter, List<View> popupViews, View contentView) {
        // Must run before any tab can open, since maskView and popupMenuViews are created only
        // here. Inside containerView the content sits at 0, the mask at 1 and the popup panel at
        // 2; later FrameLayout children draw on top, so the popup covers the mask and the mask
        // covers the content.
        if (PatchProxy.proxy(new Object[]{adapter, popupViews, contentView}, this, changeQuickRedirect, false, 4390, new Class[]{DropDownMenuAdapter.class, List.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tab count must equal the popup count because tab i opens popupViews[i].
        if (adapter.getItemCount() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        setAdapter(adapter);
        // Clearing first lets a repeated call replace the previous content, mask and popups rather
        // than stacking new layers.
        containerView.removeAllViews();
        containerView.addView(contentView, 0);

        //蒙板，点击蒙板关闭菜单
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4398, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                closeMenu();
            }
        });
        containerView.addView(maskView, 1);
        maskView.setVisibility(View.GONE);

        //popupMenuViews
        if (containerView.getChildAt(2) != null)
            containerView.removeViewAt(2);
        popupMenuViews = new FrameLayout(getContext());
        // Panel height is the y value of DeviceUtils.getScreenSize times menuHeighPercent, e.g.
        // 1920 × 0.5 = 960 px.
        popupMenuViews.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (DeviceUtils.getScreenSize(getContext()).y * menuHeighPercent)));
        popupMenuViews.setVisibility(View.GONE);
        containerView.addView(popupMenuViews, 2);

        // Each popup is added at index i so that switchMenu can find tab i's popup with
        // getChildAt(i).
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupViews.get(i).setVisibility(GONE);
            popupMenuViews.addView(popupViews.get(i), i);
        }
    }

    private void setAdapter(DropDownMenuAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 4391, new Class[]{DropDownMenuAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        this.adapter = adapter;
        // The span count equals the tab count, so all tabs share one row; e.g. 3 tabs give 3 equal
        // cells. GridLayoutManager rejects a span count below 1, so an empty adapter is not
        // accepted.
        tabMenuList.setLayoutManager(new GridLayoutManager(getContext(), adapter.getItemCount()));
        tabMenuList.setAdapter(adapter);
    }

    private void setTab(List<String> tabTexts) {
        if (PatchProxy.proxy(new Object[]{tabTexts}, this, changeQuickRedirect, false, 4392, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike setAdapter, this builds the adapter with this view as its selection listener, so
        // tab taps come back through onSelect.
        this.adapter = new DropDownMenuAdapter(getContext(), tabTexts, this);
        tabMenuList.setLayoutManager(new GridLayoutManager(getContext(), tabTexts.size()));
        tabMenuList.setAdapter(adapter);
    }

    public void setOnPageSwitched(IOnPageSwitched onPageSwitched) {
        this.onPageSwitched = onPageSwitched;
    }

    /**
     * 更改菜单标题
     */
    public void setTabText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 4393, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes into the currently open tab, so it expects a menu to be showing
        // (current_tab_position not -1).
        this.adapter.setDataAt(text, current_tab_position);
        this.adapter.notifyItemChanged(current_tab_position);
    }

    public void closeMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4394, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when no menu is open. Otherwise it hides the panel and mask with
        // out-animations and clears the tab highlight by sending -1 to the adapter.
        if (current_tab_position != -1) {
            popupMenuViews.setVisibility(View.GONE);
            popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            current_tab_position = -1;
            adapter.setSelectedPosition(current_tab_position);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 判断菜单是否处于打开状态
     *
     * @return true--打开，false--关闭
     */
    public boolean isShowing() {
        if (current_tab_position == -1)
            return false;
        return true;
    }

    /**
     * 点击tab选中(或关闭)菜单
     */
    public void switchMenu(int tabPosition) {
        if (PatchProxy.proxy(new Object[]{tabPosition}, this, changeQuickRedirect, false, 4395, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        System.out.println(current_tab_position);
        // Tapping the open tab again asks the listener about closing it; closeMenu is called only
        // if the listener allows it.
        if (current_tab_position == tabPosition) {
            if (onPageSwitched == null || onPageSwitched.onPageSwitch(current_tab_position, false)) {
                closeMenu();
                current_tab_position = -1;
            }
        } else {
            // Example: with tab 2 open, tapping tab 1 asks (2, false) and hides popup 2, then asks
            // (1, true), hides every other popup and shows popup 1. The panel and mask stay up
            // without a new in-animation.
            int prePosition = this.current_tab_position;
            current_tab_position = tabPosition;
            if (tabPosition >= 0) {

                //先隐藏前一个
                if (prePosition >= 0) {//如果前一个菜单不为空,判断是否允许切换
                    if (onPageSwitched == null || onPageSwitched.onPageSwitch(prePosition, false))
                        popupMenuViews.getChildAt(prePosition).setVisibility(View.GONE);
                }

                if (onPageSwitched == null || onPageSwitched.onPageSwitch(tabPosition, true)) {
                    //再显示当前this.position,先隐藏其他位置
                    for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
                        if (i != tabPosition)
                            popupMenuViews.getChildAt(i).setVisibility(GONE);
                    }
                    // Only a menu that was fully closed plays the panel and mask in-animations.
                    if (prePosition < 0) {//预处位置为负，说明之前没打开
                        popupMenuViews.setVisibility(View.VISIBLE);
                        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        popupMenuViews.getChildAt(tabPosition).setVisibility(View.VISIBLE);
                    } else
                        popupMenuViews.getChildAt(tabPosition).setVisibility(View.VISIBLE);

                } else if (prePosition < 0) {
                    // When opening from the closed state is refused, the position returns to -1 so
                    // isShowing stays false.
                    current_tab_position = -1;
                }
            }
        }
        // The adapter's highlight is synced with whatever position the steps above left, then
        // every tab row is redrawn.
        adapter.setSelectedPosition(current_tab_position);
        adapter.notifyDataSetChanged();
    }

    public int dpTpPx(float dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(dp)}, this, changeQuickRedirect, false, 4396, new Class[]{Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel; e.g. 1dp at density 2.75
        // gives 2.75 + 0.5 = 3.25, which becomes 3.
        return (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                        .getDisplayMetrics()) + 0.5);
    }

    @Override
    public void onSelect(boolean isSelected, int position) {
        // isSelected is ignored. Each tap toggles through switchMenu, which decides from
        // current_tab_position whether to open or close.
        if (PatchProxy.proxy(new Object[]{isSelected ? (byte) 1 : (byte) 0, new Integer(position)}, this, changeQuickRedirect, false, 4397, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switchMenu(position);
    }

}
