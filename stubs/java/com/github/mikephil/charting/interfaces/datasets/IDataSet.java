// Stand-in for MPAndroidChart's interfaces.datasets.IDataSet (not served by any registry): what a chart
// reads from a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {
    List<T> getValues();

    int getColor();

    float getValueTextSize();

    void setValueTextSize(float size);
}
