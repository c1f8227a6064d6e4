// Stand-in for Tuya's bundle registration markers: the type each bundle SDK registers under.
package com.tuya.smart.uibizcomponents.scenesTab;

import android.net.Uri;

public interface IScenesTabItemView {
    void setContent(String text);

    void setIconImageURI(Uri uri);

    void setSceneIconColorFilter(int color);
}
