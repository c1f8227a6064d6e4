// Stand-in for Android-PickerView's view.OptionsPickerView (not served by any registry): up to three
// linked wheels; the second and third list follow the selection of the wheels before them.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Changing a wheel resets the wheels after it to their first item here; the library by
            // default keeps their index, cut to the new list's length, unless isRestoreItem is
            // set.
            fill2(0);
            fill3(0);
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fill3(0));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setItems(wheel1, texts(items1), options.option1);
        fill2(options.option2);
        fill3(options.option3);
    }

    private void fill2(int index) {
        int i1 = wheel1.getValue();
        setItems(wheel2, texts(items2 != null && i1 < items2.size() ? items2.get(i1) : null), index);
    }

    private void fill3(int index) {
        int i1 = wheel1.getValue();
        int i2 = wheel2.getValue();
        List<T> list = null;
        if (items3 != null && i1 < items3.size() && items3.get(i1) != null && i2 < items3.get(i1).size()) {
            list = items3.get(i1).get(i2);
        }
        setItems(wheel3, texts(list), index);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void returnData(View submitButton) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0,
                    wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0, submitButton);
        }
    }
}
