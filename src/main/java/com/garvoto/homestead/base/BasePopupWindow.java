/*
 * Wraps an Android PopupWindow that fills its anchor's window and shows an inflated layout with an
 * optional title, content and up to three buttons. Subclasses supply the layout's view ids by
 * overriding the id hooks. Construction inflates the layout, looks up those views and attaches one
 * shared click listener to each button it finds. A click is matched back by view id to the OK, No
 * or Cancel handler, which dismisses the window and then forwards to the IOnButtons callback if
 * one is set. Setters return the instance, so text, visibility and callbacks can be chained before
 * show().
 */
package com.garvoto.homestead.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.util.BitMarkUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Suppresses the lint warning about inflating with a null parent, which setup() does because the
 * popup window, not a view group, hosts the root.
 */
@SuppressLint("InflateParams")
public class BasePopupWindow {
    private Context context;
    private PopupWindow popupWindow;
    private View root;
    private View parent;
    private View title_v;
    private View content_v;
    private View ok_btn;
    private View no_btn;
    private View cancel_btn;
    /**
     * Optional receiver for button results; while it is null, clicks only dismiss the window.
     */
    private IOnButtons buttons;

    public BasePopupWindow(Context context, View parent, int layoutId){
        this.context = context;
        this.parent = parent;
        setup(layoutId);
    }

    public BasePopupWindow(Activity act, int layoutId){
        // Uses the activity's content frame (android.R.id.content) as the anchor that show()
        // centers over.
        this(act, act.getWindow().getDecorView().findViewById(android.R.id.content), layoutId);
    }

    /**
     * Runs from the constructor, so subclass overrides of the id hooks and initWindow execute
     * before the subclass's own field initializers and constructor body; they should return
     * constants rather than read subclass fields.
     */
    private void setup(int layoutId){
        root = LayoutInflater.from(context).inflate(layoutId, null);
        title_v = findViewById(setTitleId());
        content_v = findViewById(setContentId());
        // The raw ids are kept in ok, no and cancel so onViewClicked can match a clicked view back
        // to its role; 0 means the role is absent.
        ok = setOKId();
        no = setNoId();
        cancel = setCancelId();
        ok_btn = tryBindView(ok);
        no_btn = tryBindView(no);
        cancel_btn = tryBindView(cancel);
        // MATCH_PARENT in both directions makes the popup cover the whole anchor window, so the
        // layout itself has to position the dialog content.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // Hook called last, after every view lookup is done and the PopupWindow exists.
        initWindow(root, popupWindow);
    }

    /**
     * 获得title控件
     * @return
     */
    public View getTitleView() { return this.title_v ; }

    /**
     * 获得内容控件
     * @return
     */
    public View getContentView() { return this.content_v ; }

    /**
     * 获得OK按钮控件
     * @return
     */
    public View getOkButton() { return this.ok_btn; }

    /**
     * 获得No按钮控件
     * @return
     */
    public View getNoButton() { return this.no_btn; }

    /**
     * 获得Cancel按钮控件
     * @return
     */
    public View getCancelButton() { return this.cancel_btn; }

    /**
     * 获得context对象
     * @return
     */
    public Context getContext() { return this.context; }

    /**
     * 当某个按钮点击时
     * @param v
     */
    public void onViewClicked(View v){
        // Checked in the order OK, Cancel, No, so if two hooks return the same id the first match
        // wins; views with other ids do nothing.
        int id = v.getId();
        if(id == this.ok){
            onOkClicked();
        } else if (id == this.cancel){
            onCancelClicked();
        } else if (id == this.no){
            onNoClicked();
        }
    }

    /**
     * 当点击OK按钮时
     */
    public void onOkClicked(){
        // The window is dismissed before the callback runs, so a callback that calls show() again
        // reopens it rather than being closed by this step.
        dismiss();
        if(buttons != null){
            buttons.onOK();
        }
    }

    /**
     * 当点击No按钮时
     */
    public void onNoClicked(){
        dismiss();
        if(buttons != null){
            buttons.onNo();
        }
    }

    /**
     * 当点击Cancel按钮时
     */
    public void onCancelClicked(){
        dismiss();
        if(buttons != null){
            buttons.onCancel();
        }
    }

    /**
     * 获得某个控件并绑定点击事件
     * @param id
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T tryBindView(int id){
        // An id of 0 is the hooks' default for "no such view", so nothing is looked up or bound
        // and null is returned.
        if(id != 0){
            View v = findViewById(id);
            if(v != null){
                // clickListener is already set here because its field initializer runs before the
                // constructor body that calls setup().
                v.setOnClickListener(clickListener);
            }
            // Returns the view even when it is null because the id is not in the layout; the
            // unchecked cast relies on the caller choosing the right type.
            return (T) v;
        }
        return null;
    }

    public <T extends View> T findViewById(int id){
        // Any exception from the lookup is swallowed and reported as null, the same as an id
        // missing from the layout.
        try{
            return root.findViewById(id);
        }catch(Exception ex){
            return null;
        }
    }

    /**
     * 初始化一些配置，下面提供了一些设置方法
     * @param layoutView
     * @param pop
     */
    public void initWindow(View layoutView, PopupWindow pop){ }

    /**
     * 初始化标题id
     * @return
     */
    public int setTitleId(){ return 0; }

    /**
     * 初始化内容区域id
     * @return
     */
    public int setContentId() { return 0; }

    /**
     * 初始化OK按钮id
     * @return
     */
    public int setOKId(){ return 0; }

    /**
     * 初始化No按钮id
     * @return
     */
    public int setNoId(){ return 0; }

    /**
     * 初始化Cancel按钮id
     * @return
     */
    public int setCancelId(){ return 0; }

