/*
 * Lets the user edit a scene's extra settings on one screen: its name, the cover color and icon,
 * whether it shows on the home page, and its effective time period. A presenter holds the values;
 * this activity only draws them and forwards user actions to it. onCreate builds the presenter,
 * finds the views and attaches listeners, then has the presenter fill the views from its
 * parameters through the view-interface callbacks below. Confirm runs only after the name check
 * passes and then asks the presenter to return the data. Delete posts a SceneDeleteModel on the
 * event bus before leaving.
 */
package com.tuya.smart.scene.edit.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.PreConditionExpr;
import com.tuya.smart.scene.base.event.model.SceneDeleteModel;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.base.utils.TimeTransferUtils;
import com.tuya.smart.scene.biz.ui.R;
import com.tuya.smart.scene.edit.presenter.SceneExtensionInfoPresenter;
import com.tuya.smart.scene.edit.view.ISceneExtensionInfoView;
import com.tuya.smart.scene.ui.widget.KeyboardStateObserver;
import com.tuya.smart.scene.ui.widget.iconstyledialog.IconStyleUtil;
import com.tuya.smart.scene.ui.widget.iconstyledialog.SceneSceneDialogChooseReturnListener;
import com.tuya.smart.scene.ui.widget.iconstyledialog.bean.SceneContentTypeChooseImageBeanScene;
import com.tuya.smart.scene.ui.widget.iconstyledialog.bean.SceneContentTypePaletteBean;
import com.tuya.smart.scene.ui.widget.iconstyledialog.bean.SceneContentViewPagerBean;
import com.tuya.smart.scene.ui.widget.iconstyledialog.bean.SceneDialogContentTypeEnum;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.uispecs.component.util.ViewUtil;
import com.tuya.smart.utils.CommonUtil;
import com.tuya.smart.utils.ToastUtil;
import com.tuya.smart.widget.TYEditText;
import com.tuya.smart.widget.common.cell.TYCommonCell;
import com.tuya.smart.widget.common.clearedittext.TYCommonClearEditText;
import com.syteno.stencil.base.activity.BaseActivity;
import com.syteno.stencil.utils.ActivityUtils;
import com.syteno.stencil.utils.PadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SceneExtensionInfoActivity extends BaseActivity implements ISceneExtensionInfoView, View.OnClickListener {
    public static final int REQUEST_PERIOD = 0x1001;
    public static String EXTRA_SCENEPAGE_TYPE = "EXTRA_SCENEPAGE_TYPE";
    public static String EXTRA_IS_SMARTCREATE = "EXTRA_IS_SMARTCREATE";
    public static String EXTRA_IS_MANUAL_CONTITION = "EXTRA_IS_MANUAL_CONTITION";
    public static String EXTRA_IS_NEED_SHOW_HOMEBUTTON = "EXTRA_IS_NEED_SHOW_HOMEBUTTON";
    public static String EXTRA_IS_HOME_BUTTON_CHECKED = "EXTRA_IS_HOME_BUTTON_CHECKED";
    public static String EXTRA_IS_NEED_EFFECTIVE_PERIOD = "EXTRA_IS_NEED_EFFECTIVE_PERIOD";
    public static String EXTRA_IS_NEED_COVER_STYLE = "EXTRA_IS_NEED_COVER_STYLE";
    public static String EXTRA_IS_NEED_COVER_ICON = "EXTRA_IS_NEED_COVER_ICON";
    public static String EXTRA_ICON_URL = "EXTRA_ICON_URL";
    public static String EXTRA_COLOR_STRING = "EXTRA_COLOR_STRING";
    public static String EXTRA_SCENE_NAME = "EXTRA_SCENE_NAME";
    public static String EXTRA_IS_NEED_DELETE_BUTTON = "EXTRA_IS_NEED_DELETE_BUTTON";
    public static String EXTRA_IS_SCENE_UPDATE = "EXTRA_IS_SCENE_UPDATE";

    /**
     * Packs every argument into an extra under the matching key and starts this screen for a
     * result, so the caller gets the edited values back under requestCode.
     */
    public static void launchSceneExtensionInfoActivity(Activity activity,
                                                        int requestCode,
                                                        int pageType,
                                                        boolean isSmartCreate,
                                                        boolean isManualCondition,
                                                        boolean isNeedShowHomeButton,
                                                        boolean isHomeButtonChecked,
                                                        boolean isNeedEffectivePeriod,
                                                        boolean isNeedCoverStyle,
                                                        boolean isNeedCoverIcon,
                                                        String iconUrl,
                                                        String colorString,
                                                        String sceneName,
                                                        boolean isNeedDeleteButton) {
        Intent intent = new Intent(activity, SceneExtensionInfoActivity.class);
        intent.putExtra(EXTRA_SCENEPAGE_TYPE, pageType);
        intent.putExtra(EXTRA_IS_SMARTCREATE, isSmartCreate);
        intent.putExtra(EXTRA_IS_MANUAL_CONTITION, isManualCondition);
        intent.putExtra(EXTRA_IS_NEED_SHOW_HOMEBUTTON, isNeedShowHomeButton);
        intent.putExtra(EXTRA_IS_HOME_BUTTON_CHECKED, isHomeButtonChecked);
        intent.putExtra(EXTRA_IS_NEED_EFFECTIVE_PERIOD, isNeedEffectivePeriod);
        intent.putExtra(EXTRA_IS_NEED_COVER_STYLE, isNeedCoverStyle);
        intent.putExtra(EXTRA_IS_NEED_COVER_ICON, isNeedCoverIcon);
        intent.putExtra(EXTRA_ICON_URL, iconUrl);
        intent.putExtra(EXTRA_COLOR_STRING, colorString);
        intent.putExtra(EXTRA_SCENE_NAME, sceneName);
        intent.putExtra(EXTRA_IS_NEED_DELETE_BUTTON, isNeedDeleteButton);
        ActivityUtils.startActivityForResult(activity, intent, requestCode, 3, false);
    }

    @Override
    protected String getPageName() {
        return SceneExtensionInfoActivity.class.getSimpleName();
    }

    private SceneExtensionInfoPresenter mSceneExtensionInfoPresenter;
    private TYCommonClearEditText clearEditSceneName;
    private TYCommonCell cellRecoverStyle;
    private SimpleDraweeView mIvStyleIcon;
    private ImageView ivStyleColorBg;
    private TYCommonCell cellShowHome;
    private TYCommonCell cellEffectivePeriod;
    private TextView tvDelete;
    private TextView tvConfirm;
    private TextView tvNameAlert;
    private RelativeLayout rlStyleIconAndColor;
    private TextWatcher mTextWatcher;
    private boolean isFirstOpen = true;
    private StatService statService;


    /**
     * The order matters: findView must come before initListener, which sets listeners on those
     * views, and before initViewByParam, whose view callbacks write into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout takes its attributes.
        setTheme(R.style.Default_Public_Theme);
        // Window.setStatusBarColor exists only from API 21, so older devices keep the default
        // status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        setContentView(R.layout.scene_activity_edit_extentison_info);
        CommonUtil.initSystemBarColor(this,0);
        // The lookup may return null; each event call below checks statService first.
        statService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());
        initPresenter();
        findView();
        initListener();
        mSceneExtensionInfoPresenter.initViewByParam();
    }

    private void initPresenter() {
        mSceneExtensionInfoPresenter = new SceneExtensionInfoPresenter(this, this);
    }

    private void findView() {
        tvConfirm = findViewById(R.id.tv_confirm);
        tvNameAlert = findViewById(R.id.tv_name_alert);
        clearEditSceneName = findViewById(R.id.ty_common_et_name);
        clearEditSceneName.setCornerRadius(12);
        cellRecoverStyle = findViewById(R.id.cell_recover_style);
        cellRecoverStyle.setCornerRadius(12);
        // This layout is inflated with no parent and handed to the cell as its info button, so its
        // two image views must be looked up inside rlStyleIconAndColor, not in the activity
        // content.
        rlStyleIconAndColor = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.scene_layout_icon_style, null);
        ivStyleColorBg = rlStyleIconAndColor.findViewById(R.id.iv_style_color_bg);
        mIvStyleIcon = rlStyleIconAndColor.findViewById(R.id.iv_style_icon);
        cellRecoverStyle.setInfoFunctionButton(rlStyleIconAndColor);
        tvDelete = findViewById(R.id.tv_delete);
        cellShowHome = findViewById(R.id.cell_show_home);
        cellShowHome.setCornerRadius(12);
        cellEffectivePeriod = findViewById(R.id.cell_effective_period);
        cellEffectivePeriod.setCornerRadius(12);
    }

    /**
     * On pads, sizes the window from PadUtil's popup spec and anchors it to the bottom; for
     * example a spec height of 1000 px gives a window height of 800.
     */
    private void fitPad() {
        if (PadUtil.isPad()) {
            int[] padSize = PadUtil.getPadPopupSizeSpec(this);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // 宽度
            params.width = padSize[0];
            // 高度
            params.height = (int) (padSize[1] * 0.8);
            // 重力
            params.gravity = Gravity.BOTTOM;
            // y 坐标
            params.y = getResources().getDimensionPixelSize(R.dimen.ty_theme_dimen_p3);
            getWindow().setAttributes(params);
            getWindow().setWindowAnimations(R.style.dialogBottomAnimation);
        }
    }

    private void initListener() {
        tvConfirm.setOnClickListener(this);
        cellRecoverStyle.setOnClickListener(this);
        clearEditSceneName.setOnClickListener(this);
        cellEffectivePeriod.setOnClickListener(this);
        // The switch only forwards its new state to the presenter; the stat event is sent first
        // when the service was found.
        cellShowHome.setOnInfoSwitchCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(statService != null)
                    statService.event("48Q0dcOvjmHKXZLizsqcY");
                mSceneExtensionInfoPresenter.setStickTop(isChecked);
            }
        });
        // Builds a confirm dialog whose title has each "%s" replaced by the quoted scene name; an
        // empty field gives a pair of empty quotes because getSceneName returns "" then.
        ViewUtil.preventRepeatedClick(tvDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FamilyDialogUtils.showConfirmAndCancelDialog(SceneExtensionInfoActivity.this,
                        getString(R.string.ty_sure_delete_scene).replace("%s", "\"" + getSceneName() + "\""),
                        getString(R.string.ty_delete_scene_tips), new FamilyDialogUtils.ConfirmAndCancelListener() {
                            @Override
                            public void onConfirmClick() {
                                // The delete event is posted before the screen closes, so
                                // listeners get it while this activity is still leaving.
                                TuyaSdk.getEventBus().post(new SceneDeleteModel());
                                ActivityUtils.back(SceneExtensionInfoActivity.this, 4);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
            }
        });
        initKeyListener();
    }

    private void initKeyListener() {
        // Ties the name field's empty-name alert to keyboard visibility: the watcher is attached
        // when the keyboard opens, and the name is checked when it closes.
        KeyboardStateObserver keyboardStateObserver = KeyboardStateObserver.getKeyboardStateObserver(SceneExtensionInfoActivity.this);
        keyboardStateObserver.setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                // mTextWatcher is read when this callback runs, not when it is registered; it is
                // assigned at the end of initKeyListener.
                clearEditSceneName.addEditTextChangedListener(mTextWatcher);
            }

            @Override
            public void onKeyboardHide() {
                // The first hide callback only clears isFirstOpen, so no alert shows before the
                // user has had a chance to type; every later hide shows the alert for an empty or
                // all-space name and drops focus from the field.
                if (!isFirstOpen) {
                    if (TextUtils.isEmpty(clearEditSceneName.getEditTextContent()) || CommonUtil.isStringAllSpace(clearEditSceneName.getEditTextContent())) {
                        tvNameAlert.setVisibility(View.VISIBLE);
                    }
                    clearEditSceneName.clearFocus();
                }
                isFirstOpen = false;
            }
        });

        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // This only hides the alert; showing it again is left to the keyboard-hide check and
            // passVerifyInfo.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    tvNameAlert.setVisibility(View.GONE);
                }
            }
        };
    }


    /**
     * Dispatches on the clicked view's id; a click on the name field only records a stat event,
     * since editing itself is handled by the field.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            if (passVerifyInfo()) {
                mSceneExtensionInfoPresenter.feedBackInfo();
            }

        } else if (id == R.id.ty_common_et_name) { // 扩展信息里场景名称修改 
            if(statService != null)
                statService.event("4GJIWBWQiQNzDIhEIamlx");

        } else if (id == R.id.cell_recover_style) {

            // Builds the pages of the style dialog: a palette page when the manager has colors,
            // and an icon page only for a manual scene that also has icons, so the list may hold
            // zero, one or two pages.
            List<SceneContentViewPagerBean> contents = new ArrayList<>();
            SceneContentViewPagerBean sceneDialogContentBean = new SceneContentViewPagerBean();
            sceneDialogContentBean.setContentType(SceneDialogContentTypeEnum.TYPE_PALETTE);
            sceneDialogContentBean.setTitle(getString(R.string.scene_color));
            SceneContentTypePaletteBean typePaletteBean = new SceneContentTypePaletteBean();
            List<String> colors = SceneDataModelManager.getInstance().getSceneColors();
            if (colors != null && !colors.isEmpty()) {
                String[] hexColors = new String[colors.size()];
                for (int i = 0; i < colors.size(); i++) {
                    // Colors are stored without a leading "#"; for example "FF8800" becomes
                    // "#FF8800", the form Color.parseColor accepts in showStyle.
                    hexColors[i] = "#" + colors.get(i);
                }
                typePaletteBean.setColors(hexColors);
                sceneDialogContentBean.setContentTypeViewBean(typePaletteBean);
                if (!TextUtils.isEmpty(mSceneExtensionInfoPresenter.getColorString())) {
                    typePaletteBean.setCurrentObject(mSceneExtensionInfoPresenter.getColorString());
                } else {
                    // With no color chosen yet, a random palette entry is preselected; colors has
                    // at least one item here, so nextInt gets a positive bound.
                    typePaletteBean.setCurrentObject("#" + (colors.get(new Random().nextInt(colors.size()))));
                }
                contents.add(sceneDialogContentBean);
            }
            if (mSceneExtensionInfoPresenter.isMaunalCondition()) {
                SceneContentViewPagerBean data = new SceneContentViewPagerBean();
                data.setContentType(SceneDialogContentTypeEnum.TYPE_CHOOSE_ICON);
                data.setTitle(getString(R.string.scene_icon));
                SceneContentTypeChooseImageBeanScene chooseImageBean = new SceneContentTypeChooseImageBeanScene();
                List<String> commonIcons = SceneDataModelManager.getInstance().getSceneIcons();
                if (commonIcons != null && !commonIcons.isEmpty()) {
                    String[] uris = new String[commonIcons.size()];
                    commonIcons.toArray(uris);
                    chooseImageBean.setImageUris(uris);
                    data.setContentTypeViewBean(chooseImageBean);
                    if (!TextUtils.isEmpty(mSceneExtensionInfoPresenter.getIconUrl())) {
                        chooseImageBean.setCurrentObject(mSceneExtensionInfoPresenter.getIconUrl());
                    } else {
                        // As with the color, an unset icon gets a random preselection from a list
                        // known to be non-empty.
                        chooseImageBean.setCurrentObject(commonIcons.get(new Random().nextInt(commonIcons.size())));
                    }
                    contents.add(data);
                }
            }
            if (!contents.isEmpty()) {
                IconStyleUtil.showDialog(SceneExtensionInfoActivity.this, contents, new SceneSceneDialogChooseReturnListener() {
                    @Override
                    public void onChange(Map<Integer, String> modeResult) {
                        // Reads key 0 as the color and, when two entries come back, key 1 as the
                        // icon URL; any other size changes nothing, but the style is redrawn
                        // either way.
                        if (modeResult.size() == 1) {
                            mSceneExtensionInfoPresenter.setColorString(modeResult.get(0));
                        } else if (modeResult.size() == 2) {
                            mSceneExtensionInfoPresenter.setColorString(modeResult.get(0));
                            mSceneExtensionInfoPresenter.setIconUrl(modeResult.get(1));
                        }
                        showStyle();
                    }
                });

            } else {
                // Shown when neither page could be built, so no dialog opens.
                ToastUtil.shortToast(this.getApplicationContext(), "background is empty");
            }
        } else if (id == R.id.cell_effective_period) {
            mSceneExtensionInfoPresenter.chooseEffectivePeriod();
        }
    }

    /**
     * Every result is passed on unfiltered; the presenter sorts them by requestCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSceneExtensionInfoPresenter.activityResult(requestCode, resultCode, data);
    }

    /**
     * Accepts a name that is non-empty and not all spaces; for "   " the alert is shown and
     * shaken, and confirm does nothing further.
     */
    private boolean passVerifyInfo() {
        if (!TextUtils.isEmpty(clearEditSceneName.getEditTextContent()) && !CommonUtil.isStringAllSpace(
                clearEditSceneName.getEditTextContent())) {
            return true;
        }
        tvNameAlert.setVisibility(View.VISIBLE);
        startShakeByPropertyAnim(tvNameAlert);
        return false;
    }

    @Override
    public void showSceneName(String sceneName) {
        clearEditSceneName.setEditTextStr(sceneName);
    }

    /**
     * Never returns null: an empty field gives "".
     */
    @Override
    public String getSceneName() {
        return TextUtils.isEmpty(clearEditSceneName.getEditTextContent()) ? "" : clearEditSceneName
                .getEditTextContent();
    }

    /**
     * Both arguments are unused; the image is redrawn from the presenter's current icon URL and
     * color through showStyle.
     */
    @Override
    public void displaySceneImage(String iconUrl, String colorUrl) {
        showStyle();
    }

    @Override
    public void initView(int type, boolean showColor) {

    }

    @Override
    public void showHomeButtonCheked(boolean isCheked) {
        cellShowHome.setInfoSwitchChecked(isCheked);
    }

    @Override
    public boolean getHomeButtonChecked() {
        return cellShowHome.getInfoSwitchChecked();
    }

    @Override
    public void homeButtonVisible(boolean visible) {
        cellShowHome.setVisibility(visible == true ? View.VISIBLE : View.GONE);
    }

    /**
     * The first flag shows or hides the whole style cell; the second toggles only the icon image
     * inside it, leaving the color background as it is.
     */
    @Override
    public void coverStyleVisible(boolean visible, boolean colorVisible) {
        cellRecoverStyle.setVisibility(visible == true ? View.VISIBLE : View.GONE);
        mIvStyleIcon.setVisibility(colorVisible == true ? View.VISIBLE : View.GONE);
    }

    @Override
    public void effectivePeriodVisible(boolean visible) {
        cellEffectivePeriod.setVisibility(visible == true ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the first precondition is read, and nothing changes when the list is null or empty. For
     * "custom" the text is start-end plus the day note from judgeDay; in 24-hour mode "08:00" to
     * "18:00" gives "08:00-18:00 " followed by that note. Any other interval value leaves the text
     * unchanged.
     */
    @Override
    public void updateEffectivePeriod() {
        final List<PreCondition> preConditions
                = SceneDataModelManager.getInstance().getCurEditSmartSceneBean().getPreConditions();
        if (preConditions != null && preConditions.size() > 0) {
            PreConditionExpr expr = preConditions.get(0).getExpr();
            if (TextUtils.equals(expr.getTimeInterval(), "custom")) {
                // In 12-hour mode both times go through twentyfourTo12 before joining.
                if(CommonUtil.isTimeMode12Hour(getApplicationContext())) {
                    cellEffectivePeriod.setInfoText(TimeTransferUtils.twentyfourTo12(expr.getStart())
                            + "-" + TimeTransferUtils.twentyfourTo12(expr.getEnd()) + TimeTransferUtils.judgeDay(this, expr.getStart(), expr.getEnd()));
                } else {
                    cellEffectivePeriod.setInfoText(expr.getStart() + "-" + expr.getEnd() + " " + TimeTransferUtils.judgeDay(this, expr.getStart(), expr.getEnd()));
                }
            } else if (TextUtils.equals(expr.getTimeInterval(), "allDay")) {
                cellEffectivePeriod.setInfoText(getResources().getString(R.string.scene_all_day));
            } else if (TextUtils.equals(expr.getTimeInterval(), "daytime")) {
                cellEffectivePeriod.setInfoText(getResources().getString(R.string.scene_day));
            } else if (TextUtils.equals(expr.getTimeInterval(), "night")) {
                cellEffectivePeriod.setInfoText(getResources().getString(R.string.scene_night));
            }
        }
    }

    @Override
    public void deleteButtonVisible(boolean visible) {
        if (visible) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Each part is redrawn only when its presenter value is non-empty, so an empty value keeps
     * whatever the view showed before.
     */
    protected void showStyle() {
        if (!TextUtils.isEmpty(mSceneExtensionInfoPresenter.getIconUrl())) {
            mIvStyleIcon.setImageURI(mSceneExtensionInfoPresenter.getIconUrl());
            // The icon is tinted opaque white so it reads over the colored background.
            mIvStyleIcon.setColorFilter(0xFFFFFFFF);
        }
        if (!TextUtils.isEmpty(mSceneExtensionInfoPresenter.getColorString())) {
            try {
                L.d("SceneExtensionInfoActivity", " Color string:" + mSceneExtensionInfoPresenter.getColorString());
                // Color.parseColor throws IllegalArgumentException for a string it cannot read;
                // the catch keeps the screen running and the background keeps its old tint.
                ivStyleColorBg.setColorFilter(Color.parseColor(mSceneExtensionInfoPresenter.getColorString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * The presenter is released and nulled here, so no callback that touches it may run after this
     * point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSceneExtensionInfoPresenter.onDestroy();
        mSceneExtensionInfoPresenter = null;
    }
    /**
     * On API 26 exactly, the requested orientation is reset to unspecified and false is returned;
     * every other level returns true.
     */
    @Override
    protected boolean isDefaultScreenOrientation(){
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            return false;
        }
        return true;
    }


    @Override
    protected boolean isUseCustomTheme() {
        return true;
    }
    /**
     * ActivityUtils.back runs after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.back(this, 4);
    }


    /**
     * A down touch outside the focused text field while the keyboard is up only hides the
     * keyboard; returning false means that touch is not passed on to the views underneath.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view.getWindowToken());
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the keyboard is showing and the touch falls outside the focused
     * field. Bounds use strict comparisons, so a touch exactly on an edge counts as outside. The
     * TYEditText branch is tested first and takes its size from clearEditSceneName but its
     * position from the focused view; a plain EditText uses its own size. For a field at (40, 200)
     * sized 600 by 100, a touch at (300, 250) is inside, and one at (300, 320) is outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean isSoftShowing = KeyboardStateObserver.isSoftShowing(this);
        if (!isSoftShowing) {
            return false;
        }
        if (v != null && v instanceof TYEditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + clearEditSceneName.getHeight(),
                    right = left + clearEditSceneName.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        } else if (v != null && v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    // 隐藏键盘
    private void hideKeyboard(IBinder token) {
        // A null token means no view has focus, so there is no window to hide the keyboard from.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Shakes the view sideways between +5 and -5 pixels; 50 ms per run, repeated 3 times with
     * reverse, gives 4 runs lasting about 200 ms. The view's real position does not change.
     */
    private void startShakeByPropertyAnim(final View view) {
        if (view == null) {
            return;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(5, -5, 0, 0);
        OvershootInterpolator interpolator = new OvershootInterpolator();
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setDuration(50);
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
    }
}
