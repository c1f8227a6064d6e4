/*
 * Base for popup windows whose subclasses supply a layout, an animation style and view setup, plus
 * a caller-defined listener of type T. initPopupWindow must run first. It inflates the layout,
 * builds a focusable PopupWindow that closes on outside touch, lets the subclass bind views, and
 * registers this object as the dismiss listener. The show methods then place that window centred,
 * below an anchor, or offset from the bottom, and onDismiss passes the close on to an optional
 * OnPopupWindowDismissListener. isShowing and the show methods use the window directly and need
 * initPopupWindow to have run, while disMiss and getHeight check for null.
 */
package com.garvoto.homestead.base;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;

public abstract class BasePopWindow<T> implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PopupWindow popupWindow = null;
    private View contentView = null;
    private Context context = null;
    private T listener = null;
    /**
     * This flag is read only inside initPopupWindow, so setCancelOnTouchOutside must be called
     * before it to have any effect.
     */
    private boolean cancelOnTouchOutside = true;
    private OnPopupWindowDismissListener listenerDismiss;

    public abstract int setLayoutId();

    public abstract int getAnimationId();

    public abstract void initView(View view);

    public void setOnDismissListener(OnPopupWindowDismissListener listener){
        this.listenerDismiss = listener;
    }

    public void initPopupWindow(Context context,int w,int h,T listener){
        if (PatchProxy.proxy(new Object[]{context, new Integer(w), new Integer(h), listener}, this, changeQuickRedirect, false, 496, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        this.listener = listener;
        this.context = context;
        // Inflated with a null parent, so the layout root's own layout parameters are dropped and
        // the window size comes from w and h.
        contentView = LayoutInflater.from(context).inflate(setLayoutId(), null);
        popupWindow = new PopupWindow(contentView, w, h, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Registers this object so that onDismiss can pass the close event on to listenerDismiss.
        popupWindow.setOnDismissListener(this);
        popupWindow.setAnimationStyle(getAnimationId());
        initView(contentView);
        // Runs after initView, so a subclass override of addListener can use the views the
        // subclass has already bound.
        addListener();
        if (cancelOnTouchOutside) {
            // When enabled, a touch that reaches the content view's own listener closes the popup
            // and is consumed.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 506, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    disMiss();
                    return true;
                }
            });
        }
    }

    public void initPopupWindow(Context context,T listener){
        if (PatchProxy.proxy(new Object[]{context, listener}, this, changeQuickRedirect, false, 497, new Class[]{Context.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Convenience form that makes the window fill its parent in both directions.
        initPopupWindow(context, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,listener);

    }


    /**
     * 如果窗口显示着返回true，否则返回false
     */
    public boolean isShowing(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 498, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return popupWindow.isShowing();
    }

    public void showPop(Context context, int layoutId){
        if (PatchProxy.proxy(new Object[]{context, new Integer(layoutId)}, this, changeQuickRedirect, false, 499, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The inflated view serves only as the anchor argument, and the popup itself is centred
        // with no offset.
        final View v = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    public void showDropDown(View v){
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 500, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if(v!=null){
            // Below Android N (API 24) the drop-down helper is used directly. From N on, the
            // position is computed by hand as the anchor's on-screen left edge and bottom. For
            // example, an anchor at (40, 300) with height 120 puts the popup's top-left at (40,
            // 420).
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                popupWindow.showAsDropDown(v);
            }else{
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1]+v.getHeight());
            }
        }
    }

    public void showAbove(View v, int[] location){
        if (PatchProxy.proxy(new Object[]{v, location}, this, changeQuickRedirect, false, 501, new Class[]{View.class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        if(v!=null) {
            // With Gravity.BOTTOM the y value is an offset up from the bottom edge, so location is
            // an offset pair rather than a screen point.
            popupWindow.showAtLocation(v, Gravity.BOTTOM, location[0], location[1]);
        }
    }

    public T getListener(){
        return listener;
    }

    public void addListener(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        disMiss();
    }

    public Context getContext() {
        return context;
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside){
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }



    public void disMiss(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }


    /**
     * Measures the layout's pop_layout view with unspecified size constraints (measure(0,0)) to
     * get its natural height, and returns 0 before initPopupWindow has run.
     */
    public int getHeight(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 504, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int h = 0;
        if(contentView!=null&&popupWindow!=null){
            View e = contentView.findViewById(R.id.pop_layout);
            e.measure(0,0);
            h = e.getMeasuredHeight();
        }
        return h;
    }

    @Override
    public void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dismiss listener is optional, and without one, closing the window triggers nothing
        // further here.
        if(listenerDismiss!=null){
            listenerDismiss.onDismiss();
        }

    }

    public PopupWindow getPopupWindow(){
        return popupWindow;
    }

    public interface OnPopupWindowDismissListener{
        void onDismiss();
    }
}