    /**
     * 设置标题文字
     * @param v
     * @return
     */
    public BasePopupWindow setTitleText(CharSequence v){
        // Does nothing when no title view was found or it is not a TextView; the instance is
        // returned either way for chaining.
        if(this.title_v != null && this.title_v instanceof TextView) {
            ((TextView) this.title_v).setText(v);
        }
        return this;
    }

    /**
     * 设置内容文字
     * @param v
     * @return
     */
    public BasePopupWindow setContentText(CharSequence v){
        if(this.content_v != null && this.content_v instanceof TextView) {
            ((TextView) this.content_v).setText(v);
        }
        return this;
    }

    /**
     * 设置OK按钮文字
     * @param v
     * @return
     */
    public BasePopupWindow setOkText(CharSequence v){
        if(this.ok_btn != null && this.ok_btn instanceof TextView) {
            ((TextView) this.ok_btn).setText(v);
        }
        return this;
    }

    /**
     * 设置No按钮文字
     * @param v
     * @return
     */
    public BasePopupWindow setNoText(CharSequence v){
        if(this.no_btn != null && this.no_btn instanceof TextView) {
            ((TextView) this.no_btn).setText(v);
        }
        return this;
    }

    /**
     * 设置Cancel按钮文字
     * @param v
     * @return
     */
    public BasePopupWindow setCancelText(CharSequence v){
        if(this.cancel_btn != null && this.cancel_btn instanceof TextView) {
            ((TextView) this.cancel_btn).setText(v);
        }
        return this;
    }

    public BasePopupWindow setOnButtons(IOnButtons buttons){
        this.buttons = buttons;
        return this;
    }

    public IOnButtons getOnButtons(){
        return this.buttons;
    }

    public BasePopupWindow setOnDismiss(PopupWindow.OnDismissListener dismissListener){
        this.popupWindow.setOnDismissListener(dismissListener);
        return this;
    }

    /**
     * btnMasks is a bit set: BUTTON_OK_NO is 0x01|0x02 and BUTTON_OK_CANCEL is 0x01|0x04. Passing
     * BUTTON_OK_CANCEL (0x05) keeps OK and Cancel visible and sets No to GONE; buttons absent from
     * the layout are skipped.
     */
    public BasePopupWindow setButtonShow(@Button int btnMasks){
        View btnOK = this.getOkButton();
        if (btnOK != null){
            if(BitMarkUtil.has(btnMasks, BasePopupWindow.BUTTON_OK)) {
                btnOK.setVisibility(View.VISIBLE);
            } else {
                btnOK.setVisibility(View.GONE);
            }
        }

        // Despite the local name, this is the No button, controlled by BUTTON_NO.
        View btnCancel = this.getNoButton();
        if (btnCancel != null){
            if(BitMarkUtil.has(btnMasks, BasePopupWindow.BUTTON_NO)) {
                btnCancel.setVisibility(View.VISIBLE);
            } else {
                btnCancel.setVisibility(View.GONE);
            }
        }

        View btnCancel2 = this.getCancelButton();
        if (btnCancel2 != null){
            if(BitMarkUtil.has(btnMasks, BasePopupWindow.BUTTON_CANCEL)) {
                btnCancel2.setVisibility(View.VISIBLE);
            } else {
                btnCancel2.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * 是否有焦点，否则点击其他地方不消失
     * @param focusable
     * @return
     */
    public BasePopupWindow setFocusable(boolean focusable){
        this.popupWindow.setFocusable(focusable);
        return this;
    }

    /**
     * 判断窗口是否有焦点
     * @return
     */
    public boolean isFocusable(){
        return popupWindow.isFocusable();
    }

    public void dismiss(){
        this.popupWindow.dismiss();
    }

    public void show(){
        // Shows only when AppUtils.isApkInDebug() is true, the context is not a QMBaseActivity, or
        // that activity reports it is running; otherwise the call is ignored.
        if(AppUtils.isApkInDebug()
                || !(getContext() instanceof QMBaseActivity)
                || ((QMBaseActivity)getContext()).isActivityRunning()) {
            this.popupWindow.showAtLocation(this.parent, Gravity.CENTER, 0, 0);
        }
    }

    public boolean isShowing(){
        return this.popupWindow.isShowing();
    }

    public CharSequence getTitleText(){
        View v = getTitleView();
        if (v != null && v instanceof TextView) {
            return ((TextView)v).getText();
        } else {
            // Returns an empty string rather than null when there is no title TextView, so callers
            // can use the result directly.
            return "";
        }
    }

    public CharSequence getContentText(){
        View v = getContentView();
        if (v != null && v instanceof TextView) {
            return ((TextView)v).getText();
        } else {
            return "";
        }
    }

    /**
     * One listener instance is shared by every bound button; it defers to onViewClicked so
     * subclasses can override the dispatch.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClicked(v);
        }
    };

    /**
     * Declared without initializers, so the values assigned during setup() are not reset
     * afterwards.
     */
    private int ok, no, cancel;

    public interface IOnButtons {
        void onOK();
        void onNo();
        void onCancel();
    }

    /**
     * Single-bit flags for setButtonShow; the combined constants are ORs of them.
     */
    public static final int BUTTON_OK = 0x01;
    public static final int BUTTON_NO = 0x02;
    public static final int BUTTON_OK_NO = 0x03;
    public static final int BUTTON_CANCEL = 0x04;
    public static final int BUTTON_OK_CANCEL = 0x05;

    /**
     * Restricts btnMasks to the listed values for lint checks at compile time; the annotation is
     * not kept at runtime.
     */
    @IntDef({BUTTON_OK, BUTTON_NO, BUTTON_OK_NO, BUTTON_CANCEL, BUTTON_OK_CANCEL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Button{}
}
