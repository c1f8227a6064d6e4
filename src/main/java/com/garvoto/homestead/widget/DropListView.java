/*
 * An input row that opens an options picker over a list of IPickerViewData items and writes the
 * chosen item's text into the input. A tap on drop_down or input reaches onViewClicked, which
 * marks drop_down as selected and calls showDropDown. showDropDown builds one picker on first use
 * and reloads the current list into it on every open. The picker's select callback clamps the
 * index through setSelectedPosition, which also updates the displayed text, and then notifies the
 * select listener.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：下方带有列表的输入框
 */
public class DropListView<T extends IPickerViewData> extends InputItem {
    /**
     * Both fields are filled by loadWindowAttrs from the DropListView styleable and keep 0 when no
     * attributes are read.
     */
    private int window_layout;
    private int item_layout;

    private DropDownPopupWindow.IOnSelectItem onSelectItemListener;
    private OnClickListener onDropDownClicked;
    ImageView drop_down;

    private OptionsPickerView pvOptions;
    private List<T> list;
    /**
     * This is 0 before any list is set. After setSelectedPosition it is -1 for a null or empty
     * list, and otherwise lies in 0..size-1.
     */
    private int selectedPosition;

    public DropListView(Context context) {
        super(context);
    }

    public DropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DropListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void loadAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.loadAttrs(context, attrs, defStyleAttr, defStyleRes);

        // The array is recycled right after reading, so loadWindowAttrs must not keep a reference
        // to it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropListView, defStyleAttr, defStyleRes);
        loadWindowAttrs(typedArray);
        typedArray.recycle();

    }

    public void loadWindowAttrs(TypedArray typedArray) {
        // The current field value is the default, so an absent attribute leaves the field
        // unchanged. getLayoutDimension may also return the match_parent or wrap_content
        // constants.
        window_layout = typedArray.getLayoutDimension(1, window_layout);
        item_layout = typedArray.getLayoutDimension(0, item_layout);
    }

    @Override
    public void init() {
        super.init();
        // Starting unselected lets the first tap pass the check in onViewClicked and open the
        // picker.
        drop_down.setSelected(false);
    }

    public void setOnSelectItemListener(DropDownPopupWindow.IOnSelectItem onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    public OnClickListener getOnDropDownClicked() {
        return onDropDownClicked;
    }

    public void setOnDropDownClicked(OnClickListener onDropDownClicked) {
        this.onDropDownClicked = onDropDownClicked;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Out-of-range values are clamped rather than rejected. For example, with 3 items, 5 becomes 2
     * and -1 becomes 0. An empty list gives -1 and clears the text.
     */
    public void setSelectedPosition(int selectedPosition) {
        int count = list == null ? 0 : list.size();
        if (count <= 0) {
            this.selectedPosition = -1;
        } else if (selectedPosition < 0) {
            this.selectedPosition = 0;
        } else if (selectedPosition >= count) {
            this.selectedPosition = count - 1;
        } else {
            this.selectedPosition = selectedPosition;
        }
        if (this.selectedPosition >= 0 && list != null && list.size() > this.selectedPosition) {
            setText(list.get(this.selectedPosition).getPickerViewText());
        } else {
            setText("");
        }
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.drop_down:
            case R.id.input:
                // drop_down's selected state marks the picker as open, so repeated taps don't show
                // it twice. Select and cancel clear it again; a picker closed otherwise, e.g. with
                // the back key, opens again too.
                if (!drop_down.isSelected() || !pvOptions.isShowing()) {
                    drop_down.setSelected(true);
                    showDropDown();

                    if (onDropDownClicked != null) {
                        onDropDownClicked.onClick(view);
                    }
                }

                break;
        }
    }

    /**
     * The caller's list is kept by reference, so addItem later appends to that same list. Calling
     * setSelectedPosition(-1) moves the selection to the first item, or to -1 if the list is
     * empty.
     */
    public void setList(List<T> list) {
        this.list = list;
        setSelectedPosition(-1);

        // A closed picker is not refreshed here, because showDropDown loads the list on the next
        // open.
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.setPicker(list);
        }
    }

    /**
     * The append goes through setList, so each added item resets the selection to the first item.
     */
    public void addItem(T item) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(item);
        setList(list);
    }

    public void showDropDown() {
        if (pvOptions == null) {
            pvOptions = AppUtils.createGlobalPicker(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分別是三個級別的選中位置
                    drop_down.setSelected(false);
                    // options1 is the first-level index. It is clamped in case the list changed
                    // while the picker was open.
                    setSelectedPosition(options1);

                    if (onSelectItemListener != null && selectedPosition >= 0) {
                        // The clamped first-level index is passed on; an empty list reports nothing.
                        onSelectItemListener.onSelect(list.get(selectedPosition), selectedPosition);
                    }
                }
            }).setOnCancelClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    drop_down.setSelected(false);
                }
            }).setOutSideCancelable(false)
                    .build();
        }

        // A null list is replaced by an empty one so setPicker always gets a list, and that new
        // list becomes this.list.
        if (list == null) {
            list = new ArrayList<>();
        }

        pvOptions.setPicker(list);
        pvOptions.show();
    }
}
