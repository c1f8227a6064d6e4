/*
 * Presenter for a scene's extension-info page. It copies the launch intent's extras into fields,
 * pushes them to the view, tracks whether anything was changed, and returns the edited values as
 * the activity result. The constructor registers on the Tuya event bus and onDestroy unregisters,
 * so effective-period events reach onEvent only in between. Period selection goes through
 * PreconditionService. For a scene without an id, a cached or default precondition is sent and the
 * chosen one returns through activityResult; for an existing scene, request code 0 is used.
 */
package com.tuya.smart.scene.edit.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.scene.base.event.UpdateEffectivePeriodEvent;
import com.tuya.smart.scene.base.event.model.UpdateEffectivePeriodModel;
import com.tuya.smart.scene.base.manager.ScenePreConditionManager;
import com.tuya.smart.scene.edit.activity.SceneExtensionInfoActivity;
import com.tuya.smart.scene.edit.model.SceneExtensionInfoModel;
import com.tuya.smart.scene.edit.view.ISceneExtensionInfoView;
import com.tuya.smart.scene.precondition.api.PreconditionService;
import com.tuya.smart.sdk.TuyaSdk;
import com.syteno.stencil.utils.ActivityUtils;

public class SceneExtensionInfoPresenter extends BasePresenter implements UpdateEffectivePeriodEvent {
    private Activity mActivity;
    private SceneExtensionInfoModel mModel;
    private ISceneExtensionInfoView mView;
    private boolean isSmartCreate;
    private int currentPageType;
    private PreCondition curPreCondition;
    private boolean isMaunalCondition;

    /**
     * Set to true by activityResult, setStickTop and onEvent, and never reset to false in this
     * class.
     */
    private boolean hasUpdate = false;//修改过属性

    private String mIconUrl, mColorString;
    private boolean isNeedShowHomeButton = true;
    private boolean isNeedEffectivePeriod = true;
    private boolean isHomeButtonChecked = true;
    private boolean isNeedCoverStyle = true;
    protected boolean isNeedCoverIcon = false;
    protected boolean isNeedShowDelete = true;
    protected String sceneName = "";

    public SceneExtensionInfoPresenter(Activity activity, ISceneExtensionInfoView iSceneExtensionInfoView) {
        super(activity);
        this.mActivity = activity;
        this.mView = iSceneExtensionInfoView;

        // The model gets the inherited handler; its scene bean is the baseline used by hasUpdate
        // and chooseEffectivePeriod.
        mModel = new SceneExtensionInfoModel(activity, mHandler);
        // Pairs with the unregister in onDestroy; without this registration onEvent is never
        // delivered.
        TuyaSdk.getEventBus().register(this);

        // Runs in the constructor, so every field is set before initViewByParam reads it.
        initBundle(activity.getIntent());
    }

    private void initBundle(Intent intent) {
        // With no intent or no extras, fields keep their declared defaults: home button shown and
        // checked, period, cover style and delete shown, cover icon hidden, empty name, null icon
        // and color, page type 0.
        if (intent == null || intent.getExtras() == null)
            return;

        Bundle bundle = intent.getExtras();
        currentPageType = bundle.getInt(SceneExtensionInfoActivity.EXTRA_SCENEPAGE_TYPE);
        isSmartCreate = bundle.getBoolean(SceneExtensionInfoActivity.EXTRA_IS_SMARTCREATE);

        isMaunalCondition = bundle.getBoolean(SceneExtensionInfoActivity.EXTRA_IS_MANUAL_CONTITION);

        // Defaults here equal the field initializers, so an absent extra gives the same result as
        // an absent bundle.
        isNeedShowHomeButton = bundle.getBoolean(SceneExtensionInfoActivity.EXTRA_IS_NEED_SHOW_HOMEBUTTON, true);
        isHomeButtonChecked = bundle.getBoolean(SceneExtensionInfoActivity.EXTRA_IS_HOME_BUTTON_CHECKED, true);

        isNeedEffectivePeriod = bundle.getBoolean(SceneExtensionInfoActivity.EXTRA_IS_NEED_EFFECTIVE_PERIOD, true);

        isNeedCoverStyle = bundle.getBoolean(SceneExtensionInfoActivity.EXTRA_IS_NEED_COVER_STYLE, true);

        isNeedCoverIcon = bundle.getBoolean(SceneExtensionInfoActivity.EXTRA_IS_NEED_COVER_ICON, false);

        // The two-argument getString yields "" for a missing or null extra, so sceneName stays
        // non-null.
        sceneName = bundle.getString(SceneExtensionInfoActivity.EXTRA_SCENE_NAME, "");

        // No default here, so the icon URL and color may be null and are passed to
        // displaySceneImage unchanged.
        mIconUrl = bundle.getString(SceneExtensionInfoActivity.EXTRA_ICON_URL);
        mColorString = bundle.getString(SceneExtensionInfoActivity.EXTRA_COLOR_STRING);
        isNeedShowDelete = bundle.getBoolean(SceneExtensionInfoActivity.EXTRA_IS_NEED_DELETE_BUTTON, true);
    }

