// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.ui.widget.iconstyledialog;

import android.app.Activity;
import com.tuya.smart.scene.ui.widget.iconstyledialog.bean.SceneContentViewPagerBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the user pick one option of the first page (colour or icon); the result maps each page's index to
 * its choice, the other pages keeping their current one.
 */
public final class IconStyleUtil {
    public static void showDialog(Activity activity, List<SceneContentViewPagerBean> pages, SceneSceneDialogChooseReturnListener listener) {
        SceneContentViewPagerBean first = pages.get(0);
        String[] options = first.getContentTypeViewBean().getOptions();
        new android.app.AlertDialog.Builder(activity).setTitle(first.getTitle())
                .setItems(options, (dialog, which) -> {
                    Map<Integer, String> result = new HashMap<>();
                    for (int i = 0; i < pages.size(); i++) {
                        result.put(i, pages.get(i).getContentTypeViewBean().getCurrentObject());
                    }
                    result.put(0, options[which]);
                    listener.onChange(result);
                }).show();
    }
}
