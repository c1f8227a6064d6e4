// Stand-in for Tuya's UI kits (uispecs, uibizcomponents, widgets, list delegates): plain Android views and dialogs.
package com.tuya.smart.uicomponents.scenerecommendtab;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A recommended-scene card: icon, title, content and a delete button. */
public class TYSceneRecommendTabView extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private final TextView content;
    private final TextView delete;

    public TYSceneRecommendTabView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        icon = new ImageView(context);
        title = new TextView(context);
        content = new TextView(context);
        delete = new TextView(context);
        delete.setText("×");
        addView(delete);
        addView(icon);
        addView(title);
        addView(content);
    }

    public void setScenceDeleteOnClickListener(View.OnClickListener listener) {
        delete.setOnClickListener(listener);
    }

    public void setSceneIconImageURI(Uri uri) {
        icon.setImageURI(uri);
    }

    public void setSceneTitle(String text) {
        title.setText(text);
    }

    public void setSceneContent(String text) {
        content.setText(text);
    }
}
