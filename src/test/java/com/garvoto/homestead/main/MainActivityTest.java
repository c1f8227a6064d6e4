/*
 * Checks what MainActivity does once the resident is logged in, under Robolectric. StandIn logs in
 * and launches the app through LauncherActivity, and the tests then poll with waitFor until the
 * profile, the notices dot, the Tuya login and the RongIM user appear. The second test makes a
 * fresh account at the local backend and waits for the popup that asks for a real name. It fills
 * in the first EditText it finds, submits, and checks the saved name both in the user bean and at
 * the backend.
 */
package com.garvoto.homestead.main;

import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.popup;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.google.gson.JsonObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;

/**
 * The main screen after login, from the program's start against the backend stand-in: the user's
 * profile, the unread notices, the smart-home and chat log-ins, and the prompt for a missing real
 * name.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StandInTestBase {
    @Test
    public void afterLoginTheMainScreenLoadsTheProfileUnreadNoticesSmartHomeAndChat() throws Exception {
        // startMain logs in as StandIn.PHONE and waits until the user bean has an account, so the
        // asserts below read already loaded data without polling.
        MainActivity main = standIn.startMain();

        assertEquals("李安", AppUtils.getUserBean().getProfile().getRealname());
        assertEquals("1栋1单元101", AppUtils.getUserBean().getEstate().getAddress());
        // Three notices of the resident's community are unread.
        assertTrue(waitFor(() -> main.findViewById(R.id.home_information_new).getVisibility() == View.VISIBLE));
        // Each SDK login finishes asynchronously after the main screen starts, so each is polled
        // rather than asserted at once.
        assertTrue(waitFor(() -> TuyaHomeSdk.getUserInstance().isLogin()));
        assertTrue(waitFor(() -> "acc_1".equals(RongIMClient.getInstance().getCurrentUserId())));
    }

    @Test
    public void aMissingRealNameIsAskedForAndSaved() throws Exception {
        // This phone number is not the data file's resident, so signUp makes a new account for it.
        String phone = "13900000006";
        String token = standIn.signUp(phone, "new-user-1");
        // The estate is created before logIn so that the login reply already carries it, since
        // logIn derives hasProperty from the estate id.
        standIn.post("estate/create_estate", "token", token, "phone", phone, "room_no", "9", "community_no", "7", "username", "吴用");
        standIn.logIn(phone, "new-user-1");
        // launch is used instead of startMain because startMain would log in again as the
        // data-file resident.
        StandIn.launch();

        assertTrue(waitFor(() -> popup() != null && popup().isShowing()
                && findText(popup().getContentView(), "告诉小安您的真实姓名吧~") != null));
        // findEditText searches the popup depth-first, so the first EditText in the tree receives
        // the name.
        EditText input = findEditText(popup().getContentView());
        input.setText("吴用");
        findText(popup().getContentView(), "提交").performClick();

        // The name is checked in the local user bean once the submit has been handled, then at the
        // backend through account/profile with the current token. A change made only locally would
        // therefore fail the second check.
        assertTrue(waitFor(() -> "吴用".equals(AppUtils.getUserBean().getProfile().getRealname())));
        JsonObject profile = standIn.get("account/profile?token=" + AppUtils.getToken()).getAsJsonObject("data");
        assertEquals("吴用", profile.getAsJsonObject("profile").get("realname").getAsString());
    }

    /**
     * Depth-first search with children taken in index order. It returns the root itself when the
     * root is an EditText, and null when no view in the tree is one.
     */
    private static EditText findEditText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
