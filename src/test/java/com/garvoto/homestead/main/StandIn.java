package com.garvoto.homestead.main;

import static com.garvoto.homestead.main.LocalBackend.idle;
import static com.garvoto.homestead.main.LocalBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.ThirdPartManager;
import com.garvoto.homestead.bean.LoginBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/**
 * Test helper: the backend stand-in of stubs/server started in this JVM on a free port with its data
 * file, the three HostType bases pointed at it, and the program started as Android starts it.
 */
public class StandIn {
    /** The resident of the data file: an estate in community 7 (翠湖花园). */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "homestead01";

    public final Backend backend;
    public final String base;

    public StandIn() throws IOException {
        backend = Backend.start(0, "stubs/server/data.json");
        base = "http://127.0.0.1:" + backend.port() + "/";
        System.setProperty("homestead.host.MAIN_HOST", base);
        System.setProperty("homestead.host.CAR_NUMBER", base + "car/");
        System.setProperty("homestead.host.FACE_HOST", base + "face/");
    }

    public void stop() {
        backend.stop();
    }

    /** Sends a form (key, value, ...) to the path and gives the reply's envelope. */
    public JsonObject post(String path, String... keyValues) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The reply's envelope of a GET of the path with its query. */
    public JsonObject get(String pathAndQuery) throws IOException {
        try (InputStream in = new URL(base + pathAndQuery).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Makes an account at the stand-in as the captcha sign-up does; gives its token. */
    public String signUp(String phone, String password) throws IOException {
        post("system/app/send_captcha", "phone", phone);
        post("system/app/verify_captcha", "phone", phone, "captcha", backend.captcha(phone));
        return post("account/create_account", "phone", phone, "password", password).getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * Signs the account in at the stand-in and keeps the login as the login screens leave it (with
     * the privacy consent given); gives the token.
     */
    public String logIn(String phone, String password) throws IOException {
        JsonObject reply = post("account/login_account", "phone", phone, "password", password, "phone_flag", "test");
        LoginBean login = new Gson().fromJson(reply.get("data"), LoginBean.class);
        login.setRequest_time(System.currentTimeMillis());
        login.setHasProperty(login.getEstate().getId() == 0 && login.getLast_community() == 0 ? 1 : 2);
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putBoolean("share_agree", true).commit();
        // With the consent stored, MyApp starts the SDKs that wait for it when the process starts.
        ThirdPartManager.initSecret(MyApp.getApplication(), MyApp.getApplication().getPackageName(), true);
        AppUtils.saveLoginBean(login);
        return login.getToken();
    }

    /** Signs the resident in and starts the program; gives its main screen once the profile is loaded. */
    public MainActivity startMain() throws Exception {
        logIn(PHONE, PASSWORD);
        Activity main = launch();
        waitFor(() -> AppUtils.getUserBean() != null && AppUtils.getUserBean().getAccount() != null);
        return (MainActivity) main;
    }

    /** Starts LauncherActivity for the launch intent and gives the screen it goes on to. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(com.garvoto.homestead.login.launcher.LauncherActivity.class, launch).setup().get();
        waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        return next();
    }

    /**
     * Builds and starts the activity that the app started last (waiting a little for it), resolving a
     * homestead:// link as the manifest does, as Android would; null when none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        shadowOf(app).clearNextStartedActivities();
        if (intent == null) {
            return null;
        }
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        T activity = (T) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
        idle(2);
        return activity;
    }
}
