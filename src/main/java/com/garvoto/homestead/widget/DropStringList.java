/*
 * A DropListView over plain strings. Each string is wrapped in RealString, whose picker text is
 * the string itself, so callers can supply and append raw strings instead of IPickerViewData
 * items.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class DropStringList extends DropListView<DropStringList.RealString> {
    public DropStringList(Context context) {
        super(context);
    }

    public DropStringList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropStringList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DropStringList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A fresh list is built on each call, so later changes to stringList do not reach the view. A
     * null or empty source gives an empty list, which sets the selection to -1 and clears the
     * text.
     */
    public void setStringList(List<String> stringList) {
        List<RealString> list = new ArrayList<>();
        if (stringList != null && stringList.size() > 0) {
            for (String str : stringList) {
                list.add(new RealString(str));
            }
        }
        setList(list);
    }

    public void addStringItem(String str) {
        addItem(new RealString(str));
    }

    /**
     * getPickerViewText returns the wrapped string unchanged, including null.
     */
    public static class RealString implements IPickerViewData {
        public RealString(String string) {
            this.string = string;
        }

        @Override
        public String getPickerViewText() {
            return string;
        }

        private String string;
    }
}
