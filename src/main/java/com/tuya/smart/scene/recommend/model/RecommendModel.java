/*
 * Backs the recommended-scene screens with a model that runs asynchronous requests and reports
 * each outcome through the inherited resultSuccess and resultError calls, each tagged with a
 * numeric code the caller tells apart. Requests go either through the SceneBusiness held in
 * mBusiness or through the SDK scene manager, and getProductUrl picks between two product-url
 * endpoints by the host package name. The scene being edited is read from the
 * SceneDataModelManager singleton, and saving copies it into an SDK SceneBean. onDestroy hands
 * cleanup to mBusiness.
 */
package com.tuya.smart.scene.recommend.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.scene.base.bean.MobileTimesCountBean;
import com.tuya.smart.scene.base.bean.SceneThirdInfoBean;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.business.SceneBusiness;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.base.utils.SceneUtil;
import com.tuya.smart.scene.biz.api.R;
import com.tuya.smart.scene.edit.model.BaseSceneModel;
import com.tuya.smart.sdk.api.IResultCallback;
import com.syteno.stencil.app.GlobalConfig;

import java.util.ArrayList;
import java.util.Map;

public class RecommendModel extends BaseSceneModel implements IRecommendModel {

    /**
     * One instance serves every request below and is released in onDestroy.
     */
    private SceneBusiness mBusiness = new SceneBusiness();

    public RecommendModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /**
     * Returns the bean the manager singleton currently holds for editing, not a new one, so it
     * must be set there before this runs; its actions are appended to the inherited mOldTasks when
     * both are non-null, so calling this twice adds them twice.
     */
    @Override
    protected SmartSceneBean createSceneBean() {
        SmartSceneBean sceneBean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        if (mOldTasks != null && sceneBean.getActions() != null) {
            mOldTasks.addAll(sceneBean.getActions());
        }
        return sceneBean;
    }

