package com.garvoto.homestead.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garvoto.homestead.R;
import com.xujiaji.happybubble.BubbleDialog;

/**
 * Shows a bubble popup with two tappable options; a tap passes that option's label text to the
 * registered listener.
 */
public class ChatAddDialog extends BubbleDialog implements View.OnClickListener {

    private View rootView;

    public ChatAddDialog(Context context) {
        super(context);
        // Inflated with no parent view, then handed to the bubble as its content.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_chat_add_more, null);
        setBubbleContentView(rootView);

        setClickListener(R.id.chat_activity);
        setClickListener(R.id.chat_help);
    }

    /**
     * Works only after rootView is inflated, so the constructor calls it last.
     */
    private void setClickListener(int id) {
        rootView.findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps before a listener is set, or with none set, are ignored.
        if (mListener != null) {
            // Casts the clicked view to TextView, and the listener receives its visible label, not
            // its view id.
            mListener.onClick(((TextView) (v)).getText().toString());
        }
    }

    private OnClickCustomButtonListener mListener;

    public interface OnClickCustomButtonListener {
        void onClick(String text);
    }

    public void setClickListener(OnClickCustomButtonListener listener) {
        mListener = listener;
    }
}
