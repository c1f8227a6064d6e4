/*
 * Builds a compound input from a title text view and a paragraph edit text, both inflated from one
 * layout. At construction it reads styled XML attributes into fields, using theme values or fixed
 * numbers as fallbacks, and then pushes each value into the matching child once. After that, every
 * public setter stores the new value and forwards it to the title or the inner field, so the
 * fields mirror what was last applied. Text and focus listeners are passed straight through to the
 * inner field.
 */
package com.tuya.smart.widget.common.paragraphedittext

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.tuya.smart.theme.dynamic.resource.TyThemeViewHelper
import com.tuya.smart.uicommoncomponents.R
import com.tuya.smart.widget.TYTextView

class TYCommonParagraphWithTitleEditText : LinearLayout, ITYCommonParagraphWithTitleEditText {
    private var tvTitle: TYTextView? = null
    private var pet: TYCommonParagraphEditText? = null

    /**
     * These fields hold the values last applied to the child views. The count limits start at 3
     * and 4, the same numbers the attribute reads fall back to, and init replaces all of them with
     * XML values or theme defaults.
     */
    private var mTextboxSpacing = 0f
    private var mTextboxWidth = 0f
    private var mTextboxMaxNum = 3
    private var mTextboxMaxTextNum = 4
    private var mEdittextColor = 0
    private var mTitleTextColor = 0
    private var mTitle: String? = null

    private var mEditTextWatcher: TextWatcher? = null
    private var mEditTextFocusChangeListener: OnFocusChangeListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors chain into this one, so inflation and attribute reading happen
     * once per instance, with defStyleAttr 0 unless a caller passes one.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this view as root attaches the layout's views as children, which is what
        // lets the findViewById calls below find the title and the inner field.
        LayoutInflater.from(context).inflate(R.layout.ty_common_paragraph_edittext_layout, this)
        tvTitle = findViewById(R.id.tv_title)
        pet = findViewById(R.id.pet)
        if (context != null) {
            // Attributes come from the XML tag and the given default style attribute; the last
            // argument of 0 means no default style resource is consulted.
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.TYCommonParagraphWithTitleEditText,
                defStyleAttr,
                0
            )
            // When the attribute is absent, spacing falls back to the theme dimension and width to
            // 0f. Both are read through the theme helper rather than directly from the typed
            // array.
            mTextboxSpacing =
                TyThemeViewHelper.getDimension(
                    a,
                    R.styleable.TYCommonParagraphWithTitleEditText_ty_common_pwtet_textboxSpacing,
                    context.resources.getDimension(R.dimen.ty_theme_dimen_p4)
                );
            mTextboxWidth =
                TyThemeViewHelper.getDimension(
                    a,
                    R.styleable.TYCommonParagraphWithTitleEditText_ty_common_pwtet_textboxWidth,
                    0f
                );
            // A tag with no count attributes yields 3 boxes and 4 characters, the same values as
            // the field initializers.
            mTextboxMaxNum =
                a.getInt(R.styleable.TYCommonParagraphWithTitleEditText_ty_common_pwtet_textboxMaxNum, 3);
            mTextboxMaxTextNum =
                a.getInt(R.styleable.TYCommonParagraphWithTitleEditText_ty_common_pwtet_textboxMaxTextNum, 4);
            mEdittextColor =
                TyThemeViewHelper.getColor(
                    a,
                    R.styleable.TYCommonParagraphWithTitleEditText_ty_common_pwtet_edittextColor,
                    context.resources.getColor(R.color.ty_theme_color_b6_n1)
                );
            mTitleTextColor =
                TyThemeViewHelper.getColor(
                    a,
                    R.styleable.TYCommonParagraphWithTitleEditText_ty_common_pwtet_titleTextColor,
                    context.resources.getColor(R.color.ty_theme_color_b6_n1)
                );
            mTitle = a.getString(R.styleable.TYCommonParagraphWithTitleEditText_ty_common_pwtet_title)
            // Recycling must come after the last read, because the typed array must not be
            // accessed once recycled.
            a.recycle()

            // The push to the children waits until every attribute has been read, so each child
            // gets the XML value and not the field initializer.
            initUI();
        }
    }

    private fun initUI() {
        tvTitle?.text = mTitle;
        tvTitle?.setTextColor(mTitleTextColor);

        // Each inner-field setting is forwarded separately; how the settings combine is up to the
        // inner field.
        pet?.setPetTextboxSpacing(mTextboxSpacing);
        pet?.setPetTextboxWidth(mTextboxWidth);
        pet?.setPetTextboxMaxNum(mTextboxMaxNum);
        pet?.setPetTextboxMaxTextNum(mTextboxMaxTextNum);
        pet?.setPetTextColor(mEdittextColor);
    }

    /**
     * Each setter stores the value before forwarding it, so the field keeps the latest value even
     * while the child reference is null.
     */
    override fun setTitleText(title: String) {
        mTitle = title;
        tvTitle?.setText(title);
    }

    override fun setTitleTextColor(textColor: Int) {
        mTitleTextColor = textColor;
        tvTitle?.setTextColor(textColor);
    }

    override fun setPetTextboxSpacing(textboxSpacing: Float) {
        mTextboxSpacing = textboxSpacing;
        pet?.setPetTextboxSpacing(textboxSpacing);
    }

    override fun setPetTextboxWidth(textboxWidth: Float) {
        mTextboxWidth = textboxWidth;
        pet?.setPetTextboxWidth(textboxWidth);
    }

    override fun setPetTextboxMaxNum(textboxMaxNum: Int) {
        mTextboxMaxNum = textboxMaxNum;
        pet?.setPetTextboxMaxNum(textboxMaxNum);
    }

    override fun setPetTextboxMaxTextNum(textboxMaxTextNum: Int) {
        mTextboxMaxTextNum = textboxMaxTextNum;
        pet?.setPetTextboxMaxTextNum(textboxMaxTextNum);
    }

    override fun setPetTextColor(textColor: Int) {
        mEdittextColor = textColor;
        pet?.setPetTextColor(textColor);
    }

    /**
     * The watcher and the focus listener are handed to the inner paragraph field, so callers can
     * observe its text and focus without reaching into the child view.
     */
    override fun addEditTextChangedListener(textWatcher: TextWatcher) {
        mEditTextWatcher = textWatcher;
        pet?.addEditTextChangedListener(textWatcher);
    }

    override fun setEditTextFocusChangeListener(listener: OnFocusChangeListener) {
        mEditTextFocusChangeListener = listener
        pet?.setEditTextFocusChangeListener(listener);
    }
}
