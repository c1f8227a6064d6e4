/*
 * Scene-tab item view that shows an icon and a title, with IScenesTabItemView setters that forward
 * straight to those two sub-component views. Every constructor runs theme binding and then adjusts
 * the title layout. Background changes are gated by a feature bean that is fetched once by
 * component name through UIConfigUtil and then cached.
 */
package com.tuya.smart.uibizcomponents.scenesTab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tuya.smart.uibizcomponents.TYUiBizThemeConfig;
import com.tuya.smart.uibizcomponents.basecontainer.UIBizCmpBaseContainer;
import com.tuya.smart.uibizcomponents.basecontainer.annotation.SubComponent;
import com.tuya.smart.uibizcomponents.scenesTab.bean.ScenesTabItemFeatureBean;
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil;
import com.tuya.smart.widget.TYSimpleDraweeView;
import com.tuya.smart.widget.TYTextView;

public class TYScenesTabItemView extends UIBizCmpBaseContainer implements IScenesTabItemView {

  private final Context mContext;

  @SubComponent(key = "A")
  private TYSimpleDraweeView mIvSceneIcon;

  @SubComponent(key = "B")
  private TYTextView mSceneTitle;

  private ScenesTabItemFeatureBean mFeatureBean;

  public TYScenesTabItemView(Context context) {
    super(context);
    this.mContext = context.getApplicationContext();
    initView();
  }

  public TYScenesTabItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.mContext = context.getApplicationContext();
    initView();
  }

  public TYScenesTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.mContext = context.getApplicationContext();
    initView();
  }

  /**
   * The returned name is also the key getFeature uses to look up ScenesTabItemFeatureBean.
   */
  @Override
  public String getComponentName() {
    return "homeSceneTab";
  }

  private void initView() {
    TYUiBizThemeConfig.themeBind(this);
    // mSceneTitle is dereferenced right after themeBind, so it must be assigned by then or this
    // throws NullPointerException.
    ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) mSceneTitle.getLayoutParams();
    if (titleLayoutParams != null) {
      // Forcing WRAP_CONTENT makes the title's width follow its text rather than the layout's
      // width.
      titleLayoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
    }
    mSceneTitle.setLayoutParams(titleLayoutParams);
  }

  @Override
  public void setBackgroundColor(int color) {
    // When the feature disables background color, the call is dropped and the current background
    // stays.
    if (!getFeature().isShowBgColor()) {
      return;
    }
    super.setBackgroundColor(color);
  }

  @Override
  public void setBackground(Drawable background) {
    // Same gate as setBackgroundColor, so Drawable backgrounds are ignored too.
    if (!getFeature().isShowBgColor()) {
      return;
    }
    super.setBackground(background);
  }

  @Override
  public void setContent(String text) {
    mSceneTitle.setText(text);
  }

  @Override
  public void setIconImageURI(Uri uri) {
    mIvSceneIcon.setImageURI(uri);
  }

  @Override
  public void setSceneIconColorFilter(int color) {
    mIvSceneIcon.setColorFilter(color);
  }


  private ScenesTabItemFeatureBean getFeature() {
    // The bean is fetched on first use and reused afterwards; a null result is fetched again on
    // the next call.
    if (mFeatureBean == null) {
      mFeatureBean = UIConfigUtil.getFeatureBean(this.getComponentName(), ScenesTabItemFeatureBean.class);
    }
    return mFeatureBean;
  }
}
