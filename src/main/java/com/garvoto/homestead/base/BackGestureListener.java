/*
 * Turns a long, mostly horizontal scroll into a left or right gesture on a QMBaseActivity, and
 * leaves every other gesture callback unconsumed.
 */
package com.garvoto.homestead.base;

import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 左右滑动监听类
 */
public class BackGestureListener implements GestureDetector.OnGestureListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	private QMBaseActivity activity;
	/**
	 * Screen size in pixels is read once in the constructor and sets the swipe thresholds used in
	 * onScroll.
	 */
	private int width = 0;
	private int height = 0;


	public BackGestureListener(QMBaseActivity activity) {
		this.activity = activity;
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		width = dm.widthPixels;
		height = dm.heightPixels;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, distanceX, distanceY}, this, changeQuickRedirect, false, 491, new Class[]{MotionEvent.class, MotionEvent.class, float.class, float.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		float absX = Math.abs(e2.getX() - e1.getX());
		float absY = Math.abs(e1.getY()-e2.getY());
		// A swipe counts only when it moves more than half the screen width across and less than
		// an eighth of the screen height vertically. On a 1080x1920 screen, for example, it must
		// travel over 540 px horizontally while drifting under 240 px vertically.
		if (absX > width>>1 && absY < (height>>3)) {
			// Positive horizontal travel from the down event e1 means a swipe to the right.
			if(e2.getX() - e1.getX()>0){
				activity.onRightGesture();
			}else{
				activity.onLeftGesture();
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
}
