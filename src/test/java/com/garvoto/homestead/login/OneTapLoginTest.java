package com.garvoto.homestead.login;

import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.widget.PopupWindow;

import com.garvoto.homestead.PrepositionActivity;
import com.garvoto.homestead.R;
import com.garvoto.homestead.login.registerpassword.RegisterPasswordActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.util.JVerificationHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * One-tap sign-in: the entry screen's "use this phone" choice opens PreLoginActivity, which gets a
 * carrier token for the device's number and sends it to account/login_account; the reply decides
 * the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {
    private static final String NUMBER = "13800138000";
    private HttpServer backend;
    private volatile String loginForm;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop(0);
        }
    }

    @Test
    public void oneTapLoginWithPropertyOpensMainScreen() throws Exception {
        startBackend("{\"code\":0,\"message\":\"ok\",\"data\":{\"token\":\"t-42\",\"last_community\":7,"
                + "\"estate\":{\"id\":3,\"community\":{\"id\":7,\"name\":\"A\",\"address\":\"B\"}}}}");
        setDeviceNumber(NUMBER);

        PreLoginActivity preLogin = openPreLoginFromEntryScreen();
        waitFor(() -> nextActivity(preLogin) != null);

        String token = "jv1." + Base64.encodeToString(NUMBER.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        assertTrue(loginForm, loginForm.contains("phone_token=" + token));
        assertTrue(loginForm, loginForm.contains("phone_flag="));
        assertEquals(MainActivity.class.getName(), nextActivity(preLogin));
        String saved = prefs().getString("login_bean", "");
        assertTrue(saved, saved.contains("\"token\":\"t-42\"") && saved.contains("\"hasProperty\":2"));
    }

    @Test
    public void oneTapLoginWithoutPropertyAsksForPassword() throws Exception {
        startBackend("{\"code\":0,\"message\":\"ok\",\"data\":{\"token\":\"t-43\",\"last_community\":0,"
                + "\"estate\":{\"id\":0}}}");
        setDeviceNumber(NUMBER);

        PreLoginActivity preLogin = startPreLogin();
        waitFor(() -> nextActivity(preLogin) != null);

        assertEquals(RegisterPasswordActivity.class.getName(), nextActivity(preLogin));
        assertTrue(prefs().getString("login_bean", "").contains("\"hasProperty\":1"));
    }

    @Test
    public void refusedLoginShowsServerMessage() throws Exception {
        startBackend("{\"code\":4001,\"message\":\"号码未注册\"}");
        setDeviceNumber(NUMBER);

        PreLoginActivity preLogin = startPreLogin();
        waitFor(() -> "号码未注册".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("号码未注册", ShadowToast.getTextOfLatestToast());
        assertNull(nextActivity(preLogin));
        assertEquals("", prefs().getString("login_bean", ""));
    }

    @Test
    public void noNumberOnDeviceFallsBackToOtherNumberLogin() throws Exception {
        startBackend("{\"code\":0}");
        setDeviceNumber(null);

        PreLoginActivity preLogin = startPreLogin();
        waitFor(() -> nextActivity(preLogin) != null);

        assertEquals(OtherPhoneNumberLoginActivity.class.getName(), nextActivity(preLogin));
        assertEquals("获取本机号码失败", ShadowToast.getTextOfLatestToast());
        assertTrue(preLogin.isFinishing());
        assertNull("no login request without a token", loginForm);
    }

    /** The entry screen's login button asks whether to use this phone; OK opens PreLoginActivity. */
    private PreLoginActivity openPreLoginFromEntryScreen() {
        PrepositionActivity entry = Robolectric.buildActivity(PrepositionActivity.class).setup().get();
        entry.findViewById(R.id.preposition_login).performClick();
        idle(2);
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(ask);
        ask.getContentView().findViewById(R.id.btn_ok).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(PreLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PreLoginActivity.class, next).setup().get();
    }

    private static PreLoginActivity startPreLogin() {
        return Robolectric.buildActivity(PreLoginActivity.class).setup().get();
    }

    /**
     * The line-1 number the one-tap SDK reads. The helper is a process-wide singleton that keeps
     * the context it was first made with, so the number goes to that context's telephony service.
     */
    private static void setDeviceNumber(String number) {
        Context context = JVerificationHelper.getInstance(RuntimeEnvironment.getApplication()).getContext();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    private void startBackend(String loginReply) throws Exception {
        backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.createContext("/account/login_account", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                loginForm = URLDecoder.decode(new String(in.readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            }
            byte[] body = loginReply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        backend.start();
        System.setProperty("homestead.host.MAIN_HOST", "http://127.0.0.1:" + backend.getAddress().getPort() + "/");
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    private static String nextActivity(android.app.Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

}
