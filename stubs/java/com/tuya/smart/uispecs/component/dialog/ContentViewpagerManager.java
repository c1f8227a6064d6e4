// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uispecs.component.dialog;

import android.view.View;

/** Content made of pages; the dialog keeps its own height for it. */
public class ContentViewpagerManager implements IContentManager {
    private final View pages;

    public ContentViewpagerManager(View pages) {
        this.pages = pages;
    }

    @Override
    public View getContentView(CustomDialog dialog) {
        return pages;
    }
}
