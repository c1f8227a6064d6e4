// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.ui.widget;

import android.app.Activity;
import android.view.View;

/** Watches an activity's content for the soft keyboard opening and closing. */
public class KeyboardStateObserver {
    private final View content;
    private OnKeyboardVisibilityListener listener;
    private boolean showing;

    private KeyboardStateObserver(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            boolean now = isSoftShowing(content);
            if (now != showing) {
                showing = now;
                if (listener != null) {
                    if (now) {
                        listener.onKeyboardShow();
                    } else {
                        listener.onKeyboardHide();
                    }
                }
            }
        });
    }

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    public static boolean isSoftShowing(Activity activity) {
        return isSoftShowing(activity.getWindow().getDecorView());
    }

    private static boolean isSoftShowing(View view) {
        android.graphics.Rect visible = new android.graphics.Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int height = view.getRootView().getHeight();
        return height > 0 && height - visible.bottom > height / 4;
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
