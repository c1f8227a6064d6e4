/*
 * A LinearLayout that inflates one item layout into itself and reports text taps to an
 * IOnInputText listener. Each constructor reads the layout resource first (InputItem attribute 0,
 * defaulting to view_input_item) and only then calls init. init inflates that layout and
 * recursively registers this object as click listener on every view tagged "key_click". A click
 * then looks for a TextView inside the clicked view, preferring one tagged "key_label", and passes
 * its text on.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.garvoto.homestead.R;

public class CustomInputLayout extends LinearLayout implements View.OnClickListener {

    public static interface IOnInputText {
        void onInputText(CharSequence text);
    }

    /**
     * Resource id set by loadAttrs and inflated once by init; changing it later through the public
     * loadAttrs does not inflate again.
     */
    private int layout;
    private IOnInputText onInputTextListener;

    public CustomInputLayout(Context context) {
        super(context);
        loadAttrs(context, null, 0, 0);
        init();
    }

    public CustomInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttrs(context, attrs, 0, 0);
        init();
    }

    public CustomInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttrs(context, attrs, defStyleAttr, 0);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttrs(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public IOnInputText getOnInputTextListener() {
        return onInputTextListener;
    }

    public void setOnInputTextListener(IOnInputText l) {
        this.onInputTextListener = l;
    }

    private void loadAttrs(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.InputItem, defStyleAttr, defStyleRes);
        loadAttrs(a);
        a.recycle();
    }

    public void loadAttrs(TypedArray a) {
        layout = a.getResourceId(0, R.layout.view_input_item);
    }

    public void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with a null root, so the item's own root layout parameters are not applied; the
        // next line sets full width and wrap-content height instead.
        View view = inflater.inflate(this.layout, null);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(view);
        bindClickableListener(view);
    }

    private void bindClickableListener(View view) {
        // Tags are compared with equals against the string, so only a tag equal to "key_click"
        // enables a click; the descent into children continues either way.
        if (view.getTag() != null) {
            if (view.getTag().equals("key_click")) {
                view.setOnClickListener(this);
            }
        }
        if (view instanceof ViewParent) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0, j = vg.getChildCount(); i < j; i++) {
                bindClickableListener(vg.getChildAt(i));
            }
        }
    }

    /**
     * Depth-first search that returns the first TextView tagged "key_label" at once, or else the
     * first TextView met in child order, counting the view itself. Example: a row with children
     * [untagged TextView A, TextView B tagged key_label] sets r to A on the first child, then
     * returns B.
     */
    private TextView findInput(View view) {
        TextView r = null;
        if (view instanceof TextView) {
            r = (TextView) view;
        }
        if (view.getTag() != null) {
            if (view.getTag().equals("key_label")) {
                if (view instanceof TextView) {
                    r = (TextView) view;
                    return r;
                } else {
                    // A view tagged as the label must be a TextView; any other type aborts the
                    // search with this exception.
                    throw new IllegalArgumentException("无法获取到文本！");
                }
            }
        }

        if (view instanceof ViewParent) {
            ViewGroup vg = (ViewGroup) view;
            TextView f;
            for (int i = 0, j = vg.getChildCount(); i < j; i++) {
                f = findInput(vg.getChildAt(i));
                if (r == null) {
                    r = f;
                }
                // A tagged match deep in the tree comes back as f itself, so this check carries it
                // up through each level and ends the loop early.
                if (f != null && f.getTag() != null) {
                    if (f.getTag().equals("key_label")) {
                        r = f;
                        return r;
                    }
                }
            }
        }
        return r;
    }


    @Override
    public void onClick(View v) {
        // Without a listener the click is ignored; with one, a clicked view holding no TextView
        // throws.
        if (onInputTextListener != null) {
            TextView text = findInput(v);
            if (text != null) {
                text.getText().toString();
                onInputTextListener.onInputText(text.getText());
            } else {
                throw new IllegalArgumentException("无法获取到文本！");
            }
        }
    }
}
