package com.garvoto.homestead.widget.tagview;

import android.view.View;

/**
 * A tag of a FlowTagLayout was checked or unchecked; view.isSelected() is its new state.
 */
public interface OnTagToggleListener {
    void onItemToggled(FlowTagLayout parent, View view, int position);
}
