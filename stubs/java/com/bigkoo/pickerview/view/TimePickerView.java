// Stand-in for Android-PickerView's view.TimePickerView (not served by any registry): wheels for the
// year, month, day, hour, minute and second that the type shows, kept within the range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : yearStart(1900);
        // With no end date the year wheel reaches 2101, where only its first instant is allowed;
        // the library's default range ends with 2100.
        end = options.endDate != null ? options.endDate : yearStart(2101);
        Calendar selected = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        clamp(selected);
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel();
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> refresh(current()));
        }
        refresh(selected);
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    private void clamp(Calendar c) {
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        } else if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** The date the wheels show; the day is cut to the month's length. */
    private Calendar current() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        int day = Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, day,
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        clamp(c);
        return c;
    }

    private void refresh(Calendar c) {
        // The wheels here always span whole months, days and hours, and clamp pulls an
        // out-of-range value back; the library shortens the wheels in the first and last year
        // instead.
        int[] min = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {end.get(Calendar.YEAR), 12, c.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            int value = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            String[] texts = new String[max[i] - min[i] + 1];
            for (int v = min[i]; v <= max[i]; v++) {
                texts[v - min[i]] = (i == 0 ? String.valueOf(v) : String.format("%02d", v)) + UNITS[i];
            }
            wheels[i].setDisplayedValues(null);
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setDisplayedValues(texts);
            wheels[i].setValue(value);
        }
    }

    @Override
    protected void returnData(View submitButton) {
        if (options.timeSelectListener != null) {
            // Hidden wheels still hold the fields of the date the picker started from.
            options.timeSelectListener.onTimeSelect(current().getTime(), submitButton);
        }
    }
}