    public void initViewByParam() {
        // The layout is set up from page type and smart-create flag first, then content and
        // visibility are applied on top.
        mView.initView(currentPageType, isSmartCreate);
        mView.showSceneName(sceneName);
        mView.displaySceneImage(mColorString, mIconUrl);
        mView.showHomeButtonCheked(isHomeButtonChecked);
        mView.homeButtonVisible(isNeedShowHomeButton);
        mView.coverStyleVisible(isNeedCoverStyle, isNeedCoverIcon);
        mView.effectivePeriodVisible(isNeedEffectivePeriod);
        mView.updateEffectivePeriod();
        mView.deleteButtonVisible(isNeedShowDelete);
    }

    /**
     * Only request REQUEST_PERIOD is handled, and only on RESULT_OK. The request with code 0 from
     * chooseEffectivePeriod gets no result here.
     */
    public void activityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SceneExtensionInfoActivity.REQUEST_PERIOD) {//跳转到设置生效时间
                if (data != null) {
                    // Same key as in chooseEffectivePeriod and feedBackInfo; if the extra is
                    // absent the field becomes null while hasUpdate is still set.
                    curPreCondition = (PreCondition) data.getSerializableExtra("extra_cache_period");
                    hasUpdate = true;
                }
            }
        }
    }

    /**
     * Returns the edited name, the home-button state, the cover and the picked period to the
     * caller, then leaves the page.
     */
    public void feedBackInfo() {
        Intent intent = new Intent();
        // Also true when only the name was edited, as computed by hasUpdate().
        intent.putExtra(SceneExtensionInfoActivity.EXTRA_IS_SCENE_UPDATE, hasUpdate());
        intent.putExtra(SceneExtensionInfoActivity.EXTRA_SCENE_NAME, mView.getSceneName());
        intent.putExtra(SceneExtensionInfoActivity.EXTRA_IS_HOME_BUTTON_CHECKED, mView.getHomeButtonChecked());

        intent.putExtra(SceneExtensionInfoActivity.EXTRA_ICON_URL, mIconUrl);
        intent.putExtra(SceneExtensionInfoActivity.EXTRA_COLOR_STRING, mColorString);
        // May be null if no period was ever chosen or defaulted.
        intent.putExtra("extra_cache_period", curPreCondition);
        // The result is set before leaving so the caller receives it.
        mActivity.setResult(Activity.RESULT_OK, intent);
        ActivityUtils.back(mActivity, 4);
    }

    private boolean hasUpdate() {
        // Example: flag false, view name "Home", bean name "Away" gives true; a null bean name
        // also gives true because equals returns false.
        return hasUpdate || !mView.getSceneName().equals(mModel.getSceneBean().getName());
    }

    public void chooseEffectivePeriod() {
        PreconditionService preconditionService = (PreconditionService) MicroServiceManager.getInstance().findServiceByInterface(PreconditionService.class.getName());
        Intent intent = new Intent();
        // The scene id is sent on both branches; TextUtils.isEmpty treats null and "" alike, so
        // both count as a new scene.
        intent.putExtra("extra_scene_id", mModel.getSceneBean().getId());
        if (TextUtils.isEmpty(mModel.getSceneBean().getId())) {
            if (curPreCondition == null)
                curPreCondition = ScenePreConditionManager.getInstance().getDefaultPreCondition();
            intent.putExtra("extra_cache_period", curPreCondition);
            preconditionService.gotoEffectivePeriod(mActivity, intent, SceneExtensionInfoActivity.REQUEST_PERIOD);
        } else {
            preconditionService.gotoEffectivePeriod(mActivity, intent, 0);
        }
    }

    public boolean isMaunalCondition() {
        return this.isMaunalCondition;
    }


    /**
     * Only marks the page changed and delegates to the model; the stick-top value is not put into
     * the feedBackInfo result.
     */
    public void setStickTop(boolean stickTop) {
        hasUpdate = true;
        mModel.setStickTop(stickTop);
    }

    public int getCurrentPageType() {
        return currentPageType;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public String getColorString() {
        return mColorString;
    }

    public void setColorString(String colorString) {
        this.mColorString = colorString;
    }

    @Override
    public void onEvent(UpdateEffectivePeriodModel model) {
        hasUpdate = true;
        mView.updateEffectivePeriod();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        mModel.onDestroy();
    }
}
