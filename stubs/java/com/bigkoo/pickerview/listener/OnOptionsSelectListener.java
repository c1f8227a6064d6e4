// Stand-in for Android-PickerView's listener.OnOptionsSelectListener (not served by any registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Gets the selected index of each of the three wheels (0 for a wheel that is not shown). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
