/*
 * Shows a short text in a speech-bubble dialog pointing at a given view, and can close it by
 * itself after three seconds. The static show methods build the bubble shape, place the dialog
 * around the view and display it. The one-view variant takes the context from the view and always
 * dismisses itself.
 */
package com.garvoto.homestead.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.R;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

public class NoticeBubbleDialog extends BubbleDialog {
    private TextView rootView;

    public NoticeBubbleDialog(Context context, CharSequence msg, boolean autoDismiss) {
        super(context);
        // The root of dialog_tip_bubble must be a TextView, or this cast fails.
        rootView = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_tip_bubble, null);
        rootView.setText(msg);
        setBubbleContentView(rootView);
        if (autoDismiss) {
            // Dismisses after 3000 ms. The catch keeps a failing dismiss from crashing the app,
            // for example when its window has already gone.
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);
        }
    }

    public static void show(View view, CharSequence msg) {
        show(view.getContext(), view, msg, true);
    }

    /**
     * Pointer length and width are 16 and 15 dp converted to pixels, and the corner radius 20 is
     * passed without scaling.
     */
    public static void show(Context context, View view, CharSequence msg, boolean autoDismiss) {
        BubbleLayout bubbleLayout = new BubbleLayout(context);
        bubbleLayout.setLookLength(UIUtils.dip2px(16));
        bubbleLayout.setLookWidth(UIUtils.dip2px(15));
        bubbleLayout.setBubbleRadius(20);

        new NoticeBubbleDialog(context, msg, autoDismiss)
                .autoPosition(Auto.AROUND)
                .setClickedView(view)
                .setBubbleLayout(bubbleLayout)
                .setRelativeOffset(-10)
                .show();
    }
}
