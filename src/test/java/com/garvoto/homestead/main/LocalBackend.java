package com.garvoto.homestead.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test helper: a backend on 127.0.0.1 that answers each path with the reply set for it (any other
 * path gets an empty success envelope) and keeps every request as "METHOD /path?query body", and
 * the waiting that the request threads need.
 */
public class LocalBackend {
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final HttpServer server;

    public LocalBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            String data = replies.getOrDefault(path, "{}");
            byte[] reply = ("{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        reply("/account/profile", USER);
        System.setProperty("homestead.host.MAIN_HOST", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Sets the data of the reply to a path ("/notice/menu"). */
    public LocalBackend reply(String path, String dataJson) {
        replies.put(path, dataJson);
        return this;
    }

    /** The first request whose path starts with the given one, or null. */
    public String request(String methodAndPath) {
        for (String r : requests) {
            if (r.startsWith(methodAndPath)) {
                return r;
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    /** The logged-in user, as account/profile answers it: an estate in community 7. */
    public static final String USER = "{\"id\":3,\"account\":\"u3\",\"phone\":\"13800000000\",\"profile\":{\"nickname\":\"Ann\",\"realname\":\"Ann Lee\"},"
            + "\"estate\":{\"id\":5,\"address\":\"1-101\",\"username\":\"Ann\",\"community\":{\"id\":7,\"name\":\"Garden\"}}}";

    /** Stores a logged-in user with an estate in community 7, as the login screens leave it. */
    public static void logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putBoolean("share_agree", true)
                .putString("login_bean", "{\"token\":\"t1\",\"hasProperty\":2,\"request_time\":" + System.currentTimeMillis()
                        + ",\"estate\":{\"id\":5,\"community\":{\"id\":7,\"name\":\"Garden\"}}}")
                .putString("user_bean", USER)
                .commit();
    }

    /** The first view under root that shows exactly this text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The item of a list that holds the view. */
    public static View item(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Taps the view, then lets the main looper run. ButterKnife's click listeners take one tap until
     * the looper has run; a test that ended right after a tap leaves them shut for the next test of
     * its JVM, so they are opened first.
     */
    public static void click(View view) {
        clickable();
        view.performClick();
        idle();
    }

    /** Lets views take clicks again, though a click before may still wait for the looper (see click). */
    public static void clickable() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Types into the field as a user does: it takes the focus, then the text. */
    public static void type(Activity screen, int id, String text) {
        shadowOf(screen).setCurrentFocus(screen.findViewById(id));
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The popup window shown last, or null. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The class name of the activity that the app started last, or null. */
    public static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Turns the shown wheels of the picker dialog, once it shows, to these values in order, and confirms. */
    public static void pick(int... values) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker, wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        click(findText(picker, "确定"));
    }

    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    public static void idle() {
        idle(1);
    }

    /** Runs the main looper for steps of 100 ms of its clock. */
    public static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Runs the main looper, and gives the request and worker threads real time (up to half a minute,
     * for a busy machine), until the condition holds.
     */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            Thread.sleep(25);
            idle();
        }
        return condition.getAsBoolean();
    }
}
