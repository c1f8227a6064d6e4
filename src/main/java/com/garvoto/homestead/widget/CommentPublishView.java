/*
 * A comment input bar reads a header flag from XML attributes, inflates its layout, binds its
 * views, and reports focus, text and click events to one IPublishEventListener. startComment and
 * startReply store a boolean tag on the edit text before requesting focus, and the focus listener
 * reads that tag to choose onStartReply or onStartComment. Input ends through stopInput, which
 * clears focus and calls onFinishInput, when the text becomes empty or when preDispatchEvent sees
 * a press outside the view. Submitting passes non-empty text to onSubmit.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;

public class CommentPublishView extends LinearLayout {
  CircleImageView iv_self_header;
  EditText et_content_input;
  ImageView iv_emoji_panel;
  TextView tv_submit;
  private boolean showSelfHeader = true;

  public CommentPublishView(Context context) {
    super(context);
    // Attributes are read before init because init uses showSelfHeader to decide whether the
    // header is shown.
    loadAttrs(context, null, 0, 0);
    init();
  }

  public CommentPublishView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    loadAttrs(context, attrs, 0, 0);
    init();
  }

  public CommentPublishView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    loadAttrs(context, attrs, defStyleAttr, 0);
    init();
  }

  public CommentPublishView(final Context context, final AttributeSet attrs, final int defStyleAttr,
      final int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    loadAttrs(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  public void loadAttrs(final TypedArray ta) {
    // Reads index 0 of the styleable; when the attribute is absent, the current value, true by
    // default, is kept.
    showSelfHeader = ta.getBoolean(0, showSelfHeader);
  }

  private void loadAttrs(final Context context, final AttributeSet attrs, final int defStyleAttr,
      final int defStyleRes) {
    final TypedArray ta =
        context.obtainStyledAttributes(attrs, R.styleable.CommentPublishView, defStyleAttr, defStyleRes);
    loadAttrs(ta);
    // The TypedArray is recycled right after reading and must not be used afterwards.
    ta.recycle();
  }

  /**********************************************************************************************
   * 事件拦截
   *
   *********************************************************************************************/

  public void onOutTouch(final boolean finishInput) {
    final InputMethodManager manager = (InputMethodManager) getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);

    if (manager != null) {
      // The keyboard is hidden through the edit text's window token; focus stays unless
      // finishInput is true.
      manager.hideSoftInputFromWindow(et_content_input.getWindowToken(), 0);
    }

    if (finishInput) {
      et_content_input.clearFocus();
    }
  }

  public void init() {
    // Inflation must come before ButterKnife.bind so the ids exist when the binder looks them up.
    inflate(getContext(), getLayoutId(), this);
    ButterKnife.bind(this);
    et_content_input.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(final View v, final boolean hasFocus) {
        if (publishEventListener != null && hasFocus) {
          // An untagged view counts as a comment. Only gaining focus notifies the listener, so
          // losing focus in stopInput sends no start callback.
          boolean reply = false;
          Object tag = v.getTag();
          if (tag != null) {
            reply = (boolean) tag;
          }
          
          if (reply) {
            publishEventListener.onStartReply();
          } else {
            publishEventListener.onStartComment();
          }
        }
      }
    });

    et_content_input.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
      }

      @Override
      public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
      }

      @Override
      public void afterTextChanged(final Editable editable) {
        // Clearing all text ends input and fires onFinishInput, and setShowingText with empty text
        // has the same effect.
        if (editable == null || editable.length() == 0) {
          stopInput();
        }
      }
    });

    tv_submit.setOnClickListener(this::onViewClicked);

    if (showSelfHeader) {
      iv_self_header.setVisibility(View.VISIBLE);
      // The current user's head photo is loaded with Glide into the circular header view.
      Glide.with(getContext()).load(AppUtils.getUserBean().getProfile().getHead_photo()).into(iv_self_header);
    } else {
      iv_self_header.setVisibility(View.GONE);
    }
  }

  public void stopInput() {
    et_content_input.clearFocus();

    if (publishEventListener != null) {
      publishEventListener.onFinishInput();
    }
  }

  /**********************************************************************************************
   * 对外接口
   *
   *********************************************************************************************/

  public IPublishEventListener getPublishEventListener() {
    return publishEventListener;
  }

  public void startComment() {
    // The tag is a Boolean read back by the focus listener; if the field already has focus,
    // requestFocus sends no new focus change, so no start callback follows.
    et_content_input.setTag(false);
    et_content_input.requestFocus();
  }

  public void startReply() {
    et_content_input.setTag(true);
    et_content_input.requestFocus();
  }

  public void preDispatchEvent(MotionEvent ev) {
    int actionMasked = ev.getAction();
    if (actionMasked == MotionEvent.ACTION_DOWN) {
      // The event coordinates are compared with the view's on-screen bounds; a press outside ends
      // input and hides the keyboard with focus cleared.
      if (!touchEventInView(this, ev.getX(), ev.getY())) {
        stopInput();
        onOutTouch(true);
      }
    }
  }

  /**
   * Bounds are the on-screen location plus the measured size, with edges counted as inside; for
   * example, top 900 and height 120 make y 1020 inside and 1021 outside.
   */
  private boolean touchEventInView(View editText, float xAxis, float yAxis) {
    if (editText == null) {
      return false;
    }
    int[] selfLocation = new int[2];
    editText.getLocationOnScreen(selfLocation);
    int left = selfLocation[0],
        top = selfLocation[1],
        right = left + editText.getMeasuredWidth(),
        bottom = top + editText.getMeasuredHeight();
    //noinspection UnnecessaryLocalVariable
    boolean isInView = (yAxis >= top) && (yAxis <= bottom)
        && (xAxis >= left) && (xAxis <= right);
    return isInView;
  }

  /**
   * Stays null until set; every callback site checks for null first.
   */
  private IPublishEventListener publishEventListener;

  public void setPublishEventListener(final IPublishEventListener publishEventListener) {
    this.publishEventListener = publishEventListener;
  }

  public void setHint(final CharSequence hint) {
    et_content_input.setHint(hint);
  }

  public void setSubmitText(final CharSequence submitText) {
    tv_submit.setText(submitText);
  }

  public CharSequence getShowingText() {
    return et_content_input.getText();
  }

  public void setShowingText(final CharSequence showingText) {
    et_content_input.setText(showingText);
  }

  public interface IPublishEventListener {

    void onStartReply();

    void onStartComment();

    void onFinishInput();

    void onSubmit(final CharSequence submitText);
  }

  void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_submit:
        // TextUtils.isEmpty also treats null as empty, so onSubmit only ever receives non-empty
        // text.
        if (TextUtils.isEmpty(getShowingText())) {
          break;
        }

        if (publishEventListener != null) {
          publishEventListener.onSubmit(getShowingText());
        }

        break;
    }
  }

  /**
   * init inflates this layout, which must contain the four ids the view binder requires.
   */
  public int getLayoutId() {
    return R.layout.view_comment_publish;
  }
}
