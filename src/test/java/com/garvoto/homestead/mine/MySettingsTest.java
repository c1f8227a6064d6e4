/*
 * Drives the settings screen reached from the Mine tab and checks each effect in the data held by
 * the standIn backend, not only on screen. Before every test the resident's account row (id 1)
 * gets a push_off list holding 2, and then the settings screen is opened fresh through
 * MineScreens. Screen state, toasts and started activities are read through Robolectric shadows.
 * Backend state is read from the store or by posting login requests.
 */
package com.garvoto.homestead.mine;

import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static com.garvoto.homestead.mine.MineScreens.click;
import static com.garvoto.homestead.mine.MineScreens.mineTab;
import static com.garvoto.homestead.main.StandIn.next;
import static com.garvoto.homestead.mine.MineScreens.openRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.PrepositionActivity;
import com.garvoto.homestead.R;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.login.launcher.LauncherActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.mine.settings.MySettingsActivity;
import com.garvoto.homestead.mine.settings.updatepassword.ModPasswordActivity;
import com.google.gson.JsonArray;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** The settings screen of the Mine tab against the stand-in: pushes, password, account deletion, logout, agreements. */
@RunWith(RobolectricTestRunner.class)
public class MySettingsTest extends StandInTestBase {
    /**
     * The settings screen opened in openSettings; each test acts on this instance.
     */
    private MySettingsActivity settings;

    @Before
    public void openSettings() throws Exception {
        // push_off is written before the screen opens, so the screen reads it while loading. With
        // [2] the test below expects only the activities switch to start off.
        JsonArray off = new JsonArray();
        off.add(2);
        standIn.backend.find("accounts", 1).add("push_off", off);
        // openRow taps the row with this label in the Mine tab's list and returns the screen that
        // tap started.
        settings = openRow(mineTab(standIn), "我的设置");
    }

    @Test
    public void pushSettingsAreShownAndKept() throws Exception {
        Switch neighbours = settings.findViewById(R.id.switch_neighbour_notice);
        // The switch is polled until it turns off, because the push settings arrive after the
        // screen opens.
        assertTrue(waitFor(() -> !((Switch) settings.findViewById(R.id.switch_activities_notice)).isChecked()));
        assertTrue(((Switch) settings.findViewById(R.id.switch_device_notice)).isChecked());
        assertTrue(neighbours.isChecked());

        // Turning neighbours off should add its type to push_off: [2] grows to [2,3], so the wait
        // ends when the size reaches 2.
        neighbours.performClick();
        assertTrue(waitFor(() -> standIn.backend.find("accounts", 1).getAsJsonArray("push_off").size() == 2));
        // The order inside the array is checked too: the existing 2 stays first and the new 3 is
        // appended.
        assertEquals("[2,3]", standIn.backend.find("accounts", 1).get("push_off").toString());
        assertFalse(neighbours.isChecked());
    }

    @Test
    public void passwordIsChangedAfterTheOldOneIsChecked() throws Exception {
        settings.findViewById(R.id.ll_mod_password).performClick();
        ModPasswordActivity change = next();
        // A wrong old password must be refused by the backend with a toast, and the change screen
        // must stay open for another try.
        enter(change, "wrongpass1", "newpass2026", "newpass2026");
        assertTrue(waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(change.isFinishing());

        enter(change, StandIn.PASSWORD, "newpass2026", "newpass2026");
        // Finishing the screen is the sign that the backend accepted the change.
        assertTrue(waitFor(change::isFinishing));
        // Code 1 for the old password and code 0 for the new one show that the backend stored the
        // new password.
        assertEquals(1, standIn.post("account/login_account", "phone", StandIn.PHONE, "password", StandIn.PASSWORD).get("code").getAsInt());
        assertEquals(0, standIn.post("account/login_account", "phone", StandIn.PHONE, "password", "newpass2026").get("code").getAsInt());
    }

    @Test
    public void deletedAccountCannotLogInAgain() throws Exception {
        settings.findViewById(R.id.ll_delete_account).performClick();
        // Deletion goes through a warning popup; the second text is the button tapped on it.
        click("危险操作警告", "执意注销");

        assertTrue(waitFor(() -> "账号已注销！".equals(ShadowToast.getTextOfLatestToast())));
        // getNextStartedActivity takes the intent off the settings screen's queue, so this checks
        // the first screen started after deletion.
        assertEquals(LauncherActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Logging in again must fail with the backend's message for an unknown phone number, which
        // shows the account row is gone.
        assertEquals("该手机号未注册", standIn.post("account/login_account", "phone", StandIn.PHONE, "password", StandIn.PASSWORD).get("message").getAsString());
    }

    @Test
    public void logoutForgetsTheLogin() throws Exception {
        settings.findViewById(R.id.tv_logout).performClick();
        click("您确定要退出当前登录的账号吗？", "确定退出");

        // Logout clears the stored token and disconnects the RongIM client before the launcher is
        // shown.
        assertNull(AppUtils.getLoginBean().getToken());
        assertFalse(RongIMClient.getInstance().isConnected());
        // Back at the program's start: the consent went with the stored login, then the login hub.
        LauncherActivity launcher = next();
        click("重要提示", "同意并继续");
        assertEquals(PrepositionActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementPagesAndVersionAreShown() throws Exception {
        assertEquals("V 3.38", ((TextView) settings.findViewById(R.id.tv_show_version)).getText().toString());
        Set<String> pages = new HashSet<>();
        // Each of the four agreement rows must open the web preview screen with its own title and
        // url.
        for (int row : new int[]{R.id.ll_personal_info_list, R.id.ll_sdk_list, R.id.ll_secret, R.id.ll_user_agreement}) {
            settings.findViewById(row).performClick();
            idle(1);
            // getNextStartedActivity consumes the intent, so each pass of the loop reads the
            // screen started by its own click.
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebpagePreviewActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("title").startsWith("《"));
            assertTrue(page.getStringExtra("url").startsWith("http"));
            pages.add(page.getStringExtra("title") + page.getStringExtra("url"));
        }
        // The set drops repeats, so a size of 4 shows that no two rows open the same title and
        // url.
        assertEquals(4, pages.size());
    }

    /**
     * Fills in the old password, the new one and the confirmation, then taps submit and idles once
     * so the request can run.
     */
    private static void enter(ModPasswordActivity change, String old, String password, String again) {
        ((TextView) change.findViewById(R.id.et_old_password)).setText(old);
        ((TextView) change.findViewById(R.id.et_new_password)).setText(password);
        ((TextView) change.findViewById(R.id.et_confirm_password)).setText(again);
        change.findViewById(R.id.tv_submit).performClick();
        idle(1);
    }
}
