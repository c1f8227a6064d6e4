/*
 * Bubble-style popup with three buttons inflated from dialog_friendlyneighbor_more. A tap hands
 * the tapped button's displayed text to the listener, so callers tell the buttons apart by their
 * text rather than by view id. The dialog does not dismiss itself on a tap.
 */
package com.garvoto.homestead.friendlyneighbor.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garvoto.homestead.R;
import com.xujiaji.happybubble.BubbleDialog;

/**
 * Bubble menu beside a neighbour post: "发起聊天", "查看对方资料", "举报"; a tap reports the
 * button's text.
 */
public class FriendlyneighborMoreDialog extends BubbleDialog implements View.OnClickListener {

    public interface OnClickCustomButtonListener {
        void onClick(String title);
    }

    private final View rootView;
    private OnClickCustomButtonListener mListener;

    public FriendlyneighborMoreDialog(Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_friendlyneighbor_more, null);
        setBubbleContentView(rootView);
        rootView.findViewById(R.id.more_chat).setOnClickListener(this);
        rootView.findViewById(R.id.more_profile).setOnClickListener(this);
        rootView.findViewById(R.id.more_report).setOnClickListener(this);
    }

    public void setClickListener(OnClickCustomButtonListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing.
        if (mListener != null) {
            // The cast assumes all three clickable views are TextViews or subclasses such as
            // Button; any other view type would throw ClassCastException.
            mListener.onClick(((TextView) v).getText().toString());
        }
    }
}
