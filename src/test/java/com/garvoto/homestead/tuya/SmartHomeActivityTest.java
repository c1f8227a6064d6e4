/*
 * Robolectric tests that drive the app from its launcher or its main screen into
 * SmartHomeActivity, then check what the Tuya SDK holds and which Tuya routes the app asked for.
 * Every test begins with the maps in TuyaHomeSdk's static parts cleared. It then adds homes,
 * devices, groups and scenes through TuyaHomeSdk calls before start or open reaches the screen.
 * Assertions read views after idle() has run the main looper's queued work, and read routes from
 * the newest ShadowLog entry under ROUTES. Helpers find views by text or type and lay out
 * RecyclerViews so their rows exist as child views.
 */
package com.garvoto.homestead.tuya;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.ThirdPartManager;
import com.garvoto.homestead.login.launcher.LauncherActivity;
import com.garvoto.homestead.main.LocalBackend;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.tuya.fragments.HomeFragment;
import com.garvoto.homestead.tuya.widget.HomeAdditionDialog;
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.bizbundle.device_activator.Device_ActivatorSDK;
import com.tuya.smart.bizbundle.device_activator.IDevice_Activator;
import com.tuya.smart.bizbundle.family.FamilySDK;
import com.tuya.smart.bizbundle.family.IFamily;
import com.tuya.smart.bizbundle.message.IMessage;
import com.tuya.smart.bizbundle.message.MessageSDK;
import com.tuya.smart.bizbundle.panel.IPanel;
import com.tuya.smart.bizbundle.panel.PanelSDK;
import com.tuya.smart.bizbundle.panelmore.IPanelmore;
import com.tuya.smart.bizbundle.panelmore.PanelmoreSDK;
import com.tuya.smart.bizbundle.scene.IScene;
import com.tuya.smart.bizbundle.scene.SceneSDK;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.optimus.sdk.TuyaOptimusSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The smart-home screen, from the program's start: the privacy consent starts the Tuya SDK, the
 * main screen logs the resident into Tuya with the account as uid, and the home strip's or the
 * Mine list's "智能家居" opens the screen. Tuya's own pages (panels, pairing, scene editor, message
 * center) are not here: the app's RouteEventListener logs each route under "router not implement".
 */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeActivityTest extends StandInTestBase {
    /**
     * Log tag under which the app records each route it cannot open; lastRoute returns the newest
     * entry, so each route assertion sees only the request made just before it.
     */
    private static final String ROUTES = "router not implement";

    /**
     * Runs before every test, so homes and scenes left by an earlier test in the same JVM do not
     * leak into this one.
     */
    @Before
    public void emptyTuya() throws Exception {
        emptyTuyaCloud();
    }

    @Test
    public void consentFindsTheBundlesAndRegistersTheFamilyService() throws Exception {
        // The launch intent the package manager resolves for this package, so the launcher starts
        // as it would from the device's home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(LauncherActivity.class, launch).setup();
        // The consent is a popup window, not a dialog, so the test waits until the application's
        // shadow reports one before looking for its button.
        assertTrue(waitFor(() -> shadowOf(app).getLatestPopupWindow() != null));
        findText(shadowOf(app).getLatestPopupWindow().getContentView(), "同意并继续").performClick();
        // Runs what the consent click posted to the main looper, so any SDK start-up it queued has
        // finished before the managers are queried.
        idle();

        // Each bundle interface must resolve through TuyaOptimusSdk to its SDK class, and the
        // family service must be registered; the other tests reach that service through family().
        assertTrue(TuyaOptimusSdk.getManager(IDevice_Activator.class) instanceof Device_ActivatorSDK);
        assertTrue(TuyaOptimusSdk.getManager(IFamily.class) instanceof FamilySDK);
        assertTrue(TuyaOptimusSdk.getManager(IMessage.class) instanceof MessageSDK);
        assertTrue(TuyaOptimusSdk.getManager(IPanel.class) instanceof PanelSDK);
        assertTrue(TuyaOptimusSdk.getManager(IPanelmore.class) instanceof PanelmoreSDK);
        assertTrue(TuyaOptimusSdk.getManager(IScene.class) instanceof SceneSDK);
        assertTrue(family() instanceof BizBundleFamilyServiceImpl);
    }

    @Test
    public void mainScreenLogsIntoTuyaWhoseHomeTheMineEntryShows() throws Exception {
        // The Mine list path; the other tests call start(false) and use the home strip instead.
        SmartHomeActivity activity = start(true);

        // After the main screen's login, the Tuya user's uid is the account, u1.
        assertEquals("u1", TuyaHomeSdk.getUserInstance().getUser().getUid());
        // The title reads 我的家 while the current home is named My Home, so the title is not the
        // home's stored name.
        assertEquals("我的家", title(activity));
        assertEquals("My Home", TuyaHomeSdk.getDataInstance().getHomeBean(family().getCurrentHomeId()).getName());
        // The empty-state view shows because this home has no devices or groups; the home-tab test
        // checks that it is gone once there are some.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void withoutHomeTheUserCreatesOneThatBecomesCurrent() throws Exception {
        // The main screen is started first so its Tuya login runs; clearing afterwards leaves no
        // home for the screen to find.
        MainActivity main = standIn.startMain();
        emptyTuyaCloud();   // the family's home was removed on another phone
        SmartHomeActivity activity = open(main, false);

        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // With no home, the home tab shows the creation dialog as a child fragment under this tag.
        DialogFragment create = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("FamilyCreateDialogFragment");
        assertNotNull("no home-creation dialog without a home", create);
        AlertDialog dialog = (AlertDialog) create.getDialog();
        // The name field is the first EditText found in the dialog's view tree.
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Lakeside");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the creation callbacks, so the new home is stored and made current before it is
        // read.
        idle();

        // The current home id must now point at the created home, so getHomeBean finds it under
        // that id.
        HomeBean current = TuyaHomeSdk.getDataInstance().getHomeBean(family().getCurrentHomeId());
        assertNotNull("the new home is not current", current);
        assertEquals("Lakeside", current.getName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void homeTabListsGroupsBeforeDevicesAndOpensTheirPanels() throws Exception {
        HomeBean home = createHome("Flat");
        // The device and group go into the lists of the bean that createHome returned, before the
        // screen opens; the rows asserted below show that the screen reads that same bean.
        home.getDeviceList().add(device("dev-1", "Lamp"));
        GroupBean group = new GroupBean();
        group.setId(77L);
        group.setName("Kitchen lights");
        home.getGroupList().add(group);
        SmartHomeActivity activity = start(false);

        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
        RecyclerView list = activity.findViewById(R.id.home_recycler);
        // The group comes first although it was added after the device, so groups are listed
        // before devices.
        assertEquals(List.of("Kitchen lights", "Lamp"), rows(list, R.id.home_item_title));

        // Row 1 is the device and asks for a panel route carrying its devId; row 0, the group,
        // carries groupId 77 and isAdmin=true.
        list.getChildAt(1).performClick();
        assertTrue(lastRoute(), lastRoute().startsWith("panel") && lastRoute().contains("devId=dev-1"));
        list.getChildAt(0).performClick();
        assertTrue(lastRoute(), lastRoute().contains("groupId=77") && lastRoute().contains("isAdmin=true"));
    }

    @Test
    public void plusOnHomeTabPairsIntoTheCurrentHomeAndShowsAddedDevices() throws Exception {
        HomeBean home = createHome("Flat");
        SmartHomeActivity activity = start(false);

        // On the home tab, the title bar's right button opens HomeAdditionDialog; on the scene tab
        // the same button asks for the scene-add route instead.
        activity.findViewById(R.id.fl_iv_right).performClick();
        Dialog addition = ShadowDialog.getLatestDialog();
        assertTrue(addition instanceof HomeAdditionDialog);
        addition.findViewById(R.id.add_device).performClick();
        // Choosing add device closes the dialog and asks for the pairing route, with relationId
        // set to the current home's id.
        assertFalse(addition.isShowing());
        assertTrue(lastRoute(), lastRoute().startsWith("config_device_activator")
                && lastRoute().contains("relationId=" + home.getHomeId()));

        // Tuya's pairing page adds a device to the home and reports it.
        home.getDeviceList().add(device("dev-9", "Socket"));
        // Acts as the pairing page: the listener the app registered with
        // TuyaDeviceActivatorManager is told of dev-9, and idle() lets the list refresh from the
        // home, which now holds Socket.
        TuyaDeviceActivatorManager.getListener().onDevicesAdd(Collections.singletonList("dev-9"));
        idle();
        assertEquals(List.of("Socket"), rows(activity.findViewById(R.id.home_recycler), R.id.home_item_title));

        // Opens the dialog again for its other item, which asks for the family-management route.
        activity.findViewById(R.id.fl_iv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.home_manage).performClick();
        assertTrue(lastRoute(), lastRoute().startsWith("family_manage"));
    }

    @Test
    public void devicesPairedAfterTheHomeTabIsGoneReachNoScreen() throws Exception {
        createHome("Flat");
        SmartHomeActivity activity = start(false);
        activity.findViewById(R.id.fl_iv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_device).performClick();

        // The screen is left, its home tab destroyed, while Tuya's pairing page is still at work.
        Fragment home = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        // commitNow removes the home tab at once, so its teardown has run before the listener is
        // called.
        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        // The listener may be gone once the tab is destroyed; it is called only if one is still
        // registered.
        if (TuyaDeviceActivatorManager.getListener() != null) {
            TuyaDeviceActivatorManager.getListener().onDevicesAdd(Collections.singletonList("dev-9"));
        }
        // The test asserts nothing: it passes when the callback and the work it queues throw
        // nothing with the tab gone.
        idle();
    }

    @Test
    public void sceneTabShowsTheCurrentHomesScenesAndAddsAndEditsThere() throws Exception {
        // Flat, created first, is the home the screen treats as current, as the homeId checks
        // below expect; Cabin's scene must not appear.
        HomeBean current = createHome("Flat");
        HomeBean other = createHome("Cabin");
        saveScene(current, "s1", "Good morning");
        saveScene(other, "s2", "Away");
        SmartHomeActivity activity = start(false);

        // idle() runs the tab switch before the title, the selected state and the list are read.
        activity.findViewById(R.id.main_scene).performClick();
        idle();
        assertEquals("场景", title(activity));
        assertTrue(activity.findViewById(R.id.main_scene).isSelected());
        RecyclerView list = activity.findViewById(R.id.scene_recycler);
        assertEquals(List.of("Good morning"), rows(list, R.id.tv_name));

        // With the scene tab shown, the right button asks for scene_action_add in the current
        // home, and tapping a scene asks for scene_action_edit with its sceneId.
        activity.findViewById(R.id.fl_iv_right).performClick();
        assertTrue(lastRoute(), lastRoute().startsWith("scene_action_add")
                && lastRoute().contains("homeId=" + current.getHomeId()));
        list.getChildAt(0).performClick();
        assertTrue(lastRoute(), lastRoute().startsWith("scene_action_edit")
                && lastRoute().contains("homeId=" + current.getHomeId()) && lastRoute().contains("sceneId=s1"));
    }

    @Test
    public void sceneTabReplacesTheHomeTabOnItsFirstVisit() throws Exception {
        createHome("Flat");
        SmartHomeActivity activity = start(false);

        activity.findViewById(R.id.main_scene).performClick();
        idle();
        // isShown checks visibility up the whole tree, so a tab that is hidden or detached counts
        // as not shown.
        assertTrue(activity.findViewById(R.id.scene_recycler).isShown());
        assertFalse(activity.findViewById(R.id.home_recycler).isShown());

        activity.findViewById(R.id.main_home).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.home_recycler).isShown());
        assertFalse(activity.findViewById(R.id.scene_recycler).isShown());
    }

    @Test
    public void messageTabOpensTheMessageCenterAndKeepsTheShownTab() throws Exception {
        createHome("Flat");
        SmartHomeActivity activity = start(false);

        // The message tab only asks for a route; the title and the selected home tab stay as they
        // were.
        activity.findViewById(R.id.main_msg).performClick();
        assertTrue(lastRoute(), lastRoute().startsWith("messageCenter"));
        assertEquals("我的家", title(activity));
        assertTrue(activity.findViewById(R.id.main_home).isSelected());
    }

    @Test
    public void deviceActivatorPairsIntoTheCurrentHomeAndCloses() {
        // Called directly because this test opens DeviceActivatorActivity without going through
        // the launcher's consent.
        ThirdPartManager.initSecret((MyApp) app, app.getPackageName(), true);
        // Sets the current home in the family service to id 42 without creating such a home, so
        // the activity needs only the id.
        family().shiftCurrentFamily(42L, "Flat");
        // The activity asks for the pairing route and finishes during setup.
        DeviceActivatorActivity activity = Robolectric.buildActivity(DeviceActivatorActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertTrue(lastRoute(), lastRoute().startsWith("config_device_activator") && lastRoute().contains("relationId=42"));
        // Reporting two added ids gives a toast that counts them: 2.
        TuyaDeviceActivatorManager.getListener().onDevicesAdd(List.of("dev-1", "dev-2"));
        assertEquals("add device success: 2", ShadowToast.getTextOfLatestToast());
    }

    /** From the program's start, "智能家居" of the Mine list or of the home strip. */
    private SmartHomeActivity start(boolean fromMine) throws Exception {
        // Uses a freshly started main screen; the no-home test calls open itself so it can clear
        // the Tuya data in between.
        return open(standIn.startMain(), fromMine);
    }

    /**
     * Opens the smart-home screen from a main screen that has already started and returns it after
     * idle(). From the Mine tab, the function list is scrolled to its last entry so the 智能家居 row
     * is bound, and the search root narrows to that list so the same text on the home strip is not
     * matched.
     */
    private static SmartHomeActivity open(MainActivity main, boolean fromMine) throws Exception {
        View root = main.getWindow().getDecorView();
        if (fromMine) {
            main.findViewById(R.id.main_mine).performClick();
            idle();
            RecyclerView entries = main.findViewById(R.id.mine_function_rv);
            entries.scrollToPosition(entries.getAdapter().getItemCount() - 1);
            idle();
            root = entries;
        }
        // An effectively final copy of root for the lambda.
        View shown = root;
        // Waits until the text exists and is visible, since the entry can appear only after the
        // main screen has loaded.
        assertTrue(waitFor(() -> findText(shown, "智能家居") != null && findText(shown, "智能家居").isShown()));
        View entry = findText(root, "智能家居");
        // Starting at the text view, the walk goes up to the first view that has a click listener
        // and clicks that one.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        // The cast expects the click to have started SmartHomeActivity; idle() then lets its
        // fragments load.
        SmartHomeActivity activity = (SmartHomeActivity) StandIn.next();
        idle();
        return activity;
    }

    private static AbsBizBundleFamilyService family() {
        // Looked up by interface name on each call, so it returns whatever service the start-up
        // registered.
        return MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
    }

    private static HomeBean createHome(String name) {
        HomeBean[] created = new HomeBean[1];
        // Zero coordinates, an empty address and no rooms; only the name matters to these tests.
        TuyaHomeSdk.getHomeManagerInstance().createHome(name, 0, 0, "", new ArrayList<>(), new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                created[0] = bean;
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
        // created[0] is set only if onSuccess runs before createHome returns; the tests rely on
        // that, and on an error it stays null.
        return created[0];
    }

    private static void saveScene(HomeBean home, String id, String name) {
        SceneBean scene = new SceneBean();
        scene.setId(id);
        scene.setName(name);
        // Saves under the home's id; both callbacks are empty, so a failed save shows up only as a
        // missing row.
        TuyaHomeSdk.getSceneManagerInstance().recommendSceneSave(home.getHomeId(), 0L, scene, new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
            }
        });
    }

    private static DeviceBean device(String id, String name) {
        DeviceBean device = new DeviceBean();
        device.setDevId(id);
        device.setName(name);
        return device;
    }

    /**
     * The Tuya stand-in keeps homes, scenes and accounts in static memory that all tests in this
     * JVM share; every test here starts from an empty one, as a fresh account would.
     */
    private static void emptyTuyaCloud() throws Exception {
        // Walks TuyaHomeSdk's static fields, skipping primitives, and treats each value as a part
        // that keeps its state in maps.
        for (Field sdkField : TuyaHomeSdk.class.getDeclaredFields()) {
            if (!Modifier.isStatic(sdkField.getModifiers()) || sdkField.getType().isPrimitive()) {
                continue;
            }
            sdkField.setAccessible(true);
            Object part = sdkField.get(null);
            // Only Map fields declared on the part's own class are cleared; list fields, and
            // fields from a superclass, keep their contents.
            for (Field field : part.getClass().getDeclaredFields()) {
                if (Map.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    ((Map<?, ?>) field.get(part)).clear();
                }
            }
        }
    }

    private static String lastRoute() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ROUTES);
        // Gives an empty string when nothing was routed, so a startsWith check fails and
        // assertTrue prints that empty route as its message.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    private static String title(SmartHomeActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_common_title)).getText().toString();
    }

    private static List<String> rows(RecyclerView list, int textId) {
        // Measures and lays out the list at 1080×1920 so it creates child views; only the rows
        // that fit in that height are read, in layout order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first match in pre-order, the view itself included,
        // or null when none matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the tasks now queued on the main looper, so posted callbacks and fragment
        // transactions finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
