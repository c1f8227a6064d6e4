/*
 * Walks the sign-in screens from PrepositionActivity, the program's first screen, and checks the
 * outcome against the StandIn backend and the login that AppUtils stores. Before each test,
 * consent is recorded in the "data" preferences so the entry screen opens straight away; entry()
 * then launches the program, and otherNumber() goes through the other-number screen to the chosen
 * login screen. One-tap login reads the line-1 number from the TelephonyManager of the context
 * that JVerificationHelper keeps, so setDeviceNumber must run before login is tapped. login()
 * posts directly to the backend to tell which password currently works.
 */
package com.garvoto.homestead.login;

import static com.garvoto.homestead.main.LocalBackend.click;
import static com.garvoto.homestead.main.LocalBackend.findText;
import static com.garvoto.homestead.main.LocalBackend.popup;
import static com.garvoto.homestead.main.LocalBackend.started;
import static com.garvoto.homestead.main.LocalBackend.type;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.PrepositionActivity;
import com.garvoto.homestead.R;
import com.garvoto.homestead.login.checkcode.CheckCodeLoginActivity;
import com.garvoto.homestead.login.forgetpassword.ForgetPasswordActivity;
import com.garvoto.homestead.login.forgetpassword.SetForgetPasswordActivity;
import com.garvoto.homestead.login.registeridentity.HowGetInviteCodeActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.main.StandIn;
import com.garvoto.homestead.main.StandInTestBase;
import com.garvoto.homestead.util.JVerificationHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in from the program's start against the backend stand-in: the entry screen, one-tap login
 * with this phone's number, password and SMS-code login, and both ways to reset a forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StandInTestBase {
    @Before
    public void startWithConsentGiven() throws Exception {
        // commit writes synchronously, so the flag is already stored when the first activity reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putBoolean("share_agree", true).commit();
    }

    @Test
    public void entryScreenOffersLoginSignUpAndInvitationHelp() throws Exception {
        PrepositionActivity entry = entry();

        // Each click is checked against the activity class name that it started.
        click(entry, R.id.preposition_register);
        assertEquals(RegisterActivity.class.getName(), started());
        click(entry, R.id.preposition_Invitation);
        assertEquals(HowGetInviteCodeActivity.class.getName(), started());
        click(entry, R.id.preposition_login);
        // Declining one-tap login in the popup leads to login with another number.
        click(popup().getContentView().findViewById(R.id.btn_no));
        assertEquals(OtherPhoneNumberLoginActivity.class.getName(), started());
    }

    @Test
    public void oneTapLoginWithThisPhonesNumberOpensTheMainScreen() throws Exception {
        setDeviceNumber(StandIn.PHONE);
        click(entry(), R.id.preposition_login);
        // Accepting one-tap login opens PreLoginActivity, which then continues to the main screen
        // without any further input.
        click(popup().getContentView().findViewById(R.id.btn_ok));
        Activity preLogin = StandIn.next();
        assertTrue(preLogin instanceof PreLoginActivity);

        assertTrue(waitFor(() -> MainActivity.class.getName().equals(started())));
        // A code of 0 from the profile request shows that the stored token is one the backend
        // accepts.
        assertEquals(0, standIn.get("account/profile?token=" + AppUtils.getToken()).get("code").getAsInt());
        // The StandIn phone's account reports hasProperty 2, the same value SignUpTest waits for
        // once a house is linked.
        assertEquals(2, AppUtils.getLoginBean().getHasProperty());
    }

    @Test
    public void oneTapLoginOfAnUnregisteredNumberShowsTheRefusal() throws Exception {
        // A number the backend has no account for.
        setDeviceNumber("13912345678");
        click(entry(), R.id.preposition_login);
        click(popup().getContentView().findViewById(R.id.btn_ok));
        StandIn.next();

        assertTrue(waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast())));
        // A refused one-tap login opens no screen and leaves the stored login empty.
        assertNull(started());
        assertTrue(AppUtils.getLoginBean().isEmpty());
    }

    @Test
    public void noNumberOnThisPhoneFallsBackToLoginWithAnotherNumber() throws Exception {
        // A null line-1 number makes one-tap login fail: a toast, the other-number screen, and
        // PreLoginActivity finishing.
        setDeviceNumber(null);
        click(entry(), R.id.preposition_login);
        click(popup().getContentView().findViewById(R.id.btn_ok));
        Activity preLogin = StandIn.next();

        assertTrue(waitFor(() -> started() != null));
        assertEquals(OtherPhoneNumberLoginActivity.class.getName(), started());
        assertEquals("获取本机号码失败", ShadowToast.getTextOfLatestToast());
        assertTrue(preLogin.isFinishing());
    }

    @Test
    public void passwordLoginOpensTheMainScreenAndAWrongPasswordIsRefused() throws Exception {
        Activity password = otherNumber(StandIn.PHONE, R.id.register_phone_login);
        assertTrue(password instanceof PasswordLoginActivity);

        // A wrong password is refused in a popup, and no login is stored.
        type(password, R.id.et_password, "wrong-password");
        click(password, R.id.btn_submit);
        assertTrue(waitFor(() -> findText(popup().getContentView(), "请求失败 密码错误") != null));
        assertTrue(AppUtils.getLoginBean().isEmpty());

        type(password, R.id.et_password, StandIn.PASSWORD);
        click(password, R.id.btn_submit);
        assertTrue(waitFor(() -> MainActivity.class.getName().equals(started())));
        assertEquals(0, standIn.get("account/profile?token=" + AppUtils.getToken()).get("code").getAsInt());
    }

    @Test
    public void smsCodeLoginWithTheCaptchaSentToThePhone() throws Exception {
        Activity checkCode = otherNumber(StandIn.PHONE, R.id.check_code_login);
        assertTrue(checkCode instanceof CheckCodeLoginActivity);
        assertTrue(waitFor(() -> standIn.backend.captcha(StandIn.PHONE) != null));

        // Picks a wrong code that cannot match the sent one: "111111" if the captcha is "000000",
        // otherwise "000000".
        type(checkCode, R.id.et_check_code, "000000".equals(standIn.backend.captcha(StandIn.PHONE)) ? "111111" : "000000");
        click(checkCode, R.id.btn_submit);
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));

        type(checkCode, R.id.et_check_code, standIn.backend.captcha(StandIn.PHONE));
        click(checkCode, R.id.btn_submit);
        assertTrue(waitFor(() -> MainActivity.class.getName().equals(started())));
        assertTrue(!AppUtils.getLoginBean().isEmpty());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCaptcha() throws Exception {
        Activity password = otherNumber(StandIn.PHONE, R.id.register_phone_login);
        click(password, R.id.tv_forget_pwd);
        Activity forget = StandIn.next();
        assertTrue(forget instanceof ForgetPasswordActivity);

        type(forget, R.id.forget_password_number, StandIn.PHONE);
        // The resend button makes the backend issue a captcha for the number, which waitFor then
        // polls for.
        click(forget, R.id.btn_resend);
        assertTrue(waitFor(() -> standIn.backend.captcha(StandIn.PHONE) != null));
        type(forget, R.id.et_check_code, standIn.backend.captcha(StandIn.PHONE));
        type(forget, R.id.et_new_pwd, "renewed-123");
        type(forget, R.id.et_re_pwd, "renewed-123");
        click(forget, R.id.btn_submit);

        assertTrue(waitFor(() -> "密码重置成功！".equals(ShadowToast.getTextOfLatestToast())));
        // After the reset, the backend answers code 0 for the new password and 1 for the old one,
        // so the old password no longer works.
        assertEquals(0, login("renewed-123"));
        assertEquals(1, login(StandIn.PASSWORD));
    }

    @Test
    public void forgottenPasswordIsResetWithThisPhonesNumber() throws Exception {
        setDeviceNumber(StandIn.PHONE);
        Activity password = otherNumber(StandIn.PHONE, R.id.register_phone_login);
        click(password, R.id.tv_forget_pwd);
        Activity forget = StandIn.next();

        type(forget, R.id.forget_password_number, StandIn.PHONE);
        // This button verifies the number through the phone itself, which is why the device number
        // is set at the start of the test.
        click(forget, R.id.forget_password_phone);
        assertTrue(waitFor(() -> SetForgetPasswordActivity.class.getName().equals(started())));
        Activity set = StandIn.next();
        type(set, R.id.set_forget_password_setting, "by-phone-1234");
        type(set, R.id.set_forget_password_confirm, "by-phone-1234");
        click(set, R.id.set_forget_password_ok);

        // Once the new password is saved, the flow ends on LoginActivity.
        assertTrue(waitFor(() -> LoginActivity.class.getName().equals(started())));
        assertEquals(0, login("by-phone-1234"));
    }

    /** The program's start with the consent given and nobody signed in: the entry screen. */
    private static PrepositionActivity entry() throws Exception {
        // StandIn.launch starts the program; with consent given and nobody signed in, the first
        // screen must be the entry screen.
        Activity entry = StandIn.launch();
        assertTrue(entry instanceof PrepositionActivity);
        return (PrepositionActivity) entry;
    }

    /** From the entry screen to the login with another number; the button opens the next screen. */
    private static Activity otherNumber(String phone, int button) throws Exception {
        click(entry(), R.id.preposition_login);
        click(popup().getContentView().findViewById(R.id.btn_no));
        Activity other = StandIn.next();
        type(other, R.id.register_number, phone);
        click(other, R.id.register_phone_check_bg);
        click(other, button);
        return StandIn.next();
    }

    private int login(String password) throws Exception {
        // Returns the backend's code for a password login of the StandIn phone: 0 when the
        // password is accepted, 1 when it is refused.
        return standIn.post("account/login_account", "phone", StandIn.PHONE, "password", password).get("code").getAsInt();
    }

    /** The line-1 number that the one-tap SDK reads, on the context the helper keeps. */
    private static void setDeviceNumber(String number) {
        Context context = JVerificationHelper.getInstance(RuntimeEnvironment.getApplication()).getContext();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }
}
