/*
 * Shows a list of IPickerViewData items in a PopupWindow directly below an anchor view. setList or
 * setArray replaces the adapter's contents, showUnder positions and shows the window, and a row
 * tap passes the item and its position to IOnSelectItem and then closes the window. The
 * PopupWindow, ListView and adapter are created once in the constructor and reused for every
 * showing. Row text comes from each item's getPickerViewText rather than its toString.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.Collection;
import java.util.List;

/**
 * 下拉列表框
 */
public class DropDownPopupWindow<T extends IPickerViewData> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private PopupWindow popupWindow;
    private View root;
    private ListView list_view;
    private StringArrayAdapter adapter;
    private IOnSelectItem onSelectItem;

    public DropDownPopupWindow(Context context, int layoutId, int layoutContentId, int width, int height) {
        // The layout is always ppw_drop_down_list, whatever layoutId and layoutContentId hold.
        root = LayoutInflater.from(context).inflate(R.layout.ppw_drop_down_list, null);
        list_view = root.findViewById(R.id.list_view);
        adapter = new StringArrayAdapter(context, R.layout.item_center_text);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4413, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (onSelectItem != null)
                    onSelectItem.onSelect(adapter.getItem(position), position);
                // The window closes after every tap, even when no listener is set.
                popupWindow.dismiss();
            }
        });

        //宽高小于0时使用默认值
        width = width < 0 ? SmartUtil.dp2px(150) : width;
        height = height < 0 ? SmartUtil.dp2px(200) : height;
        popupWindow = new PopupWindow(root, width, height);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimStyle);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Focusable plus outside-touchable lets a touch outside the window dismiss it.
        popupWindow.setOutsideTouchable(true);
    }

    public void setList(Collection<T> ts) {
        if (PatchProxy.proxy(new Object[]{ts}, this, changeQuickRedirect, false, 4407, new Class[]{Collection.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first makes this a replacement rather than an append. A null collection leaves
        // the list empty.
        adapter.clear();
        if (ts != null)
            adapter.addAll(ts);
        adapter.notifyDataSetChanged();

    }

    public void setOnSelectItem(IOnSelectItem onSelectItem) {
        this.onSelectItem = onSelectItem;
    }

    public void setArray(T... array) {
        if (PatchProxy.proxy(new Object[]{array}, this, changeQuickRedirect, false, 4408, new Class[]{IPickerViewData[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Same replace semantics as setList, for varargs; a null array leaves the list empty.
        adapter.clear();
        if (array != null)
            adapter.addAll(array);
        adapter.notifyDataSetChanged();
    }

    public void showUnder(View anchor, boolean horizontalCenter) {
        if (PatchProxy.proxy(new Object[]{anchor, horizontalCenter ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4409, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int[] location = new int[2];
        // Screen coordinates are used because showAtLocation with NO_GRAVITY places the window at
        // absolute screen x/y.
        anchor.getLocationOnScreen(location);
        if (horizontalCenter) {
            int[] screens = AppUtils.getScreenSize();
            int width = popupWindow.getWidth();
            // Centred x is half the screen width minus half the popup width, e.g. 1080/2 − 400/2 =
            // 340. The y value puts the popup's top at the anchor's bottom edge.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, screens[0] / 2 - width / 2, location[1] + anchor.getHeight());
        } else
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0],
                    location[1] + anchor.getHeight());
    }

    public boolean isShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4410, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reports the PopupWindow's own showing state.
        if (popupWindow == null || !popupWindow.isShowing())
            return false;
        return true;
    }

    public void setOnDismiss(PopupWindow.OnDismissListener onDismissListener) {
        if (PatchProxy.proxy(new Object[]{onDismissListener}, this, changeQuickRedirect, false, 4411, new Class[]{PopupWindow.OnDismissListener.class}, Void.TYPE).isSupported) {
            return;
        }
        popupWindow.setOnDismissListener(onDismissListener);
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4412, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guarded so that calling dismiss on a window that is not showing does nothing.
        if (popupWindow.isShowing())
            popupWindow.dismiss();
    }

    public interface IString {
        String asString();
    }

    public interface IOnSelectItem {
        void onSelect(IPickerViewData iPickerViewData, int position);
    }

    private static class StringArrayAdapter extends ArrayAdapter<IPickerViewData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stays 0 unless the list-plus-textViewResourceId constructor is used. 0 means the whole
         * row view is the TextView.
         */
        private int mFieldId = 0;

        public StringArrayAdapter(Context context, int resource) {
            super(context, resource);
        }

        public StringArrayAdapter(Context context, int resource, int textViewResourceId) {
            super(context, resource, textViewResourceId);
        }

        public StringArrayAdapter(Context context, int resource, int textViewResourceId, List<IPickerViewData> objects) {
            super(context, resource, textViewResourceId, objects);
            mFieldId = textViewResourceId;
        }

        public StringArrayAdapter(Context context, int resource, int textViewResourceId, IPickerViewData[] objects) {
            super(context, resource, textViewResourceId, objects);
        }

        public StringArrayAdapter(Context context, int resource, List<IPickerViewData> objects) {
            super(context, resource, objects);
        }

        public StringArrayAdapter(Context context, int resource, IPickerViewData[] objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4414, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            // super.getView inflates or reuses the row and sets its default text. The lines below
            // then overwrite that text with getPickerViewText.
            View view = super.getView(position, convertView, parent);
            TextView text;
            if (mFieldId == 0) {
                // With mFieldId 0 the row layout's root must itself be a TextView, or this cast
                // throws.
                text = (TextView) view;
            } else {
                text = (TextView) view.findViewById(mFieldId);
            }
            text.setText(getItem(position).getPickerViewText());
            return view;
        }
    }
}