    /**
     * Reads the user's phone code first, then branches on the host package: for the two listed
     * packages the ids are split on commas and sent to getRecommendShoppingUrl, otherwise the raw
     * comma string goes to getGetProducturl.
     */
    @Override
    public void getProductUrl(String productIds) {
        String phoneCode = TuyaHomeSdk.getUserInstance().getUser().getPhoneCode();
        String[] split = null;

        if (isTuyaApp()) {
            split = productIds.split(",");
            String productId = "";
            // productId stays empty unless the split yields no elements, which String.split does
            // only when productIds holds nothing but commas; for example "a,b" gives split
            // ["a","b"] and productId "".
            if (split.length == 0) {
                productId = productIds;
            }
            getRecommendShoppingUrl(phoneCode, productId, split);
        } else {
            mBusiness.getGetProducturl(productIds, phoneCode, new Business.ResultListener<JSONObject>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String errorMsg) {
                    resultError(38, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String errorMsg) {
                    // A success response with a null body fires neither callback, so the caller
                    // hears nothing.
                    if (jsonObject != null) {
                        int commodityStatus = jsonObject.getIntValue("commodityStatus");
                        String jsonUrl = jsonObject.getString("path");
                        // A commodityStatus of 0, or a missing key, which getIntValue reads as 0,
                        // becomes a local error with code "1001" and a localized message; any
                        // other value returns the path url.
                        if (commodityStatus == 0) {
                            resultError(38, "1001", mContext.getString(R.string.scene_no_product));
                        } else {
                            resultSuccess(37, jsonUrl);
                        }
                    }
                }
            });
        }

    }

    /**
     * True only when the host application's package name equals one of the two listed ids.
     */
    private boolean isTuyaApp() {
        return GlobalConfig.getApplication().getPackageName().equals("com.tuya.smart") || GlobalConfig.getApplication().getPackageName().equals("com.tuya.smartlife");
    }

    private void getRecommendShoppingUrl(String phoneCode, String productId, String[] split) {
        mBusiness.getRecommendShoppingUrl(phoneCode, productId, split, new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String errorMsg) {
                resultError(38, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String errorMsg) {
                if (jsonObject != null) {
                    boolean access = jsonObject.getBooleanValue("access");
                    String jsonUrl = jsonObject.getString("jumpUrl");
                    // This branch decides on the access flag rather than commodityStatus, and
                    // success reports with code 48 instead of 37, so a caller waiting for the url
                    // sees either code depending on the package.
                    if (access) {
                        resultSuccess(48, jsonUrl);
                    } else {
                        resultError(38, "1001", mContext.getString(R.string.scene_no_product));
                    }
                }
            }
        });
    }

    /**
     * Only success is reported, with a null payload; an SDK error produces no result callback.
     */
    @Override
    public void unLikeRecommend(long homeId, long sceneId) {
        TuyaHomeSdk.getSceneManagerInstance().recommendSceneRemove(homeId, sceneId, null, new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {
                resultSuccess(41, null);
            }
        });
    }

    @Override
    public void getMobileServiceStatus() {
        mBusiness.getMobileTimesCount(new Business.ResultListener<MobileTimesCountBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MobileTimesCountBean mobileTimesCountBean, String errorMsg) {
                // The response's own error code is not read; errorMsg fills both the code and the
                // message arguments.
                resultError(32, errorMsg, errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MobileTimesCountBean mobileTimesCountBean, String errorMsg) {
                resultSuccess(36, mobileTimesCountBean);
            }
        });
    }

    @Override
    public void getSMSServiceStatus() {
        // Same result shape as getMobileServiceStatus, but queried for the sms_notification type
        // and reported with code 35 instead of 36.
        mBusiness.getSmsTimesCount("sms_notification", new Business.ResultListener<MobileTimesCountBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MobileTimesCountBean mobileTimesCountBean, String errorMsg) {
                resultError(32, errorMsg, errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MobileTimesCountBean mobileTimesCountBean, String errorMsg) {
                resultSuccess(35, mobileTimesCountBean);
            }
        });
    }


    @Override
    public void getServiceInfo() {
        // Reports the third-party list with code 34; a failure reports nothing.
        mBusiness.getThirdPartyInfo(new Business.ResultListener<ArrayList<SceneThirdInfoBean>>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<SceneThirdInfoBean> list, String errorMsg) {
                resultSuccess(34, list);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<SceneThirdInfoBean> list, String errorMsg) {

            }
        });
    }

    @Override
    public void saveRecommendScene(SmartSceneBean smartSceneBean) {
        // When the only condition has entity type 99, the conditions are dropped before copying,
        // so the saved scene carries none; with zero or several conditions the list is kept. This
        // changes the caller's bean, which is also the one handed back on success.
        if (smartSceneBean.getConditions() != null && smartSceneBean.getConditions().size() == 1 && ((SceneCondition) smartSceneBean.getConditions().get(0)).getEntityType() == 99) {
            smartSceneBean.setConditions(null);
        }

        // Copies the edited bean field by field into the SDK type; any field not set here is not
        // saved.
        SceneBean is = new SceneBean();
        is.setActions(smartSceneBean.getActions());
        is.setBackground(smartSceneBean.getBackground());
        is.setCode(smartSceneBean.getCode());
        is.setConditions(smartSceneBean.getConditions());
        is.setEnabled(smartSceneBean.isEnabled());
        is.setStickyOnTop(smartSceneBean.isTop());
        is.setId(smartSceneBean.getId());
        is.setName(smartSceneBean.getName());
        is.setMatchType(smartSceneBean.getMatchType());
        is.setBoundForPanel(smartSceneBean.isBoundForPanel());
        is.setPreConditions(smartSceneBean.getPreConditions());
        is.setNewLocalScene(smartSceneBean.isNewLocalScene());
        is.setLocalLinkage(smartSceneBean.isLocalLinkage());
        is.setStickyOnTop(smartSceneBean.isTop());
        is.setHotCount(smartSceneBean.getHotCount());
        is.setDisplayColor(smartSceneBean.getCoverColor());
        is.setCoverIcon(smartSceneBean.getCoverIcon());
        // The id string is parsed to a long, so a null or non-numeric id throws
        // NumberFormatException before any request is sent; the home id comes from SceneUtil.
        TuyaHomeSdk.getSceneManagerInstance().recommendSceneSave(SceneUtil.getHomeId(), Long.parseLong(is.getId()), is, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                resultError(40, code, error);
            }

            @Override
            public void onSuccess() {
                resultSuccess(39, smartSceneBean);
            }
        });

    }

    @Override
    public void onDestroy() {
        mBusiness.onDestroy();
    }

    /**
     * No scene map is built for this model; null is returned to the base class.
     */
    @Override
    protected Map<String, SmartSceneBean> createSceneMap() {
        return null;
    }

    /**
     * Fixed at true for this model.
     */
    @Override
    public boolean isRecommended() {
        return true;
    }
}
