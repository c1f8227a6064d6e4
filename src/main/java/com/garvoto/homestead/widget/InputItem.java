/*
 * Form row that inflates a layout holding a label TextView and an input TextView and configures
 * both from XML attributes. Each constructor first reads the attributes with loadAttrs, then calls
 * init. init inflates the layout chosen there, binds the two fields with ButterKnife and applies
 * the label, hint, input type and length limit.
 */
package com.garvoto.homestead.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;

public class InputItem extends RelativeLayout {
    TextView label;
    private String  label_str;

    TextView input;
    private String  hint_str;

    private int layout;
    /**
     * Placeholder defaults; every constructor replaces these through loadAttrs before init reads
     * them.
     */
    private int inputType = InputType.TYPE_NULL;
    private int maxLength = -1;

    public InputItem(Context context) {
        super(context);
        loadAttrs(context, null, 0, 0);
        init();
    }

    public InputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttrs(context, attrs, 0, 0);
        init();
    }

    public InputItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttrs(context, attrs, defStyle, 0);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public InputItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttrs(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        // Inflated without a parent and given its own WRAP_CONTENT params; the layout comes from
        // the attributes and defaults to R.layout.view_input_item.
        View v = LayoutInflater.from(getContext()).inflate(layout, null);
        v.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(v);
        // Binding needs the view just added, and set below needs the bound fields, so these steps
        // must stay in this order.
        ButterKnife.bind(this);

        set(label_str, hint_str);

        input.setInputType(inputType);
        // With no maxLength attribute the limit is Integer.MAX_VALUE, which in practice allows any
        // length.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void onViewClicked(View view) {
    }

    public void loadAttrs(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // attrs is null for the code-only constructor; then only the style defaults and the
        // fallbacks in loadAttrs apply.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InputItem, defStyle, defStyleRes);
        loadAttrs(ta);
        ta.recycle();
    }

    public void loadAttrs(TypedArray attrs) {
        // Values are read by position in R.styleable.InputItem, so these indices must match that
        // styleable's attribute order.
        label_str = attrs.getString(3);
        hint_str = attrs.getString(1);
        layout = attrs.getResourceId(0, R.layout.view_input_item);
        inputType = attrs.getInt(2, InputType.TYPE_CLASS_TEXT);
        maxLength = attrs.getInt(4, Integer.MAX_VALUE);
    }

    public void set(String label, String hint) {
        this.label.setText(label);
        this.input.setHint(hint);
    }

    public void setText(String text) {
        input.setText(text);
    }

    public CharSequence getLabel() {
        return label.getText();
    }

    public CharSequence getInput() {
        return input.getText();
    }

    public TextView getLabelView() {
        return label;
    }

    public TextView getInputView() {
        return input;
    }
}
