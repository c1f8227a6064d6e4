/*
 * Lists the scenes of the current home and opens the scene business service's add and edit
 * screens. initView resolves both services from MicroContext, wires the list, then loads scenes.
 * onResume and successful add or edit results reload the same list. Loading asks the Tuya scene
 * manager for the current home's scenes and hands the result to the adapter on the UI thread. Each
 * method first offers itself to the Robust patch proxy and returns early if a patch ran.
 */
package com.garvoto.homestead.tuya.fragments;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.tuya.adapter.SceneAdapter;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService;

import java.util.List;

/**
 * @Description: 情景
 */
public class SceneFragment extends QMBaseFragment<IBasePresenter> {

    /**
     * Request codes passed to the add and edit screens so onActivityResult can tell the two
     * results apart, so the two values must differ.
     */
    private static final int ADD_SCENE_REQUEST_CODE = 1001;
    private static final int EDIT_SCENE_REQUEST_CODE = 1002;
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView sceneRecycler;
    private SceneAdapter adapter;
    /**
     * Both services are looked up in initView and are null before it runs; the item click listener
     * and initSceneData dereference them.
     */
    private ITuyaSceneBusinessService iTuyaSceneBusinessService;
    private AbsBizBundleFamilyService mServiceByInterface;

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3822, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        super.initView(view);
        sceneRecycler = view.findViewById(R.id.scene_recycler);
        sceneRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));

        adapter = new SceneAdapter(requireContext());
        // The lambda reads iTuyaSceneBusinessService only when a row is clicked, so assigning the
        // service a few lines later is in time.
        adapter.setOnItemClickListener((bean, position) -> {
            if (PatchProxy.proxy(new Object[]{bean, position}, this, changeQuickRedirect, false, 3829,
                    new Class[]{SceneBean.class, int.class}, void.class).isSupported) {
                return;
            }
            iTuyaSceneBusinessService.editScene(requireActivity(),
                    mServiceByInterface.getCurrentHomeId(), bean, EDIT_SCENE_REQUEST_CODE);
        });
        sceneRecycler.setAdapter(adapter);

        // The services must be resolved before initSceneData runs, because it reads the current
        // home id from mServiceByInterface.
        iTuyaSceneBusinessService = MicroContext.findServiceByInterface(ITuyaSceneBusinessService.class.getName());
        mServiceByInterface = (AbsBizBundleFamilyService) MicroContext.getServiceManager()
                .findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        initSceneData();
    }

    private void initSceneData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3823, new Class[0], void.class).isSupported) {
            return;
        }
        Log.e("initSceneData", "homeId:" + mServiceByInterface.getCurrentHomeId());

        // The request is asynchronous, and the home id is read at call time, so a home switch
        // between calls loads the new home's scenes.
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(mServiceByInterface.getCurrentHomeId(), new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> list) {
                // An empty list also replaces the adapter's previous rows.
                Activity activity = getActivity();
                // getActivity is null once the fragment is detached, and the result is then
                // dropped. Otherwise the adapter update is posted to the UI thread, whatever
                // thread delivers the callback.
                if (activity != null) {
                    activity.runOnUiThread(() -> adapter.setData(list));
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Log.e("getSceneList", "homeId:" + mServiceByInterface.getCurrentHomeId());
            }
        });
    }

    public void addScene() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3824, new Class[0], void.class).isSupported) {
            return;
        }
        // addScene with homeId
        if (iTuyaSceneBusinessService == null
                || mServiceByInterface.getCurrentHomeId() == 0) return;

        // The result comes back to onActivityResult with ADD_SCENE_REQUEST_CODE. A missing service
        // or a home id of 0 returns above without opening anything.
        iTuyaSceneBusinessService.addScene(requireActivity(),
                mServiceByInterface.getCurrentHomeId(), ADD_SCENE_REQUEST_CODE);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3825, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        // Reloads on every resume, so scenes changed elsewhere appear when the screen comes back.
        initSceneData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false,
                3826, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload; a cancelled add or edit, or any other request code,
        // leaves the list as it is.
        switch (requestCode) {
            case ADD_SCENE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    onAddSuc(data);
                }
                break;
            case EDIT_SCENE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    onEditSuc(data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the whole list from the scene manager rather than updating one row; the returned
     * intent is not read.
     */
    private void onEditSuc(Intent data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3827, new Class[]{Intent.class},
                void.class).isSupported) {
            return;
        }
        initSceneData();
    }

    /**
     * Same full reload as onEditSuc, and data is likewise ignored.
     */
    private void onAddSuc(Intent data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3828, new Class[]{Intent.class},
                void.class).isSupported) {
            return;
        }
        initSceneData();
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_smart_scene;
    }

}
