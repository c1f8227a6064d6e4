/*
 * Presenter for a page listing Zigbee scene tasks that succeeded or failed. updateView reads a
 * serialized map from the launch intent under "zigbeeTask", sizes the content from the model's row
 * count, and hands the "sucTasks" and "failTasks" lists plus the model's error code to the view. A
 * retry result delivered as WHAT_RETRY_FINISH refreshes the same lists from a new map with the
 * same keys.
 */
package com.tuya.smart.scene.edit.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.edit.model.SceneZigbeeModel;
import com.tuya.smart.scene.edit.view.ISceneZigbeeView;
import com.tuya.smart.utils.DensityUtil;

import java.util.List;
import java.util.Map;

public class SceneZigbeePresenter extends BasePresenter {

    /**
     * Both bounds are in dp and converted with DensityUtil.dip2px before reaching the view.
     */
    private static final int MAXHEIGHT = 550;
    private static final int MINHEIGHT = 215;

    public static final int WHAT_RETRY_FINISH=2001;

    private Activity mContext;
    private ISceneZigbeeView mView;
    private SceneZigbeeModel mModel;


    public SceneZigbeePresenter(Context context,ISceneZigbeeView iSceneZigbeeView) {
        // The cast requires an Activity; updateView later reads its launch intent.
        this.mContext = (Activity) context;

        this.mModel = new SceneZigbeeModel(context);
        this.mView = iSceneZigbeeView;

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_RETRY_FINISH:
                // Expects msg.obj to be a Result whose object is a Map holding the two task lists.
                Result result = (Result) msg.obj;
                Map zigbeeTask = (Map) result.getObj();
                List<SceneTask> sucTasks = (List<SceneTask>) zigbeeTask.get("sucTasks");
                List<SceneTask> failTasks = (List<SceneTask>) zigbeeTask.get("failTasks");
                mView.updateSceneTaskList(sucTasks, failTasks,mModel.getErrorCode());
                break;
        }
        // Every message, this one included, is also passed on to the base handler.
        return super.handleMessage(msg);
    }

    public void updateView(){
        Intent intent = mContext.getIntent();
        Map zigbeeTask = (Map) intent.getSerializableExtra("zigbeeTask");
        int lines = mModel.getData(zigbeeTask).size();
        // Each row is 40 dp plus 119 dp of fixed content. Example: 5 rows gives 319, so height 319
        // and list 200; 12 rows gives 599, above 550, so the list shrinks by 49 to 431 and the
        // height is capped at 550.
        int contentheight = lines * 40 + 119;
        // At 215 dp or less, which is at most 2 rows, the layout keeps its own size and no resize
        // call is made.
        if (contentheight <= MINHEIGHT) {
            //container height is wrap_content
        } else {
            int height = contentheight;
            int listheight = lines * 40;
            if (contentheight > MAXHEIGHT) {
                listheight -= contentheight - MAXHEIGHT;
                height = MAXHEIGHT;
            }
            mView.resetContentLayoutHeight(DensityUtil.dip2px(mContext, height), DensityUtil.dip2px(mContext, listheight));
        }

        List<SceneTask> sucTasks = (List<SceneTask>) zigbeeTask.get("sucTasks");
        List<SceneTask> failTasks = (List<SceneTask>) zigbeeTask.get("failTasks");
        mView.updateSceneTaskList(sucTasks, failTasks,mModel.getErrorCode());

        // The fail button stays visible only while at least one task failed.
        if(failTasks.isEmpty()){
            mView.hideFailButton();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    public List<SceneTask> getSucTasks() {
        return mModel.getSucTasks();
    }

    public List<SceneTask> getFailTasks() {
        return mModel.getFailTasks();
    }

}
