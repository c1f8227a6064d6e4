/*
 * Runs a tabbed smart-home screen. Home and scene fragments are kept in a SparseArray keyed by
 * their tab view ids, while the message tab opens the router's message center instead of showing a
 * fragment. initView wires the tab clicks, registers a home change listener with the Tuya SDK and
 * shows the home tab. onDestroy removes that listener. currentId records the visible tab and
 * decides the title, the tabs' selected states and what the title bar's right image does.
 */
package com.garvoto.homestead.tuya;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.tuya.fragments.HomeFragment;
import com.garvoto.homestead.tuya.fragments.MsgFragment;
import com.garvoto.homestead.tuya.fragments.SceneFragment;
import com.garvoto.homestead.tuya.widget.HomeAdditionDialog;
import com.garvoto.homestead.widget.StatusBarUtil;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.family.listener.HomeInviteListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class SmartHomeActivity extends QMBaseActivity<IBasePresenter> {


    private View mainHome;
    private View mainScene;
    private View mainMsg;
    private SparseArray<Fragment> fragmentSparseArray;
    /**
     * -1 means no fragment has been shown yet, so the first switchFragment call adds the home
     * fragment without trying to hide anything.
     */
    private int currentId = -1;



    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setStatusBarColor(SmartHomeActivity.this, R.color.white);
        StatusBarUtil.setStatusBarLightMode(SmartHomeActivity.this, true);

        setTitleText("我的家");
        showRightImage(R.mipmap.community_add);

        mainHome = findViewById(R.id.main_home);
        mainScene = findViewById(R.id.main_scene);
        mainMsg = findViewById(R.id.main_msg);

        mainHome.setOnClickListener(view -> switchFragment(R.id.main_home));

        mainScene.setOnClickListener(view -> switchFragment(R.id.main_scene));

        mainMsg.setOnClickListener(view -> switchFragment(R.id.main_msg));

        initFamily();
        // This runs after the tab views are found, because switchFragment sets their selected
        // states.
        initFragments();

    }

    private void initFamily() {
        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(homeInviteListener);

    }

    @Override
    public void onDestroy() {
        TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(homeInviteListener);
        super.onDestroy();
    }

    /**
     * The same instance is passed to register and unregister, so this field must not be replaced
     * between those calls. An invitation currently triggers no action.
     */
    private HomeInviteListener homeInviteListener = new HomeInviteListener() {
        @Override
        public void onHomeInvite(long homeId, String homeName) {

        }
    };

    private void initFragments() {
        fragmentSparseArray = new SparseArray<>();
        fragmentSparseArray.append(R.id.main_home, new HomeFragment());
        fragmentSparseArray.append(R.id.main_scene, new SceneFragment());
        fragmentSparseArray.append(R.id.main_msg, new MsgFragment());

        switchFragment(R.id.main_home);
    }
    private void switchFragment(int clickId) {
        // The message tab returns before currentId changes, so currentId only ever holds main_home
        // or main_scene, and main_msg is never marked selected here.
        if (clickId == R.id.main_msg){
            //跳转消息
            UrlRouter.execute(new UrlBuilder(this, "messageCenter"));
            return;
        }
        // Tapping the visible tab again returns before any transaction is built.
        if (this.currentId == clickId) {
            return;
        }

        Fragment fragment = fragmentSparseArray.get(clickId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A tab's first visit hides the current one, if any, and adds its fragment. Later visits
        // hide the current one and show the target.
        if (!fragment.isAdded()) {
            if (currentId != -1) {
                ft.hide(fragmentSparseArray.get(currentId));
            }
            ft.add(R.id.fl_container, fragment);
        } else {
            // currentId cannot be -1 here, because a fragment is only added by a call that then
            // sets currentId.
            ft.hide(fragmentSparseArray.get(currentId)).show(fragment);
        }

        // commit queues the transaction. The hide, add and show run later on the main thread, not
        // before the next line.
        ft.commit();
        currentId = clickId;

        mainHome.setSelected(clickId == R.id.main_home);
        mainScene.setSelected(clickId == R.id.main_scene);
        mainMsg.setSelected(clickId == R.id.main_msg);

        // The empty title is never reached, since the message id returns early.
        setTitleText(clickId == R.id.main_home ? "我的家" :
                clickId == R.id.main_scene ? "场景" : "");
    }


    @Override
    public void onTitleRightImageClick(View v) {
        super.onTitleRightImageClick(v);

        // The title image acts on the visible tab. The default branch only runs while currentId is
        // still -1.
        switch (currentId) {
            case R.id.main_home:
                onHomeRightClick(v);
                break;
            case R.id.main_scene:
                onSceneRightClick(v);
                break;
            default:
                break;


        }
    }

    private void onHomeRightClick(View v) {

        // The dialog opens only while currentId is main_home, so the add-device callback's lookup
        // at currentId returns the HomeFragment stored under that key.
        HomeAdditionDialog.show(this, v, new HomeAdditionDialog.IOnItemClick() {

            @Override
            public void onAddDeviceClick() {
                ((HomeFragment) fragmentSparseArray.get(currentId)).addDevice();
            }

            @Override
            public void onHomeManageClick() {
                UrlRouter.execute(UrlRouter.makeBuilder(SmartHomeActivity.this,
                        "family_manage"));

            }
        });
    }

    /**
     * This is reached only when currentId is main_scene, so the lookup returns the SceneFragment
     * stored under that key.
     */
    private void onSceneRightClick(View v) {

    ((SceneFragment) fragmentSparseArray.get(currentId)).addScene();

    }

    @Override
    public int setLayoutId() {
        // The layout must contain main_home, main_scene, main_msg and fl_container, or initView's
        // lookups and the fragment add will fail.
        return R.layout.activity_smart_home;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
